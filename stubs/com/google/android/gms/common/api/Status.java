/*
 * Stand-in for Google sign-in (Google Play services), which needs Play services on a device and
 * Google's servers: just what MainActivity calls, written from its callers here.
 */
package com.google.android.gms.common.api;

/**
 * Has no status code or isSuccess, unlike Play services.
 */
public class Status {
    public static final Status RESULT_SUCCESS = new Status();

    private Status() {
    }
}
