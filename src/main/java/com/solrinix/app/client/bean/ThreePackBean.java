/*
 * Holds one page of rows: an int state and message, the current pageNo and totalPage, and
 * ResultBean rows whose id, tyreNum, goodsName, reason, applyDate and state are text. It has
 * getters only, so whatever builds it writes the fields directly.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of MobilePhoneClientApplyAction searchAllList: one page of three-pack claims.
 */
public class ThreePackBean {
    private int state;
    private String message;
    private int pageNo;
    private int totalPage;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Only the row type is Serializable, so a single row can go into an Intent extra while the
     * page wrapper cannot.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String tyreNum;
        private String goodsName;
        private String reason;
        private String applyDate;
        private String state;

        public String getId() {
            return id;
        }

        public String getTyreNum() {
            return tyreNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getReason() {
            return reason;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public String getState() {
            return state;
        }
    }
}
