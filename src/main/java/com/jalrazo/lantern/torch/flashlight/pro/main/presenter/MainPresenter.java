/*
 * Holds the main screen's flashlight logic: whether the light is on, the selected strobe level and
 * mode, and the lit images for the current skin. It applies these through FlashlightController and
 * the MainView. start must run first, because it loads the sound icon, the skin images and the
 * default steady mode that turnOn relies on. Clicks and seek changes from the activity toggle the
 * light or sound, or open other screens. Events refresh images, and release, screen-off and back
 * handling turn the light off. PrefsManager settings decide sounds, startup lighting and when the
 * rating dialog appears.
 */
package com.jalrazo.lantern.torch.flashlight.pro.main.presenter;

import android.os.Handler;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;
import com.jalrazo.lantern.torch.flashlight.pro.util.SoundPlayer;
import com.jalrazo.lantern.torch.flashlight.pro.blank.BlankActivity;
import com.jalrazo.lantern.torch.flashlight.pro.core.FlashlightController;
import com.jalrazo.lantern.torch.flashlight.pro.core.FlashlightController.Mode;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOffEvent;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOnEvent;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainView;
import com.jalrazo.lantern.torch.flashlight.pro.rating.RatingDialog;
import com.jalrazo.lantern.torch.flashlight.pro.settings.SettingsActivity;
import com.jalrazo.lantern.torch.flashlight.pro.settings.model.SettingsModel;
import com.jalrazo.lantern.torch.flashlight.pro.skin.SkinActivity;
import com.jalrazo.lantern.torch.flashlight.pro.skin.event.SkinChangedEvent;

public class MainPresenter {

    private MainView view;

    /**
     * Whether the presenter last turned the light on. Toggling, release and resume all branch on
     * it.
     */
    private boolean flashOn;
    /**
     * Set by onSkinChanged and consumed by the next resume, which then lights the flashlight if it
     * is off.
     */
    private boolean resumePending;
    /**
     * Selected strobe level and mode, applied only when turnOn or turnOnDelayed runs. Changing
     * them alone does not affect a lit flashlight.
     */
    private int level;
    private Mode mode;
    /**
     * Lit thumb and switch images for the current skin, filled by updateColorResources.
     */
    private int lightResId;
    private int switchResId;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    private void applyFlashlight(int level, Mode mode) {
        FlashlightController.getInstance().setStrobeDelay(level);
        FlashlightController.getInstance().setMode(mode);
    }

    private void updateColorResources() {
        // Skins 2 to 8 each have their own colour. Any other stored value, including 1 or
        // out-of-range numbers, falls through to the green images.
        int skin = PrefsManager.getInstance().getSkin();
        switch (skin) {
            case 2:
                lightResId = R.mipmap.main_light_on_purple;
                switchResId = R.mipmap.main_switch_on_purple;
                break;
            case 3:
                lightResId = R.mipmap.main_light_on_red;
                switchResId = R.mipmap.main_switch_on_red;
                break;
            case 4:
                lightResId = R.mipmap.main_light_on_blue_green;
                switchResId = R.mipmap.main_switch_on_blue_green;
                break;
            case 5:
                lightResId = R.mipmap.main_light_on_blue;
                switchResId = R.mipmap.main_switch_on_blue;
                break;
            case 6:
                lightResId = R.mipmap.main_light_on_orange_red;
                switchResId = R.mipmap.main_switch_on_orange_red;
                break;
            case 7:
                lightResId = R.mipmap.main_light_on_warm_yellow;
                switchResId = R.mipmap.main_switch_on_warm_yellow;
                break;
            case 8:
                lightResId = R.mipmap.main_light_on_yellow;
                switchResId = R.mipmap.main_switch_on_yellow;
                break;
            default:
                lightResId = R.mipmap.main_light_on_green;
                switchResId = R.mipmap.main_switch_on_green;
                break;
        }
    }

    private void updateSoundIcon() {
        PrefsManager prefs = PrefsManager.getInstance();
        if (prefs.isSound()) {
            view.setSoundIcon(R.mipmap.main_sound_on);
        } else {
            view.setSoundIcon(R.mipmap.main_sound_off);
        }
    }

    private void openBlank() {
        BlankActivity.start(view.getActivity());
    }

    private void openSettings() {
        SettingsActivity.start(view.getActivity());
    }

    private void openSkin() {
        SkinActivity.start(view.getActivity());
    }

    private void toggleSound() {
        // Flips the stored preference and the icon together. onSoundChanged, by contrast, only
        // updates the icon.
        PrefsManager prefs = PrefsManager.getInstance();
        if (prefs.isSound()) {
            prefs.setSound(false);
            view.setSoundIcon(R.mipmap.main_sound_off);
        } else {
            prefs.setSound(true);
            view.setSoundIcon(R.mipmap.main_sound_on);
        }
    }

    private void toggleFlashlight() {
        // The rating check runs only when switching off, after the light and switch have already
        // been reset.
        if (flashOn) {
            turnOff();
            showRatingIfNeeded();
        } else {
            turnOn();
        }
    }

    // Shows the rating dialog after the third launch, or again a day after it was last shown
    private boolean showRatingIfNeeded() {
        PrefsManager prefs = PrefsManager.getInstance();
        if (prefs.isRatingOkClicked()) {
            return false;
        }
        int count = prefs.getAppOpenCount();
        long lastTime = prefs.getRatingDialogShowTime();
        long currentTime = System.currentTimeMillis();
        // With count 3 and no earlier showing (negative stored time), the first branch fires. Once
        // a positive time is stored, the dialog is due again only after more than 86,400,000 ms,
        // that is 24 hours. A stored time of exactly 0 satisfies neither branch.
        boolean dueFirstTime = count >= 3 && lastTime < 0;
        boolean dueAgain = lastTime > 0 && currentTime - lastTime > 24 * 60 * 60 * 1000;
        if (dueFirstTime || dueAgain) {
            new RatingDialog(view.getActivity()).show();
            return true;
        }
        return false;
    }

    private void turnOff() {
        flashOn = false;
        // Level 0 with Mode.OFF goes through the same delay-then-mode path used for turning on.
        applyFlashlight(0, Mode.OFF);
        view.setSwitchOff();
        if (PrefsManager.getInstance().isSound()) {
            SoundPlayer.getInstance().playSwitchOff();
        }
    }

    private void turnOn() {
        flashOn = true;
        applyFlashlight(level, mode);
        view.showFlashlightState(lightResId, switchResId);
        if (PrefsManager.getInstance().isSound()) {
            SoundPlayer.getInstance().playSwitchOn();
        }
    }

    private void turnOnDelayed() {
        flashOn = true;
        applyFlashlight(level, mode);
        view.showFlashlightState(lightResId, switchResId);
        if (PrefsManager.getInstance().isSound()) {
            // new Handler() binds to the calling thread's looper, which is the main thread when
            // start runs from onCreate. Only the switch sound is deferred by 300 ms; the light and
            // images change at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoundPlayer.getInstance().playSwitchOn();
                }
            }, 300);
        }
    }

    public void start() {
        updateSoundIcon();
        updateColorResources();
        // Defaults to a steady light, matching seek bar position 5 that MainActivity sets at
        // startup.
        setLevelAndMode(0, Mode.ON);
        if (PrefsManager.getInstance().isTurnOnAtStartup()) {
            turnOnDelayed();
        }
        int count = PrefsManager.getInstance().getAppOpenCount();
        // The open count stops at 3, the threshold showRatingIfNeeded checks. For example 0
        // becomes 1 on the first launch, and at 3 nothing more is written.
        if (count < 3) {
            PrefsManager.getInstance().setAppOpenCount(++count);
        }
    }

    public void release() {
        // Guarded so the off sound plays only when the light was actually on.
        if (flashOn) {
            turnOff();
        }
    }

    public void resume() {
        if (resumePending) {
            resumePending = false;
            if (!flashOn) {
                turnOn();
            }
        }
    }

    public void onScreenOff() {
        // Turns the light off only if the user enabled the lock-screen option; otherwise it keeps
        // running.
        if (PrefsManager.getInstance().isTurnOffAtLockingScreen()) {
            release();
        }
    }

    public void handleBack() {
        // A dialog shown here keeps the activity open with the light off. Otherwise close finishes
        // the screen, whose onDestroy releases the light.
        if (showRatingIfNeeded()) {
            release();
        } else {
            view.close();
        }
    }

    private void setLevelAndMode(int level, Mode mode) {
        this.level = level;
        this.mode = mode;
    }

    public void onViewClick(int id) {
        switch (id) {
            case R.id.switch_view:
                toggleFlashlight();
                break;
            case R.id.blank_view:
                openBlank();
                break;
            case R.id.settings_view:
                openSettings();
                break;
            case R.id.sound_view:
                toggleSound();
                break;
            case R.id.skin_view:
                openSkin();
                break;
        }
    }

    public void onSeekChanged(int position, boolean isFromUser) {
        // Only user drags change the light. Programmatic progress changes are ignored.
        if (!isFromUser) {
            return;
        }
        // Seek positions map to a strobe delay; 4 is SOS and 5 is a steady light
        switch (position) {
            // Positions 0 to 3 and 6 to 10 step the level down by 34 each, for example 130, 96,
            // 62, 28.
            case 0:
                setLevelAndMode(130, Mode.STROBOSCOPE);
                break;
            case 1:
                setLevelAndMode(96, Mode.STROBOSCOPE);
                break;
            case 2:
                setLevelAndMode(62, Mode.STROBOSCOPE);
                break;
            case 3:
                setLevelAndMode(28, Mode.STROBOSCOPE);
                break;
            case 4:
                setLevelAndMode(0, Mode.SOS);
                break;
            case 5:
                setLevelAndMode(0, Mode.ON);
                break;
            case 6:
                setLevelAndMode(300, Mode.STROBOSCOPE);
                break;
            case 7:
                setLevelAndMode(266, Mode.STROBOSCOPE);
                break;
            case 8:
                setLevelAndMode(232, Mode.STROBOSCOPE);
                break;
            case 9:
                setLevelAndMode(198, Mode.STROBOSCOPE);
                break;
            case 10:
                setLevelAndMode(164, Mode.STROBOSCOPE);
                break;
            // Unknown positions keep the previous level and mode, but the light is still turned on
            // below.
            default:
                break;
        }
        // Every user seek change turns the light on, even if it is already on. This reapplies the
        // level and mode and replays the on sound when sound is enabled.
        turnOn();
    }

    public void onFlashlightOn(FlashlightOnEvent event) {
        // Only the thumb is updated; the switch image is left as it is.
        view.setThumb(lightResId);
    }

    public void onFlashlightOff(FlashlightOffEvent event) {
        view.setThumbOff();
    }

    public void onSoundChanged(SettingsModel event) {
        if (event.isEnabled()) {
            view.setSoundIcon(R.mipmap.main_sound_on);
        } else {
            view.setSoundIcon(R.mipmap.main_sound_off);
        }
    }

    public void onSkinChanged(SkinChangedEvent event) {
        // The flag lets the next resume, after returning from the skin screen, relight the
        // flashlight. Images are refreshed now only if it is already lit.
        resumePending = true;
        updateColorResources();
        if (flashOn) {
            view.showFlashlightState(lightResId, switchResId);
        }
    }

}
