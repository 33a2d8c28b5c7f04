/*
 * Connects a panel slider to the audio system. Each progress change writes the stream volume, then
 * refreshes the matching slider on VolumePanelView, chosen by the card's id. For the notification
 * slider it also switches ringer mode between vibrate and normal and updates the ringer button.
 * Pressing and releasing the slider cancel and restart the panel's timer.
 */
package app.volumepanel2;

import android.media.AudioManager;
import app.view2.VolumeSlider;

import volumepanel.VolumeItemCard;

public final class SeekbarListener implements VolumeSlider.ProgressListener {
    public final int stream;
    public final VolumeItemCard seekbarItem;
    public final VolumePanelView panel;

    public SeekbarListener(VolumePanelView panel, int stream, VolumeItemCard seekbarItem) {
        this.panel = panel;
        this.stream = stream;
        this.seekbarItem = seekbarItem;
    }

    @Override
    public final void onProgressChanged(int volume) {
        // Flags 0 requests none of AudioManager's optional extras, such as showing system volume
        // UI.
        panel.audioManager.setStreamVolume(stream, volume, 0);
        // The card id picks which panel slider to refresh: 100 to 103 go to media, alarm,
        // notification and call. Any other id writes the volume but changes no view.
        int id = seekbarItem.getId();
        if (id == 100) {
            // Icon and label follow the slider's own position, not the volume argument. Position 0
            // selects the _off icon, so media at 0 shows volume_white_off and the text 0.
            if (panel.mediaSlider.getSeekbarTheme().getPos() == 0) {
                panel.mediaSlider.getImg().setImageBitmap(panel.loadIcon("volume_white_off"));
            } else {
                panel.mediaSlider.getImg().setImageBitmap(panel.loadIcon("volume_white"));
            }
            panel.mediaSlider.getTextView().setText(String.valueOf(panel.mediaSlider.getSeekbarTheme().getPos()));
        } else if (id == 101) {
            if (panel.alarmSlider.getSeekbarTheme().getPos() == 0) {
                panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_white_off"));
            } else {
                panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_white"));
            }
            panel.alarmSlider.getTextView().setText(String.valueOf(panel.alarmSlider.getSeekbarTheme().getPos()));
        } else if (id == 102) {
            if (panel.notificationSlider.getSeekbarTheme().getPos() == 0) {
                panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_white_off"));
                // Dragging notifications to 0
                // switches to vibrate, any other level back to normal, and the ringer button icon
                // follows.
                panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                panel.ringerButton.getImgV().setImageBitmap(panel.loadIcon("vibrate_red"));
            } else {
                panel.notificationSlider.getImg().setImageBitmap(panel.loadIcon("not_white"));
                panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                panel.ringerButton.getImgV().setImageBitmap(panel.loadIcon("not_red"));
            }
            panel.notificationSlider.getTextView().setText(String.valueOf(panel.notificationSlider.getSeekbarTheme().getPos()));
        } else if (id == 103) {
            if (panel.callSlider.getSeekbarTheme().getPos() == 0) {
                panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_white_off"));
            } else {
                panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_white"));
            }
            panel.callSlider.getTextView().setText(String.valueOf(panel.callSlider.getSeekbarTheme().getPos()));
        }
    }

    @Override
    public final void onPress() {
        seekbarItem.animate().scaleX(1.1f).scaleY(1.1f);
        // Cancelling the timer while the finger is down keeps it from running during the drag, and
        // onRelease starts it again.
        panel.timer.cancel();
    }

    @Override
    public final void onRelease() {
        seekbarItem.animate().scaleX(1.0f).scaleY(1.0f);
        panel.timer.start();
    }

}
