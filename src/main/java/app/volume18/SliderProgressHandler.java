/*
 * Ties one slider of a VolumePanel2 to an audio stream. Each progress change is written straight
 * into the stream's volume, then the slider's id picks which owner slider gets its on or off icon.
 * Pressing scales the slider up and cancels the owner's timer; releasing scales it back and
 * restarts the timer, so the countdown runs only while the slider is not held.
 */
package app.volume18;

import android.media.AudioManager;

import app.seekbar.WelroFen;
import app.view2.VolumeSlider;

public final class SliderProgressHandler implements VolumeSlider.ProgressListener {
    public final VolumePanel2 owner;
    public final int streamType;
    public final WelroFen slider;

    public SliderProgressHandler(VolumePanel2 owner, int streamType, WelroFen slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onRelease() {
        slider.animate().scaleX(1f).scaleY(1f);
        owner.timer.start();
    }

    @Override
    public final void onPress() {
        slider.animate().scaleX(1.1f).scaleY(1.1f);
        owner.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int p) {
        // The progress value is used unchanged as the volume index, and flags 0 asks AudioManager
        // to show no system volume UI.
        owner.audioManager.setStreamVolume(streamType, p, 0);
        // Ids 100 to 103 select music, alarm, notification and call; any other id changes the
        // volume only.
        switch (slider.getId()) {
            case 100:
                // The icon follows the position read back from the owner's slider field, not p;
                // the off bitmap shows only at position 0.
                if (owner.musicSlider.getAndroidSeekbar().getPos() == 0) {
                    owner.musicSlider.getImg().setImageBitmap(owner.loadIcon("volume_pink_1_off"));
                } else {
                    owner.musicSlider.getImg().setImageBitmap(owner.loadIcon("volume_pink_1"));
                }
                break;
            case 101:
                if (owner.alarmSlider.getAndroidSeekbar().getPos() == 0)
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_pink_1_off"));
                else owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_pink_1"));
                break;
            case 102:
                if (owner.notificationSlider.getAndroidSeekbar().getPos() == 0) {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_pink_1_off"));
                    // Example: dragging the notification slider to 0 switches the ringer to
                    // vibrate and shows the vibrate icon on the ringer card; any non-zero value
                    // sets normal mode.
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_pink_1"));
                } else {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_pink_1"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_pink_1"));
                }
                break;
            case 103:
                if (owner.callSlider.getAndroidSeekbar().getPos() == 0)
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_pink_1_off"));
                else owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_pink_1"));
                break;
        }
    }
}
