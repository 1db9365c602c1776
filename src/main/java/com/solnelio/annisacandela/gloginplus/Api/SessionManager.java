/*
 * Wraps one private SharedPreferences file, named by SESSION_NAME, in static typed getters and
 * setters, so every session value lives in that single file. Login state depends on three keys
 * working together. setExpiredDate stores an expiry timestamp. isLoggedIn wipes the whole file
 * when that stamp is missing or past, then returns true only if IS_LOGGED_IN is true and
 * USER_SESSION_KEY exists. Absent keys read as null, false or zero. Every writer uses apply, and
 * the set, delete and clear paths also call commit.
 */
package com.solnelio.annisacandela.gloginplus.Api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SessionManager {
    // When session is not set the default life time is 2 hours
    public static final Integer SESSION_LIFETIME = 120;
    // Remember session lifetime is 2 days
    public static final Integer SESSION_REMEMBER = 2880;
    // SessionManager Name
    public static final String SESSION_NAME = "transferpintar";
    // SessionManager Keys
    public static final String USER_SESSION_KEY = "user";
    /**
     * Holds an epoch-millisecond long; isLoggedIn clears the whole file when this key is absent.
     */
    public static final String EXPIRED_KEY = "session_expired";
    public static final String PASSWORD_SESSION_KEY = "password_user";

    /**
     * Must be stored as true, alongside USER_SESSION_KEY, for isLoggedIn to return true.
     */
    public static final String IS_LOGGED_IN = "isLoggedIn";

    // Get the value of session
    public static <T> T getSession(Activity activity, String key, Class<T> clazz) {
        // The Class object is compared by identity to pick a typed getter. Any class not listed,
        // Set included, falls through to the string-set read. Because the cast to T is unchecked,
        // a mismatched clazz only fails where the caller uses the result.
        if (clazz == String.class)
            return (T) getSessionString(activity, key);
        else if (clazz == Boolean.class)
            return (T) getSessionBoolean(activity, key);
        else if (clazz == Float.class)
            return (T) getSessionFloat(activity, key);
        else if (clazz == Integer.class)
            return (T) getSessionInteger(activity, key);
        else if (clazz == Long.class)
            return (T) getSessionLong(activity, key);
        else
            return (T) getSessionStringSet(activity, key);
    }

    // Get SessionManager String
    public static String getSessionString(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, null);
    }

    /**
     * This Context overload lets code without an Activity, such as the paginators reading EMAIL,
     * use the same file; it returns null when the key is absent.
     */
    public static String getSessionString(Context context, String key) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, null);
    }

    /**
     * An absent key and a stored false both return false.
     */
    @NonNull
    public static Boolean getSessionBoolean(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(key, false);
    }

    @NonNull
    public static Float getSessionFloat(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getFloat(key, 0.0F);
    }

    @NonNull
    public static Integer getSessionInteger(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getInt(key, 0);
    }

    /**
     * An absent key returns 0L, which isSessionExpired treats as an expiry in the past.
     */
    @NonNull
    public static Long getSessionLong(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getLong(key, 0L);
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public static Set<String> getSessionStringSet(Activity activity, String key) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        return sharedpreferences.getStringSet(key, null);
    }

    // Set SessionManager
    public static void setSession(Activity activity, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The value is unboxed for putBoolean, so it must not be null; the Float, Integer and Long
     * overloads below follow the same rule.
     */
    public static void setSession(Activity activity, String key, Boolean value) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setSession(Activity activity, String key, Float value) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void setSession(Activity activity, String key, Integer value) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The long sum computed in setExpiredDate boxes to Long and resolves to this overload.
     */
    public static void setSession(Activity activity, String key, Long value) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setSession(Activity activity, String key, Set<String> value) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
        // commit blocks until the write reaches disk, after the apply above.
        editor.commit();
    }

    // Delete SessionManager
    public static void deleteSession(Activity activity, String key) {
        // Removes only this key; every other value in the file stays.
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(key);
        editor.apply();
        editor.commit();
    }

    /**
     * Erases every key in the file, not just the login keys, including values such as EMAIL that
     * other code reads.
     */
    public static void clearSession(Activity activity) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }

    // Store the time at which the session expires
    public static void setExpiredDate(Activity activity, Boolean rememberMe) {
        // The ternary unboxes rememberMe, so it must not be null. With true, the stamp is now plus
        // 2880 minutes, that is now + 172,800,000 ms.
        Integer lifetime = (rememberMe) ? SESSION_REMEMBER : SESSION_LIFETIME;
        setSession(activity, EXPIRED_KEY, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(lifetime));
    }

    public static Boolean isSessionExpired(Activity activity) {
        // A missing stamp reads as 0 and counts as expired, and a stamp equal to the current time
        // also counts as expired.
        return getSession(activity, EXPIRED_KEY, Long.class) <= System.currentTimeMillis();
    }

    // Check if user is already logged in
    @NonNull
    public static Boolean isLoggedIn(Activity activity) {
        SharedPreferences sharedpreferences = activity.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);

        // getSharedPreferences returns the same instance for the same name, so contains sees the
        // cleared state right after clearSession. A login that never called setExpiredDate
        // therefore always ends logged out.
        if (!sharedpreferences.contains(EXPIRED_KEY)) {
            clearSession(activity);
        }

        // This is reached with the stamp present only when the first check did not clear. An
        // expired stamp wipes the file, so the return below yields false.
        if (sharedpreferences.contains(EXPIRED_KEY) && isSessionExpired(activity)) {
            clearSession(activity);
        }

        // An absent flag and a stored false both give false. USER_SESSION_KEY only has to exist;
        // its value is not checked.
        return (sharedpreferences.contains(IS_LOGGED_IN) && sharedpreferences.getBoolean(IS_LOGGED_IN, false) &&
                sharedpreferences.contains(USER_SESSION_KEY));
    }
}
