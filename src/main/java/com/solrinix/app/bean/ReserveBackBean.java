/*
 * Holds one page of a goods item's stock rows: a String state and message, an int page count, two
 * "1"/other flags that choose which columns to show, and the rows.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * A goods' stock by company and warehouse (the stock detail of a row in AddGoodsActivity).
 */
public class ReserveBackBean {
    private String state;
    private String message;
    /**
     * totalPage is an int while state is a String, so state is checked as text and totalPage as a
     * number.
     */
    private int totalPage;
    /** "1": the rows name their company. */
    private String showComName;
    /** "1": on-road quantities are shown. */
    private String showOnRoadNum;
    private List<ResultEntity> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getShowComName() {
        return showComName;
    }

    public String getShowOnRoadNum() {
        return showOnRoadNum;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * One stock row: company, goods name and number, quantities and prices, all kept as Strings
     * exactly as sent, plus a list of named prices. Quantities and money must be parsed before
     * they are used in arithmetic.
     */
    public static class ResultEntity {
        private String comName;
        private String goodsName;
        private String goodsNum;
        private String num2;
        private String onRoadNum;
        private String tradeprice1;
        private String goodsUnitName;
        private String costMoney;
        private List<UsePricesBean> usePrices;

        public String getComName() {
            return comName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getNum2() {
            return num2;
        }

        public String getOnRoadNum() {
            return onRoadNum;
        }

        public String getTradeprice1() {
            return tradeprice1;
        }

        public String getGoodsUnitName() {
            return goodsUnitName;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public List<UsePricesBean> getUsePrices() {
            return usePrices;
        }

        /**
         * A name/value pair for one price of the row. The list can hold any number of these, so a
         * view has to loop over it rather than expect fixed columns.
         */
        public static class UsePricesBean {
            private String priceName;
            private String priceValue;

            public String getPriceName() {
                return priceName;
            }

            public String getPriceValue() {
                return priceValue;
            }
        }
    }
}
