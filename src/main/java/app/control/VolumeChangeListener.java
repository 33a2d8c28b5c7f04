/*
 * Links one VolumeLevelCard of a VolumeControlView to an audio stream. Each progress change is
 * written straight to the AudioManager, then the matching slider's icon and label are refreshed by
 * card id (100 to 103). Press and release scale the card. Press cancels the owner's timer and
 * release starts it again, so the timer is held while a finger is on the slider.
 */
package app.control;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import app.volume.ui2.VolumeLevelCard;

public final class VolumeChangeListener implements VolumeSlider.ProgressListener {
    public final VolumeLevelCard seekItem;
    public final int stream;
    public final VolumeControlView owner;

    public VolumeChangeListener(VolumeControlView volumeControlView, int streamType, VolumeLevelCard volumeLevelCard) {
        owner = volumeControlView;
        stream = streamType;
        seekItem = volumeLevelCard;
    }

    @Override
    public final void onProgressChanged(int i) {
        VolumeControlView control = owner;
        // i is passed as the stream index with flags 0, so no system volume UI appears, and the
        // slider's range has to fit the stream's index range.
        control.audioManager.setStreamVolume(stream, i, 0);
        switch (seekItem.getId()) {

            case 100:
                if (control.mediaSlider.getSeekbarTheme().getPos() == 0) {
                    control.mediaSlider.getImg().setImageBitmap(control.loadIcon("volume_white_off"));
                } else {
                    control.mediaSlider.getImg().setImageBitmap(control.loadIcon("volume_white"));
                }
                control.mediaSlider.getTextView().setText(String.valueOf(control.mediaSlider.getSeekbarTheme().getPos()));
                break;
            case 101:
                if (control.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    control.alarmSlider.getImg().setImageBitmap(control.loadIcon("alarm_white_off"));
                } else {
                    control.alarmSlider.getImg().setImageBitmap(control.loadIcon("alarm_white"));
                }
                control.alarmSlider.getTextView().setText(String.valueOf(control.alarmSlider.getSeekbarTheme().getPos()));
                break;
            case 102:
                // The notification slider also drives the ringer. Position 0 sets vibrate mode and
                // the ringer card's vibrate_fly icon, and any other position sets normal mode and
                // not_fly. This happens on every change, not only when the slider crosses 0.
                if (control.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    control.notificationSlider.getImg().setImageBitmap(control.loadIcon("not_white_off"));
                    control.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    control.ringerCard.getImgV().setImageBitmap(control.loadIcon("vibrate_fly"));
                } else {
                    control.notificationSlider.getImg().setImageBitmap(control.loadIcon("not_white"));
                    control.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    control.ringerCard.getImgV().setImageBitmap(control.loadIcon("not_fly"));
                }
                control.notificationSlider.getTextView().setText(String.valueOf(control.notificationSlider.getSeekbarTheme().getPos()));
                break;
            case 103:
                if (control.callSlider.getSeekbarTheme().getPos() == 0) {
                    control.callSlider.getImg().setImageBitmap(control.loadIcon("call_white_off"));
                } else {
                    control.callSlider.getImg().setImageBitmap(control.loadIcon("call_white"));
                }
                control.callSlider.getTextView().setText(String.valueOf(control.callSlider.getSeekbarTheme().getPos()));
                break;
            // Ids other than 100 to 103 still set the stream volume but refresh no icon or label.
            default:
                break;
        }
    }

    @Override
    public final void onPress() {
        seekItem.animate().scaleX(1.1f).scaleY(1.1f);
        owner.timer.cancel();
    }

    @Override
    public final void onRelease() {
        seekItem.animate().scaleX(1.0f).scaleY(1.0f);
        owner.timer.start();
    }
}
