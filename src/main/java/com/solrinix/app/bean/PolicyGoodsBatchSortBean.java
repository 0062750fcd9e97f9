/*
 * Holds a String state and an ordered list of batch-sort strings. It is Serializable and has
 * setters, so it can be built by hand or passed as an extra.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class PolicyGoodsBatchSortBean implements Serializable {
    private String state;
    private List<String> goodsBatchSort;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getGoodsBatchSort() {
        return goodsBatchSort;
    }

    public void setGoodsBatchSort(List<String> goodsBatchSort) {
        this.goodsBatchSort = goodsBatchSort;
    }
}
