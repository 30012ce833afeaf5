package com.jalrazo.lantern.torch.flashlight.pro.skin.event;

import com.jalrazo.lantern.torch.flashlight.pro.base.eventbus.BaseSubscriber;

/**
 * Carries no data. Posted after the new skin is stored, so receivers read it from PrefsManager.
 */
public class SkinChangedEvent extends BaseSubscriber {
}
