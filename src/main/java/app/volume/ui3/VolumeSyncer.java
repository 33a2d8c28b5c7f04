package app.volume.ui3;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import app.card.ZalreRiaView;
import app.ui.cardthemes.ZalreRia;
import app.ui.volumeviews.VolumeZalreRia;
import sync.Syncable;

public final class VolumeSyncer implements Syncable {

    public final AudioManager audioManager;
    public final int streamType;
    public final CardView target;
    public final int kind;

    public VolumeSyncer(CardView target, AudioManager audioManager, int streamType, int kind) {
        this.kind = kind;
        this.target = target;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        // kind fixes the cast of target: 0 is ZalreRia, 1 is ZalreRiaView, and anything else
        // is VolumeZalreRia. A mismatch throws ClassCastException. The stream volume goes to
        // setPos unscaled, so with a bar max of 100 and a stream max of 15, a full stream shows at
        // 15.
        switch (kind) {
            case (0):
                ((ZalreRia) target).
                        getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;

            case (1):
                ((ZalreRiaView) target).
                        getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;

            default:
                ((VolumeZalreRia) target).
                        getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        }
    }
}
