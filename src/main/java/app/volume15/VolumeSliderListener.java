/*
 * Handles drags on one slider of VolumePanel2 and applies them to the device. Every progress
 * change writes the level straight to the slider's audio stream, then refreshes that slider's
 * icon, picking the off bitmap when its position is 0. Pressing cancels the panel's timer and
 * enlarges the slider to 1.1 scale; releasing starts the timer again and restores scale 1, so the
 * timer stays stopped for as long as a slider is held.
 */
package app.volume15;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import app.widget.RoundedVolumeBar;

import slidercards.SliderCard;

public final class VolumeSliderListener implements VolumeSlider.ProgressListener {
    public final VolumePanel2 panel;
    /**
     * An AudioManager stream constant, passed unchanged to setStreamVolume.
     */
    public final int streamType;
    public final SliderCard slider;

    public VolumeSliderListener(VolumePanel2 panel, int streamType, SliderCard slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onRelease() {
        this.panel.timer.start();
        this.slider.animate().scaleX(1.0f).scaleY(1.0f);
    }

    @Override
    public final void onPress() {
        this.panel.timer.cancel();
        this.slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int level) {
        // Flags 0 requests no system volume UI or sound; the level is passed unscaled, so slider
        // position 7 sets stream index 7.
        this.panel.audioManager.setStreamVolume(this.streamType, level, 0);
        RoundedVolumeBar slider2;
        String iconName;
        // Ids 100 to 103 pick which panel field's icon is updated; the field is read, not
        // this.slider, so the two must be the same view.
        switch (this.slider.getId()) {
            case 100:
                if (this.panel.volumeSlider.getVerSlider().getPos() == 0) {
                    slider2 = this.panel.volumeSlider.getVerSlider();
                    iconName = "volume_white_off";
                } else {
                    slider2 = this.panel.volumeSlider.getVerSlider();
                    iconName = "volume_white";
                }
                slider2.setIcon(this.panel.loadIcon(iconName));
                return;
            case 101:
                if (this.panel.alarmSlider.getVerSlider().getPos() == 0) {
                    slider2 = this.panel.alarmSlider.getVerSlider();
                    iconName = "alarm_white_off";
                } else {
                    slider2 = this.panel.alarmSlider.getVerSlider();
                    iconName = "alarm_white";
                }
                slider2.setIcon(this.panel.loadIcon(iconName));
                return;
            case 102:
                // Notification at zero switches the ringer to vibrate, otherwise to normal
                if (this.panel.notificationSlider.getVerSlider().getPos() == 0) {
                    this.panel.notificationSlider.getVerSlider().setIcon(this.panel.loadIcon("not_white_off"));
                    // setRingerMode runs on every notification change, even when the level stays
                    // above zero.
                    this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("vibrate_blue"));
                    return;
                }
                this.panel.notificationSlider.getVerSlider().setIcon(this.panel.loadIcon("not_white"));
                // Any level above 0 restores normal ringer mode and the not_blue icon on the
                // ringer button.
                this.panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                this.panel.ringerButton.getImgV().setImageBitmap(this.panel.loadIcon("not_blue"));
                return;
            case 103:
                if (this.panel.callSlider.getVerSlider().getPos() == 0) {
                    slider2 = this.panel.callSlider.getVerSlider();
                    iconName = "call_white_off";
                } else {
                    slider2 = this.panel.callSlider.getVerSlider();
                    iconName = "call_white";
                }
                slider2.setIcon(this.panel.loadIcon(iconName));
                return;
            // Any other id still had its stream volume set above; only the icon step is skipped.
            default:
                return;
        }
    }
}
