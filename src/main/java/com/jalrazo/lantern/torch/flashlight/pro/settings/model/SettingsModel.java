/*
 * Carries one enabled flag, fixed at construction, in a type that extends BaseSubscriber so it can
 * be used wherever that type is expected.
 */
package com.jalrazo.lantern.torch.flashlight.pro.settings.model;

import com.jalrazo.lantern.torch.flashlight.pro.base.eventbus.BaseSubscriber;

public class SettingsModel extends BaseSubscriber {

    private boolean enabled;

    public SettingsModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
