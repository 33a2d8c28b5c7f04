/*
 * Implements Syncable by copying one stream's current volume from AudioManager into a card's
 * seekbar position, so each sync call brings the slider in line with the system level.
 */
package app.volumepanel2;

import android.media.AudioManager;

import sync.Syncable;

import volumepanel.VolumeItemCard;

public final class StreamVolumeSync implements Syncable {
    public final AudioManager audioManager;
    public final VolumeItemCard volumeItem;
    public final int streamType;

    public StreamVolumeSync(VolumeItemCard volumeItem, AudioManager audioManager, int streamType) {
        this.volumeItem = volumeItem;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        volumeItem.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
    }

}
