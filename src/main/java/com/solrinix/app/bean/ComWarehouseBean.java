/*
 * Carries a warehouse stock reply: an overall state, two store-state flags, two totals and a list
 * of rows. Each row names a goods item and carries its own store state and entered quantity.
 * Unlike most replies in this package, the state is a String, so callers compare text rather than
 * numbers. Both the reply and its rows are Serializable, so either can be passed whole as an
 * Intent extra.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ComWarehouseBean implements Serializable {
    private String state;
    private String localStoreState;
    private String outStoreState;
    /**
     * The setters let a caller replace the list or the totals after parsing. setResult stores the
     * list object it is given as is, so later changes to that list show up here.
     */
    private List<ComWarehouseBean.ResultBean> result;
    private String sumNum;
    private String sumOtherNum;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLocalStoreState() {
        return localStoreState;
    }

    public String getOutStoreState() {
        return outStoreState;
    }

    public List<ComWarehouseBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ComWarehouseBean.ResultBean> result) {
        this.result = result;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }

    public String getSumOtherNum() {
        return sumOtherNum;
    }

    public void setSumOtherNum(String sumOtherNum) {
        this.sumOtherNum = sumOtherNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean implements Serializable {
        /**
         * inputNum, like most row fields, can be rewritten after parsing; name is the only row
         * field with no setter.
         */
        private String inputNum;
        private String id;
        private String goodsNum;
        private String showNumSign;
        private String name;
        private String storeState;

        public String getInputNum() {
            return inputNum;
        }

        public void setInputNum(String inputNum) {
            this.inputNum = inputNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getShowNumSign() {
            return showNumSign;
        }

        public void setShowNumSign(String showNumSign) {
            this.showNumSign = showNumSign;
        }

        public String getName() {
            return name;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }
    }
}
