/*
 * Exercises the main screen end to end through startMain. It covers the controls shown at start,
 * the torch and sound each switch press gives, the startup, sound and screen-lock settings, and
 * when back or switching off brings up the RatingDialog. Each test starts from default
 * preferences: torch on at startup, sound on and the green skin. Any other value is set before
 * startMain, since start-up reads it.
 */
package com.jalrazo.lantern.torch.flashlight.pro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.rating.RatingDialog;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {

    @Test
    public void startShowsControlsTurnsTorchOnAndCountsOpensUpToThree() throws Exception {
        MainActivity activity = startMain();
        for (int id : new int[]{R.id.strobe_seek_bar, R.id.switch_view, R.id.sound_view, R.id.blank_view,
                R.id.settings_view, R.id.skin_view}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(torchOn());
        assertEquals(R.mipmap.main_switch_on_green, resId(activity.findViewById(R.id.switch_view)));
        assertEquals(R.mipmap.main_light_on_green, resId(activity.findViewById(R.id.strobe_seek_bar)));
        assertTrue(played(R.raw.switch_on));
        // Each start adds one to the open count.
        assertEquals(1, PrefsManager.getInstance().getAppOpenCount());

        // Opens two to four take the count 1 → 2 → 3 → 3, so it stops at three.
        for (int open = 2; open <= 4; open++) {
            startMain();
        }
        assertEquals(3, PrefsManager.getInstance().getAppOpenCount());
    }

    @Test
    public void startLeavesTorchOffWhenStartupSettingIsOff() throws Exception {
        PrefsManager.getInstance().setTurnOnAtStartup(false);
        MainActivity activity = startMain();
        assertFalse(torchOn());
        assertEquals(R.mipmap.main_switch_off, resId(activity.findViewById(R.id.switch_view)));
        assertFalse(played(R.raw.switch_on));
    }

    @Test
    public void switchTurnsTorchOffAndOnWithSound() throws Exception {
        MainActivity activity = startMain();
        View switchView = activity.findViewById(R.id.switch_view);

        switchView.performClick();
        assertFalse(torchOn());
        assertEquals(R.mipmap.main_switch_off, resId(switchView));
        assertEquals(R.mipmap.main_light_off, resId(activity.findViewById(R.id.strobe_seek_bar)));
        assertTrue(played(R.raw.switch_off));

        switchView.performClick();
        assertTrue(torchOn());
        assertEquals(R.mipmap.main_switch_on_green, resId(switchView));
        assertEquals(R.mipmap.main_light_on_green, resId(activity.findViewById(R.id.strobe_seek_bar)));
    }

    @Test
    public void soundButtonFlipsSettingIconAndSilencesSwitch() throws Exception {
        MainActivity activity = startMain();
        View soundView = activity.findViewById(R.id.sound_view);

        soundView.performClick();
        assertFalse(PrefsManager.getInstance().isSound());
        assertEquals(R.mipmap.main_sound_off, resId(soundView));
        activity.findViewById(R.id.switch_view).performClick();
        // With sound off the switch still works but plays nothing.
        assertFalse(played(R.raw.switch_off));

        soundView.performClick();
        assertTrue(PrefsManager.getInstance().isSound());
        assertEquals(R.mipmap.main_sound_on, resId(soundView));
    }

    @Test
    public void screenOffTurnsTorchOffOnlyWithLockingSetting() {
        startMain();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast is handled on the main looper, so the looper must be idled before the
        // torch is read.
        idle(0);
        // With the default setting, locking the screen leaves the torch on.
        assertTrue(torchOn());

        // The setting is changed after start, so the receiver must read it when the broadcast
        // arrives, not when it was registered.
        PrefsManager.getInstance().setTurnOffAtLockingScreen(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertFalse(torchOn());
    }

    @Test
    public void backClosesAppBeforeRatingIsDue() {
        MainActivity activity = startMain();
        // The count is 1 after this start, below three, so back closes straight away.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsRatingAndTurnsTorchOffFromThirdOpen() {
        // Start-up raises the count from 2 to 3, the count at which back shows the rating instead
        // of closing.
        PrefsManager.getInstance().setAppOpenCount(2);
        MainActivity activity = startMain();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Showing the dialog also turns the torch off.
        assertFalse(torchOn());
    }

    @Test
    public void switchingTorchOffShowsDueRating() {
        // Start-up leaves 3 at 3, since the count stops there.
        PrefsManager.getInstance().setAppOpenCount(3);
        MainActivity activity = startMain();
        activity.findViewById(R.id.switch_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // The switch still answers while the dialog is showing, and turns the torch back on.
        activity.findViewById(R.id.switch_view).performClick();
        assertTrue(torchOn());
    }
}
