/*
 * Connects one slider of a VolumePanel to one audio stream: each progress change sets that
 * stream's volume and updates the matching icon, and press and release pause and resume the
 * panel's timer while scaling the slider. The slider's id, one of 100 to 103, selects which panel
 * card is updated.
 */
package ui.volume;

import android.media.AudioManager;
import app.card.ZalreRiaView;
import app.view2.VolumeSlider;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {

    public final VolumePanel panel;
    public final int streamType;
    public final ZalreRiaView slider;

    public VolumeSeekListener(VolumePanel panel, int streamType,
                       ZalreRiaView slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public void onProgressChanged(int pos) {
        // pos is passed as the stream index without scaling, and flags 0 asks for no system volume
        // UI and no sound.
        panel.audioManager.setStreamVolume(streamType, pos, 0);
        switch (this.slider.getId()) {
            case 100:
                if (panel.welroFen.getSeekbarTheme().getPos() == 0) {
                    panel.welroFen.getSeekbarTheme().setIcon(panel.loadIcon("volume_white_off"));
                } else {
                    panel.welroFen.getSeekbarTheme().setIcon(panel.loadIcon("volume_black"));
                }
                break;
            case 101:
                if (panel.alarmCard.getSeekbarTheme().getPos() == 0) {
                    panel.alarmCard.getSeekbarTheme().setIcon(panel.loadIcon("alarm_white_off"));
                } else {
                    panel.alarmCard.getSeekbarTheme().setIcon(panel.loadIcon("alarm_black"));
                }
                break;
            case 102:
                if (panel.notificationCard.getSeekbarTheme().getPos() == 0) {
                    panel.notificationCard.getSeekbarTheme()
                            .setIcon(panel.loadIcon("not_white_off"));
                    // Dragging notifications to 0
                    // switches to vibrate and any other position back to normal.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_black"));
                } else {
                    panel.notificationCard.getSeekbarTheme().setIcon(panel.loadIcon("not_black"));
                    // This runs on every non-zero change, so each drag step above 0 sets normal
                    // mode again and resets the ringer card icon.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_black"));
                }
                break;
            case 103:
                if (panel.callCard.getSeekbarTheme().getPos() == 0) {
                    panel.callCard.getSeekbarTheme().setIcon(panel.loadIcon("call_white_off"));
                } else {
                    panel.callCard.getSeekbarTheme().setIcon(panel.loadIcon("call_black"));
                }
                break;
        }
    }

    @Override
    public void onPress() {
        // The timer is cancelled for as long as the slider is held and started again in onRelease,
        // while the slider grows to 110 percent and returns to 1.0.
        this.panel.timer.cancel();
        slider.animate().scaleX(1.1F).scaleY(1.1F);
    }

    @Override
    public void onRelease() {
        panel.timer.start();
        slider.animate().scaleX(1.0F).scaleY(1.0F);
    }
}
