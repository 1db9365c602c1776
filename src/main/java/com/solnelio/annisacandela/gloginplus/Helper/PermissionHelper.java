/*
 * Keeps the activity given to its constructor together with a fixed request code and log tag, all
 * private.
 */
package com.solnelio.annisacandela.gloginplus.Helper;

import android.app.Activity;

public class PermissionHelper {
    private final int REQUEST_PERMISSION = 99;
    private Activity mActivity;
    private String TAG = "PermissionHelper";

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }
}
