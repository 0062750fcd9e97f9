/*
 * Holds the latest update notice: an int state, the message, the notice title and content, and
 * isRead. isRead is an int flag rather than a boolean, so callers compare numbers.
 */
package com.solrinix.app.bean;

/**
 * Reply of SystemVersionUpdateInfoAction searchOneRecord4App: the latest update notice.
 */
public class VersionInfoBean {
    private int state;
    private String message;
    private String title;
    private String content;
    private int isRead;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIsRead() {
        return isRead;
    }
}
