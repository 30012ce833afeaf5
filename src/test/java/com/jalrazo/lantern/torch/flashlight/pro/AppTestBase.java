/*
 * Shared setup for the Robolectric tests. freshApp runs before each test: it clears the static
 * singletons and the default EventBus by reflection, then gives the shadow camera manager one
 * camera with its torch off. stopPatterns runs after each test. The helpers read state the app
 * keeps private or the shadows record: the torch mode of camera 0, sounds played through
 * SoundPlayer's pool, and the resource a view's drawable came from. startMain is how most tests
 * open the main screen.
 */
package com.jalrazo.lantern.torch.flashlight.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.jalrazo.lantern.torch.flashlight.pro.core.FlashlightController;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;
import com.jalrazo.lantern.torch.flashlight.pro.util.SoundPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs each test on a fresh app: one back camera, and the app's singletons and event bus dropped,
 * since Robolectric keeps static fields from test to test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void freshApp() throws Exception {
        for (Class<?> type : new Class<?>[]{FlashlightController.class, PrefsManager.class, SoundPlayer.class}) {
            // Nulling each private instance field drops whatever object the previous test left
            // there.
            field(type, "instance").set(null, null);
        }
        // With the default bus nulled, EventBus.getDefault builds a new one, so subscribers
        // registered by earlier tests' activities are gone.
        field(EventBus.class, "defaultInstance").set(null, null);
        app = RuntimeEnvironment.getApplication();
        shadowOf(cameraManager()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Gives camera id 0 a known off state, the state torchOn() reads.
        cameraManager().setTorchMode("0", false);
    }

    /** Ends a strobe or SOS thread, so that it flashes no later test's torch. */
    @After
    public void stopPatterns() throws Exception {
        FlashlightController.getInstance().setMode(FlashlightController.Mode.OFF);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement element : thread.getStackTrace()) {
                // startsWith also matches nested and anonymous classes such as
                // FlashlightController$1.
                if (element.getClassName().startsWith(FlashlightController.class.getName())) {
                    // join has no timeout, so this relies on setMode(OFF) letting those threads
                    // end.
                    thread.join();
                    break;
                }
            }
        }
    }

    protected static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on the type itself, not inherited ones, and
        // throws NoSuchFieldException for a wrong name.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected CameraManager cameraManager() {
        return (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    }

    protected boolean torchOn() {
        return shadowOf(cameraManager()).getTorchMode("0");
    }

    protected boolean played(int soundResId) throws Exception {
        SoundPool pool = (SoundPool) field(SoundPlayer.class, "soundPool").get(SoundPlayer.getInstance());
        return shadowOf(pool).wasResourcePlayed(soundResId);
    }

    protected static int resId(View imageOrSeekBar) {
        // Any view that is neither an ImageView nor a SeekBar fails the cast.
        Drawable drawable = imageOrSeekBar instanceof ImageView
                ? ((ImageView) imageOrSeekBar).getDrawable()
                : ((SeekBar) imageOrSeekBar).getThumb();
        return shadowOf(drawable).getCreatedFromResId();
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock and runs the tasks due by then; idle(0) runs
        // only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 300 ms of looper time lets delayed work posted during start-up run before the test
        // looks.
        idle(300);
        return activity;
    }
}
