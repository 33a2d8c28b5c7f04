/*
 * Listens to one slider of a VolumeControlView and keeps the system stream volume, the ringer mode
 * and the panel's icons in step with it. Pressing scales the slider to 1.1 and cancels the panel's
 * timer, and releasing scales it back and restarts the timer, so the timer does not run while the
 * user drags. Each progress change writes the new value to the stream first, then updates icons by
 * the slider's id.
 */
package app.volume5;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;
import zalreria.VolumeZalreRia;

public final class SliderVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumeControlView panel;
    public final int streamType;
    public final VolumeZalreRia slider;

    public SliderVolumeListener(VolumeControlView panel, int streamType, VolumeZalreRia slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onRelease() {
        this.slider.animate().scaleX(1F).scaleY(1F);
        // Restarted on every release, so the timer counts from the moment the finger lifts.
        this.panel.timer.start();
    }

    @Override
    public final void onPress() {
        this.slider.animate().scaleX(1.1F).scaleY(1.1F);
        this.panel.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int mProg) {
        // Flags 0 show no system volume UI and play no sound; mProg is used as the volume index
        // unchanged, so slider positions map one to one onto the stream's indexes.
        panel.audioManager.setStreamVolume(this.streamType, mProg, 0);

        ImageView icon;

        // Ids 100 to 103 pick the volume, alarm, notification and call slider; the panel fields
        // are read for the position, not mProg.
        switch ((slider).getId())
        {
            case 100:
                if (panel.volumeSlider.getAndroidSeekbar().getPos() == 0) {
                    icon = panel.volumeSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("volume_green_3_off"));
                } else {
                    icon = panel.volumeSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("volume_green_3"));
                }
                break;
            case 101:
                if (panel.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                    icon = panel.alarmSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("alarm_green_3_off"));
                } else {
                    icon = panel.alarmSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("alarm_green_3"));
                }
                break;
            case 102:
                // Notification volume at zero switches the ringer to vibrate
                AudioManager audioManager = panel.audioManager;
                // Example: dragging the notification slider to 0 sets vibrate and shows
                // vibrate_green_3 on the ringer card; moving it to 1 sets normal mode and shows
                // not_green_3 on both.
                if (panel.notificationSlider.getAndroidSeekbar().getPos() == 0) {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_green_3_off"));
                    // Every change to a
                    // nonzero position applies normal mode again, replacing any ringer mode set
                    // elsewhere.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    icon = panel.ringerCard.getImgV();
                    icon.setImageBitmap(panel.loadIcon("vibrate_green_3"));
                } else {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_green_3"));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    icon = panel.ringerCard.getImgV();
                    icon.setImageBitmap(panel.loadIcon("not_green_3"));
                }
                break;
            case 103:
                if (panel.callSlider.getAndroidSeekbar().getPos() == 0) {
                    icon = panel.callSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("call_green_3_off"));
                } else {
                    icon = panel.callSlider.getImg();
                    icon.setImageBitmap(panel.loadIcon("call_green_3"));
                }
                break;
            default:
                // Reached only for an unknown id, after the stream volume has already been set.
                return;
        }

    }
}
