/*
 * Holds the parsed reply for the visit statistics by staff member: state and message, the page
 * count, the feedback flag, totals for the whole query, and one page of DataBean rows. Every count
 * is a String, so the adapter puts them on screen as they are. The class has no setters; its
 * values come only from parsing.
 */
package com.solrinix.app.visit;

import java.util.List;

/**
 * 拜访统计 by staff member: the totals of the whole query (sum*) and one page of rows, each a staff
 * member's visits (bfCount), visited clients (clientCount) and feedback (feedBackNum), split into
 * developed (Ykf) and not developed (Wkf) clients.
 */
public class VisitCompersonnelListBean {

    /**
     * Unlike VisitLogEntity, whose int state VisitComPersonnelDetailActivity compares with 1, this
     * state is a String and must be compared as text.
     */
    private String state;
    private String message;
    /**
     * totalPage is the number of pages for the whole query.
     */
    private int totalPage;
    /**
     * The value "1" is what makes VisitCompersonnelAdapter show the feedback cells, once it is
     * passed to setIsShowFeedBack.
     */
    private String isShowFeedBack;
    /**
     * The sum fields cover the whole query, not only this page, and each measure is split in the
     * same way as the rows: All, Ykf (developed) and Wkf (not developed).
     */
    private String sumBfCountAll;
    private String sumClientCountAll;
    private String sumFeedBackNumAll;
    private String sumBfCountYkf;
    private String sumClientCountYkf;
    private String sumFeedBackNumYkf;
    private String sumBfCountWkf;
    private String sumClientCountWkf;
    private String sumFeedBackNumWkf;
    private String sumSellNum;
    /**
     * data holds one page of rows and is null when the reply has no data key.
     */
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

    public String getIsShowFeedBack() {
        return isShowFeedBack;
    }

    public String getSumBfCountAll() {
        return sumBfCountAll;
    }

    public String getSumClientCountAll() {
        return sumClientCountAll;
    }

    public String getSumFeedBackNumAll() {
        return sumFeedBackNumAll;
    }

    public String getSumBfCountYkf() {
        return sumBfCountYkf;
    }

    public String getSumClientCountYkf() {
        return sumClientCountYkf;
    }

    public String getSumFeedBackNumYkf() {
        return sumFeedBackNumYkf;
    }

    public String getSumBfCountWkf() {
        return sumBfCountWkf;
    }

    public String getSumClientCountWkf() {
        return sumClientCountWkf;
    }

    public String getSumFeedBackNumWkf() {
        return sumFeedBackNumWkf;
    }

    public String getSumSellNum() {
        return sumSellNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One staff member's row. The detail screens filter by a comPersonnelId extra, and this row
     * carries comPersonnelId along with the counts.
     */
    public static class DataBean {
        private String comPersonnelId;
        private String comPersonnelName;
        /**
         * A key missing from the reply leaves its field null, and the adapter then sets a null
         * text on that cell.
         */
        private String bfCountAll;
        private String clientCountAll;
        private String feedBackNumAll;
        private String bfCountYkf;
        private String clientCountYkf;
        private String feedBackNumYkf;
        private String bfCountWkf;
        private String clientCountWkf;
        private String feedBackNumWkf;
        private String sellNum;

        public String getComPersonnelId() {
            return comPersonnelId;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getBfCountAll() {
            return bfCountAll;
        }

        public String getClientCountAll() {
            return clientCountAll;
        }

        public String getFeedBackNumAll() {
            return feedBackNumAll;
        }

        public String getBfCountYkf() {
            return bfCountYkf;
        }

        public String getClientCountYkf() {
            return clientCountYkf;
        }

        public String getFeedBackNumYkf() {
            return feedBackNumYkf;
        }

        public String getBfCountWkf() {
            return bfCountWkf;
        }

        public String getClientCountWkf() {
            return clientCountWkf;
        }

        public String getFeedBackNumWkf() {
            return feedBackNumWkf;
        }

        public String getSellNum() {
            return sellNum;
        }
    }
}
