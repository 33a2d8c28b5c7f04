/*
 * Connects one SeekbarRow of a VolumePanelView to the audio stream it controls. Pressing cancels
 * the panel's timer and enlarges the row; releasing restarts the timer and restores the scale, so
 * the timer runs only while the slider is not held. Each progress change writes the volume to the
 * stream and then refreshes the matching row icon, chosen by slider id.
 */
package app.ui.panel2;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import app.volume5.SeekbarRow;

public final class SeekbarVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView panel;
    public final int streamType;
    public final SeekbarRow slider;

    public SeekbarVolumeListener(VolumePanelView volumePanel, int stream, SeekbarRow seekbar) {
        panel = volumePanel;
        streamType = stream;
        slider = seekbar;
    }

    @Override
    public final void onRelease() {
        panel.timer.start();
        slider.animate().scaleX(1).scaleY(1);
    }

    @Override
    public final void onPress() {
        panel.timer.cancel();
        slider.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Flags 0 asks for no system volume UI and no sound for this change.
        panel.audioManager.setStreamVolume(streamType, progress, 0);
        // Ids 100 to 103 select the volume, alarm, notification and call rows; any other id only
        // changes the stream volume. Each branch reads the row's own seekbar position, not
        // progress, to pick the muted or normal icon.
        switch (slider.getId()) {
            case 100:
                if (panel.volumeRow.getSeekbarTheme().getPos() == 0) {
                    panel.volumeRow.getSeekbarTheme().setIcon(panel.loadIcon("volume_white_off"));
                } else {
                    panel.volumeRow.getSeekbarTheme().setIcon(panel.loadIcon("volume_white"));
                }
                break;
            case 101:
                if (panel.alarmRow.getSeekbarTheme().getPos() == 0) {
                    panel.alarmRow.getSeekbarTheme().setIcon(panel.loadIcon("alarm_white_off"));
                } else {
                    panel.alarmRow.getSeekbarTheme().setIcon(panel.loadIcon("alarm_white"));
                }
                break;
            case 102:
                if (panel.notificationRow.getSeekbarTheme().getPos() == 0) {
                    panel.notificationRow.getSeekbarTheme().setIcon(panel.loadIcon("not_white_off"));
                    // At zero the notification row also switches the ringer to vibrate and shows
                    // the vibrate icon on the ringer card; any other level returns to normal
                    // ringing.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_white"));
                } else {
                    panel.notificationRow.getSeekbarTheme().setIcon(panel.loadIcon("not_white"));
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_white"));
                }
                break;
            case 103:
                if (panel.callRow.getSeekbarTheme().getPos() == 0) {
                    panel.callRow.getSeekbarTheme().setIcon(panel.loadIcon("call_white_off"));
                } else {
                    panel.callRow.getSeekbarTheme().setIcon(panel.loadIcon("call_white"));
                }
                break;
        }
    }
}
