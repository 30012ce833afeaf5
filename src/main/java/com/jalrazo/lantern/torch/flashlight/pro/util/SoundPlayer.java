/*
 * Singleton that loads two clips into a SoundPool once and plays one on demand; in soundIds, key 1
 * maps to the switch-on clip's pool id and key 2 to the switch-off clip's.
 */
package com.jalrazo.lantern.torch.flashlight.pro.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.jalrazo.lantern.torch.flashlight.pro.FlashlightApplication;
import com.jalrazo.lantern.torch.flashlight.pro.R;

import java.util.HashMap;

public class SoundPlayer {

  private HashMap<Integer, Integer> soundIds = new HashMap<>();
  private SoundPool soundPool = null;
  private static SoundPlayer instance;

  private SoundPlayer() {
    // At most two streams play at once; the last argument is the source quality.
    soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 5);
    soundIds.put(1, soundPool.load(FlashlightApplication.getContext(), R.raw.switch_on, 1));
    soundIds.put(2, soundPool.load(FlashlightApplication.getContext(), R.raw.switch_off, 1));
  }

  public static SoundPlayer getInstance() {
    if (instance == null) {
      synchronized (SoundPlayer.class) {
        if (instance == null) {
          instance = new SoundPlayer();
        }
      }
    }
    return instance;
  }

  public void playSwitchOff() {
    // Arguments are full left and right volume, priority 0, no looping and normal rate; because
    // load is asynchronous, a play before loading finishes may make no sound.
    soundPool.play(soundIds.get(2), 1, 1, 0, 0, 1);
  }

  public void playSwitchOn() {
    soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
  }
}
