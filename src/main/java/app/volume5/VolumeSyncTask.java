/*
 * Copies a stream's current volume from AudioManager into a slider's position each time sync runs,
 * with mode choosing which slider class the view is cast to.
 */
package app.volume5;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import app.card2.HorizontalWelroFen;
import zalreria.VolumeZalreRia;

import sync.Syncable;

/**
 * mode 0 expects a VolumeZalreRia and any other value a HorizontalWelroFen. A view of the
 * wrong class throws ClassCastException.
 */
public final class VolumeSyncTask implements Syncable {
    public final int mode;
    public final CardView view;
    public final AudioManager audioManager;
    public final int streamType;

    public VolumeSyncTask(CardView view, AudioManager audioManager, int streamType, int mode) {
        this.mode = mode;
        this.view = view;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        switch (mode) {
            case 0:
                ((VolumeZalreRia) view).getAndroidSeekbar().setPos(this.audioManager.getStreamVolume(this.streamType));
                return;
            default:
                ((HorizontalWelroFen) view).getSk().setPos(this.audioManager.getStreamVolume(this.streamType));
                return;
        }
    }
}
