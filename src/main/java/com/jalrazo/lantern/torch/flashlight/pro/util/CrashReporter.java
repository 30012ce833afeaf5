/*
 * Static wrapper that forwards a throwable to Crashlytics as a non-fatal report.
 */
package com.jalrazo.lantern.torch.flashlight.pro.util;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {
  public static void logException(Throwable t) {
    Crashlytics.logException(t);
  }
}
