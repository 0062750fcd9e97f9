/*
 * Carries the daily attendance reply as parsed: state and message, the head count personnelSum,
 * and one block of per-category counts each for yesterday and today. Every value is text and there
 * are no setters. Fields are therefore filled only by code that writes them directly, such as a
 * reflective JSON parser.
 */
package com.solrinix.app.attendance;

/**
 * 考勤日报: the company's head count and, for yesterday and today, how many people fall in each
 * category (正常, 公司内, 外出, 请假, 缺卡, 迟到, 早退, 加班, 已写/未写总结).
 */
public class AttendanceDailyBean {

    private String state;
    private String message;
    /**
     * A count held as text; parse it before comparing or summing.
     */
    private String personnelSum;
    private YesterdayInfoBean yesterdayInfo;
    /**
     * Either block is null when the reply leaves it out, so check it before reading counts.
     */
    private TodayInfoBean todayInfo;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getPersonnelSum() {
        return personnelSum;
    }

    public YesterdayInfoBean getYesterdayInfo() {
        return yesterdayInfo;
    }

    public TodayInfoBean getTodayInfo() {
        return todayInfo;
    }

    /**
     * Holds one day's counts, all as text; TodayInfoBean reuses these fields unchanged.
     */
    public static class YesterdayInfoBean {
        private String normal;
        private String withinCom;
        private String goOut;
        private String rest;
        private String missing;
        private String late;
        private String early;
        private String overtime;
        /**
         * summary and noSummary are separate counts read as given; nothing here checks them
         * against the head count.
         */
        private String summary;
        private String noSummary;

        public String getNormal() {
            return normal;
        }

        public String getWithinCom() {
            return withinCom;
        }

        public String getGoOut() {
            return goOut;
        }

        public String getRest() {
            return rest;
        }

        public String getMissing() {
            return missing;
        }

        public String getLate() {
            return late;
        }

        public String getEarly() {
            return early;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getSummary() {
            return summary;
        }

        public String getNoSummary() {
            return noSummary;
        }
    }

    /** The same categories for today. */
    public static class TodayInfoBean extends YesterdayInfoBean {
    }
}
