/*
 * Holds the parsed reply of the paged work-order query: a status and message, paging counts, and
 * one DataBean for each order. There are no setters or constructors, so values can only arrive by
 * filling the fields directly.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

/**
 * One page of pagedQueryModel: the car-team work orders (data) and the count of all that match.
 */
public class ConstructionListBean {

    private String state;
    private String message;
    private int totalPage;
    /**
     * totalCount is a String while totalPage is an int, so the count must be parsed before any
     * arithmetic.
     */
    private String totalCount;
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

    public String getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One work order, with every field a String. The sign fields are not booleans: the adapter
     * tests finishSign and checkSign against "1", so a null or missing sign reads as not set.
     */
    public static class DataBean {
        private String id;
        private String number;
        private String dates;
        private String carNum;
        private String registrationMark;
        private String clientName;
        private String driverName;
        private String finishSign;//完工
        private String checkSign;//审核
        private String affirmSign;//确认
        private String driverAffirmSign;//司机确认

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public String getClientName() {
            return clientName;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getAffirmSign() {
            return affirmSign;
        }

        public String getDriverAffirmSign() {
            return driverAffirmSign;
        }
    }
}
