package com.jalrazo.lantern.torch.flashlight.pro.util;

public class CrashReporter {
  /**
   * Forwards only the throwable; no message or tag is attached.
   */
  public static void logException(Throwable t) {
    com.crashlytics.android.a_2.a(t);
  }
}
