/*
 * Drives the flash through the old android.hardware.Camera API by holding one open camera, setting
 * its flash mode and running its preview. turnOn opens the camera if needed and leaves it open.
 * turnOff switches the flash off, releases the camera and clears the field, so the next turnOn or
 * getCamera opens it again. getCamera hands the same open instance to FlashlightController's
 * pattern threads. Failures are logged through CrashReporter, not thrown.
 */
package com.jalrazo.lantern.torch.flashlight.pro.core;

import android.hardware.Camera;

import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOffEvent;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOnEvent;
import com.jalrazo.lantern.torch.flashlight.pro.util.CrashReporter;

/**
 * Using old api to turn on/off flashlight
 */

public class LegacyCameraController {

    private Camera camera;

    /**
     * Returns the index of the first back-facing camera; if there is none, or there are no cameras
     * at all, it returns 0.
     */
    private int findBackCameraId() {
        int cameraId = 0;
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Opens a camera only when none is held; if opening fails, the field stays null, which is why
     * every caller checks it.
     */
    private void openCamera() {
        try {
            if (camera == null) {
                camera = Camera.open(findBackCameraId());
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    /**
     * May still return null when opening fails, so callers must handle a null camera.
     */
    public Camera getCamera() {
        if (camera == null) {
            openCamera();
        }
        return camera;
    }

    /**
     * Does nothing, and posts no event, when no camera is open.
     */
    public void turnOff() {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
                camera.release();
                // Clearing the field after release marks the camera as closed, so openCamera will
                // open a new one next time.
                camera = null;
                new FlashlightOffEvent().post();
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }

    public void turnOn() {
        try {
            openCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // The event is posted only if getParameters, setParameters and startPreview all
                // succeed; a second turnOn reuses the camera that is already open.
                camera.startPreview();
                new FlashlightOnEvent().post();
            }
        } catch (Exception ex) {
            CrashReporter.logException(ex);
        }
    }
}
