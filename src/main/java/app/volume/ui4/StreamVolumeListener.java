/*
 * Carries slider moves from TimedVolumeView into the system audio streams. Each instance ties one
 * stream type to one slider: it writes every progress change to AudioManager, then refreshes that
 * slider's icon from its seekbar position. The notification slider also switches the ringer
 * between vibrate and normal and updates the ringer toggle icon. Press and release are ignored.
 */
package app.volume.ui4;

import android.media.AudioManager;
import app.view2.VolumeSlider;

import app.volume.dark.DarkWelroFen;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final TimedVolumeView owner;
    public final int streamType;
    public final DarkWelroFen slider;

    public StreamVolumeListener(TimedVolumeView owner, int streamType, DarkWelroFen slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onPress() {
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onRelease() {
    }

    @Override // app.view2.VolumeSlider.ProgressListener
    public final void onProgressChanged(int progress) {
        TimedVolumeView timedVolumeView = this.owner;
        // Flags 0 set the volume without showing the system volume UI or playing a sound. The icon
        // checks below read the seekbar position, not this progress value.
        timedVolumeView.audioManager.setStreamVolume(this.streamType, progress, 0);
        // Ids 100 to 103 are the ones TimedVolumeView gives its music, alarm, notification and
        // call sliders. Any other id only sets the volume.
        switch (this.slider.getId()) {
            case 100:
                if (timedVolumeView.volumeSlider.getSeekbarTheme().getPos() == 0) {
                    timedVolumeView.volumeSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("volume_white_off"));
                    return;
                } else {
                    timedVolumeView.volumeSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("volume_white"));
                    return;
                }
            case 101:
                if (timedVolumeView.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    timedVolumeView.alarmSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("alarm_white_off"));
                    return;
                } else {
                    timedVolumeView.alarmSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("alarm_white"));
                    return;
                }
            case 102:
                // At position 0 the ringer goes to vibrate. Any other position sets it to normal,
                // so moving notification volume up from zero turns ringing back on.
                if (timedVolumeView.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    timedVolumeView.notificationSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("not_white_off"));
                    timedVolumeView.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    timedVolumeView.ringerToggle.getImgV().setImageBitmap(timedVolumeView.loadIcon("vibrate_white"));
                    return;
                }
                timedVolumeView.notificationSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("not_white"));
                timedVolumeView.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                timedVolumeView.ringerToggle.getImgV().setImageBitmap(timedVolumeView.loadIcon("not_white"));
                return;
            case 103:
                if (timedVolumeView.callSlider.getSeekbarTheme().getPos() == 0) {
                    timedVolumeView.callSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("call_white_off"));
                    return;
                } else {
                    timedVolumeView.callSlider.getImg().setImageBitmap(timedVolumeView.loadIcon("call_white"));
                    return;
                }
            default:
                return;
        }
    }
}
