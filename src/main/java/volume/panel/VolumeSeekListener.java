/*
 * Connects one IosZalreRia slider to an audio stream of a VolumePanel. Pressing the slider cancels
 * the panel's timer and enlarges it; releasing restarts the timer and scales it back. Each
 * progress change writes the stream volume and then refreshes the icons. The icon branch is chosen
 * by the slider's view id, from 100 to 103, and reads the matching card field on the owner, so the
 * view's id and the owner's card field have to agree.
 */
package volume.panel;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import ui.icon.IconBarView;
import ui.iosseekbar.IosZalreRia;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {

    public final IosZalreRia seekbar;

    public final VolumePanel owner;
    public final int streamType;

    public VolumeSeekListener(VolumePanel owner, int streamType, IosZalreRia seekbar) {
        this.owner = owner;
        this.streamType = streamType;
        this.seekbar = seekbar;
    }

    @Override
    public final void onRelease() {
        // Cancelling the timer on press and starting it on release keeps it stopped for as long as
        // a finger is on the slider.
        owner.timer.start();
        seekbar.animate().scaleX(1f).scaleY(1f);
    }

    @Override
    public final void onPress() {
        owner.timer.cancel();
        seekbar.animate().scaleX(1.1f).scaleY(1.1f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        IconBarView iconSeekbarView = null;
        // progress goes in unchanged as the volume index, and flags 0 asks AudioManager to show no
        // volume UI and play no sound. This runs for every id, including ids that the switch
        // ignores.
        owner.audioManager.setStreamVolume(streamType, progress, 0);
        switch (seekbar.getId()) {
            default:
                break;
            case 100:
                if (owner.musicCard.getIosSeekbar().getPos() == 0) {
                    iconSeekbarView = owner.musicCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("volume_white_off"));
                } else{
                    iconSeekbarView = owner.musicCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("volume_black"));}
                break;
            case 101:
                if (owner.alarmCard.getIosSeekbar().getPos() == 0) {
                    iconSeekbarView = owner.alarmCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("alarm_white_off"));
                } else {
                    iconSeekbarView = owner.alarmCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("alarm_black"));}
                break;
            case 102:
                // The notification slider also switches the ringer between vibrate and normal.
                if (owner.notificationCard.getIosSeekbar().getPos() == 0) {
                    owner.notificationCard.getIosSeekbar().setIcon(owner.loadIcon("not_white_off"));
                    // Position 0 sets the ringer to vibrate, not silent, and any other position
                    // sets it to normal. This runs on every progress change, even when the ringer
                    // is already in that mode.
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_black"));
                } else {
                    owner.notificationCard.getIosSeekbar().setIcon(owner.loadIcon("not_black"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_black"));
                }
                return;
            case 103:
                if (owner.callCard.getIosSeekbar().getPos() == 0) {
                    iconSeekbarView = owner.callCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("call_white_off"));
                } else {
                    iconSeekbarView = owner.callCard.getIosSeekbar();
                    iconSeekbarView.setIcon(owner.loadIcon("call_black"));}
                break;

        }
    }
}
