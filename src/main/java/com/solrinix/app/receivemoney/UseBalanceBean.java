/*
 * Models the balances reply: state and message give the outcome. Each BalancesBean pairs the
 * server's fields with two that belong to the screen: check for the row's box and input for the
 * amount typed, which UseBalanceAdapter writes back as the text changes.
 */
package com.solrinix.app.receivemoney;

import java.util.List;

/**
 * 可使用的余额 (PhonePayNewAction getAllUseBalance)
 */
public class UseBalanceBean {

    private String state;
    private String message;
    private List<BalancesBean> balances;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<BalancesBean> getBalances() {
        return balances;
    }

    public static class BalancesBean {
        private String id;
        private String source;// 余额来源
        private String number;// 来源单号
        private String dates;
        private String balance;// 可用余额
        private String remark;
        private String useBalance;// 本单已分配的金额
        /**
         * A boolean, so each row starts unchecked unless the reply carries the field.
         */
        private boolean check;// 是否选中
        /**
         * Trimmed text of the row's input box; while it is null the adapter's setText shows an
         * empty box.
         */
        private String input;// 本次冲账

        public String getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getBalance() {
            return balance;
        }

        public String getRemark() {
            return remark;
        }

        public String getUseBalance() {
            return useBalance;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }
    }
}
