/*
 * Copies the current volume of one audio stream onto a slider's position each time sync() is
 * called.
 */
package app.volume.panel2;

import android.media.AudioManager;

import sync.Syncable;
import view.card.ZalreRiaView;

public final class StreamVolumeSync implements Syncable {

    public final ZalreRiaView slider;

    public final AudioManager audioManager;

    public final int streamType;

    public StreamVolumeSync(ZalreRiaView seekbarItem, AudioManager audioManager, int streamType) {
        this.slider = seekbarItem;

        this.audioManager = audioManager;

        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        // The raw stream index is written without scaling, so the slider's range must use the
        // stream's own index units.
        slider.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
    }
}
