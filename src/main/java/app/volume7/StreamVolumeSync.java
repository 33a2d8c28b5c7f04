/*
 * Adapts one audio stream to the Syncable interface. Each sync call asks AudioManager for the
 * stream's current volume index and moves the card's bar to it, so whoever calls sync decides how
 * often the bar catches up.
 */
package app.volume7;

import android.media.AudioManager;

import sync.Syncable;

import app.ui.seekbar.ZalreRiaView;

/**
 * Syncable that copies one stream's current level into a card's slider.
 */
public final class StreamVolumeSync implements Syncable {
    public final ZalreRiaView bar;
    public final int streamType;
    public final AudioManager audioManager;

    public StreamVolumeSync(ZalreRiaView bar, int streamType, AudioManager audioManager) {
        this.bar = bar;
        this.streamType = streamType;
        this.audioManager = audioManager;
    }

    @Override
    public final void sync() {
        bar.getSeekbarTheme0().setPos(audioManager.getStreamVolume(streamType));
    }
}
