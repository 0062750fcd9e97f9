/*
 * Holds a state, a message and a list of ResultBean entries, each with an id, name, url, type and
 * DetailBean items of name, style and property. Only getters exist, so whatever fills it must
 * write the fields directly. ClientNewHomeFragment4 treats state 1 as success.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * The shop home's menus: entries of type "1" are the category menu, the entry of type "2" holds
 * the DIY menu in its detail.
 */
public class ShophomeSetBean {
    private int state;
    private String message;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String url;
        /**
         * Compared as text with "1" and "2"; any other value, or null, leaves the entry out of
         * both menus.
         */
        private String type;
        private List<DetailBean> detail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String name;
            private String style;
            private String property;

            public String getName() {
                return name;
            }

            public String getStyle() {
                return style;
            }

            public String getProperty() {
                return property;
            }
        }
    }
}
