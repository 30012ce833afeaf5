/*
 * Opens the blank screen the way the main screen's button does and checks its window. While the
 * screen is resumed it stays on at full brightness, and pausing releases both. The icon uses the
 * default green skin, and a tap on the layout finishes the activity.
 */
package com.jalrazo.lantern.torch.flashlight.pro.blank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BlankScreenTest extends AppTestBase {

    @Test
    public void blankScreenIsBrightWhileShownAndTapCloses() {
        MainActivity main = startMain();
        main.findViewById(R.id.blank_view).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the intent that main actually started, so the test follows the button's real
        // target.
        ActivityController<BlankActivity> controller = Robolectric.buildActivity(BlankActivity.class, intent).setup();
        BlankActivity blank = controller.get();
        WindowManager.LayoutParams attributes = blank.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1f, attributes.screenBrightness, 0f);
        assertEquals(R.drawable.blank_off_green, resId(blank.findViewById(R.id.blank_off_view)));

        // Pausing must undo the window changes, so the screen dims normally once the activity
        // leaves the front.
        controller.pause();
        attributes = blank.getWindow().getAttributes();
        assertEquals(0, attributes.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, attributes.screenBrightness, 0f);

        // Resumed again before the tap, as it would be when the user returns to the screen.
        controller.resume();
        blank.findViewById(R.id.blank_off_layout).performClick();
        assertTrue(blank.isFinishing());
    }
}
