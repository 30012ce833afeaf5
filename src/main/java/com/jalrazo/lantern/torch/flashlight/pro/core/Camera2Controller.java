/*
 * Switches the flash on and off through CameraManager's torch mode, and posts FlashlightOnEvent or
 * FlashlightOffEvent after each change that succeeds. The constructor gets the camera manager and
 * takes the first camera id it lists; both toggles then use that id. Every failure is logged
 * through CrashReporter rather than thrown, so callers such as FlashlightController never see an
 * exception from it.
 */
package com.jalrazo.lantern.torch.flashlight.pro.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.jalrazo.lantern.torch.flashlight.pro.FlashlightApplication;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOffEvent;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOnEvent;
import com.jalrazo.lantern.torch.flashlight.pro.util.CrashReporter;

/**
 * Using Camera2 api to turn on/off flashlight
 */

public class Camera2Controller {

    private CameraManager cameraManager;
    private String cameraId;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Camera2Controller() {
        try {
            // If the service is null, both fields stay unset and both toggles do nothing. If the
            // id list is empty, indexing it throws into the catch and cameraId stays null.
            cameraManager = (CameraManager) FlashlightApplication.getInstance().getSystemService(Context.CAMERA_SERVICE);
            if(cameraManager != null) {
                cameraId = cameraManager.getCameraIdList()[0];
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    /**
     * setTorchMode needs API 23, hence the annotation; FlashlightController calls this class only
     * after a Marshmallow check. The event is posted after setTorchMode, so a call that throws is
     * logged and posts nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void turnOff() {
        try {
            if(cameraManager != null) {
                cameraManager.setTorchMode(cameraId, false);
                new FlashlightOffEvent().post();
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void turnOn() {
        try {
            if(cameraManager != null) {
                cameraManager.setTorchMode(cameraId, true);
                new FlashlightOnEvent().post();
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }
}
