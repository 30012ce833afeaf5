/*
 * Calls MainPresenter makes on the main screen: set the thumb, switch and sound images, close it,
 * and reach its Activity.
 */
package com.jalrazo.lantern.torch.flashlight.pro.main;

import android.app.Activity;

public interface MainView {

    void setThumb(int resId);

    void setThumbOff();

    void setSwitchOff();

    void showFlashlightState(int thumbId, int switchId);

    void close();

    void setSoundIcon(int resId);

    Activity getActivity();

}
