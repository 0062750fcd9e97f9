/*
 * One page of allocation-out orders: state and message, a quantity total, the page count and the
 * orders; AllocationOutstoreAdapter renders each ArrBean as a row.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import java.util.List;

/** Reply of PhoneMoveAction getMoveOrderList: one page of allocation-out orders. */
public class AllocationOutstoreBean {
    private String state;
    private String message;
    /**
     * Total quantity as text; no arithmetic is done on it here.
     */
    private String sumNum;
    private int totalPage;
    private List<ArrBean> arr;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getSumNum() {
        return sumNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean {
        /**
         * Same names as the id and type extras the detail screen posts to moveOut.
         */
        private String id;
        private String numbers;
        private String dates;
        private String comName;
        private String warehouseName;
        private String moveinWarehouseName;
        private String type;
        /**
         * "0", "1" or "2" per the adapter's mapping; an unknown value shows as 待出库.
         */
        private String state_;
        private String num;
        /**
         * Shown in its own column; the detail screen also prefills its quantity from a remainNum
         * extra.
         */
        private String remainNum;

        public String getId() {
            return id;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getDates() {
            return dates;
        }

        public String getComName() {
            return comName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getMoveinWarehouseName() {
            return moveinWarehouseName;
        }

        public String getType() {
            return type;
        }

        public String getState_() {
            return state_;
        }

        public String getNum() {
            return num;
        }

        public String getRemainNum() {
            return remainNum;
        }
    }
}
