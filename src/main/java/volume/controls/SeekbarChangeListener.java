/*
 * Handles touch and progress events from one slider card on a volume panel. Pressing stops the
 * panel's timer and enlarges the card. Releasing restarts the timer and restores the card's size.
 * Each progress change writes the value to the card's audio stream and then refreshes that
 * slider's icon, with the card's view id selecting which panel slider and icon names apply.
 */
package volume.controls;

import android.media.AudioManager;
import android.view.ViewPropertyAnimator;

import app.view2.VolumeSlider;
import widgets.SeekbarCard;

public final class SeekbarChangeListener implements VolumeSlider.ProgressListener {
    public final VolumeControlView panel;
    public final int stream;
    public final SeekbarCard seekbar;

    public SeekbarChangeListener(VolumeControlView panelVolume, int stream, SeekbarCard verticalSeekebar) {
        panel = panelVolume;
        this.stream = stream;
        seekbar = verticalSeekebar;
    }

    @Override
    public final void onPress() {
        // Cancelling here and starting again in onRelease keeps the panel's timer from running
        // while the slider is held.
        panel.timer.cancel();
        // A scale of 1.1 makes the card 10% larger on both axes while pressed; onRelease animates
        // it back to 1.0.
        ViewPropertyAnimator animatePanel = seekbar.animate().scaleX(1.1f);
        animatePanel.scaleY(1.1f);
    }

    @Override
    public final void onRelease() {
        panel.timer.start();
        ViewPropertyAnimator animatePanel = seekbar.animate().scaleX(1.0f);
        animatePanel.scaleY(1.0f);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Flags of 0 mean no system volume UI or sound goes with the change, and the raw progress
        // is used as the stream index.
        panel.audioManager.setStreamVolume(stream, progress, 0);
        SeekbarCard verSlider;
        // The icon branch reads the panel slider's stored position, not the progress argument. An
        // id other than 100 to 103 changes only the stream volume.
        switch(seekbar.getId()) {
            case 100:
                if (panel.musicSlider.getSeekbarTheme().getPos() == 0) {
                    verSlider = panel.musicSlider;
                    verSlider.getSeekbarTheme().setIcon(panel.loadIcon("volume_silver_off"));
                    break;
                }

                verSlider = panel.musicSlider;
                verSlider.getSeekbarTheme().setIcon(panel.loadIcon("volume_silver"));
                break;
            case 101:
                if (panel.alarmSlider.getSeekbarTheme().getPos() == 0) {
                    verSlider = panel.alarmSlider;
                    verSlider.getSeekbarTheme().setIcon(panel.loadIcon("alarm_silver_off"));
                    break;
                }

                verSlider = panel.alarmSlider;
                verSlider.getSeekbarTheme().setIcon(panel.loadIcon("alarm_silver"));
                break;
            case 102:
                // The notification slider also drives the ringer mode: zero switches to vibrate.
                if (panel.ringSlider.getSeekbarTheme().getPos() == 0) {
                    verSlider = panel.ringSlider;
                    verSlider.getSeekbarTheme().setIcon(panel.loadIcon("not_silver_off"));
                    // Setting the ringer mode also swaps the ringer card's picture, so the two
                    // stay matched; any nonzero position returns both to normal.
                    panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("vibrate_silver"));
                    break;
                }

                verSlider = panel.ringSlider;
                verSlider.getSeekbarTheme().setIcon(panel.loadIcon("not_silver"));
                panel.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                panel.ringerCard.getImgV().setImageBitmap(panel.loadIcon("not_silver"));
                break;
            case 103:
                if (panel.callSlider.getSeekbarTheme().getPos() == 0) {
                    verSlider = panel.callSlider;
                    verSlider.getSeekbarTheme().setIcon(panel.loadIcon("call_silver_off"));
                    break;
                }

                verSlider = panel.callSlider;
                verSlider.getSeekbarTheme().setIcon(panel.loadIcon("call_silver"));
        }

    }
}
