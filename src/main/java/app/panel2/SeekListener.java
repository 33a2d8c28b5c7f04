/*
 * Connects one SeekbarRow on a VolumePanel2 to an audio stream: pressing pauses the panel's timer
 * and enlarges the row to 1.1, releasing restarts the timer and restores scale 1, and each
 * progress change writes the stream volume and then swaps the row's icon by row id.
 */
package app.panel2;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.widget.SeekbarRow;

public final class SeekListener implements VolumeSlider.ProgressListener {
    public final SeekbarRow slider;
    public final int streamType;
    public final VolumePanel2 panel;

    public SeekListener(VolumePanel2 volumePanel2, int i, SeekbarRow seekbarRow) {
        this.panel = volumePanel2;
        this.streamType = i;
        this.slider = seekbarRow;
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onRelease() {
        this.panel.timer.start();
        this.slider.animate().scaleX(1.0f).scaleY(1.0f);
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onPress() {
        this.panel.timer.cancel();
        this.slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onProgressChanged(int i) {
        // Flags 0 make AudioManager change the volume without showing its own UI or playing a
        // sound.
        this.panel.audioManager.setStreamVolume(this.streamType, i, 0);
        // Ids 100 to 103 pick which row's icon to update; any other id only sets the volume. The
        // off icon is chosen from the theme's getPos(), not from the value i passed in.
        switch (this.slider.getId()) {
            case 100:
                this.panel.volumeSlider.getSeekbarTheme().setIcon(this.panel.volumeSlider.getSeekbarTheme().getPos() == 0 ? this.panel.loadIcon("volume_white_off") : this.panel.loadIcon("volume_white"));
                break;
            case 101:
                this.panel.alarmSlider.getSeekbarTheme().setIcon(this.panel.alarmSlider.getSeekbarTheme().getPos() == 0 ? this.panel.loadIcon("alarm_white_off") : this.panel.loadIcon("alarm_white"));
                break;
            case 102:
                // For the notification row, position 0 also switches the ringer to vibrate, and
                // any other position sets it back to normal, on every change.
                if (this.panel.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    this.panel.notificationSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white_off"));
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_white"));
                    break;
                } else {
                    this.panel.notificationSlider.getSeekbarTheme().setIcon(this.panel.loadIcon("not_white"));
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    this.panel.ringerCard.getImgV().setImageBitmap(this.panel.loadIcon("not_white"));
                    break;
                }
            case 103:
                this.panel.callSlider.getSeekbarTheme().setIcon(this.panel.callSlider.getSeekbarTheme().getPos() == 0 ? this.panel.loadIcon("call_white_off") : this.panel.loadIcon("call_white"));
                break;
        }
    }
}
