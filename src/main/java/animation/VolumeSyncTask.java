package animation;

import android.media.AudioManager;
import android.view.ViewGroup;

import app.view.card.VolumeZalreRia;
import ui.icon2.ZalreRia;
import cards.SliderCard;
import sync.Syncable;

/**
 * Copies the current volume of streamType into a card's slider. kind must match the group's
 * concrete class: 0 for ZalreRia, 1 for VolumeZalreRia, and any other value for SliderCard;
 * otherwise the cast throws.
 */
public final class VolumeSyncTask implements Syncable {
    public final ViewGroup group;

    public final AudioManager audioManager;

    public final int streamType;

    public final int kind;

    public VolumeSyncTask(ViewGroup group, AudioManager audioManager, int streamType, int kind) {
        this.kind = kind;
        this.group = group;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        switch (this.kind) {
            case 0:
                ((ZalreRia)this.group).getDefaultSeekbar().setPos(audioManager.getStreamVolume(streamType));
                return;
            case 1:
                ((VolumeZalreRia)this.group).getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
                return;
        }
        ((SliderCard)this.group).getVerSlider().setPos(audioManager.getStreamVolume(streamType));
    }
}
