/*
 * Holds one page of sold-tyre rows: an int state, the message, the page count and the rows. Each
 * row links a tyre number and bar code to its order number, client, goods name and out-store date,
 * all kept as Strings as sent.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * Reply of PhoneSellTyreNumAction phoneSearchOneTyreNum: one page of sold tyres.
 */
public class TireCodeListInfo {
    private int state;
    private String message;
    private int totalPage;
    private List<TireCodeEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<TireCodeEntity> getResult() {
        return result;
    }

    /**
     * Only getters exist, and fields missing from a reply stay null, so a view must check them
     * before showing them.
     */
    public static class TireCodeEntity {
        private String tyreNum;
        private String barCode;
        private String orderNum;
        private String clientName;
        private String goodsName;
        private String outStoreDate;

        public String getTyreNum() {
            return tyreNum;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getClientName() {
            return clientName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOutStoreDate() {
            return outStoreDate;
        }
    }
}
