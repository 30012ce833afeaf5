/*
 * Lazily created singleton that reads and writes a few app settings in the default shared
 * preferences of the application context. Every getter returns a fixed default when the key was
 * never written or prefs is null, and every setter writes one key through a synchronous commit.
 */
package com.jalrazo.lantern.torch.flashlight.pro.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalrazo.lantern.torch.flashlight.pro.FlashlightApplication;

public class PrefsManager {


  private static final String APP_OPEN_COUNT = "APP_OPEN_COUNT";
  private static final String SOUND = "SOUND";
  private static final String TURN_OFF_AT_LOCKING_THE_SCREEN = "TURN_OFF_AT_LOCKING_THE_SCREEN";
  private static final String TURN_ON_AT_STARTUP = "TURN_ON_AT_STARTUP";
  private static final String SKIN = "SKIN";
  private static final String RATING_OK_CLICKED = "RATING_OK_CLICKED";
  private static final String RATING_DIALOG_SHOW_TIME = "RATING_DIALOG_SHOW_TIME";
  /**
   * Static, yet assigned by the constructor, so it holds a value only after getInstance has built
   * the instance; the null checks in each method cover the case where it was never set.
   */
  private static SharedPreferences prefs;

  private static PrefsManager instance;

  private PrefsManager() {
    // FlashlightApplication must already have attached its base context, because getContext
    // dereferences its stored instance.
    prefs = PreferenceManager.getDefaultSharedPreferences(FlashlightApplication.getContext());
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads that both saw
   * null from each building an instance.
   */
  public static PrefsManager getInstance() {
    if (instance == null) {
      synchronized (PrefsManager.class) {
        if (instance == null) {
          instance = new PrefsManager();
        }
      }
    }
    return instance;
  }

  public int getAppOpenCount() {
    if (prefs != null) {
      return prefs.getInt(APP_OPEN_COUNT, 0);
    }
    return 0;
  }

  public void setAppOpenCount(int count) {
    if (prefs != null) {
      // commit writes synchronously on the calling thread, and its boolean success result is
      // discarded.
      prefs.edit().putInt(APP_OPEN_COUNT, count).commit();
    }
  }

  public void setSound(boolean sound) {
    if (prefs != null) {
      prefs.edit().putBoolean(SOUND, sound).commit();
    }
  }

  public void setTurnOffAtLockingScreen(boolean turnOffAtLockingScreen) {
    if (prefs != null) {
      prefs.edit().putBoolean(TURN_OFF_AT_LOCKING_THE_SCREEN, turnOffAtLockingScreen).commit();
    }
  }

  public void setSkin(int skin) {
    if (prefs != null) {
      prefs.edit().putInt(SKIN, skin).commit();
    }
  }

  public void setTurnOnAtStartup(boolean turnOnAtStartup) {
    if (prefs != null) {
      prefs.edit().putBoolean(TURN_ON_AT_STARTUP, turnOnAtStartup).commit();
    }
  }

  public int getSkin() {
    if (prefs != null) {
      // Skin defaults to 1 when it was never set, whether the value comes from the store or from
      // the null fallback.
      return prefs.getInt(SKIN, 1);
    }
    return 1;
  }
  
  public boolean isSound() {
    if (prefs != null) {
      return prefs.getBoolean(SOUND, true);
    }
    return true;
  }

  public boolean isTurnOffAtLockingScreen() {
    if (prefs != null) {
      return prefs.getBoolean(TURN_OFF_AT_LOCKING_THE_SCREEN, false);
    }
    return false;
  }

  public boolean isTurnOnAtStartup() {
    if (prefs != null) {
      // Defaults to true, so a fresh install treats turning on at startup as enabled.
      return prefs.getBoolean(TURN_ON_AT_STARTUP, true);
    }
    return true;
  }

  public boolean isRatingOkClicked() {
    if (prefs != null) {
      return prefs.getBoolean(RATING_OK_CLICKED, false);
    }
    return false;
  }

  public void setRatingOkClicked(boolean ratingOkClicked) {
    if (prefs != null) {
      prefs.edit().putBoolean(RATING_OK_CLICKED, ratingOkClicked).commit();
    }
  }

  public long getRatingDialogShowTime() {
    if (prefs != null) {
      // -1 means no show time has been stored yet, because that is the value returned before any
      // setRatingDialogShowTime call.
      return prefs.getLong(RATING_DIALOG_SHOW_TIME, -1);
    }
    return -1;
  }

  public void setRatingDialogShowTime(long time) {
    if (prefs != null) {
      prefs.edit().putLong(RATING_DIALOG_SHOW_TIME, time).commit();
    }
  }
}
