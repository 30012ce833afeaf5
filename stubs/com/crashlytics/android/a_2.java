package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash-report service: it writes the throwable to the Android log instead of
 * sending it anywhere.
 */
public class a_2 {

    public static void a(Throwable throwable) {
        Log.e("CrashReport", "logged exception", throwable);
    }
}
