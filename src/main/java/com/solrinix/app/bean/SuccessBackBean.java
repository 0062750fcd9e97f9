package com.solrinix.app.bean;

/**
 * A reply carrying one id, e.g. the staff's tag (getTagIdByComPersonnel).
 */
public class SuccessBackBean {
    private String state;
    private String message;
    private String id;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }
}
