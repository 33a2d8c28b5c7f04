/*
 * Syncable that copies a stream's current volume from AudioManager into the target card's slider
 * position each time sync runs; mode only picks the card type for the cast.
 */
package app.volume18;

import android.media.AudioManager;

import androidx.cardview.widget.CardView;

import app.seekbar.WelroFen;
import sync.Syncable;
import cards.VolumeSliderCard;

/**
 * sync volumes
 */
public final class SliderSync implements Syncable {
    public final CardView target;
    public final AudioManager audioManager;
    /**
     * mode 0 treats target as a WelroFen; any other value treats it as a VolumeSliderCard.
     */
    public final int streamType, mode;

    public SliderSync(CardView target, AudioManager audioManager, int streamType, int mode) {
        this.mode = mode;
        this.target = target;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        switch (mode) {
            case 0: {
                WelroFen vv = (WelroFen) target;
                // The raw stream index is written without scaling to the slider's max.
                vv.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
                break;
            }
            default: {
                // A target that is not a VolumeSliderCard throws ClassCastException here.
                VolumeSliderCard vv = (VolumeSliderCard) target;
                vv.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            }
        }
    }
}
