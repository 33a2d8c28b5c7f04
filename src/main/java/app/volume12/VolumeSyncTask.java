/*
 * Copies one audio stream's current volume from AudioManager into a slider view's position each
 * time sync is called. type picks the cast applied to target: 0 for app.ui.cards2.ZalreRia, 1 for
 * ui.card2.ZalreRia, 2 for SeekbarView, and any other value for VolumeItemView. A target of a
 * different class makes sync throw ClassCastException.
 */
package app.volume12;

import android.media.AudioManager;
import android.view.ViewGroup;

import app.ui.cards2.ZalreRia;
import app.view.SeekbarView;
import sync.Syncable;
import volumebar.VolumeBarView;
import app.widget.VolumeItemView;

public final class VolumeSyncTask implements Syncable {

    // Selects which kind of slider view the target is
    public final int type;

    public final ViewGroup target;

    public final AudioManager audioManager;

    public final int streamType;

    public VolumeSyncTask(ViewGroup t, AudioManager a, int s, int type) {
        this.type = type;
        this.target = t;
        this.audioManager = a;
        this.streamType = s;
    }

    @Override
    public void sync() {
        // Every branch writes the raw volume index from getStreamVolume, which runs from 0 up to
        // the stream's getStreamMaxVolume. It is not scaled to the slider's own maximum.
        switch (type) {
            case 0:
                ((ZalreRia) target).getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 1:
                ui.card2.ZalreRia seekbarView = (ui.card2.ZalreRia) target;
                seekbarView.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 2:
                SeekbarView barView = (SeekbarView) target;
                barView.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            default:
                VolumeItemView itemView = (VolumeItemView) target;
                itemView.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        }
    }
}
