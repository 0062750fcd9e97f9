/*
 * Holds the coupon-centre reply: a String state and message, the offered group's id, and a
 * new-user sign with its coupon money. It also has two lists of the same CouponsBean type, one for
 * the group and one for the centre.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * Reply of the coupon centre (Murl.getRedPackCenter2): the coupons of the offered group and the
 * coupons of the centre.
 */
public class RedPacketCenterBean2 {
    private String state;
    private String message;
    private String groupId;
    private String newUserSign;
    private String newUserCouponsMoney;
    private List<CouponsBean> coupons;
    private List<CouponsBean> centerCoupons;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNewUserSign() {
        return newUserSign;
    }

    public String getNewUserCouponsMoney() {
        return newUserCouponsMoney;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<CouponsBean> getCenterCoupons() {
        return centerCoupons;
    }

    /**
     * Every coupon field, money included, is a String, so amounts must be parsed before any
     * arithmetic. A list missing from the reply leaves its getter returning null.
     */
    public static class CouponsBean {
        private String couponsId;
        private String couponsName;
        private String money;
        private String useCondition;

        public String getCouponsId() {
            return couponsId;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public String getMoney() {
            return money;
        }

        public String getUseCondition() {
            return useCondition;
        }
    }
}
