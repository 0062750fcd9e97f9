/*
 * Holds a parsed stock reply: state, message, three totals, a company-display flag and the page
 * count, then the stock rows under result. StoreSearchDetailActivity parses it through ParseUtils
 * and checks for state "1" before using result. Its rows give a goods name and company for the
 * list adapter, or warehouse, storage and batch for the detail screen. Getters only, so absent
 * keys leave Strings null and totalPage 0.
 */
package com.solrinix.app.qianzhicang.storesearch;

import java.util.List;

/** Reply of PhoneNewTyreNumStoreAction phonePagedQueryQZC (and getStoreDetailQZC): stock per goods, or per place. */
public class StoreSearchListBean {
    private String state;
    private String message;
    private String sumNum1;
    private String sumNum2;
    private String sumOnRoadNum;
    /**
     * A text flag. StoreSearchListAdapter shows the company only when it is exactly "1".
     */
    private String isShowCom;
    private int totalPage;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getSumNum1() {
        return sumNum1;
    }

    public String getSumNum2() {
        return sumNum2;
    }

    public String getSumOnRoadNum() {
        return sumOnRoadNum;
    }

    public String getIsShowCom() {
        return isShowCom;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String comId;
        private String comName;
        private String goodsName;
        private String comWarehouseName;
        private String comStorageName;
        private String goodsBatchSort;
        /**
         * num, usableNum and onRoadNum are text shown as they are by both adapters. Nothing here
         * adds them up or checks them against sumNum1, sumNum2 or sumOnRoadNum.
         */
        private String num;
        private String usableNum;
        private String onRoadNum;

        public String getId() {
            return id;
        }

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getComStorageName() {
            return comStorageName;
        }

        public String getGoodsBatchSort() {
            return goodsBatchSort;
        }

        public String getNum() {
            return num;
        }

        public String getUsableNum() {
            return usableNum;
        }

        public String getOnRoadNum() {
            return onRoadNum;
        }
    }
}
