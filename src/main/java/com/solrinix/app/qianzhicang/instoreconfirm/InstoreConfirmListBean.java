/*
 * Holds a parsed reply as a tree: top-level state, message and page count, then each order
 * (DataBean) with its header totals and its goods lines (DetailsBean). Every class here has
 * private fields and getters only, so values can arrive only by reflection, as a JSON parse does.
 * A key missing from the reply leaves a String null and totalPage 0.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import java.util.List;

/** Reply of PhoneBeforeComWarehouseInStoreAction pageList4InStore (and getDetail): inbound orders to receive. */
public class InstoreConfirmListBean {
    private String state;
    private String message;
    /**
     * A primitive, so a reply without this key reads 0 rather than null.
     */
    private int totalPage;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String mainId;
        private String source;
        private String numbers;
        private String dates;
        private String comName;
        private String state;
        /**
         * Counts and amounts stay as the text received; nothing here parses or adds them, so
         * sumNum is not checked against the details.
         */
        private String sumNum;
        private String sumTotal;
        private List<DetailsBean> details;

        public String getMainId() {
            return mainId;
        }

        public String getSource() {
            return source;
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

        public String getState() {
            return state;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getSumTotal() {
            return sumTotal;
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
