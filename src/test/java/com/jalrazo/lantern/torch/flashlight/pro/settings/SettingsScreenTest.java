/*
 * Opens settings from the main screen's button and checks each switch, the share and contact rows,
 * and the back button. stored() and subTexts() read the three settings in one fixed order:
 * startup, screen lock, sound. A test can therefore compare all three after every click and catch
 * a switch that writes the wrong key or relabels the wrong row. main is kept so a test can look
 * back at the main screen while settings is on top.
 */
package com.jalrazo.lantern.torch.flashlight.pro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SettingsScreenTest extends AppTestBase {

    private MainActivity main;

    private SettingsActivity openSettings() {
        main = startMain();
        main.findViewById(R.id.settings_view).performClick();
        // Built from the intent that main really started, not from a hand-made one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static boolean[] stored() {
        PrefsManager prefs = PrefsManager.getInstance();
        return new boolean[]{prefs.isTurnOnAtStartup(), prefs.isTurnOffAtLockingScreen(), prefs.isSound()};
    }

    private String[] subTexts(SettingsActivity settings) {
        String[] texts = new String[3];
        int[] ids = {R.id.turn_on_at_startup_sub_view, R.id.turn_off_at_locking_screen_sub_view, R.id.sound_sub_view};
        for (int i = 0; i < 3; i++) {
            texts[i] = ((TextView) settings.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    /** Clicks the row and returns the intent of the chooser that it starts. */
    private static Intent chosen(SettingsActivity settings, int rowId) {
        settings.findViewById(rowId).performClick();
        // Share and contact go through a chooser; the intent the user would pick from is carried
        // in EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachSwitchStoresOnlyItsOwnSetting() {
        SettingsActivity settings = openSettings();
        int[] switches = {R.id.turn_on_at_startup_switch_view, R.id.turn_off_at_locking_screen_switch_view,
                R.id.sound_switch_view};
        // Defaults: turn on at startup enabled, turn off at locking disabled, sound enabled.
        boolean[] expected = {true, false, true};
        String[] texts = {"Enabled", "Disabled", "Enabled"};
        assertEquals(Arrays.toString(texts), Arrays.toString(subTexts(settings)));
        for (int i = 0; i < 3; i++) {
            // The clicks are cumulative: after the first, expected is {false, false, true}, and
            // after the second {false, true, true}.
            settings.findViewById(switches[i]).performClick();
            expected[i] = !expected[i];
            texts[i] = expected[i] ? "Enabled" : "Disabled";
            assertEquals(Arrays.toString(expected), Arrays.toString(stored()));
            assertEquals(Arrays.toString(texts), Arrays.toString(subTexts(settings)));
        }
    }

    @Test
    public void soundSwitchChangesMainScreenIcon() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.sound_switch_view).performClick();
        // The main screen, still behind settings, follows the sound setting without being paused
        // or resumed.
        assertEquals(R.mipmap.main_sound_off, resId(main.findViewById(R.id.sound_view)));
        settings.findViewById(R.id.sound_switch_view).performClick();
        assertEquals(R.mipmap.main_sound_on, resId(main.findViewById(R.id.sound_view)));
    }

    @Test
    public void shareStartsChooserWithPlainTextMessage() {
        SettingsActivity settings = openSettings();
        Intent send = chosen(settings, R.id.share_view);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Subject and text come from string resources, so they are compared against the same
        // resources rather than literals.
        assertEquals(settings.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(settings.getString(R.string.settings_share_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactStartsChooserForEmailAndBackCloses() {
        SettingsActivity settings = openSettings();
        Intent sendTo = chosen(settings, R.id.contact_us_view);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        // The email resource is used whole as the intent's data string.
        assertEquals(settings.getString(R.string.email), sendTo.getDataString());

        settings.findViewById(R.id.back_view).performClick();
        assertTrue(settings.isFinishing());
    }
}
