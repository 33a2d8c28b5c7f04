/*
 * Syncable that copies an audio stream's current volume into a slider's position when sync() runs.
 */
package app.panel2;

import android.media.AudioManager;
import android.view.ViewGroup;

import sync.Syncable;
import widget.VolumeSliderView;
import app.widget.SeekbarRow;

public final class VolumeSyncTask implements Syncable {
    public final int action;
    public final AudioManager audioManager;
    public final ViewGroup seekbar;
    public final int streamType;

    /**
     * Arguments are slider, audio manager, stream type, then action; action 0 requires a
     * SeekbarRow and any other value a VolumeSliderView, or the cast in sync() throws
     * ClassCastException.
     */
    public VolumeSyncTask(ViewGroup viewGroup, AudioManager audioManager, int i, int i2) {
        this.action = i2;
        this.seekbar = viewGroup;
        this.audioManager = audioManager;
        this.streamType = i;
    }

    @Override // sync.Syncable
    public final void sync() {
        switch (this.action) {
            case 0:
                ((SeekbarRow) this.seekbar).getSeekbarTheme().setPos(this.audioManager.getStreamVolume(this.streamType));
                break;
            default:
                int i = app.volume13.VolumePanel.STATE_DEFAULT;
                ((VolumeSliderView) this.seekbar).getAndroidSeekbar().setPos(this.audioManager.getStreamVolume(this.streamType));
                break;
        }
    }
}
