/*
 * Holds one page of rows with a String state, a message and an int page count. One ResultBean type
 * serves two kinds of reply, and each kind uses its own group of fields. A row parsed from one
 * kind returns null from the other group's getters unless the reply also sends those fields.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * One page of special-price goods (getGoodsInfo: a row per goods batch) or of discount items
 * (makeQueryPage4ItemGoods).
 */
public class TeJiaGoodsListInfo {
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
        // special-price goods
        private String id;
        private String name;
        private String price;
        private String num;
        private String goodsBatchId;
        private String goodsBatchName;
        // discount items
        private String goodsId;
        private String goodsName;
        private String goodsNum;
        private String outStoreModeId;
        private String zhengshuSign;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getGoodsBatchId() {
            return goodsBatchId;
        }

        public String getGoodsBatchName() {
            return goodsBatchName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getOutStoreModeId() {
            return outStoreModeId;
        }

        public String getZhengshuSign() {
            return zhengshuSign;
        }
    }
}
