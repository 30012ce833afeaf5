/*
 * Drives the settings screen. It picks accent colours and icons from the saved skin, mirrors three
 * on/off preferences into switches with "enabled"/"disabled" subtexts, saves toggles, and routes
 * clicks to the back, share and contact actions. Its only state is the SettingsView it was built
 * with. Preferences are read and written through the PrefsManager singleton, and strings and
 * colours come from the FlashlightApplication instance. refreshSwitches repaints everything, while
 * each of the three setters saves one preference and changes only that row's subtext, never its
 * checked state. Share and contact each start a chooser from the view's activity and log any
 * failure to CrashReporter instead of throwing.
 */
package com.jalrazo.lantern.torch.flashlight.pro.settings.actions;

import android.content.Intent;
import android.net.Uri;

import com.jalrazo.lantern.torch.flashlight.pro.FlashlightApplication;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.util.CrashReporter;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;
import com.jalrazo.lantern.torch.flashlight.pro.settings.SettingsView;
import com.jalrazo.lantern.torch.flashlight.pro.settings.model.SettingsModel;

/**
 * Every change to the screen goes through the SettingsView passed in. Each public method works on
 * that view, so one handler serves one screen.
 */
public class SettingsActionHandler {

    /**
     * The view this handler paints and closes. It is set once in the constructor and used by every
     * method here, so it must not be null.
     */
    private SettingsView screen;

    public SettingsActionHandler(SettingsView screen) {
        this.screen = screen;
    }

    /**
     * Closing is left to the view, which decides how the screen goes away.
     */
    private void goBack() {
        screen.close();
    }

    /**
     * Parses the email resource string as the target URI of an ACTION_SENDTO intent. The URI's
     * scheme therefore decides which apps can answer, and the chooser shows them under the
     * localized "send to" title.
     */
    private void contactUs() {
        try {
            Uri uri = Uri.parse(FlashlightApplication.getInstance().getString(R.string.email));
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            String title = FlashlightApplication.getInstance().getString(R.string.settings_send_to);
            Intent chooser = Intent.createChooser(intent, title);
            // The chooser is started from the view's activity rather than the application context,
            // so it opens as part of the settings screen's task.
            screen.getActivity().startActivity(chooser);
        } catch (Exception e) {
            // Any failure, such as a missing activity or an unparsable resource, is logged and
            // swallowed. The settings screen stays open and the click simply does nothing.
            CrashReporter.logException(e);
        }
    }

    /**
     * Builds a plain-text share intent with the app name as subject and the share message as body,
     * then wraps it in a titled chooser. Failures are handled the same way as in contactUs.
     */
    private void shareApp() {
        try {
            String appName = FlashlightApplication.getInstance().getString(R.string.app_name);
            String appMessage = FlashlightApplication.getInstance().getString(R.string.settings_share_message);

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // The MIME type limits the chooser to apps that declare they accept plain text.
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, appMessage);

            String shareTitle = FlashlightApplication.getInstance().getString(R.string.settings_share_to);
            Intent chooser = Intent.createChooser(sharingIntent, shareTitle);
            screen.getActivity().startActivity(chooser);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Repaints the whole settings screen from stored state. It first picks one colour pair and
     * five icons by skin id and pushes them to the view. Then it sets each of the three switches
     * and its subtext from the matching preference, so the screen matches PrefsManager no matter
     * what it showed before.
     */
    public void refreshSwitches() {
        // The unchecked thumb and track colours are the same for every skin. Only the checked
        // colours and the icons change with the skin.
        int switchNormalThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_normal_thumb_color);
        int switchNormalTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_normal_track_color);

        // These zeros never reach the view, because the switch below has a default branch and so
        // assigns all seven values on every path.
        int switchCheckedThumbColor = 0;
        int switchCheckedTrackColor = 0;

        int uiTurnOnAtStartupIconId = 0;
        int uiTurnOffAtLockingScreenIconId = 0;
        int uiSoundIconId = 0;
        int uiShareAppIconId = 0;
        int uiContactUsIconId = 0;

        // Skin ids 2 to 8 have their own palette. For example, 3 gives red and 6 gives orange-red,
        // while 1 or any other value, such as 0 or 9, takes the default branch.
        int skinId = PrefsManager.getInstance().getSkin();
        switch (skinId) {
            case 3: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_red_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_red_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_red;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_red;
                uiSoundIconId = R.drawable.settings_sound_red;
                uiShareAppIconId = R.drawable.settings_share_red;
                uiContactUsIconId = R.drawable.settings_contact_us_red;
                break;
            }
            // Where default sits among the cases does not matter. Java takes it only when no case
            // label matches, so a skin id of 2 still reaches case 2 below.
            default: {
                // Any skin without its own theme falls back to green
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_green_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_green_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_green;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_green;
                uiSoundIconId = R.drawable.settings_sound_green;
                uiShareAppIconId = R.drawable.settings_share_green;
                uiContactUsIconId = R.drawable.settings_contact_us_green;
                break;
            }
            case 2: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_purple_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_purple_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_purple;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_purple;
                uiSoundIconId = R.drawable.settings_sound_purple;
                uiShareAppIconId = R.drawable.settings_share_purple;
                uiContactUsIconId = R.drawable.settings_contact_us_purple;
                break;
            }
            case 4: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_blue_green_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_blue_green_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_blue_green;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_blue_green;
                uiSoundIconId = R.drawable.settings_sound_blue_green;
                uiShareAppIconId = R.drawable.settings_share_blue_green;
                uiContactUsIconId = R.drawable.settings_contact_us_blue_green;
                break;
            }
            case 5: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_blue_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_blue_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_blue;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_blue;
                uiSoundIconId = R.drawable.settings_sound_blue;
                uiShareAppIconId = R.drawable.settings_share_blue;
                uiContactUsIconId = R.drawable.settings_contact_us_blue;
                break;
            }
            case 6: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_orange_red_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_orange_red_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_orange_red;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_orange_red;
                uiSoundIconId = R.drawable.settings_sound_orange_red;
                uiShareAppIconId = R.drawable.settings_share_orange_red;
                uiContactUsIconId = R.drawable.settings_contact_us_orange_red;
                break;
            }
            case 7: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_warm_yellow_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_warm_yellow_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_warm_yellow;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_warm_yellow;
                uiSoundIconId = R.drawable.settings_sound_warm_yellow;
                uiShareAppIconId = R.drawable.settings_share_warm_yellow;
                uiContactUsIconId = R.drawable.settings_contact_us_warm_yellow;
                break;
            }
            case 8: {
                switchCheckedThumbColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_thumb_yellow_color);
                switchCheckedTrackColor = FlashlightApplication.getInstance().getResources().getColor(R.color.settings_switch_checked_track_yellow_color);
                uiTurnOnAtStartupIconId = R.drawable.settings_turn_on_at_startup_yellow;
                uiTurnOffAtLockingScreenIconId = R.drawable.settings_turn_off_at_locking_screen_yellow;
                uiSoundIconId = R.drawable.settings_sound_yellow;
                uiShareAppIconId = R.drawable.settings_share_yellow;
                uiContactUsIconId = R.drawable.settings_contact_us_yellow;
                break;
            }
        }

        // Icons and colours are pushed only after the switch has filled all of them, so the view
        // always gets a complete set for one skin.
        screen.setIcons(uiTurnOnAtStartupIconId, uiTurnOffAtLockingScreenIconId, uiSoundIconId, uiShareAppIconId, uiContactUsIconId);
        screen.setSwitchColors(switchNormalThumbColor, switchNormalTrackColor, switchCheckedThumbColor, switchCheckedTrackColor);

        // Unlike the setters further down, this sets both the checked state and the subtext. It
        // can therefore correct a switch that shows something other than the stored value.
        boolean turnOnAtStartupChecked = PrefsManager.getInstance().isTurnOnAtStartup();
        if (turnOnAtStartupChecked) {
            screen.setTurnOnAtStartupChecked(true);
            screen.setTurnOnAtStartupSubText(R.string.settings_enabled);
        } else {
            screen.setTurnOnAtStartupChecked(false);
            screen.setTurnOnAtStartupSubText(R.string.settings_disabled);
        }

        boolean turnOffAtLockingScreenChecked = PrefsManager.getInstance().isTurnOffAtLockingScreen();
        if (turnOffAtLockingScreenChecked) {
            screen.setTurnOffAtLockingScreenChecked(true);
            screen.setTurnOffAtLockingScreenSubText(R.string.settings_enabled);
        } else {
            screen.setTurnOffAtLockingScreenChecked(false);
            screen.setTurnOffAtLockingScreenSubText(R.string.settings_disabled);
        }

        boolean soundChecked = PrefsManager.getInstance().isSound();
        if (soundChecked) {
            screen.setSoundChecked(true);
            screen.setSoundSubText(R.string.settings_enabled);
        } else {
            screen.setSoundChecked(false);
            screen.setSoundSubText(R.string.settings_disabled);
        }
    }

    /**
     * Saves the sound preference first, then sets the row's subtext. The switch's checked state is
     * left as the caller set it.
     */
    public void setSoundEnabled(boolean enabled) {
        PrefsManager.getInstance().setSound(enabled);

        if (enabled) {
            screen.setSoundSubText(R.string.settings_enabled);
        } else {
            screen.setSoundSubText(R.string.settings_disabled);
        }

        // Unlike the other two setters, sound is also posted as a SettingsModel event, so the main
        // screen's sound icon follows.
        new SettingsModel(enabled).post();
    }

    /**
     * Saves the turn-off-at-locking-screen preference and updates its subtext only. No event is
     * posted, so only later reads of PrefsManager see the change.
     */
    public void setScreenLockEnabled(boolean enabled) {
        PrefsManager.getInstance().setTurnOffAtLockingScreen(enabled);

        if (enabled) {
            screen.setTurnOffAtLockingScreenSubText(R.string.settings_enabled);
        } else {
            screen.setTurnOffAtLockingScreenSubText(R.string.settings_disabled);
        }
    }

    /**
     * Saves the turn-on-at-startup preference and updates its subtext only. Like the screen-lock
     * setter, it posts no event.
     */
    public void setStartupEnabled(boolean enabled) {
        PrefsManager.getInstance().setTurnOnAtStartup(enabled);

        if (enabled) {
            screen.setTurnOnAtStartupSubText(R.string.settings_enabled);
        } else {
            screen.setTurnOnAtStartupSubText(R.string.settings_disabled);
        }
    }

    /**
     * Routes a click by view id to back, share or contact. Any other id falls through the switch
     * and is ignored.
     */
    public void onViewClicked(int viewId) {
        switch (viewId) {
            case R.id.back_view:
                goBack();
                break;
            case R.id.share_view:
                shareApp();
                break;
            case R.id.contact_us_view:
                contactUs();
                break;
        }
    }
}
