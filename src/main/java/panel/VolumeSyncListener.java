/*
 * Copies the current volume of one audio stream from AudioManager into a slider's seekbar each
 * time sync is called. The raw index goes in unscaled, so stream volume 7 becomes position 7.
 */
package panel;

import android.media.AudioManager;

import sync.Syncable;

import ui.card.WelroFen;

public final class VolumeSyncListener implements Syncable {
    public final WelroFen seekbar;
    public final AudioManager audioManager;
    public final int streamType;

    public VolumeSyncListener(WelroFen seekbar, AudioManager audioManager, int streamType) {
        this.seekbar = seekbar;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        this.seekbar.getAndroidSeekbar().setPos(this.audioManager.getStreamVolume(this.streamType));
    }
}
