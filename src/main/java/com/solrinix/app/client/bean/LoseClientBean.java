/*
 * Holds one page of a client-list reply: status and message, paging counts, two tallies, and the
 * page's rows as ResultBean items. Only getters are declared, and each returns its field
 * unchanged.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * 流失客户 / 活跃客户 / 新增客户: one page of clients, the count of the whole list and, for new
 * clients, how many are developed (already) or not (notAlready).
 */
public class LoseClientBean {

    private String state;
    private String message;
    /**
     * totalPage is an int that reads 0 when unset, while totalCount, already and notAlready are
     * text. already "12" and notAlready "3" sum to 15 only after parsing, since joining them as
     * Strings gives "123".
     */
    private int totalPage;
    private String totalCount;
    private String already;
    private String notAlready;
    /**
     * Holds just the current page's rows. It is null when absent and is returned as the same list
     * object.
     */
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

    public String getTotalCount() {
        return totalCount;
    }

    public String getAlready() {
        return already;
    }

    public String getNotAlready() {
        return notAlready;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String clientName;
        private String linkman;
        private String phone;
        private String lastSaleDate;
        /**
         * saleCount and the date fields are raw text, and no format is enforced here.
         */
        private String saleCount;
        private String createDate;
        private String developeSign;

        public String getId() {
            return id;
        }

        public String getClientName() {
            return clientName;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getLastSaleDate() {
            return lastSaleDate;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDevelopeSign() {
            return developeSign;
        }
    }
}
