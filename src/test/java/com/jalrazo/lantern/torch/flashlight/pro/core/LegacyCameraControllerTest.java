/*
 * Drives a LegacyCameraController directly and checks both the camera's flash mode and the main
 * screen's seek-bar thumb. This shows that the old camera path reaches the UI.
 */
package com.jalrazo.lantern.torch.flashlight.pro.core;

import static org.junit.Assert.assertEquals;

import android.hardware.Camera;

import com.jalrazo.lantern.torch.flashlight.pro.AppTestBase;
import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.main.MainActivity;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

import org.junit.Test;

public class LegacyCameraControllerTest extends AppTestBase {

    @Test
    public void legacyTorchSetsFlashModeAndReachesMainScreen() {
        // Turning the startup torch off keeps the main screen in its off state, so the on thumb
        // below can only come from this controller.
        PrefsManager.getInstance().setTurnOnAtStartup(false);
        MainActivity main = startMain();
        LegacyCameraController controller = new LegacyCameraController();

        controller.turnOn();
        Camera camera = controller.getCamera();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.mipmap.main_light_on_green, resId(main.findViewById(R.id.strobe_seek_bar)));

        controller.turnOff();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.mipmap.main_light_off, resId(main.findViewById(R.id.strobe_seek_bar)));
    }
}
