/*
 * Display contract SettingsActivity implements. It offers setters for switch states, switch tint,
 * row icons and sub-text string resources, plus closing the screen and access to the hosting
 * Activity.
 */
package com.jalrazo.lantern.torch.flashlight.pro.settings;

import android.app.Activity;

public interface SettingsView {

    /**
     * Parameter order is off colours before on colours; SettingsActivity applies the on pair to
     * the checked state.
     */
    void setSwitchColors(int offThumbColor, int offTrackColor, int onThumbColor, int onTrackColor);

    void setIcons(int turnOnAtStartupIconRes,
                  int turnOffAtLockingScreenIconRes,
                  int soundIconRes,
                  int shareIconRes,
                  int contactUsIconRes);

    void setTurnOnAtStartupChecked(boolean checked);

    void setSoundChecked(boolean checked);

    void setTurnOffAtLockingScreenChecked(boolean checked);

    void close();

    /**
     * resId is a string resource id, passed directly to TextView.setText.
     */
    void setSoundSubText(int resId);

    Activity getActivity();

    void setTurnOffAtLockingScreenSubText(int resId);

    void setTurnOnAtStartupSubText(int resId);
}
