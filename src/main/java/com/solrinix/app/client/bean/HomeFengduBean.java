/*
 * Read-only holder for a status, a message and a list of DatasBean entries, each an id, a name and
 * a logo URL. Only getters are declared.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * Reply of CjCSFGAppHomePageComAction search4AppHomePage: the companies on the company home.
 */
public class HomeFengduBean {
    /**
     * Kept as text, so status checks compare Strings rather than ints.
     */
    private String state;
    private String message;
    private List<DatasBean> datas;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String comId;
        private String name;
        private String logoUrl;

        public String getComId() {
            return comId;
        }

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
