/*
 * Stand-in for okhttputils' StringCallback (not served): gets the body of a successful reply as
 * text, or the failure (no connection, or an HTTP status other than 2xx). Both are called on the
 * main thread; id is the request's id (always 0 here).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
