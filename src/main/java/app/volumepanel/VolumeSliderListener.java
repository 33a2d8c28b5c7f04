/*
 * Reacts to a slider's press, release and progress callbacks for one stream of the owning
 * VolumePanelView. Pressing cancels the owner's timer and enlarges the seekbar, and releasing
 * restarts the timer and restores its scale. Each progress change sets the stream volume, then
 * refreshes the icon of the bar picked by the seekbar's view id.
 */
package app.volumepanel;

import android.media.AudioManager;
import app.view2.VolumeSlider;
import panelviews.SeekbarView;

/**
 * Applies slider changes to an audio stream and updates the matching icon.
 */
public final class VolumeSliderListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView owner;
    public final int streamType;
    /**
     * Its view id, 100 to 103, chooses which of the owner's bars gets a new icon.
     */
    public final SeekbarView seekbar;

    public VolumeSliderListener(VolumePanelView volumePanelView, int streamType, SeekbarView seekbarView) {
        this.owner = volumePanelView;
        this.streamType = streamType;
        this.seekbar = seekbarView;
    }

    @Override
    public final void onRelease() {
        owner.timer.start();
        seekbar.animate().scaleX(1f).scaleY(1f);
    }

    @Override
    public final void onPress() {
        // Cancelling on press keeps the timer from firing while the slider is held; onRelease
        // starts it again.
        owner.timer.cancel();
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Flags 0 means no system volume UI and no sound; progress is passed as the raw stream
        // index.
        owner.audioManager.setStreamVolume(this.streamType, progress, 0);
        switch (this.seekbar.getId()) {
            case 100:
                // The icon follows the bar theme's stored position, not the progress argument;
                // position 0 picks the _off icon.
                if (owner.volumeBar.getSeekbarTheme().getPos() == 0) {
                    owner.volumeBar.getSeekbarTheme().setIcon(owner.loadIcon("volume_white_off"));
                    return;
                }
                owner.volumeBar.getSeekbarTheme().setIcon(owner.loadIcon("volume_white"));
                return;
            case 101:
                if (owner.alarmBar.getSeekbarTheme().getPos() == 0) {
                    owner.alarmBar.getSeekbarTheme().setIcon(owner.loadIcon("alarm_white_off"));
                    return;
                }
                owner.alarmBar.getSeekbarTheme().setIcon(owner.loadIcon("alarm_white"));
                return;
            case 102:
                if (owner.notificationBar.getSeekbarTheme().getPos() == 0) {
                    owner.notificationBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white_off"));
                    // For notifications, position 0 also switches the ringer to vibrate and
                    // updates the ringer button; any other position sets normal mode.
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("vibrate_white"));
                    return;
                }
                owner.notificationBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white"));
                owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("not_white"));
                return;
            case 103:
                if (owner.callBar.getSeekbarTheme().getPos() == 0) {
                    owner.callBar.getSeekbarTheme().setIcon(owner.loadIcon("call_white_off"));
                    return;
                }
                owner.callBar.getSeekbarTheme().setIcon(owner.loadIcon("call_white"));
                return;
            // Other ids change the volume only.
            default:
                return;
        }
    }
}
