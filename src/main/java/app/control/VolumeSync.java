/*
 * Copies the current volume of one audio stream into a slider view when sync() is called. Mode 0
 * treats the target as a VolumeLevelCard and any other mode treats it as a SeekbarRow.
 */
package app.control;

import android.media.AudioManager;
import android.view.ViewGroup;

import app.ui.panel2.VolumePanelView;
import app.volume.ui2.VolumeLevelCard;
import app.volume5.SeekbarRow;
import sync.Syncable;

public final class VolumeSync implements Syncable {
    public final int mode;

	public final ViewGroup target;
    public final AudioManager audioManager;
    public final int streamType;

    public VolumeSync(ViewGroup viewGroup, AudioManager audioManager, int streamType, int mode) {
        this.mode = mode;
        this.target = viewGroup;
        this.audioManager = audioManager;
        this.streamType = streamType;
    }

    @Override
    public final void sync() {
        // The target is cast according to mode, so a view of the other type throws
        // ClassCastException here.
        switch (mode) {
            case 0:
                ((VolumeLevelCard) target).getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
            default:
                SeekbarRow seekbarRow = (SeekbarRow) target;
                int i = VolumePanelView.DEFAULT_MODE;
                seekbarRow.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
                break;
        }
    }
}
