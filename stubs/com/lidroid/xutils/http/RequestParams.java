/*
 * Stand-in for xUtils' RequestParams (not served): the form fields of one request, in the order
 * they were added. Only what the app calls.
 */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> bodyParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** Each field as {name, value}. */
    public List<String[]> getBodyParams() {
        return bodyParams;
    }
}
