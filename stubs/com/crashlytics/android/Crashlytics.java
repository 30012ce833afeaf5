package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the crash-report service: it writes the throwable to the Android log instead of
 * sending it anywhere.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("CrashReport", "logged exception", throwable);
    }
}
