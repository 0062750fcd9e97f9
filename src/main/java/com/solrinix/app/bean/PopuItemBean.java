package com.solrinix.app.bean;

/**
 * One option of a filter popup or a name/value row: the shown name and the value sent for it.
 */
public class PopuItemBean {

    private String name;
    private String value;

    public PopuItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
