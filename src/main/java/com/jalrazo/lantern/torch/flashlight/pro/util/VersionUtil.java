/*
 * Reports whether the device runs API level 23 (Marshmallow) or later.
 */
package com.jalrazo.lantern.torch.flashlight.pro.util;

import android.os.Build;

public class VersionUtil {
  public static boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
