/*
 * Holds one page of the charge-record list reply: the page count, the grand total and the check
 * permission at the top level, and for each record its header fields plus the lines listed under
 * it. Only getters exist, so the fields can only be filled by reflection, as a JSON parser does,
 * which ties each field name to the server's key.
 */
package com.solrinix.app.cost;

import java.util.List;

/**
 * 费用单列表的返回数据 (PhoneChargeAction getComRenderChargeList)
 */
public class CostBean {

    private String state;
    private String message;
    /**
     * An int, so a reply without it reads as 0.
     */
    private int totalPage;
    /**
     * Kept as the text sent; nothing here does arithmetic on it.
     */
    private String sumMoney;// 合计
    private String canCheckSign;// 是否有审核权限 1是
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

    public String getSumMoney() {
        return sumMoney;
    }

    public String getCanCheckSign() {
        return canCheckSign;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record of the list, with its status flags as text.
     */
    public static class DataBean {
        private String id;
        private String number;// 单号
        private String dates;
        private String comName;
        /**
         * The sum of this record's lines, as text.
         */
        private String sumDetailMoney;
        private String finishSign;// 1 已完成
        private String checkSign;// 1 已审核
        private List<DetailsBean> details;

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

        public String getSumDetailMoney() {
            return sumDetailMoney;
        }

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * One line as the list shows it; only these four of its fields are read.
         */
        public static class DetailsBean {
            private String money;
            private String comChargeItemName;// 费用项目
            private String comPersonnelName;
            private String comDepartmentName;

            public String getMoney() {
                return money;
            }

            public String getComChargeItemName() {
                return comChargeItemName;
            }

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getComDepartmentName() {
                return comDepartmentName;
            }
        }
    }
}
