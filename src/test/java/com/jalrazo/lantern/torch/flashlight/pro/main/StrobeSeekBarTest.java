/*
 * Drives the main screen's RangeSeekBar with synthetic touches and reads FlashlightController's
 * private mode, strobeDelay and strobeRunning fields by reflection. Position 0 gives a strobe, 4
 * gives SOS and 5 gives a steady light. Background flashing threads are waited for with real
 * sleeps, and their posts to the main screen with idle(0).
 */
package com.jalrazo.lantern.torch.flashlight.pro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.core.FlashlightController;
import com.jalrazo.lantern.torch.flashlight.pro.core.FlashlightController.Mode;
import com.jaygoo.widget.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;

public class StrobeSeekBarTest extends AppTestBase {

    private MainActivity activity;
    private RangeSeekBar seekBar;

    @Before
    public void openMain() {
        activity = startMain();
        seekBar = activity.findViewById(R.id.strobe_seek_bar);
    }

    private void touch(int position) {
        float track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Maps a step from 0 to 10 onto the track between the paddings. A 1000 px bar with 20 px
        // padding on each side has a 960 px track, so step 5 lands at x = 20 + 480 = 500.
        float x = seekBar.getPaddingLeft() + track * position / 10;
        float y = seekBar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap; the assert after it checks that
        // the bar snapped to that step.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        assertEquals(position, seekBar.getProgress());
    }

    private Object controller(String name) throws Exception {
        return field(FlashlightController.class, name).get(FlashlightController.getInstance());
    }

    /** Idles the main looper until the seek bar's thumb shows the image, for at most 3 s. */
    private void awaitThumb(int resId) throws Exception {
        for (int i = 0; i < 300 && resId(seekBar) != resId; i++) {
            // The real sleep lets the flashing thread run; idle(0) then runs the thumb updates it
            // posted.
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(resId, resId(seekBar));
    }

    @Test
    public void touchPicksStrobeSpeedWithTorchOn() throws Exception {
        touch(0);
        assertEquals(Mode.STROBOSCOPE, controller("mode"));
        assertEquals(130, controller("strobeDelay"));
        assertEquals(R.mipmap.main_switch_on_green, resId(activity.findViewById(R.id.switch_view)));

        touch(5);
        assertEquals(Mode.ON, controller("mode"));
        // Gives the strobe thread up to 3 s to notice the mode change and stop before the torch is
        // read.
        for (int i = 0; i < 300 && (boolean) controller("strobeRunning"); i++) {
            Thread.sleep(10);
        }
        idle(0);
        assertTrue(torchOn());
        assertEquals(R.mipmap.main_light_on_green, resId(seekBar));
    }

    @Test
    public void sosFlashesReachMainScreen() throws Exception {
        touch(4);
        assertEquals(Mode.SOS, controller("mode"));
        // Seeing off and then on again shows the SOS flashes reach the thumb, not just the torch.
        awaitThumb(R.mipmap.main_light_off);
        awaitThumb(R.mipmap.main_light_on_green);
    }

    @Test
    public void programMovesAreIgnored() throws Exception {
        touch(5);
        // A change made in code rather than by touch must leave the mode alone.
        seekBar.setProgress(4f);
        assertEquals(Mode.ON, controller("mode"));
        assertTrue(torchOn());
    }
}
