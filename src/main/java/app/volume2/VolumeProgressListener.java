/*
 * Forwards a slider's drags to AudioManager for one stream and refreshes the panel views that show
 * that stream. onProgressChanged writes the new volume, then uses the slider id set in
 * VolumePanel's constructor to swap that slider's on/off icon and number label. The notification
 * slider also drives the ringer mode and the ringer card icon. onPress and onRelease scale the
 * slider up and back around a drag, pausing the panel's countdown timer while it is held.
 */
package app.volume2;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import app.theme.ThemeSeekbar;

public final class VolumeProgressListener implements VolumeSlider.ProgressListener {
    public final VolumePanel panel;
    public final int streamType;
    public final ThemeSeekbar slider;

    public VolumeProgressListener(VolumePanel panel, int streamType, ThemeSeekbar slider) {
        this.panel = panel;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onProgressChanged(int progress) {
        final VolumePanel volumePanel = this.panel;
        // Flags 0 sets the volume without AudioManager showing its own volume UI or playing a
        // sound.
        volumePanel.audioManager.setStreamVolume(streamType, progress, 0);
        switch (this.slider.getId()) {
            case 100:
                // The icon and the label read the seekbar's own position rather than the progress
                // argument.
                if (volumePanel.mediaSlider.getSeekbarTheme().getPos() == 0) {
                    volumePanel.mediaSlider.getImg().setImageBitmap(volumePanel.loadIcon("volume_red_off"));
                } else {
                    volumePanel.mediaSlider.getImg().setImageBitmap(volumePanel.loadIcon("volume_red"));
                }
                volumePanel.mediaSlider.getTextView().setText(String.valueOf(volumePanel.mediaSlider.getSeekbarTheme().getPos()));
                return;
            case 101:
                if (volumePanel.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    volumePanel.alarmSlider.getImg().setImageBitmap(volumePanel.loadIcon("alarm_red_off"));
                } else {
                    volumePanel.alarmSlider.getImg().setImageBitmap(volumePanel.loadIcon("alarm_red"));
                }
                volumePanel.alarmSlider.getTextView().setText(String.valueOf(volumePanel.alarmSlider.getSeekbarTheme().getPos()));
                return;
            case 102:
                int pos = volumePanel.notificationSlider.getSeekbarTheme().getPos();
                AudioManager audioManager = volumePanel.audioManager;
                // Notification position 0 switches the phone to vibrate, and any other position
                // switches it back to normal. For example, dragging from 3 to 0 sets vibrate and
                // shows the vibrate icon on the ringer card.
                if (pos == 0) {
                    volumePanel.notificationSlider.getImg().setImageBitmap(volumePanel.loadIcon("not_red_off"));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    volumePanel.ringerCard.getImgV().setImageBitmap(volumePanel.loadIcon("vibrate_red"));
                } else {
                    volumePanel.notificationSlider.getImg().setImageBitmap(volumePanel.loadIcon("not_red"));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    volumePanel.ringerCard.getImgV().setImageBitmap(volumePanel.loadIcon("not_red"));
                }

                volumePanel.notificationSlider.getTextView().setText(String.valueOf(volumePanel.notificationSlider.getSeekbarTheme().getPos()));
                return;
            // The call slider only changes its own icon and label; it does not touch the ringer
            // mode.
            case 103:
                if (volumePanel.callSlider.getSeekbarTheme().getPos() == 0) {
                    volumePanel.callSlider.getImg().setImageBitmap(volumePanel.loadIcon("call_red_off"));
                } else {
                    volumePanel.callSlider.getImg().setImageBitmap(volumePanel.loadIcon("call_red"));
                }
                volumePanel.callSlider.getTextView().setText(String.valueOf(volumePanel.callSlider.getSeekbarTheme().getPos()));
        }
    }

    @Override
    public final void onPress() {
        // Cancelling the timer keeps the panel's countdown from running out while the slider is
        // held.
        slider.animate().scaleX(1.1F).scaleY(1.1F);
        panel.timer.cancel();
    }

    @Override
    public final void onRelease() {
        // start() runs the countdown again from its full length after the drag ends.
        slider.animate().scaleX(1.0F).scaleY(1.0F);
        panel.timer.start();
    }
}
