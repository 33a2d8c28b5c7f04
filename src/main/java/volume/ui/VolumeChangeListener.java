/*
 * Writes slider moves into the system volume of one stream and keeps the owning VolumePanel's
 * icons in step. VolumePanel.bindStreamSlider attaches one of these to each of its four slider
 * cards. The card's id, 100 to 103, decides which of the owner's icons is refreshed.
 */
package volume.ui;

import android.media.AudioManager;
import app.ui.card.VolumeSliderCard;
import app.view2.VolumeSlider;

public final class VolumeChangeListener implements VolumeSlider.ProgressListener {

	public final VolumePanel owner;

	public final int streamType;

	public final VolumeSliderCard volumeSlider;

	public VolumeChangeListener(VolumePanel volumePanel, int i, VolumeSliderCard volumeSliderCard) {
		owner = volumePanel;
		streamType = i;
		volumeSlider = volumeSliderCard;
	}

	@Override
	public final void onPress() {
	}

	@Override
	public final void onRelease() {
	}

	@Override
	public final void onProgressChanged(int i) {
		// Flag 0 sets the level without showing system UI or playing a sound. The value passes
		// through unchanged because bindStreamSlider sets the seekbar maximum to the stream's own
		// maximum volume.
		owner.audioManager.setStreamVolume(streamType, i, 0);
		switch (volumeSlider.getId()) {
			case 100: {
				if (owner.volumeSlider.getRealmeSeekbar().getPos() == 0) {
					owner.volumeSlider.getImg().setImageBitmap(owner.loadIcon("volume_green_3_off"));
					return;
				}
				owner.volumeSlider.getImg().setImageBitmap(owner.loadIcon("volume_green_3"));
				return;
			}
			case 101: {
				if (owner.alarmSlider.getRealmeSeekbar().getPos() == 0) {
					owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_green_3_off"));
					return;
				}
				owner.alarmSlider.getImg().setImageBitmap(owner.loadIcon("alarm_green_3"));
				return;
			}
			// The notification slider also drives the ringer. At 0 it switches to vibrate and
			// shows the vibrate icon on the ringer card; any other value restores normal mode and
			// the normal icon.
			case 102: {
				if (owner.notificationSlider.getRealmeSeekbar().getPos() == 0) {
					owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_green_3_off"));
					owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
					owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("vibrate_green_3"));
					return;
				}
				owner.notificationSlider.getImg().setImageBitmap(owner.loadIcon("not_green_3"));
				owner.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				owner.ringerCard.getImgV().setImageBitmap(owner.loadIcon("not_green_3"));
				return;
			}
			case 103: {
				if (owner.callSlider.getRealmeSeekbar().getPos() == 0) {
					owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_green_3_off"));
					return;
				}
				owner.callSlider.getImg().setImageBitmap(owner.loadIcon("call_green_3"));
				return;
			}
			default:
				return;
		}
	}
}
