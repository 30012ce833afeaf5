/*
 * Holds the logic behind the rating dialog. It stores the current time as the dialog's show time,
 * maps click ids to actions, and on "ok" opens the store page for this app's own package name. It
 * then records in preferences that ok was chosen, and closes the dialog through the view.
 */
package com.jalrazo.lantern.torch.flashlight.pro.rating.presenter;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.rating.RatingView;
import com.jalrazo.lantern.torch.flashlight.pro.rating.util.MarketUtil;
import com.jalrazo.lantern.torch.flashlight.pro.util.PrefsManager;

public class RatingPresenter {

    private RatingView view;

    public RatingPresenter(RatingView ratingView) {
        view = ratingView;
    }

    public void saveShowTime() {
        PrefsManager.getInstance().setRatingDialogShowTime(System.currentTimeMillis());
    }

    /**
     * Only the two button ids do anything; any other id is ignored.
     */
    public void onViewClicked(int id) {
        switch (id) {
            case R.id.no_view:
                dismiss();
                break;

            case R.id.ok_view:
                rateApp();
                break;

            default:
                break;
        }
    }

    private void rateApp() {
        // The store is opened first, then the flag is saved, then the dialog is closed.
        MarketUtil.openStore(view.getContext(), view.getContext().getPackageName());
        PrefsManager.getInstance().setRatingOkClicked(true);
        view.dismissDialog();
    }

    private void dismiss() {
        view.dismissDialog();
    }
}
