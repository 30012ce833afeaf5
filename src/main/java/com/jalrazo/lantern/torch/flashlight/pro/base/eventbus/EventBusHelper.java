package com.jalrazo.lantern.torch.flashlight.pro.base.eventbus;

import org.greenrobot.eventbus.c;

/**
 * Helper class to handle register, unregister and post event to an event bus
 */

public class EventBusHelper {

    /**
     * Static-only helper, so callers never hold a bus reference themselves and all three calls
     * share one entry point.
     */
    public static void register(Object subscriber) {
        c.c().a(subscriber);
    }

    public static void unregister(Object subscriber) {
        c.c().b(subscriber);
    }

    public static void post(Object event) {
        c.c().c(event);
    }
}
