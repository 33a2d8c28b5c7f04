/*
 * Carries one slider's drag events into AudioManager and keeps the slider icons in step with the
 * new level. Each instance is bound to one panel, one stream type and one slider card, all fixed
 * at construction, and VolumePanel.bindSlider creates one per slider. Press and release scale the
 * card and cancel, then restart, the panel's shared countdown timer, so the countdown is paused
 * from press until release.
 */
package panel;

import android.media.AudioManager;
import android.widget.ImageView;

import app.view2.VolumeSlider;
import ui.card.WelroFen;

    public final class SliderProgressListener implements VolumeSlider.ProgressListener {
        public final int streamType;
        public final VolumePanel panel;
        public final WelroFen card;

        public SliderProgressListener(VolumePanel volumePanel, int i, WelroFen welroFen) {
            this.panel = volumePanel;
            this.streamType = i;
            this.card = welroFen;
        }

        @Override // app.view2.VolumeSlider.ProgressListener
        public final void onProgressChanged(int i) {
            VolumePanel volumePanel = this.panel;
            // Flags of 0 ask AudioManager for neither its own volume UI nor a feedback sound, and
            // the index is passed on exactly as the slider reports it.
            volumePanel.audioManager.setStreamVolume(this.streamType, i, 0);
            // Show the "off" icon of the moved slider once its position reaches zero
            ImageView img;
            String icon;
            // The card id picks the branch. Ids 100 to 103 are the ones VolumePanel gives its
            // music, alarm, notification and call sliders. Any other id returns here with no icon
            // change, after the volume has already been written.
            switch (this.card.getId()) {
                case 100:
                    if (volumePanel.volumeSlider.getAndroidSeekbar().getPos() == 0) {
                        img = volumePanel.volumeSlider.getImg();
                        icon = "volume_green_2_off";
                        break;
                    }
                    img = volumePanel.volumeSlider.getImg();
                    icon = "volume_green_2";
                    break;
                case 101:
                    if (volumePanel.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                        img = volumePanel.alarmSlider.getImg();
                        icon = "alarm_green_2_off";
                        break;
                    }
                    img = volumePanel.alarmSlider.getImg();
                    icon = "alarm_green_2";
                    break;
                case 102: {
                    int pos = volumePanel.ringSlider.getAndroidSeekbar().getPos();
                    AudioManager audioManager = volumePanel.audioManager;
                    // Besides its own icon, the notification slider drives the ringer mode.
                    // Dragging it to 0 switches to vibrate and shows the vibrate icon on the
                    // ringer card. Any other position sets normal mode on every change and shows
                    // the normal icon there.
                    if (pos == 0) {
                        volumePanel.ringSlider.getImg().setImageBitmap(volumePanel.loadIcon("not_green_2_off"));
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        img = volumePanel.ringerCard.getImgV();
                        icon = "vibrate_green_2";
                        break;
                    }
                    volumePanel.ringSlider.getImg().setImageBitmap(volumePanel.loadIcon("not_green_2"));
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    img = volumePanel.ringerCard.getImgV();
                    icon = "not_green_2";
                    break;
                }
                case 103:
                    if (volumePanel.callSlider.getAndroidSeekbar().getPos() == 0) {
                        img = volumePanel.callSlider.getImg();
                        icon = "call_green_2_off";
                        break;
                    }
                    img = volumePanel.callSlider.getImg();
                    icon = "call_green_2";
                    break;
                default:
                    return;
            }
            // Every case that reaches this line has set both img and icon, so one shared load and
            // set covers all four sliders.
            img.setImageBitmap(volumePanel.loadIcon(icon));
        }

        @Override // app.view2.VolumeSlider.ProgressListener
        public final void onPress() {
            // Enlarges the card by 10 percent while it is held, and onRelease returns it to 1.0.
            this.card.animate().scaleY(1.1f).scaleX(1.1f);
            this.panel.timer.cancel();
        }

        @Override // app.view2.VolumeSlider.ProgressListener
        public final void onRelease() {
            this.card.animate().scaleY(1.0f).scaleX(1.0f);
            // Starting the timer again begins a full countdown rather than resuming the one
            // cancelled on press.
            this.panel.timer.start();
        }
    }
