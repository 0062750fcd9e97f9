/*
 * Holds one page of the money-record list reply: state and message report the outcome, totalPage
 * and sumMoney describe the whole query, and result holds the rows. There are only getters.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

/**
 * 收款单列表的返回数据 (PhoneIncomeNewAction phonePagedQuery)
 */
public class ReceiveMoneyListBean {

    private String state;
    private String message;
    /**
     * An int, so a reply without it leaves 0.
     */
    private int totalPage;
    private String sumMoney;// 合计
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

    public String getSumMoney() {
        return sumMoney;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One list row as the adapter shows it; finishSign and checkSign are read together for the
     * status text.
     */
    public static class ResultBean {
        private String id;
        private String number;// 单号
        private String dates;
        private String comName;
        private String clientName;// 客户
        private String comDepartmentName;
        private String comPersonnelName;
        private String money;
        private String finishSign;// 1 已完成
        private String checkSign;// 1 已审核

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

        public String getComDepartmentName() {
            return comDepartmentName;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getMoney() {
            return money;
        }

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }
    }
}
