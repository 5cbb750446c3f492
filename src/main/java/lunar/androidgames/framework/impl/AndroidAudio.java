/*
 * Creates the game's audio players from asset files. Each newMusic call opens its asset and gives
 * the descriptor to a new AndroidMusic. Every newSound call loads its asset into the one shared
 * SoundPool and wraps the returned id in an AndroidSound. Load failures are rethrown as unchecked
 * RuntimeExceptions that carry the file name.
 */
package lunar.androidgames.framework.impl;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

import lunar.androidgames.framework.Audio;
import lunar.androidgames.framework.Music;
import lunar.androidgames.framework.Sound;

/**
 * Music streams through a MediaPlayer each; sounds are loaded into one SoundPool. Both come from
 * uncompressed assets.
 */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the device volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 sounds can play at once; the last argument is the sample-rate conversion
        // quality, left at the default.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    public Music newMusic(String filename) {
        try {
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    public Sound newSound(String filename) {
        try {
            return new AndroidSound(soundPool, soundPool.load(assets.openFd(filename), 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
