/*
 * Holds a parsed reply: an int state, a message and a two-level tree. Each FindDetailBean carries
 * an id, name, url and its FindDetailData children, which have the same three fields but no
 * further level.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * Reply of the find tabs: entries (a category, brand or car type) each with its sub-entries.
 */
public class FindBean {
    private int state;
    private String message;
    private List<FindDetailBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<FindDetailBean> getResult() {
        return result;
    }

    public static class FindDetailBean {
        private String id;
        private String name;
        private String url;
        /**
         * The children sit one level deep and this field stays null until set, so callers check it
         * before looping.
         */
        private List<FindDetailData> datas;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public List<FindDetailData> getDatas() {
            return datas;
        }

        public static class FindDetailData {
            private String id;
            private String name;
            private String url;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
