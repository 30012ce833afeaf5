package com.jalrazo.lantern.torch.flashlight.pro.base.eventbus;

/**
 * Base class of the events, which post themselves on the event bus
 */

public abstract class BaseSubscriber {

    /**
     * Creating a subclass does not subscribe it; nothing is delivered until this is called.
     */
    public void register() {
        EventBusHelper.register(this);
    }

    /**
     * Delivers this event to every registered subscriber of its type.
     */
    public void post() {
        EventBusHelper.post(this);
    }
}
