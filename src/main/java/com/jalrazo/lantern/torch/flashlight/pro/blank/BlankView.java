/*
 * Screen calls BlankPresenter needs; Activity's own getWindow() fulfils the window method.
 */
package com.jalrazo.lantern.torch.flashlight.pro.blank;

import android.view.Window;

public interface BlankView {

    void close();

    void setIconResource(int iconResource);

    Window getWindow();
}
