/*
 * Holds one promotion slot as text: id, alias, start, stop and current dates, a display start date
 * and a state. Setters let callers rewrite the dates and state after loading, and the class never
 * compares them.
 */
package com.solrinix.app.client.bean;

/**
 * One time slot of the limited-time promotion.
 */
public class PromotionBean {
    private String id;
    private String cxAlias;
    /**
     * Ordering these dates, such as checking nowDate against startDate and stopDate, needs
     * parsing. Plain String.compareTo matches time order only when every value uses one
     * fixed-width format.
     */
    private String startDate;
    private String stopDate;
    private String nowDate;
    private String showStartDate;
    private String state;

    public String getId() {
        return id;
    }

    public String getCxAlias() {
        return cxAlias;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getShowStartDate() {
        return showStartDate;
    }

    public void setShowStartDate(String showStartDate) {
        this.showStartDate = showStartDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
