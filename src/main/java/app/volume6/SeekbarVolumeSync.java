/*
 * Reads the current volume of one audio stream from AudioManager and pushes it into a
 * VolumeSliderCard's slider as its position, as the Syncable implementation. Nothing is written
 * back to the system.
 */
package app.volume6;

import android.media.AudioManager;

import app.ui2.VolumeSliderCard;
import sync.Syncable;

public final class SeekbarVolumeSync implements Syncable {
    public final VolumeSliderCard seekbar;
    public final AudioManager audioManager;
    public final int streamType;

    public SeekbarVolumeSync(VolumeSliderCard seekbar, AudioManager audioManager, int streamType) {
        this.seekbar = seekbar;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public void sync() {
        // The value is the stream's volume index, from 0 to getStreamMaxVolume, so the slider
        // position matches it directly only if the slider's max equals that range.
        int currentVolume = audioManager.getStreamVolume(streamType);
        seekbar.getRealmeSeekbar().setPos(currentVolume);
    }
}
