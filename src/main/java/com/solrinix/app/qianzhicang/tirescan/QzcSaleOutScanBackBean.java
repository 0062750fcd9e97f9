/*
 * Holds a parsed reply of send orders to scan out: state, message, page count, and the rows under
 * result. Each row has an id, order number, date, company, client, goods and two quantities.
 * Getters only, so absent keys leave Strings null and ints 0.
 */
package com.solrinix.app.qianzhicang.tirescan;

import java.util.List;

/** Reply of OutStoreLinkTN4SourceDetailAction getSendGoodsList: front-warehouse send orders to scan out. */
public class QzcSaleOutScanBackBean {
    private String state;
    private String message;
    private int totalPage;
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

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String number;
        private String dates;
        private String comName;
        private String clientName;
        private String goodsName;
        /**
         * num and sendNum are ints, unlike the text counts in the other replies. Passed straight
         * to a TextView's setText(int), they would be read as a resource id, so they must be
         * converted to text first.
         */
        private int num;
        private int sendNum;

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

        public String getGoodsName() {
            return goodsName;
        }

        public int getNum() {
            return num;
        }

        public int getSendNum() {
            return sendNum;
        }
    }
}
