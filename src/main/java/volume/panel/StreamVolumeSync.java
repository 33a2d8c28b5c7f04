package volume.panel;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;
import sync.Syncable;
import app.view.label.LabeledZalreRia;
import ui.iosseekbar.IosZalreRia;
import ui.volume.dark.WelroFen;

/**
 * Copies one stream's current volume index from AudioManager onto a card's slider.
 */
public final class StreamVolumeSync implements Syncable {

    public final CardView view;

    public final AudioManager audioManager;

    public final int streamType, mode;

    public StreamVolumeSync(CardView view, AudioManager audioManager, int streamType, int mode) {
        this.mode = mode;
        this.view = view;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    // The mode tells which kind of card the view is.
    @Override
    public final void sync() {
        // Mode 0 needs an IosZalreRia, 1 a LabeledZalreRia, and any other value a
        // WelroFen. A mismatch throws ClassCastException here, not at construction. The raw
        // index goes in unscaled.
        switch (mode) {
            case 0:
                ((IosZalreRia)view).getIosSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            case 1:
                ((LabeledZalreRia)view).getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            default:
                ((WelroFen)view).getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;

        }
    }
}
