package app.ui.volume2;

import android.media.AudioManager;
import android.view.ViewGroup;

import sync.Syncable;

import app.theme.views.SeekbarThemeView;

/**
 * kind picks the cast: 0 is LedWelroFen, 1 is ZalreRia, and any other value is
 * SeekbarThemeView. A mismatched container throws ClassCastException.
 */
public final class StreamVolumeSync implements Syncable {
    public final int kind;
    public final AudioManager audioManager;
    public final ViewGroup container;
    public final int stream;

    public StreamVolumeSync(ViewGroup viewGroup, AudioManager audioManager, int stream, int kind) {
    this.kind = kind;

        this.container = viewGroup;
        this.audioManager = audioManager;
        this.stream = stream;
    }

    @Override
    public final void sync() {
        switch (this.kind) {
            default: {
                ((SeekbarThemeView)this.container).getSeekbarTheme().setPos(this.audioManager.getStreamVolume(this.stream));
                return;
            }
            case 1: {
                ((ralvevel.ZalreRia)this.container).getSeekbarTheme().setPos(this.audioManager.getStreamVolume(this.stream));
                return;
            }
            // Kind 0 falls out of the switch to the LedWelroFen line below.
            case 0: 
         }
        ((welrofen.LedWelroFen)this.container).getLedSeekbar().setPos(this.audioManager.getStreamVolume(this.stream));
    }
}
