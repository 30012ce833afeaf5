/*
 * Static helpers that measure the default display's width in pixels and convert sp or dp values to
 * whole pixels, using the application context's display metrics.
 */
package com.jalrazo.lantern.torch.flashlight.pro.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.jalrazo.lantern.torch.flashlight.pro.FlashlightApplication;

public class ScreenUtil {
  public static int getScreenWidth() {
    Point size = new Point();
    WindowManager wm = (WindowManager) FlashlightApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    display.getSize(size);
    return size.x;
  }
  
  public static int spToPx(float sp) {
    final float scale = FlashlightApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
    // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10sp at
    // scale 2.75 gives 27.5 + 0.5 = 28.
    return (int) (sp * scale + 0.5f);
  }

  public static int dpToPx(float dp) {
    final float scale = FlashlightApplication.getContext().getResources().getDisplayMetrics().density;
    // Same rounding, but density ignores the user's font-size setting, which scaledDensity
    // includes.
    return (int) (dp * scale + 0.5f);
  }

}
