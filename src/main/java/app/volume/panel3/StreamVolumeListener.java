/*
 * Connects one volume slider to an audio stream for its owning VolumePanelView. Pressing enlarges
 * the slider and stops owner.timer; releasing shrinks it and restarts the timer, so the timer
 * stays stopped for the whole drag. Each progress change writes the value to the stream, then
 * updates the icon and number of whichever owner button matches the slider's view id. The
 * notification case also switches the ringer mode.
 */
package app.volume.panel3;

import android.media.AudioManager;
import app.view.label.LabeledZalreRia;
import app.view2.VolumeSlider;

public final class StreamVolumeListener implements VolumeSlider.ProgressListener {
    public final VolumePanelView owner;
    public final LabeledZalreRia slider;
    public final int streamType;

    public StreamVolumeListener(VolumePanelView owner, int streamType, LabeledZalreRia slider) {
        this.owner = owner;
        this.streamType = streamType;
        this.slider = slider;
    }


    @Override
    public void onPress() {
        slider.animate().scaleX(1.1f).scaleY(1.1f);
        owner.timer.cancel();
    }

    @Override
    public void onRelease() {
        slider.animate().scaleX(1.0f).scaleY(1.0f);
        owner.timer.start();
    }





    @Override
    public void onProgressChanged(int volume) {
        // The value goes to the stream unchanged as its volume index, with flags 0 so no system
        // volume UI or sound is requested.
        owner.audioManager.setStreamVolume(streamType, volume, 0);

        // Dispatch is by the slider's view id, not by streamType, so an id other than 100 to 103
        // only sets the stream volume. Each case reads the button's own seekbar position rather
        // than the volume argument, shows the _off icon at 0 and puts the number in the text.
        switch (slider.getId()) {

            case 100:
                if (owner.volumeButton.getSeekbarTheme().getPos() == 0) {
                    owner.volumeButton.getImg().setImageBitmap(owner.loadIcon("volume_white_off"));
                } else {
                    owner.volumeButton.getImg().setImageBitmap(owner.loadIcon("volume_white"));
                }
                owner.volumeButton.getTextView().setText(String.valueOf(owner.volumeButton.getSeekbarTheme().getPos()));
                break;
            case 101:
                if (owner.alarmButton.getSeekbarTheme().getPos() == 0) {
                    owner.alarmButton.getImg().setImageBitmap(owner.loadIcon("alarm_white_off"));
                } else {
                    owner.alarmButton.getImg().setImageBitmap(owner.loadIcon("alarm_white"));
                }
                owner.alarmButton.getTextView().setText(String.valueOf(owner.alarmButton.getSeekbarTheme().getPos()));
                break;
            case 102:

                // At 0 the ringer is put into vibrate and the ringer button shows the vibrate
                // icon, which keeps that icon in step with the mode.
                if (owner.notificationButton.getSeekbarTheme().getPos() == 0) {
                    owner.notificationButton.getImg().setImageBitmap(owner.loadIcon("not_white_off"));
                    // The mode is set again
                    // on every change, so any non-zero notification level switches back to normal
                    // ringing.
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("vibrate_gold"));
                } else {
                    owner.notificationButton.getImg().setImageBitmap(owner.loadIcon("not_white"));
                    owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    owner.ringerButton.getImgV().setImageBitmap(owner.loadIcon("not_gold"));
                }
                owner.notificationButton.getTextView().setText(String.valueOf(owner.notificationButton.getSeekbarTheme().getPos()));
                break;
            case 103:
                if (owner.callButton.getSeekbarTheme().getPos() == 0) {
                    owner.callButton.getImg().setImageBitmap(owner.loadIcon("call_white_off"));
                } else {
                    owner.callButton.getImg().setImageBitmap(owner.loadIcon("call_white"));
                }
                owner.callButton.getTextView().setText(String.valueOf(owner.callButton.getSeekbarTheme().getPos()));

        }

    }


}
