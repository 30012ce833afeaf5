/*
 * Callbacks RatingPresenter uses to close the dialog and reach a Context.
 */
package com.jalrazo.lantern.torch.flashlight.pro.rating;

import android.content.Context;

public interface RatingView {

    void dismissDialog();

    Context getContext();

}
