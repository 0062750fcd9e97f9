/*
 * Holds a page of evaluations: an int state, num as text, and a list of entries, each with a
 * client name, date text, evaluation text and its pictures as ImagePojo, the type that
 * ImagePojoAdapter displays.
 */
package com.solrinix.app.client.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateListBean implements Serializable {
    private int state;
    private List<ResultEntity> result;
    private String num;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public static class ResultEntity implements Serializable {
        private String clientName;
        private String evaluationDates;
        private String evaluation;
        /**
         * If this is null, ImagePojoAdapter.setDataList still accepts it and shows an empty list.
         */
        private List<ImagePojo> imgArray;

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getEvaluationDates() {
            return evaluationDates;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public List<ImagePojo> getImgArray() {
            return imgArray;
        }
    }
}
