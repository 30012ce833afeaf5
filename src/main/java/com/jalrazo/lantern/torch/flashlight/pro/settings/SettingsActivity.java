/*
 * Settings screen with three toggles (startup, screen lock, sound) and rows for back, share and
 * contact, acting as the display side for SettingsActionHandler. onCreate inflates the layout and
 * looks up the views, then creates the handler and calls refreshSwitches, which can push checked
 * states, texts, icons and colours back through the SettingsView methods. The switch listeners are
 * attached only after that refresh, so any setChecked made during it does not reach the handler.
 * Afterwards, row clicks go to onViewClicked by id, and each switch change goes straight to its
 * own handler setter.
 */
package com.jalrazo.lantern.torch.flashlight.pro.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.base.BaseActivity;
import com.jalrazo.lantern.torch.flashlight.pro.settings.actions.SettingsActionHandler;

public class SettingsActivity extends BaseActivity implements SettingsView {

    private ImageView turnOnAtStartupIcon;
    private ImageView turnOffAtLockingScreenIcon;
    private ImageView soundIcon;
    private ImageView shareIcon;
    private ImageView contactUsIcon;

    private TextView turnOnAtStartupSubText;
    private TextView turnOffAtLockingScreenSubText;
    private TextView soundSubText;

    private SwitchCompat turnOnAtStartupSwitch;
    private SwitchCompat turnOffAtLockingScreenSwitch;
    private SwitchCompat soundSwitch;

    /**
     * Null until initPresenter runs; every listener below dereferences it, so it must be assigned
     * before any listener can fire.
     */
    private SettingsActionHandler presenter;

    /**
     * Shared by the back, share and contact rows; the handler tells them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onViewClicked(v.getId());
        }
    };

    /**
     * Forwards the new checked state to the handler as soon as the user flips the switch.
     */
    private OnCheckedChangeListener turnOffAtLockingScreenListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.setScreenLockEnabled(isChecked);
        }
    };

    private OnCheckedChangeListener soundListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.setSoundEnabled(isChecked);
        }
    };

    private OnCheckedChangeListener turnOnAtStartupListener = new OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            presenter.setStartupEnabled(isChecked);
        }
    };

    private void init() {
        // Views must exist before the handler is created, because its refresh writes into them.
        initViews();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new SettingsActionHandler(this);
        // Refreshing before the listeners are attached keeps the initial state from being echoed
        // back as user changes.
        presenter.refreshSwitches();
        turnOnAtStartupSwitch.setOnCheckedChangeListener(turnOnAtStartupListener);
        turnOffAtLockingScreenSwitch.setOnCheckedChangeListener(turnOffAtLockingScreenListener);
        soundSwitch.setOnCheckedChangeListener(soundListener);
    }

    private void initViews() {
        // The layout has to be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_settings);
        // Only these three rows get the click listener; the switches report through their
        // checked-change listeners.
        findViewById(R.id.back_view).setOnClickListener(clickListener);
        findViewById(R.id.share_view).setOnClickListener(clickListener);
        findViewById(R.id.contact_us_view).setOnClickListener(clickListener);
        turnOnAtStartupIcon = findViewById(R.id.turn_on_at_startup_icon_view);
        turnOffAtLockingScreenIcon = findViewById(R.id.turn_off_at_locking_screen_icon_view);
        soundIcon = findViewById(R.id.sound_icon_view);
        shareIcon = findViewById(R.id.share_icon_view);
        contactUsIcon = findViewById(R.id.contact_us_icon_view);
        turnOnAtStartupSubText = findViewById(R.id.turn_on_at_startup_sub_view);
        turnOffAtLockingScreenSubText = findViewById(R.id.turn_off_at_locking_screen_sub_view);
        soundSubText = findViewById(R.id.sound_sub_view);
        turnOnAtStartupSwitch = findViewById(R.id.turn_on_at_startup_switch_view);
        turnOffAtLockingScreenSwitch = findViewById(R.id.turn_off_at_locking_screen_switch_view);
        soundSwitch = findViewById(R.id.sound_switch_view);
    }

    @Override
    public void setSoundChecked(boolean checked) {
        // Once the listeners are attached, a change of state made here also fires soundListener
        // and so reaches presenter.setSoundEnabled.
        soundSwitch.setChecked(checked);
    }

    @Override
    public void setTurnOffAtLockingScreenChecked(boolean checked) {
        turnOffAtLockingScreenSwitch.setChecked(checked);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setTurnOffAtLockingScreenSubText(int resId) {
        turnOffAtLockingScreenSubText.setText(resId);
    }

    @Override
    public void setTurnOnAtStartupSubText(int resId) {
        turnOnAtStartupSubText.setText(resId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view setup waits until after the base onCreate has run.
        init();
    }

    @Override
    public void setIcons(int turnOnAtStartupIconRes,
                         int turnOffAtLockingScreenIconRes,
                         int soundIconRes,
                         int shareIconRes,
                         int contactUsIconRes) {
        // Parameters map to icons in declaration order, so callers must pass the resources in the
        // same order.
        turnOnAtStartupIcon.setImageResource(turnOnAtStartupIconRes);
        turnOffAtLockingScreenIcon.setImageResource(turnOffAtLockingScreenIconRes);
        soundIcon.setImageResource(soundIconRes);
        shareIcon.setImageResource(shareIconRes);
        contactUsIcon.setImageResource(contactUsIconRes);
    }

    @Override
    public void setSoundSubText(int resId) {
        soundSubText.setText(resId);
    }

    @Override
    public void setSwitchColors(int offThumbColor, int offTrackColor, int onThumbColor, int onTrackColor) {
        Drawable drawable = turnOnAtStartupSwitch.getThumbDrawable();
        // The checked entry comes before the empty state set because a ColorStateList takes the
        // first matching entry, and an empty set matches every state; a checked switch gets
        // onThumbColor and any other gets offThumbColor.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onThumbColor, offThumbColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);
        // The track uses the same checked / otherwise rule, with the track colours.
        drawable = turnOnAtStartupSwitch.getTrackDrawable();
        colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onTrackColor, offTrackColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);

        // The same thumb and track tinting is repeated for each of the three switches, so all of
        // them share one colour scheme.
        drawable = turnOffAtLockingScreenSwitch.getThumbDrawable();
        colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onThumbColor, offThumbColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);
        drawable = turnOffAtLockingScreenSwitch.getTrackDrawable();
        colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onTrackColor, offTrackColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);

        drawable = soundSwitch.getThumbDrawable();
        colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onThumbColor, offThumbColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);
        drawable = soundSwitch.getTrackDrawable();
        colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[0]}, new int[]{
                onTrackColor, offTrackColor
        });
        DrawableCompat.setTintList(drawable, colorStateList);
    }

    @Override
    public void setTurnOnAtStartupChecked(boolean checked) {
        turnOnAtStartupSwitch.setChecked(checked);
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself so the handler can use Activity APIs through the view
        // interface.
        return this;
    }

    public static void start(Context context) {
        // Explicit intent with no extras; the screen rebuilds its state from the handler on
        // creation.
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }
}
