/*
 * Connects one volume slider to the audio system. Pressing cancels the host panel's timer and
 * enlarges the anchor view. Releasing restarts the timer and returns the anchor view to normal
 * size. Each progress change sets the stream volume, then reads back the position of the row
 * chosen by the anchor view's id and swaps that row's icon between an off image and an on image.
 * The notification row also switches the ringer mode and the ringer card image.
 */
package animation;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import ui.icon2.ZalreRia;

/**
 * VolumeSliderListener - listener for a volume slider.
 * Sets the stream volume and updates the slider icons and the ringer mode.
 */
public final class VolumeSliderListener implements VolumeSlider.ProgressListener {

    public final VolumePanel host;
    /**
     * Passed unchanged to setStreamVolume as the stream whose volume this slider controls.
     */
    public final int streamType;
    public final ZalreRia anchorView; // its id selects the slider whose icon is updated

    public VolumeSliderListener(VolumePanel host, int streamType, ZalreRia anchorView) {
        this.host = host;
        this.streamType = streamType;
        this.anchorView = anchorView;
    }

    @Override
    public final void onRelease() {
        host.timer.start();
        anchorView.animate().scaleX(1.0f).scaleY(1.0f);
    }

    @Override
    public final void onPress() {
        host.timer.cancel();
        anchorView.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Flags 0 sets the volume without showing the system volume UI or playing a sound. The
        // progress is passed on as the raw volume index.
        host.audioManager.setStreamVolume(streamType, progress, 0);

        // Update the icon of the slider selected by the card id
        int viewId = anchorView.getId();
        int currentProgress;

        // Ids 100 to 103 select the volume, alarm, notification and call rows. Any other id still
        // sets the volume but updates no icon.
        if (viewId == 100) {
            // The icon follows the position read back from the row's seekbar, not the progress
            // argument.
            currentProgress = host.volumeRow.getDefaultSeekbar().getPos();
            if (currentProgress == 0) {
                host.volumeRow.getDefaultSeekbar().setIcon(host.loadIcon("volume_blue_off"));
            } else {
                host.volumeRow.getDefaultSeekbar().setIcon(host.loadIcon("volume_white"));
            }
        } else if (viewId == 101) {
            currentProgress = host.alarmRow.getDefaultSeekbar().getPos();
            if (currentProgress == 0) {
                host.alarmRow.getDefaultSeekbar().setIcon(host.loadIcon("alarm_blue_off"));
            } else {
                host.alarmRow.getDefaultSeekbar().setIcon(host.loadIcon("alarm_white"));
            }
        } else if (viewId == 102) {
            currentProgress = host.notificationRow.getDefaultSeekbar().getPos();
            if (currentProgress == 0) {
                host.notificationRow.getDefaultSeekbar().setIcon(host.loadIcon("not_blue_off"));
                // On id 102, a position of 0 switches the ringer to vibrate, and any position of 1
                // or more switches it back to normal. So dragging the notification slider to zero
                // is what puts the device in vibrate mode.
                host.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                host.ringerCard.getImgV().setImageBitmap(host.loadIcon("vibrate_blue"));
            } else {
                host.notificationRow.getDefaultSeekbar().setIcon(host.loadIcon("not_white"));
                host.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                host.ringerCard.getImgV().setImageBitmap(host.loadIcon("not_blue"));
            }
        } else if (viewId == 103) {
            currentProgress = host.callRow.getDefaultSeekbar().getPos();
            if (currentProgress == 0) {
                host.callRow.getDefaultSeekbar().setIcon(host.loadIcon("call_blue_off"));
            } else {
                host.callRow.getDefaultSeekbar().setIcon(host.loadIcon("call_white"));
            }
        }
    }
}
