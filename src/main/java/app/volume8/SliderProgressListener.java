/*
 * Connects one slider of VolumePanel to one audio stream. Each progress change is written straight
 * to that stream. The matching slider's icon then switches to its off form at 0, and the
 * notification slider also sets the ringer mode. While the slider is pressed, the panel's timer is
 * stopped and the slider enlarged; both are undone on release.
 */
package app.volume8;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import widgets.EmojiSeekbar;

public final class SliderProgressListener implements VolumeSlider.ProgressListener {
    public final VolumePanel panel;
    public final int streamType;
    public final EmojiSeekbar slider;

    public SliderProgressListener(VolumePanel panel, int streamType, EmojiSeekbar slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public void onProgressChanged(int progress) {
        VolumePanel panel = this.panel;
        // progress is used as a raw volume index, which holds because bindVolumeSlider sets the
        // slider's max to getStreamMaxVolume for the same stream; flag 0 asks for no system UI or
        // sound.
        panel.audioManager.setStreamVolume(streamType, progress, 0);
        // Ids 100 to 103 are the ones VolumePanel gives its volume, alarm, notification and call
        // sliders.
        switch (slider.getId()) {
            case 100:
                if (panel.volumeSlider.getVerEmoji().getPos() == 0) {
                    panel.volumeSlider.getVerEmoji().setIcon(panel.loadIcon("volume_white_off"));
                } else {
                    panel.volumeSlider.getVerEmoji().setIcon(panel.loadIcon("volume_white"));
                }
                break;
            case 101:
                if (panel.alarmSlider.getVerEmoji().getPos() == 0) {
                    panel.alarmSlider.getVerEmoji().setIcon(panel.loadIcon("alarm_white_off"));
                } else {
                    panel.alarmSlider.getVerEmoji().setIcon(panel.loadIcon("alarm_white"));
                }
                break;
            case 102:
                // The notification slider at zero switches the ringer to vibrate.
                if (panel.notSlider.getVerEmoji().getPos() == 0) {
                    panel.notSlider.getVerEmoji().setIcon(panel.loadIcon("not_white_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_white"));
                } else {
                    panel.notSlider.getVerEmoji().setIcon(panel.loadIcon("not_white"));
                    // Any non-zero position sets the ringer to normal, even if it was silent
                    // before.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_white"));
                }
                break;
            case 103:
                if (panel.callSlider.getVerEmoji().getPos() == 0) {
                    panel.callSlider.getVerEmoji().setIcon(panel.loadIcon("call_white_off"));
                } else {
                    panel.callSlider.getVerEmoji().setIcon(panel.loadIcon("call_white"));
                }
                break;
        }
    }

    @Override
    public void onPress() {
        // Cancelling here and starting again in onRelease keeps the panel's timer from running
        // while a finger is on the slider.
        panel.timer.cancel();
        slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public void onRelease() {
        panel.timer.start();
        slider.animate().scaleX(1).scaleY(1);
    }
}
