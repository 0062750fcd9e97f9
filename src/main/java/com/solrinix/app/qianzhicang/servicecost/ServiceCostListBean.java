/*
 * Holds a parsed reply of service charges: state, message, the sumIn, sumOut and sumAll totals,
 * the page count, and the charge lines under result. Fields are private with getters only, so
 * values arrive only by reflection. Absent keys leave Strings null and totalPage 0.
 */
package com.solrinix.app.qianzhicang.servicecost;

import java.util.List;

/** Reply of PhoneBeforeComWarehouseServiceChargeAction listData: service charges with in/out/all totals. */
public class ServiceCostListBean {
    private String state;
    private String message;
    private String sumIn;
    private String sumOut;
    private String sumAll;
    private int totalPage;
    /**
     * The list key is result here, not data as in the inbound and order send replies. A reflective
     * parse fills this field only from a key of that name.
     */
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getSumIn() {
        return sumIn;
    }

    public String getSumOut() {
        return sumOut;
    }

    public String getSumAll() {
        return sumAll;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String comName;
        private String source;
        private String numbers;
        private String dates;
        private String goodsName;
        private String num;
        private String price;
        /**
         * The amount of the charge, as received text. ServiceCostListAdapter shows it in tv_total.
         */
        private String money;

        public String getComName() {
            return comName;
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
