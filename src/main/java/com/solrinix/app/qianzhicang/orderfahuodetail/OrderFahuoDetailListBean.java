/*
 * Holds a parsed reply of order send records. It carries state, message, grand totals and page
 * count, then each record (DataBean) with its outbound references, client, car and driver,
 * confirmation flag and goods lines (DetailsBean). Fields are private with getters only, so values
 * arrive only by reflection; a missing key leaves a String null and totalPage 0.
 * MulOrderFahuoDetailListBean carries the same record and goods fields in one flat class, which
 * OrderFahuoDetailListAdapter displays.
 */
package com.solrinix.app.qianzhicang.orderfahuodetail;

import java.util.List;

/** Reply of PhoneBeforeComWarehouseOrderSendDetailAction pageQuery: order send records with their goods. */
public class OrderFahuoDetailListBean {
    private String state;
    private String message;
    /**
     * These grand totals cover the whole query and are distinct from each record's sumNum and
     * sumTotal. All are kept as text and never parsed here.
     */
    private String sumNum;
    private String sumMoney;
    /**
     * A primitive, so it is 0 when the key is absent.
     */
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
        private String outStoreDates;
        private String outStoreNumbers;
        private String outStoreOrderDates;
        private String outStoreOrderNumbers;
        private String clientName;
        private String comCarName;
        private String driverName;
        private String driverPhone;
        /**
         * The confirmation flag as text. OrderFahuoDetailListAdapter treats exactly "1" as
         * confirmed and anything else, null included, as unconfirmed.
         */
        private String affirmSign;
        /**
         * Null when the reply has no details key. The getter returns the list as parsed, so a
         * caller that iterates it on such a reply gets a NullPointerException.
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

        public String getOutStoreDates() {
            return outStoreDates;
        }

        public String getOutStoreNumbers() {
            return outStoreNumbers;
        }

        public String getOutStoreOrderDates() {
            return outStoreOrderDates;
        }

        public String getOutStoreOrderNumbers() {
            return outStoreOrderNumbers;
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

        public String getAffirmSign() {
            return affirmSign;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String goodsName;
            private String num;
            private String price;
            private String total;
            /**
             * Identifiers of the goods line and of its goods, batch and storage place, each beside
             * the matching name field; all are text.
             */
            private String id;
            private String goodsId;
            private String goodsBatchName;
            private String goodsBatchId;
            /**
             * The goods line has its own mainId field, alongside the one on DataBean.
             */
            private String mainId;
            private String comStorageId;
            private String comStorageName;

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

            public String getId() {
                return id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsBatchName() {
                return goodsBatchName;
            }

            public String getGoodsBatchId() {
                return goodsBatchId;
            }

            public String getMainId() {
                return mainId;
            }

            public String getComStorageId() {
                return comStorageId;
            }

            public String getComStorageName() {
                return comStorageName;
            }
        }
    }
}
