/*
 * Holds the parsed reply of the order list query: status, message, page count, quantity and money
 * totals, and one ResultBean for each order on the page. It has getters only and no setters.
 */
package com.solrinix.app.orderaccept;

import java.util.List;

/**
 * One page of phonePagedQuery4Build: the orders (result) with the totals of the whole query.
 */
public class OrderAcceptBean {

    private String state;
    private String message;
    private int totalPage;
    /**
     * These carry the same names as the per-order fields in ResultBean but sit at list level. Both
     * are strings, so they must be parsed before any arithmetic.
     */
    private String sumNum;
    private String sumTotal;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumTotal() {
        return sumTotal;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One order row, all strings. number, dates and the two sums are displayed as received, and
     * endSign is compared only against "1".
     */
    public static class ResultBean {
        private String id;
        private String number;
        private String dates;
        private String comName;
        private String clientName;
        private String orderTypeName;
        private String endSign;//0待受理、1已受理
        private String sumNum;
        private String sumTotal;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getComName() {
            return comName;
        }

        public String getClientName() {
            return clientName;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getEndSign() {
            return endSign;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getSumTotal() {
            return sumTotal;
        }
    }
}
