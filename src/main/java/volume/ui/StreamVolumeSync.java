/*
 * Copies the current volume of one audio stream from AudioManager into a slider card's seekbar
 * position each time sync() runs. VolumePanel registers one of these for each stream with a
 * VolumeMonitor.
 */
package volume.ui;

import android.media.AudioManager;

import sync.Syncable;
import app.ui.card.VolumeSliderCard;

public final class StreamVolumeSync implements Syncable {

	public final VolumeSliderCard slider;
	public final AudioManager audioManager;
	public final int streamType;

	public StreamVolumeSync(VolumeSliderCard slider, AudioManager audioManager, int streamType) {
		this.slider = slider;
		this.audioManager = audioManager;
		this.streamType = streamType;
	}

	@Override
	public final void sync() {
		this.slider.getRealmeSeekbar().setPos(this.audioManager.getStreamVolume(this.streamType));
	}
}
