/*
 * Shows the rating prompt as a full-screen dialog with a "no" and an "ok" button, and hands both
 * clicks, by view id, to a RatingPresenter. The presenter calls back through RatingView to dismiss
 * it or to get a Context. Building the dialog inflates the views first and then creates the
 * presenter, which saves the show time right away, so the time is recorded when the dialog is
 * constructed, not when show() is called.
 */
package com.jalrazo.lantern.torch.flashlight.pro.rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.rating.presenter.RatingPresenter;

public class RatingDialog extends Dialog implements RatingView {

    private TextView noButton;
    private TextView okButton;
    private RatingPresenter presenter;

    /**
     * One listener serves both buttons; presenter is assigned during the constructor, before any
     * click can be delivered.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onViewClicked(v.getId());
        }
    };

    public RatingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);

        init();
    }

    private void init() {
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new RatingPresenter(this);
        // Runs at construction, so a dialog that is created but never shown still updates the
        // stored show time.
        presenter.saveShowTime();
    }

    private void initViews() {
        setContentView(R.layout.rating_dialog);

        noButton = findViewById(R.id.no_view);
        noButton.setOnClickListener(clickListener);
        okButton = findViewById(R.id.ok_view);
        okButton.setOnClickListener(clickListener);
    }


    @Override
    public void show() {
        super.show();
        // After super.show(), the window attributes are replaced so the dialog fills the whole
        // screen in both directions, whatever size the style gives.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismissDialog() {
        // The guard makes a call on a dialog that is not showing do nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
