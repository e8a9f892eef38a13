/*
 * Keeps the logged-in student's number under one key in the app's default shared preferences;
 * every read, write and removal goes through getSharedPreferences.
 */
package com.example.lea.urniki;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Hrani vpisno številko prijavljenega študenta; prazen niz pomeni, da ni nihče prijavljen.
 */
public class SaveSharedPreference {

    static final String PREF_USER_NAME = "username";

    static SharedPreferences getSharedPreferences(Context ctx)
    {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setUserName(Context ctx, String userName)
    {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // getUserName call right after it already sees the new number.
        getSharedPreferences(ctx).edit().putString(PREF_USER_NAME, userName).apply();
    }

    public static String getUserName(Context ctx)
    {
        return getSharedPreferences(ctx).getString(PREF_USER_NAME, "");
    }

    public static void clearUserName(Context ctx)
    {
        getSharedPreferences(ctx).edit().remove(PREF_USER_NAME).apply();
    }
}
