/*
 * Holds one page of system messages: an int state, the message, a page count and the message rows.
 * Each row carries an id, title, content, a source with its sourceId, a clientDuiZhangCycle value
 * and the creation date as a String.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * Reply of SystemMessageAction pagedQuery4App: the messages of one tab (read or unread).
 */
public class SystemMsgBean {
    private int state;
    private String message;
    private int totalPage;
    private List<SystemMsgEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<SystemMsgEntity> getResult() {
        return result;
    }

    public static class SystemMsgEntity {
        private String id;
        private String title;
        private String content;
        private String source;
        private String sourceId;
        private String clientDuiZhangCycle;
        /**
         * createDate stays as the server's text. No date parsing happens here, so sorting or
         * formatting is left to the caller.
         */
        private String createDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getClientDuiZhangCycle() {
            return clientDuiZhangCycle;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
