/*
 * Handles one slider card of VolumePanel. Each progress change sets the given audio stream's
 * volume to that progress and then refreshes the icon of the slider whose id matches the card.
 * Pressing scales the card up and cancels panel.timer, and releasing restores the scale and starts
 * the timer again, so the timer is stopped for as long as a slider is held.
 */
package app.volume11;

import android.media.AudioManager;

import app.view2.VolumeSlider;

import app.widget.SeekbarIconCard;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {

    public final VolumePanel panel;
    public final int streamType;
    public final SeekbarIconCard seekbar;

    public StreamVolumeListener(VolumePanel panel, int streamType, SeekbarIconCard card) {
        this.panel = panel;
        this.streamType = streamType;
        this.seekbar = card;
    }

    @Override
    public void onProgressChanged(int progress) {
        // The progress value is used unchanged as the volume index, so progress 7 sets index 7;
        // flags 0 means no system volume UI or sound accompanies the change.
        panel.audioManager.setStreamVolume(streamType, progress, 0);
        // The icon follows the matching slider's current position rather than progress; an id
        // outside 100 to 103 only sets the volume.
        switch (seekbar.getId()) {
            case 100: //volume
                if (panel.volumeSlider.getLedSeekbar().getPos() == 0)
                    panel.volumeSlider.getImg().setImageBitmap(panel.loadIcon("volume_blue_off"));
                else panel.volumeSlider.getImg().setImageBitmap(panel.loadIcon("volume_blue"));
                break;
            case 101: //alarm
                if (panel.alarmSlider.getLedSeekbar().getPos() == 0)
                    panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_blue_off"));
                else panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_blue"));
                break;
            case 102: //notification
                // On every change the notification slider also drives the ringer mode: position 0
                // sets vibrate and shows the vibrate icon on topCard, and any other position sets
                // normal mode.
                if (panel.notificationSlider.getLedSeekbar().getPos() == 0) {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_blue_off"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.topCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_blue"));
                } else {
                    panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_blue"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.topCard.getImgV().setImageBitmap(panel.loadIcon("not_blue"));
                }
                break;
            case 103: //call
                if (panel.callSlider.getLedSeekbar().getPos() == 0)
                    panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_blue_off"));
                else panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_blue"));
                break;
        }
    }

    @Override
    public void onPress() {
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
        panel.timer.cancel();
    }

    @Override
    public void onRelease() {
        seekbar.animate().scaleX(1f).scaleY(1f);
        panel.timer.start();
    }
}
