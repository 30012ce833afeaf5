/*
 * Covers the skin picker and the screens that follow the stored skin. Skin ids are 1-based and
 * grid positions 0-based, so id n sits at position n - 1: id 4 is position 3 and id 3 is position
 * 2. border() finds a cell's border view, whose visibility and background show which skin is
 * marked.
 */
package com.jalrazo.lantern.torch.flashlight.pro.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.blank.BlankActivity;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;
import com.jalrazo.lantern.torch.flashlight.pro.settings.SettingsActivity;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

public class SkinScreenTest extends AppTestBase {

    private static View border(GridView grid, int position) {
        // getChildAt counts only visible children, so the adapter position is offset by the first
        // visible one.
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.border_view);
    }

    @Test
    public void gridShowsEightSkinsAndScrollsToStoredOne() {
        // Set before the activity is built, so the grid lays out in touch mode as it would on a
        // device.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        PrefsManager.getInstance().setSkin(4);
        SkinActivity skins = Robolectric.buildActivity(SkinActivity.class).setup().get();
        GridView grid = skins.findViewById(R.id.skin_grid_view);
        assertEquals(8, grid.getCount());
        // Storing id 4 scrolls the grid so that position 2 is the first one shown, with the stored
        // cell in view.
        assertEquals(2, grid.getFirstVisiblePosition());
        assertEquals(View.VISIBLE, border(grid, 3).getVisibility());
        // The marked cell uses the border of its own colour, blue_green for id 4.
        assertEquals(R.drawable.skin_border_blue_green, shadowOf(border(grid, 3).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, border(grid, 2).getVisibility());
    }

    @Test
    public void pickedSkinIsStoredAndColoursMainScreenOnReturn() {
        // Kept as a controller so main can be paused and resumed later, as when the user comes
        // back from the picker.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Turns the default startup torch off before going to the picker.
        main.findViewById(R.id.switch_view).performClick();
        main.findViewById(R.id.skin_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SkinActivity skins = Robolectric.buildActivity(SkinActivity.class, intent).setup().get();
        GridView grid = skins.findViewById(R.id.skin_grid_view);

        // Position 2 is id 3, red; with the grid at its top, child 2 is that cell.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        idle(0);
        assertEquals(3, PrefsManager.getInstance().getSkin());
        assertEquals(View.VISIBLE, border(grid, 2).getVisibility());
        assertEquals(View.GONE, border(grid, 0).getVisibility());
        skins.findViewById(R.id.back_view).performClick();
        assertTrue(skins.isFinishing());

        // After the round trip the main screen shows red icons and the torch is on again.
        mainController.pause().resume();
        assertTrue(torchOn());
        assertEquals(R.mipmap.main_switch_on_red, resId(main.findViewById(R.id.switch_view)));
        assertEquals(R.mipmap.main_light_on_red, resId(main.findViewById(R.id.strobe_seek_bar)));
    }

    @Test
    public void blankAndSettingsScreensFollowStoredSkin() {
        // Both screens are built without intents and read the stored skin themselves.
        PrefsManager.getInstance().setSkin(3);
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        assertEquals(R.drawable.blank_off_red, resId(blank.findViewById(R.id.blank_off_view)));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.drawable.settings_turn_on_at_startup_red, resId(settings.findViewById(R.id.turn_on_at_startup_icon_view)));
        assertEquals(R.drawable.settings_sound_red, resId(settings.findViewById(R.id.sound_icon_view)));
        assertEquals(R.drawable.settings_contact_us_red, resId(settings.findViewById(R.id.contact_us_icon_view)));
    }
}
