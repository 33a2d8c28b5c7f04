/*
 * Reacts to one panel slider: every progress change sets that AudioManager stream's volume, then
 * updates the slider's icon and label and, for the ring slider, the ringer mode and the ringer
 * card icon. Pressing the slider enlarges it and cancels the panel's timer; releasing shrinks it
 * back and calls start on the timer again, so the timer does not run while a finger is on the
 * slider.
 */
package app.ui.volume3;

import android.media.AudioManager;

import com.welnotix.customvolume.volumecontrol.R;

import app.ui.ralvevel.DarkWelroFen;
import app.view2.VolumeSlider;

public final class VolumeSeekListener implements VolumeSlider.ProgressListener {
    public final VolumePanel panel;
    public final int stream;
    public final DarkWelroFen slider;

    public VolumeSeekListener(final VolumePanel panel, int stream, DarkWelroFen slider) {
        this.panel = panel;
        this.stream = stream;
        this.slider = slider;
    }

    @Override
    public void onRelease() {
        slider.animate().scaleX(1f).scaleY(1f);

        panel.timer.start();
    }

    @Override
    public void onPress() {
        slider.animate().scaleX(1.1f).scaleY(1.1f);
        panel.timer.cancel();
    }

    @Override
    public void onProgressChanged(int progress) {
        // progress is passed unchanged as the stream's volume index, so the slider's range has to
        // match that stream's index range; flags 0 asks for no system volume UI or sound.
        panel.audioManager.setStreamVolume(stream, progress, 0);

        switch (slider.getId()) {
            // The ids VolumePanel gives select musicSlider, alarmSlider, ringSlider and callSlider. Each case
            // reads its own field, not slider.
            case R.id.volumeControlCard1:
                if (panel.musicSlider.getSeekbarTheme().getPos() == 0)
                    panel.musicSlider.getImg().setImageBitmap(panel.loadIcon("volume_white_off"));
                else
                    panel.musicSlider.getImg().setImageBitmap(panel.loadIcon("volume_white"));

                panel.musicSlider.getTextView().setText(String.valueOf(panel.musicSlider.getSeekbarTheme().getPos()));
                break;

            case R.id.volumeControlCard2:
                if (panel.alarmSlider.getSeekbarTheme().getPos() == 0)
                    panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_white_off"));
                else
                    panel.alarmSlider.getImg().setImageBitmap(panel.loadIcon("alarm_white"));

                panel.alarmSlider.getTextView().setText(String.valueOf(panel.alarmSlider.getSeekbarTheme().getPos()));
                break;

            case R.id.volumeControlCard3: {
                // On the ring slider, position 0 also switches the phone to vibrate and any other
                // position switches it back to normal, so each nonzero change sets
                // RINGER_MODE_NORMAL again; ringerCard's icon follows the same choice.
                if (panel.ringSlider.getSeekbarTheme().getPos() == 0) {
                    panel.ringSlider.getImg().setImageBitmap(panel.loadIcon("not_white_off"));
                    AudioManager am = panel.audioManager;
                    am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_gold"));
                } else {
                    panel.ringSlider.getImg().setImageBitmap(panel.loadIcon("not_white"));
                    AudioManager am = panel.audioManager;
                    am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_gold"));


                }

                // The label shows the position read from the seek bar theme after the change.
                panel.ringSlider.getTextView().setText(String.valueOf(panel.ringSlider.getSeekbarTheme().getPos()));

                break;
            }


            case R.id.volumeControlCard4:
                if (panel.callSlider.getSeekbarTheme().getPos() == 0)
                    panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_white_off"));
                else
                    panel.callSlider.getImg().setImageBitmap(panel.loadIcon("call_white"));

                panel.callSlider.getTextView().setText(String.valueOf(panel.callSlider.getSeekbarTheme().getPos()));

                break;

        }
    }
}
