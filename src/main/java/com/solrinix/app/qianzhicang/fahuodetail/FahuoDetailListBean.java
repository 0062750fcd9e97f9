/*
 * Holds one page of send records with their goods, plus quantity and money totals and the page
 * count. Its fields share names with MulFahuoDetailListBean, whose rows FahuoDetailListAdapter
 * draws. Each ArrBean's header fields match a type 1 row and each DetailsBean's fields a type 2
 * row.
 */
package com.solrinix.app.qianzhicang.fahuodetail;

import java.util.List;

/** Reply of PhoneMoveAction getSendList: send records with their goods. */
public class FahuoDetailListBean {
    private String state;
    private String message;
    /**
     * Page totals, kept as text.
     */
    private String sumNum;
    private String sumMoney;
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

    public String getSumMoney() {
        return sumMoney;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public static class ArrBean {
        private String id;
        private String dates;
        private String numbers;
        /**
         * "1" means confirmed; the adapter then hides the cancel button.
         */
        private String affirmSign;
        /**
         * "1" is shown as 调拨, other values as 出库.
         */
        private String type;
        private String sumMoney;
        private String sumNum;
        /**
         * Date and number of the linked out-store order, shown together in one view.
         */
        private String outStoreDates;
        private String outStoreNumbers;
        private String clientName;
        /**
         * Car, driver and phone are shown on one line, separated by spaces.
         */
        private String comCarName;
        private String driverName;
        private String driverPhone;
        /**
         * Goods of this record, each with name, quantity, price and amount as text.
         */
        private List<DetailsBean> details;

        public String getId() {
            return id;
        }

        public String getDates() {
            return dates;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getAffirmSign() {
            return affirmSign;
        }

        public String getType() {
            return type;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getOutStoreDates() {
            return outStoreDates;
        }

        public String getOutStoreNumbers() {
            return outStoreNumbers;
        }

        public String getClientName() {
            return clientName;
        }

        public String getComCarName() {
            return comCarName;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String goodsName;
            private String num;
            private String price;
            /**
             * Line amount as text, shown in the goods row's total column.
             */
            private String money;

            public String getGoodsName() {
                return goodsName;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
