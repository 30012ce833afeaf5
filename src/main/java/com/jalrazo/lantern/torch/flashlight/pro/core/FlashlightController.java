/*
 * Runs the flashlight in one of four modes (steady on, off, an SOS pattern or a strobe), using
 * Camera2Controller on Marshmallow and later and LegacyCameraController before that. setMode
 * stores the mode in a volatile field and then acts on it: ON and OFF switch the torch directly,
 * while SOS and strobe each start a background thread that loops for as long as the mode is
 * unchanged. While a pattern thread runs, direct on and off calls return at once. When the thread
 * sees the mode change, it stops, clears its running flag and applies whatever mode is current
 * then. The singleton holds all of this state.
 */
package com.jalrazo.lantern.torch.flashlight.pro.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.jalrazo.lantern.torch.flashlight.pro.util.CrashReporter;
import com.jalrazo.lantern.torch.flashlight.pro.util.VersionUtil;

/**
 * Core class to control the torch
 */

public class FlashlightController {

    /**
     * OFF is also the mode each pattern thread falls back to when it catches an exception.
     */
    public enum Mode {
        SOS, ON, OFF, STROBOSCOPE
    }

    private static FlashlightController instance;

    /**
     * Both controllers are built along with the singleton, so Camera2Controller looks up its
     * camera id at that point even on devices where only the legacy path is used.
     */
    private Camera2Controller camera2Controller = new Camera2Controller();
    private LegacyCameraController legacyController = new LegacyCameraController();

    /**
     * Volatile so that a pattern thread sees a mode written by another thread at its next check.
     * The two running flags mark which pattern thread, if any, owns the torch; at most one is
     * true, because each is set only under the same lock after checking both.
     */
    private volatile Mode mode;
    private volatile boolean sosRunning;
    private volatile boolean strobeRunning;
    /**
     * Length in milliseconds of each on phase and each off phase of the strobe. It is read again
     * on every sleep, so a change applies while the strobe runs; it starts at 0.
     */
    private volatile int strobeDelay;

    private FlashlightController() {
    }

    /**
     * Leaves the hardware alone while a pattern thread owns the torch; that thread applies ON
     * itself from its closing switch once it sees the mode change.
     */
    private void turnOnTorch() {
        if (sosRunning || strobeRunning) {
            return;
        }
        if (VersionUtil.isMarshmallowOrLater()) {
            camera2Controller.turnOn();
        } else {
            legacyController.turnOn();
        }
    }

    /**
     * A cheap first check that avoids starting a thread. The thread repeats the check under a
     * lock, because two calls can both pass this one.
     */
    private void startSos() {
        if(sosRunning || strobeRunning) {
            return;
        }
        new Thread(sosRunnable).start();
    }

    /**
     * Same guard as startSos; either running pattern blocks the other, and the running thread
     * starts this one later from its closing switch if the mode is then STROBOSCOPE.
     */
    private void startStrobe() {
        if(sosRunning || strobeRunning) {
            return;
        }
        new Thread(strobeRunnable).start();
    }

    /**
     * Like turnOnTorch, this is deferred while a pattern runs; the pattern thread calls it again
     * after clearing its own flag.
     */
    private void turnOffTorch() {
        if (sosRunning || strobeRunning) {
            return;
        }
        if (VersionUtil.isMarshmallowOrLater()) {
            camera2Controller.turnOff();
        } else {
            legacyController.turnOff();
        }
    }

    /**
     * Lazily builds the single controller. The null check is repeated inside the class lock, so a
     * thread that waited on the lock does not replace an instance another thread has just created.
     */
    public static FlashlightController getInstance() {
        if (instance == null) {
            synchronized (FlashlightController.class) {
                if (instance == null) {
                    instance = new FlashlightController();
                }
            }
        }
        return instance;
    }

    /**
     * The mode is written before the dispatch so that a running pattern loop sees it. For example,
     * during SOS, setMode(ON) stores ON, and turnOnTorch returns because sosRunning is true. The
     * SOS loop then breaks at its next check, and its closing switch calls turnOnTorch, which now
     * goes through.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        switch (mode) {
            case SOS:
                startSos();
                break;
            case ON:
                turnOnTorch();
                break;
            case STROBOSCOPE:
                startStrobe();
                break;
            case OFF:
            default:
                turnOffTorch();
                break;
        }
    }

    /**
     * Takes effect at the strobe's next sleep. A negative value makes Thread.sleep throw
     * IllegalArgumentException, which the strobe loop handles by switching to OFF; 0 toggles as
     * fast as the calls return. For example, 100 gives 200 ms per on/off cycle, which is five
     * flashes a second.
     */
    public void setStrobeDelay(int delay) {
        this.strobeDelay = delay;
    }

    /**
     * Body of the SOS thread: it claims the torch under the lock, loops the pattern on whichever
     * camera API applies, then clears its flag and hands over to the current mode.
     */
    private Runnable sosRunnable = new Runnable() {

        @Override
        public void run() {
            // Second guard, checked and set under one lock, so of two threads started at once
            // only one runs a pattern.
            synchronized (FlashlightController.this) {
                if (sosRunning || strobeRunning) {
                    return;
                }
                sosRunning = true;
            }
            if (VersionUtil.isMarshmallowOrLater()) {
                try {
                    // Using Camera2 api
                    camera2Controller.turnOff();
                    // The torch is first forced off and kept dark for 450 ms, so the pattern
                    // starts from a known state.
                    Thread.sleep(450);
                    // One pass lasts 8350 ms: three short flashes (150 ms on, 450 ms off, with the
                    // third gap stretched to 1000 ms), then three long ones (1000 ms on, 1000 ms
                    // off). The mode is read again after each toggle and each sleep, so leaving
                    // SOS waits at most one sleep of up to 1000 ms instead of a whole pass. A
                    // break can leave the torch lit; the closing switch sets the final state.
                    while (mode == Mode.SOS) {
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(150);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(450);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(150);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(450);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(150);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOn();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);

                        if (mode != Mode.SOS) {
                            break;
                        }
                        camera2Controller.turnOff();
                        if (mode != Mode.SOS) {
                            break;
                        }
                        Thread.sleep(1000);
                    }
                } catch (Exception ex) {
                    // Camera2Controller logs its own failures, so exceptions here come from the
                    // sleeps; falling back to OFF makes the closing switch turn the torch off.
                    mode = Mode.OFF;
                    CrashReporter.logException(ex);
                }
            } else {
                try {
                    // Using old api to turn on/off flashlight
                    Camera camera = legacyController.getCamera();
                    // Both parameter sets are built once from the same camera, so each flash is a
                    // single setParameters call. If the camera could not be opened, getCamera
                    // returns null and this line throws into the outer catch.
                    Camera.Parameters lightOn = camera.getParameters();
                    lightOn.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Camera.Parameters lightOff = camera.getParameters();
                    lightOff.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    // startPreview needs a preview target to be set first, so a throwaway
                    // SurfaceTexture is supplied.
                    camera.setPreviewTexture(new SurfaceTexture(1));
                    camera.startPreview();

                    try {
                        // Same timing and mode checks as the Camera2 loop. This path sets
                        // parameters directly, so no FlashlightOnEvent is posted for each flash.
                        camera.setParameters(lightOff);
                        Thread.sleep(450);
                        while (mode == Mode.SOS) {
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(150);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(450);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(150);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(450);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(150);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOn);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);

                            if (mode != Mode.SOS) {
                                break;
                            }
                            camera.setParameters(lightOff);
                            if (mode != Mode.SOS) {
                                break;
                            }
                            Thread.sleep(1000);
                        }

                    } catch (Exception ex) {
                        // This inner catch lets execution continue to legacyController.turnOff, so
                        // the camera is still released after a failure inside the loop.
                        mode = Mode.OFF;
                        CrashReporter.logException(ex);
                    }

                    // Switches the flash off, releases the camera, clears the controller's
                    // reference and posts FlashlightOffEvent, which is the only event this path
                    // posts.
                    legacyController.turnOff();
                } catch (Exception ex) {
                    // Reached when getting the camera, reading its parameters or starting its
                    // preview fails.
                    mode = Mode.OFF;
                    CrashReporter.logException(ex);
                }
            }
            // Cleared before the switch, so that turnOnTorch, turnOffTorch or startStrobe called
            // below are not blocked by this thread's own flag.
            sosRunning = false;

            // Applies the mode that is current when the loop ends; this is how a setMode call made
            // during SOS finally takes effect.
            switch (mode) {
                case ON:
                    turnOnTorch();
                    break;
                case STROBOSCOPE:
                    startStrobe();
                    break;
                // SOS was chosen again after the loop ended; the startSos call then met this
                // thread's flag, so the pattern is started here.
                case SOS:
                    startSos();
                    break;
                case OFF:
                default:
                    turnOffTorch();
            }
        }
    };

    /**
     * Body of the strobe thread, with the same shape as the SOS thread: claim the torch under the
     * lock, loop, clear the flag, then apply the current mode.
     */
    private Runnable strobeRunnable = new Runnable() {

        @Override
        public void run() {
            // Same lock and same check as the SOS thread, so the two patterns never run at once.
            synchronized (FlashlightController.this) {
                if (sosRunning || strobeRunning) {
                    return;
                }
                strobeRunning = true;
            }
            if (VersionUtil.isMarshmallowOrLater()) {
                // Using Camera2 api to turn on/off flashlight
                while (mode == Mode.STROBOSCOPE) {
                    // Unlike the SOS loop, the mode is checked only once per cycle, so leaving the
                    // strobe can wait through both sleeps, up to twice strobeDelay.
                    try {
                        camera2Controller.turnOn();
                        // Each turnOn and turnOff posts its event, so every strobe flash posts a
                        // FlashlightOnEvent and a FlashlightOffEvent.
                        Thread.sleep(strobeDelay);

                        camera2Controller.turnOff();
                        Thread.sleep(strobeDelay);
                    } catch (Exception ex) {
                        // Exceptions here come from Thread.sleep, for example a negative
                        // strobeDelay or an interrupt; switching to OFF ends the loop instead of
                        // retrying the same failure without end.
                        mode = Mode.OFF;
                        CrashReporter.logException(ex);
                    }
                }
            } else {
                try {
                    // Using old api to turn on/off flashlight
                    Camera camera = legacyController.getCamera();
                    // Parameters are prepared once, as in the legacy SOS branch; a null camera
                    // throws here into the outer catch.
                    Camera.Parameters lightOn = camera.getParameters();
                    lightOn.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    Camera.Parameters lightOff = camera.getParameters();
                    lightOff.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setPreviewTexture(new SurfaceTexture(1));
                    camera.startPreview();

                    while (mode == Mode.STROBOSCOPE) {
                        try {
                            camera.setParameters(lightOn);
                            Thread.sleep(strobeDelay);

                            camera.setParameters(lightOff);
                            Thread.sleep(strobeDelay);
                        } catch (Exception ex) {
                            // The same OFF fallback ends the loop, so the turnOff below still runs
                            // and releases the camera.
                            mode = Mode.OFF;
                            CrashReporter.logException(ex);
                        }
                    }

                    // Releases the camera and clears the reference, so a later turnOn or pattern
                    // thread opens the camera again.
                    legacyController.turnOff();
                } catch (Exception ex) {
                    mode = Mode.OFF;
                    CrashReporter.logException(ex);
                }
            }
            // Cleared before the handover, as in the SOS thread.
            strobeRunning = false;

            switch (mode) {
                case SOS:
                    startSos();
                    break;
                case ON:
                    turnOnTorch();
                    break;
                // Strobe was chosen again after the loop ended, as for SOS above.
                case STROBOSCOPE:
                    startStrobe();
                    break;
                case OFF:
                default:
                    turnOffTorch();
            }
        }
    };
}
