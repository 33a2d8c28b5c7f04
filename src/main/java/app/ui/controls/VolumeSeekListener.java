/*
 * Connects one slider card to one audio stream of a VolumePanelView: dragging sets that stream's
 * volume through the owner's AudioManager and refreshes the card's icon and number, and touching
 * holds the owner's timer until release. It reads and writes the owner's fields directly, so
 * timer, audioManager, ringerCard and all four sliders must exist before the first touch.
 */
package app.ui.controls;

import android.media.AudioManager;

import app.view2.VolumeSlider;
import volume.cards.WelroFenView;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView owner;
    public final int streamType;
    public final WelroFenView slider;

    public VolumeSeekListener(VolumePanelView owner, int streamType, WelroFenView slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }

    @Override
    public void onPress() {
        // Press and release call cancel and start on the same timer, so it stays stopped for the
        // whole drag and begins again when the finger lifts.
        slider.animate().scaleX(1.1f).scaleY(1.1f);
        owner.timer.cancel();
    }

    @Override
    public void onRelease() {
        slider.animate().scaleX(1f).scaleY(1f);
        owner.timer.start();
    }

    @Override
    public void onProgressChanged(int progress) {
        // The progress is passed unchanged as the stream's volume index with flags 0, so no system
        // volume panel or sound is requested, and the slider's range is taken as the stream's
        // index range.
        owner.audioManager.setStreamVolume(streamType, progress, 0);
        // The case is picked by the slider's id, 100 to 103, and any other id only changes the
        // volume; each case reads the position back from the owner's field.
        switch (slider.getId()) {
            case 100:
                if(owner.mediaSlider.getSeekbarTheme().getPos() == 0) {
                    owner.mediaSlider.getImg().setImageBitmap(owner.loadIcon("volume_white_off"));
                } else {
                    owner.mediaSlider.getImg().setImageBitmap(owner.loadIcon("volume_white"));
                }
                owner.mediaSlider.getTextView().setText(String.valueOf(owner.mediaSlider.getSeekbarTheme().getPos()));
                break;
            case 101:
                if(owner.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_white_off"));
                } else {
                    owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_white"));
                }
                owner.alarmSlider.getTextView().setText(String.valueOf(owner.alarmSlider.getSeekbarTheme().getPos()));
                break;
            case 102:
                // For this card, 0 also puts the device in vibrate mode and every non-zero change
                // sets normal mode, with the ringer card's icon changed to match; e.g. dragging
                // from 0 to 1 ends vibrate mode.
                if(owner.notificationSlider.getSeekbarTheme().getPos() == 0) {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_white_off"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_violet"));
                } else {
                    owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_white"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_violet"));
                }
                owner.notificationSlider.getTextView().setText(String.valueOf(owner.notificationSlider.getSeekbarTheme().getPos()));
                break;
            case 103:
                if(owner.callSlider.getSeekbarTheme().getPos() == 0) {
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_white_off"));
                } else {
                    owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_white"));
                }
                owner.callSlider.getTextView().setText(String.valueOf(owner.callSlider.getSeekbarTheme().getPos()));
                break;
        }
    }
}
