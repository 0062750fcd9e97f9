/*
 * One page of store-move orders waiting to be scanned out, with state, message, page count and the
 * orders; QzcAllotSaleScanOutListAdapter draws each ResultBean as a row.
 */
package com.solrinix.app.qianzhicang.allotscan;

import java.util.List;

/** Reply of StoreMoveDetailAction scanQRCodeListStoreMoves: store-move orders to scan out. */
public class QzcAllotSaleOutScanBackBean {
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
        private String warehouseName;
        private String goodsName;
        /**
         * An int, so the row reads 数量 followed by a number and never null; 4 shows 数量 4.
         */
        private int num;
        /**
         * Count left to scan; the row shows it after 未扫.
         */
        private int leaveNum;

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

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getNum() {
            return num;
        }

        public int getLeaveNum() {
            return leaveNum;
        }
    }
}
