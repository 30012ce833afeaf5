/*
 * Application subclass that stores itself in a static field when its base context is attached,
 * then creates the SoundPlayer singleton in onCreate.
 */
package com.jalrazo.lantern.torch.flashlight.pro;

import android.app.Application;
import android.content.Context;

import com.jalrazo.lantern.torch.flashlight.pro.util.SoundPlayer;

public class FlashlightApplication extends Application {
  private static FlashlightApplication instance;

  public static FlashlightApplication getInstance() {
    return instance;
  }

  public static Context getContext() {
    return instance.getApplicationContext();
  }

  private void init() {
    initSoundPlayer();
  }

  private void initSoundPlayer() {
    SoundPlayer.getInstance();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
    // Set before onCreate runs, so getContext already works when init builds SoundPlayer, whose
    // constructor calls it.
    instance = this;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    init();
  }
}
