/*
 * Stand-in for RxPermissions (not served): request answers, when subscribed, whether Android's
 * own permission check (ContextCompat.checkSelfPermission) finds every permission granted. It
 * shows no request dialog. Only what the app calls.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity mActivity;
    private boolean mLogging;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean granted = true;
                for (String permission : permissions) {
                    boolean one = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
                    if (mLogging) {
                        Log.d(TAG, permission + (one ? " granted" : " denied"));
                    }
                    granted &= one;
                }
                return granted;
            }
        });
    }
}
