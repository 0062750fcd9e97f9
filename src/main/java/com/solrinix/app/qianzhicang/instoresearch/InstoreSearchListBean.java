/*
 * Holds a parsed reply as a tree: state, message, page count and two grand totals, then each order
 * (DataBean) with its own totals and its goods lines (DetailsBean). Fields are private with
 * getters only, so values arrive only by reflection. Absent keys leave Strings null and totalPage
 * 0.
 */
package com.solrinix.app.qianzhicang.instoresearch;

import java.util.List;

/** Reply of PhoneBeforeComWarehouseInStoreOrderAction pageQuery: received inbound orders with their goods. */
public class InstoreSearchListBean {
    private String state;
    private String message;
    /**
     * These grand totals cover the whole query and are separate from each order's sumNum and
     * sumTotal; all are kept as unparsed text.
     */
    private String sumNum;
    private String sumMoney;
    private int totalPage;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String source;
        private String numbers;
        private String dates;
        private String sumTotal;
        private String mainId;
        private String sumNum;
        /**
         * Null when the reply omits details. MulInstoreSearchListBean repeats these order fields
         * and the goods fields below in one flat row class.
         */
        private List<DetailsBean> details;

        public String getSource() {
            return source;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getDates() {
            return dates;
        }

        public String getSumTotal() {
            return sumTotal;
        }

        public String getMainId() {
            return mainId;
        }

        public String getSumNum() {
            return sumNum;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String goodsName;
            private String num;
            private String price;
            private String total;

            public String getGoodsName() {
                return goodsName;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
