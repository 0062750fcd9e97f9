/*
 * Holds a three-level tree of strings and lists. The top level has a state, a price rounding
 * setting, a message and a list of CompageSalesCarBean groups. Each group has its policy id,
 * messages, a count, three sign flags, a total and two lists: DetailGoodsBean rows and
 * GoodsNamesBean names. Every level is Serializable, so the whole tree can be passed in an Intent
 * or Bundle as long as the lists hold only these types.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarPolicyBean implements Serializable {
    /**
     * Unlike the int state of ShopCarNumChangeBackBean and ShopCarNumberBean, this is text.
     * Comparisons must use equals, and a missing value stays null rather than becoming 0.
     */
    private String state;
    private String priceRoundSet;
    private String message;
    /**
     * Has no setter, and neither does message, so only direct field writes such as reflection fill
     * them. The list stays null otherwise, so check it before iterating.
     */
    private List<CompageSalesCarBean> compageSalesCar;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public String getPriceRoundSet() {
        return priceRoundSet;
    }

    public void setPriceRoundSet(String priceRoundSet) {
        this.priceRoundSet = priceRoundSet;
    }

    public List<CompageSalesCarBean> getCompageSalesCar() {
        return compageSalesCar;
    }

    /**
     * One group of goods under a policy; num and sumSaleFavourable are kept as text, so parse them
     * before any arithmetic.
     */
    public static class CompageSalesCarBean implements Serializable {
        /**
         * Like the outer list, this has a getter only and is null until something writes the field
         * directly.
         */
        private List<DetailGoodsBean> detailGoods;
        private String compagePolicyId;
        private String policyMessage1;
        private List<GoodsNamesBean> goodsNames;
        private String num;
        private String numMessage;
        /**
         * This and the two sign fields after it are strings, so a flag test must compare text;
         * null means the value was never set.
         */
        private String compageSign;
        private String onLinePaySign;
        private String noUseCouponSign;
        private String sumSaleFavourable;

        public List<DetailGoodsBean> getDetailGoods() {
            return detailGoods;
        }

        public String getCompagePolicyId() {
            return compagePolicyId;
        }

        public void setCompagePolicyId(String compagePolicyId) {
            this.compagePolicyId = compagePolicyId;
        }

        public String getPolicyMessage1() {
            return policyMessage1;
        }

        public void setPolicyMessage1(String policyMessage1) {
            this.policyMessage1 = policyMessage1;
        }

        public List<GoodsNamesBean> getGoodsNames() {
            return goodsNames;
        }

        public void setGoodsNames(List<GoodsNamesBean> goodsNames) {
            this.goodsNames = goodsNames;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNumMessage() {
            return numMessage;
        }

        public void setNumMessage(String numMessage) {
            this.numMessage = numMessage;
        }

        public String getCompageSign() {
            return compageSign;
        }

        public void setCompageSign(String compageSign) {
            this.compageSign = compageSign;
        }

        public String getOnLinePaySign() {
            return onLinePaySign;
        }

        public void setOnLinePaySign(String onLinePaySign) {
            this.onLinePaySign = onLinePaySign;
        }

        public String getNoUseCouponSign() {
            return noUseCouponSign;
        }

        public void setNoUseCouponSign(String noUseCouponSign) {
            this.noUseCouponSign = noUseCouponSign;
        }

        public String getSumSaleFavourable() {
            return sumSaleFavourable;
        }

        public void setSumSaleFavourable(String sumSaleFavourable) {
            this.sumSaleFavourable = sumSaleFavourable;
        }

        /**
         * One goods row inside a group, identified by comId, goodsId and goodsBatchSort; all four
         * fields are text with getters and setters.
         */
        public static class DetailGoodsBean implements Serializable {
            private String comId;
            private String goodsId;
            private String goodsBatchSort;
            private String favourableOne;

            public String getComId() {
                return comId;
            }

            public void setComId(String comId) {
                this.comId = comId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsBatchSort() {
                return goodsBatchSort;
            }

            public void setGoodsBatchSort(String goodsBatchSort) {
                this.goodsBatchSort = goodsBatchSort;
            }

            public String getFavourableOne() {
                return favourableOne;
            }

            public void setFavourableOne(String favourableOne) {
                this.favourableOne = favourableOne;
            }
        }

        /**
         * Holds one goods name, so goodsNames is a list of these objects rather than of bare
         * strings.
         */
        public static class GoodsNamesBean implements Serializable {
            private String goodsName;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
