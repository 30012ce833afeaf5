/*
 * Drives the tap-to-close screen. It picks the icon that matches the saved skin, holds the window
 * on at full brightness while resumed and releases both on pause, and closes the view when its
 * layout is tapped. It keeps only the view reference and reads the skin from PrefsManager each
 * time updateIcon runs.
 */
package com.jalrazo.lantern.torch.flashlight.pro.blank.presenter;

import android.view.WindowManager;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.blank.BlankView;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

public class BlankPresenter {

    private BlankView view;

    public BlankPresenter(BlankView view) {
        this.view = view;
    }

    private void close() {
        view.close();
    }

    /**
     * Skins 2 to 8 each map to a coloured icon, and any other value falls back to green. For
     * example, getSkin() returning 5 selects blank_off_blue, and 9 selects blank_off_green.
     */
    public void updateIcon() {
        int id;
        switch (PrefsManager.getInstance().getSkin()) {
            case 2:
                id = R.drawable.blank_off_purple;
                break;
            case 3:
                id = R.drawable.blank_off_red;
                break;
            case 4:
                id = R.drawable.blank_off_blue_green;
                break;
            case 5:
                id = R.drawable.blank_off_blue;
                break;
            case 6:
                id = R.drawable.blank_off_orange_red;
                break;
            case 7:
                id = R.drawable.blank_off_warm_yellow;
                break;
            case 8:
                id = R.drawable.blank_off_yellow;
                break;
            default:
                id = R.drawable.blank_off_green;
                break;
        }
        view.setIconResource(id);
    }

    /**
     * Mirror of resume: undoes the keep-on flag and clears the window's brightness override.
     */
    public void pause() {
        view.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    /**
     * Counterpart of pause; the activity calls it from onResume, so the flag and the
     * full-brightness override are applied again each time the screen comes back to the front.
     */
    public void resume() {
        view.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    /**
     * screenBrightness runs from 0 (darkest) to 1 (full) and only affects this window; a negative
     * value hands brightness back to the system.
     */
    private void setBrightness(float brightness) {
        // The returned attributes are edited and then passed back, since setAttributes is what
        // applies the new brightness to the window.
        WindowManager.LayoutParams attributes = view.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        view.getWindow().setAttributes(attributes);
    }

    /**
     * Ids other than blank_off_layout are ignored.
     */
    public void onViewClicked(int id) {
        switch (id) {
            case R.id.blank_off_layout:
                close();
                break;
        }
    }
}
