/*
 * Wraps a MediaPlayer for one music asset and records in isPrepared whether the player may start
 * without being prepared again. The constructor prepares it synchronously. Both stop and playback
 * completion clear the flag, and play prepares again when the flag is clear. isStopped reports the
 * flag, so a paused player does not count as stopped. The flag is changed under the object's lock,
 * which play, stop and onCompletion share.
 */
package lunar.androidgames.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.IOException;

import lunar.androidgames.framework.Music;

/**
 * A MediaPlayer kept prepared while not stopped. After stop, play prepares it again.
 */
public class AndroidMusic implements Music, OnCompletionListener {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            mediaPlayer.prepare();
            isPrepared = true;
            // The listener is set only after a successful prepare; on IOException the constructor
            // throws and no object is returned.
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    public void play() {
        // Returning early keeps a second play from re-preparing or restarting a running track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            synchronized (this) {
                if (!isPrepared)
                    mediaPlayer.prepare();
                isPrepared = true;
                mediaPlayer.start();
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void stop() {
        // A stopped MediaPlayer must be prepared before it can start again, hence the flag reset.
        mediaPlayer.stop();
        synchronized (this) {
            isPrepared = false;
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean isStopped() {
        return !isPrepared;
    }

    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    public void dispose() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // Frees the player's resources; this object cannot play again afterwards.
        mediaPlayer.release();
    }

    public void onCompletion(MediaPlayer player) {
        synchronized (this) {
            isPrepared = false;
        }
    }
}
