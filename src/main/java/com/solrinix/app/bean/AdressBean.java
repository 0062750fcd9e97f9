/*
 * Holds a reply listing the client's delivery addresses: an int state, the server's message and a
 * list of address rows. Each row has an id, a contact name, a phone, province, city and county
 * names and a street address. Only getters exist, so fields keep their defaults (0 or null) unless
 * something outside the class fills them.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery addresses of the client.
 */
public class AdressBean {
    private int state;
    private String message;
    private List<AdressEntity> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<AdressEntity> getResult() {
        return result;
    }

    /**
     * Serializable, unlike the outer reply, so a single address row can be passed on its own as an
     * Intent or Bundle extra.
     */
    public static class AdressEntity implements Serializable {
        private String id;
        private String name;
        private String mobileTel;
        private String provinceName;
        private String cityName;
        private String countyName;
        private String address;
        private int isFirstClientPersonnel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getAddress() {
            return address;
        }

        public int isFirstClientPersonnel() {
            return isFirstClientPersonnel;
        }
    }
}
