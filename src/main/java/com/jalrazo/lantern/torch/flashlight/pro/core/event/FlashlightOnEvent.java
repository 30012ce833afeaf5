/*
 * Marker event with no fields, extending BaseSubscriber; MainActivity's subscriber shows the
 * current skin's lit thumb when it arrives.
 */
package com.jalrazo.lantern.torch.flashlight.pro.core.event;

import com.jalrazo.lantern.torch.flashlight.pro.base.eventbus.BaseSubscriber;

public class FlashlightOnEvent extends BaseSubscriber {
}
