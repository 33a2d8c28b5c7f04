/*
 * Pushes one audio stream's current system volume onto a card's slider each time sync() runs. It
 * calls AudioManager.getStreamVolume again on every call, so the slider follows volume changes
 * made since the previous sync.
 */
package volume.panel2;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import app.volume10.VolumePanelView;
import app.widget3.TextWelroFen;
import cardview.VolumeCard;
import sync.Syncable;
import app.ui3.VolumePanel;
import ui.volume.black.ZalreRia;

/**
 * Copies a stream's current volume onto a card's slider. Kind picks the card type: 0 is
 * VolumeCard, 1 is TextWelroFen, and anything else is ZalreRia. A view of the wrong type
 * throws ClassCastException.
 */
public final class SeekbarSyncRunnable implements Syncable {
    public final AudioManager audioManager;
    public final CardView view;
    public final int streamType;
    public final int kind;

    /**
     * Kind is checked only inside sync(), so a view that does not match it fails at the first sync
     * rather than here.
     */
    public SeekbarSyncRunnable(CardView view, AudioManager am, int streamType, int kind) {
        this.kind = kind;
        this.view = view;
        this.audioManager = am;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        CardView instance = this.view;
        int streamType = this.streamType;
        AudioManager audioManager = this.audioManager;

        switch (this.kind) {
            case 0:
                ((VolumeCard) instance).getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 1:
                TextWelroFen burger = (TextWelroFen) instance;
                int defaultMode = VolumePanelView.DEFAULT_MODE;
                burger.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            default:
                ZalreRia seekbar = (ZalreRia) instance;
                int defaultState = VolumePanel.defaultState;
                seekbar.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
        }
    }
}
