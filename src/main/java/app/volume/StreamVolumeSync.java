/*
 * Copies one audio stream's current volume from AudioManager onto a slider's position each time
 * sync() is called; the slider, manager and stream type are fixed at construction.
 */
package app.volume;

import android.media.AudioManager;

import sync.Syncable;
import app.volume.card.WelroFenView;

public final class StreamVolumeSync implements Syncable {
    public final WelroFenView slider;
    public final AudioManager audioManager;
    public final int streamType;

    public StreamVolumeSync(WelroFenView slider, AudioManager audioManager, int streamType) {
        this.slider = slider;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public void sync() {
        this.slider.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
    }
}
