/*
 * Main flashlight screen: it binds the switch, the strobe seek bar and the icon buttons, and
 * forwards every click and every user seek change to MainPresenter. It also implements MainView,
 * so the presenter drives all image changes back through it. During onCreate it registers with
 * EventBus and for the screen-off broadcast, then creates and starts the presenter. onDestroy
 * undoes both registrations and releases the presenter. EventBus subscribers run on the main
 * thread and hand skin, sound-setting and flashlight on/off events straight to the presenter.
 */
package com.jalrazo.lantern.torch.flashlight.pro.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.base.BaseActivity;
import com.jalrazo.lantern.torch.flashlight.pro.base.eventbus.EventBusHelper;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOffEvent;
import com.jalrazo.lantern.torch.flashlight.pro.core.event.FlashlightOnEvent;
import com.jalrazo.lantern.torch.flashlight.pro.main.presenter.MainPresenter;
import com.jalrazo.lantern.torch.flashlight.pro.settings.model.SettingsModel;
import com.jalrazo.lantern.torch.flashlight.pro.skin.event.SkinChangedEvent;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainView {

    private ImageView skinView;
    private ImageView switchView;
    private ImageView soundView;
    private ImageView blankView;
    private ImageView settingsView;

    private RangeSeekBar strobeSeekBar;

    private MainPresenter presenter;

    /**
     * One listener serves all five image views, and the presenter dispatches on the view id. A new
     * clickable view therefore also needs a case in MainPresenter.onViewClick.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onViewClick(v.getId());
        }
    };

    /**
     * Only the left value is used, truncated to an int position such as 3.0 to 3. Reports with
     * isFromUser false are dropped by the presenter.
     */
    private OnRangeChangedListener rangeListener = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            presenter.onSeekChanged((int) leftValue, isFromUser);
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public void setThumb(int resId) {
        // The seek bar thumb doubles as the light indicator, showing a lit image in the skin's
        // colour or the off image.
        strobeSeekBar.setThumbDrawableId(resId);
    }

    @Override
    public void setThumbOff() {
        strobeSeekBar.setThumbDrawableId(R.mipmap.main_light_off);
    }

    @Override
    public void setSwitchOff() {
        // Resets both indicators: the thumb goes to the off image and the switch to its off image.
        setThumbOff();
        switchView.setImageResource(R.mipmap.main_switch_off);
    }

    @Override
    public void showFlashlightState(int thumbId, int switchId) {
        setThumb(thumbId);
        switchView.setImageResource(switchId);
    }

    @Override
    public void setSoundIcon(int resId) {
        soundView.setImageResource(resId);
    }

    @Override
    public Activity getActivity() {
        // The presenter uses this as the Context for starting other screens and for building the
        // rating dialog.
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter relight the flashlight after a skin change made on another screen.
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in setupPresenter are undone here. Then the presenter is
        // released, which turns the light off if it is still on.
        EventBusHelper.unregister(this);
        unregisterReceiver(screenOffReceiver);
        presenter.release();
    }

    private void initialize() {
        // bindViews must run first, because presenter.start immediately calls view methods such as
        // setSoundIcon that use the bound views.
        bindViews();
        setupPresenter();
    }

    private void setupPresenter() {
        EventBusHelper.register(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        presenter = new MainPresenter(this);
        presenter.start();
    }

    private void bindViews() {
        setContentView(R.layout.activity_main);
        strobeSeekBar = findViewById(R.id.strobe_seek_bar);
        // Position 5 matches the presenter's default of level 0 with Mode.ON, a steady light. The
        // listener is attached afterwards, so this initial value is never forwarded.
        strobeSeekBar.setProgress(5.0F);
        strobeSeekBar.setOnRangeChangedListener(rangeListener);
        switchView = findViewById(R.id.switch_view);
        switchView.setOnClickListener(clickListener);
        blankView = findViewById(R.id.blank_view);
        blankView.setOnClickListener(clickListener);
        settingsView = findViewById(R.id.settings_view);
        settingsView.setOnClickListener(clickListener);
        soundView = findViewById(R.id.sound_view);
        soundView.setOnClickListener(clickListener);
        skinView = findViewById(R.id.skin_view);
        skinView.setOnClickListener(clickListener);
    }

    @Override
    public void close() {
        // finish leads to onDestroy, which releases the presenter and turns off a lit flashlight.
        finish();
    }

    /**
     * ACTION_SCREEN_OFF is only delivered to receivers registered at runtime, which is why this
     * one is registered in setupPresenter rather than declared statically.
     */
    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.onScreenOff();
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called, so the presenter decides the outcome. It either closes the screen,
        // or keeps it open and turns the light off while the rating dialog shows.
        presenter.handleBack();
    }

    /**
     * ThreadMode.MAIN delivers each event on the UI thread whatever thread posted it, so the
     * presenter can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkinEvent(SkinChangedEvent event) {
        presenter.onSkinChanged(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoundEvent(SettingsModel event) {
        presenter.onSoundChanged(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashlightOnEvent(FlashlightOnEvent event) {
        presenter.onFlashlightOn(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashlightOffEvent(FlashlightOffEvent event) {
        presenter.onFlashlightOff(event);
    }
}
