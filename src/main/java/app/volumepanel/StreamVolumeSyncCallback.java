/*
 * On each sync call, reads the current volume of streamType from the AudioManager and stores it as
 * the seekbar theme's position; it never changes the stream itself.
 */
package app.volumepanel;

import android.media.AudioManager;

import panelviews.SeekbarView;
import sync.Syncable;

/**
 * Copies the current volume of one audio stream into a seekbar.
 */
public final class StreamVolumeSyncCallback implements Syncable {
    public final SeekbarView seekbar;
    public final AudioManager audioManager;
    public final int streamType;

    public StreamVolumeSyncCallback(SeekbarView seekbarView, AudioManager audioManager, int streamType) {
        this.seekbar = seekbarView;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        // The stream index is passed unscaled, so the position shares the stream's own
        // 0-to-maximum scale.
        seekbar.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
    }
}
