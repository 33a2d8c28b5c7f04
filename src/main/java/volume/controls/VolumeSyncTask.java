/*
 * Copies the current volume of one audio stream onto a slider's position when sync is called; id
 * picks the card class that holds the slider.
 */
package volume.controls;

import android.media.AudioManager;
import android.view.ViewGroup;

import app.widget.SeekbarItem;
import slidercards.SliderCard;
import sync.Syncable;
import widgets.SeekbarCard;

public final class VolumeSyncTask implements Syncable {
    public final int id;
    public final ViewGroup group;
    public final AudioManager audioManager;
    public final int stream;

    public VolumeSyncTask(ViewGroup group, AudioManager audioManager, int stream, int id) {
        this.id = id;
        this.group = group;
        this.audioManager = audioManager;
        this.stream = stream;
    }

    @Override
    public final void sync() {
        // Id 0 expects a SeekbarCard, id 1 a SliderCard and any other id a SeekbarItem; a
        // mismatched group throws ClassCastException. The raw stream index becomes the position
        // with no rescaling, so a stream volume of 7 sets position 7.
        switch (id) {
            case 0:
                ((SeekbarCard) group).getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
                break;
            case 1:
                ((SliderCard) group).getVerSlider().setPos(audioManager.getStreamVolume(stream));
                break;
            default:
                ((SeekbarItem) group).getSeekbarTheme().setPos(audioManager.getStreamVolume(stream));
        }

    }
}
