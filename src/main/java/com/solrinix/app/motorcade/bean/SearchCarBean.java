/*
 * Holds the parsed reply of the client-car query: a status and message, paging counts, and one
 * ResultBean for each car. Unlike ConstructionListBean, the list sits under the name result rather
 * than data, and the class has getters only.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

/**
 * One page of listClientCar: the client cars (result) and the count of all that match.
 */
public class SearchCarBean {

    private String state;
    private String message;
    private int totalPage;
    private String totalCount;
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

    public String getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One car. picture is a path that SearchCarAdapter appends to its base_url after a "/", and an
     * empty or null path makes the row show the placeholder instead.
     */
    public static class ResultBean {
        private String id;
        private String carNum;//车号
        private String registrationMark;//车牌
        private String carTypeName;
        private String managementComName;
        private String clientName;
        private String driverName;
        private String picture;

        public String getId() {
            return id;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getManagementComName() {
            return managementComName;
        }

        public String getClientName() {
            return clientName;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getPicture() {
            return picture;
        }
    }
}
