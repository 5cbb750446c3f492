/*
 * Plays one sample, identified by its id, that is already loaded into the shared SoundPool.
 */
package lunar.androidgames.framework.impl;

import android.media.SoundPool;

import lunar.androidgames.framework.Sound;

public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    public void play(float volume) {
        // Same volume on both channels, priority 0, no loop, normal playback rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    public void dispose() {
        soundPool.unload(soundId);
    }
}
