/*
 * Forwards a slider's progress to AudioManager.setStreamVolume for one stream, then refreshes
 * icons on the owning VolumePanel. The slider's ID at callback time, 100 to 103, picks which panel
 * seekbar and icon to update; the notification branch also switches the ringer mode and the ringer
 * button icon. Press and release are ignored.
 */
package app.volume3;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;

import app.widget.VolumeItemView;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumePanel panel;
    public final int streamType;
    public final VolumeItemView slider;

    public StreamVolumeListener(VolumePanel volumePanel, int i, VolumeItemView volumeItemView) {
        this.panel = volumePanel;
        this.streamType = i;
        this.slider = volumeItemView;
    }

    @Override
    public final void onProgressChanged(int i) {
        // Flags 0 sets the volume without asking the system to show its own UI or play a sound;
        // this runs for every ID, including ones no branch handles.
        this.panel.audioManager.setStreamVolume(this.streamType, i, 0);
        int id = this.slider.getId();
        if (id == 100) {
            // The icon test reads the panel seekbar's position rather than the argument i.
            if (this.panel.mainSeekBar.getSeekbarTheme().getPos() == 0) {
                this.panel.mainSeekBar.getImg().setImageBitmap(this.panel.loadIcon("volume_pink_off"));
                return;
            } else {
                this.panel.mainSeekBar.getImg().setImageBitmap(this.panel.loadIcon("volume_pink"));
                return;
            }
        } else if (id == 101) {
            if (this.panel.alarmVolumeSeekBar.getSeekbarTheme().getPos() == 0) {
                this.panel.alarmVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("alarm_pink_off"));
                return;
            } else {
                this.panel.alarmVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("alarm_pink"));
                return;
            }
        } else if (id == 102) {
            // Ringer goes to vibrate at zero, back to normal otherwise
            if (this.panel.notificationVolumeSeekBar.getSeekbarTheme().getPos() == 0) {
                this.panel.notificationVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("not_pink_off"));
                // The ringer
                // button icon is kept in step with the mode.
                this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_pink"));
                return;
            }
            // Any nonzero position restores normal ringer mode and puts the notification icon on
            // the ringer button as well.
            this.panel.notificationVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("not_pink"));
            this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("not_pink"));
            return;
        } else if (id != 103) {
            return;
        }
        if (this.panel.ringerVolumeSeekBar.getSeekbarTheme().getPos() == 0) {
            this.panel.ringerVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("call_pink_off"));
        } else {
            this.panel.ringerVolumeSeekBar.getImg().setImageBitmap(this.panel.loadIcon("call_pink"));
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onPress() {
    }
}
