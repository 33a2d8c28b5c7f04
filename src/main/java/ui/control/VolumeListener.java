/*
 * Listens to one slider of a VolumePanel. The drag value goes straight to the AudioManager for
 * this listener's stream, and the panel's matching slider, picked by id 100 to 103, gets its icon
 * and label refreshed. Press and release also cancel and restart the panel's timer.
 */
package ui.control;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import ui.volume.dark.WelroFen;

public final class VolumeListener implements VolumeSlider.ProgressListener {
    public final int streamType;
    public final WelroFen slider;
    public final VolumePanel owner;

    public VolumeListener(VolumePanel owner, int streamType, WelroFen slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public final void onRelease() {
        slider.animate().scaleX(1.0F).scaleY(1.0F);
        // Cancelling the timer on press and restarting it on release keeps it from running while
        // the slider is held.
        owner.timer.start();
    }

    @Override
    public final void onPress() {
        slider.animate().scaleX(1.1F).scaleY(1.1F);
        owner.timer.cancel();
    }

    @Override
    public final void onProgressChanged(int value) {
        AudioManager am = owner.audioManager;
        // The value is passed unscaled as the volume index, so the slider's range must match the
        // stream's volume steps; flags 0 asks for no system volume UI or sound.
        am.setStreamVolume(streamType, value, 0);
        switch (slider.getId()) {
            case 100:
                if (owner.volumeSlider.getSeekbarTheme().getPos() == 0) {
                    owner.volumeSlider.getImg().setImageBitmap(owner.loadIcon("volume_white_off"));
                } else {
                    owner.volumeSlider.getImg().setImageBitmap(owner.loadIcon("volume_white"));
                }
                owner.volumeSlider.getTextView().setText(String.valueOf(owner.volumeSlider.getSeekbarTheme().getPos()));
                break;
            case 101:
                if (owner.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_white_off"));
                } else {
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_white"));
                }
                owner.alarmSlider.getTextView().setText(String.valueOf(owner.alarmSlider.getSeekbarTheme().getPos()));
                break;
            // The notification slider also drives the ringer mode: position 0 switches to vibrate
            // and shows vibrate_pink on ringerCard, and any other position sets normal mode with
            // not_pink. This runs on every change, not only when the position crosses 0.
            case 102:
                if (owner.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_white_off"));
                    am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_pink"));
                } else {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_white"));
                    am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_pink"));
                }
                owner.notificationSlider.getTextView().setText(String.valueOf(owner.notificationSlider.getSeekbarTheme().getPos()));
                break;
            case 103:
                if (owner.callSlider.getSeekbarTheme().getPos() == 0) {
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_white_off"));
                } else {
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_white"));
                }
                owner.callSlider.getTextView().setText(String.valueOf(owner.callSlider.getSeekbarTheme().getPos()));
                break;
            // Other ids get only the volume change above.
            default:
        }
    }

}
