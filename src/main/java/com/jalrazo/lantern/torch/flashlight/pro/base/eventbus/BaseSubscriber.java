package com.jalrazo.lantern.torch.flashlight.pro.base.eventbus;

/**
 * Base subscriber class that registers itself on the event bus
 */

public abstract class BaseSubscriber {

    /**
     * Creating a subclass does not subscribe it; nothing is delivered until this is called.
     */
    public void register() {
        EventBusHelper.register(this);
    }
}
