package com.jalrazo.lantern.torch.flashlight.pro.base.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Helper class to handle register, unregister and post event to an event bus
 */

public class EventBusHelper {

    /**
     * Static-only helper, so callers never hold a bus reference themselves and all three calls
     * share one entry point.
     */
    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
