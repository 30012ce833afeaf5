/*
 * Shows a screen that stays on at full brightness until it is tapped, and hands every decision to
 * BlankPresenter. onCreate inflates the layout, binds the tap target and the icon view, then
 * builds the presenter, which at once sets the icon that matches the saved skin. onResume and
 * onPause pass window setup and teardown to the presenter. A tap on the layout goes through the
 * presenter back to close(), which finishes the activity.
 */
package com.jalrazo.lantern.torch.flashlight.pro.blank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.base.BaseActivity;
import com.jalrazo.lantern.torch.flashlight.pro.blank.presenter.BlankPresenter;

public class BlankActivity extends BaseActivity implements BlankView {

    /**
     * Created in onCreate; onResume and onPause call it, which the activity lifecycle orders after
     * onCreate.
     */
    private BlankPresenter presenter;

    private RelativeLayout blankOffLayout;
    private ImageView blankOffView;

    // Binding event
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only the view id is forwarded; the presenter decides what a click means.
            presenter.onViewClicked(view.getId());
        }
    };

    // Setup
    private void setup() {
        // Views must be bound before the presenter is built, because initPresenter calls
        // updateIcon, which writes into blankOffView through setIconResource.
        bindViews();
        initPresenter();
    }

    // Init presenter
    private void initPresenter() {
        presenter = new BlankPresenter(this);
        presenter.updateIcon();
    }

    // Bind views
    private void bindViews() {
        setContentView(R.layout.activity_blank);
        blankOffLayout = findViewById(R.id.blank_off_layout);
        blankOffLayout.setOnClickListener(clickListener);
        blankOffView = findViewById(R.id.blank_off_view);
    }

    /**
     * Called by the presenter; finishing a resumed activity runs onPause, which drops the keep-on
     * flag and the brightness override.
     */
    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void setIconResource(int iconResource) {
        blankOffView.setImageResource(iconResource);
    }

    // Static functions
    // Start this activity
    public static void start(Context context) {
        Intent intent = new Intent(context, BlankActivity.class);
        context.startActivity(intent);
    }
}
