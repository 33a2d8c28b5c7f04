/*
 * Ties one slider to one audio stream. Each progress change sets that stream's volume through
 * owner's AudioManager. The seekbar's view id then picks the matching bar in owner, and its icon
 * switches between the normal and the off variant. Id 102 also sets the ringer mode. Pressing and
 * releasing scale the seekbar, and owner.timer is held while the seekbar is pressed.
 */
package app.volume.ui3;

import android.media.AudioManager;
import app.ui.cardthemes.ZalreRia;
import app.ui.gold.GoldIconView;
import app.view2.VolumeSlider;

/**
 * Handles volume change and updates the ui theme icon
 */
public final class RingerSeekbarListener implements VolumeSlider.ProgressListener {

    public final VolumePanel2 owner;
    public final int streamType;
    public final ZalreRia seekbar;

    /**
     * No check ties streamType to seekbar's id. The caller must pass a matching pair, or the
     * volume of one stream changes while the icon of another bar changes.
     */
    public RingerSeekbarListener(VolumePanel2 owner, int streamType, ZalreRia seekbar) {
        this.owner = owner;
        this.streamType = streamType;
        this.seekbar = seekbar;
    }

    // Value changed
    @Override
    public final void onProgressChanged(int progressChangedValue) {

        // Flags are 0, so the volume changes without the system volume UI or a sound. This call
        // runs before the id switch, so a seekbar with an unknown id still changes the stream.
        owner.audioManager.setStreamVolume(this.streamType, progressChangedValue, 0);
        GoldIconView seekbarView;
        String icon;

        switch (seekbar.getId()) {
            case (100):
                // The off icon follows the position of owner's bar, not progressChangedValue.
                // Position 0 gives the "_off" name.
                if (owner.volumeBar.getSeekbarTheme().getPos() == 0) {
                    seekbarView = owner.volumeBar.getSeekbarTheme();
                    icon = "volume_white_off";
                } else {
                    seekbarView = owner.volumeBar.getSeekbarTheme();
                    icon = "volume_white";
                }
            break;
            case (101):
                if (owner.alarmBar.getSeekbarTheme().getPos() == 0) {
                    seekbarView = owner.alarmBar.getSeekbarTheme();
                    icon =  "alarm_white_off";
                } else {
                    seekbarView = owner.alarmBar.getSeekbarTheme();
                    icon =  "alarm_white";
                }
            break;
            case (102):
                // At position 0 the ringer goes to vibrate and ringerCard shows the vibrate icon.
                // Any other position gives normal mode. This case sets its icons itself, so it
                // returns before the shared setIcon below.
                if (owner.notificationBar.getSeekbarTheme().getPos() == 0) {
                    owner.notificationBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white_off"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_white"));
                } else {
                    owner.notificationBar.getSeekbarTheme().setIcon(owner.loadIcon("not_white"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_white"));
                }
                return;
            case (103):
                if (owner.callBar.getSeekbarTheme().getPos() == 0) {
                    seekbarView = owner.callBar.getSeekbarTheme();
                    icon = "call_white_off";
                } else {
                    seekbarView = owner.callBar.getSeekbarTheme();
                    icon = "call_white";
                }
                break;
            // An unknown id returns here, so seekbarView and icon are always assigned when the
            // last line runs.
            default:
                return;
        }

        seekbarView.setIcon(owner.loadIcon(icon));
    }

    /**
     * Scales the view a bit bigger when pressed
     */
    @Override
    public final void onPress() {
        // The timer is cancelled while the bar is held and restarted in onRelease, so it does not
        // run during a drag.
        owner.timer.cancel();
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onRelease() {
        owner.timer.start();
        seekbar.animate().scaleX(1f).scaleY(1f);
    }
}
