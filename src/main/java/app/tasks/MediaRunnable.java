package app.tasks;

import android.media.MediaCodec;
import android.view.View;

/**
 * Starts a codec, registers a listener or changes one view of its target, chosen by kind.
 */
public final class MediaRunnable implements Runnable {
	
	public final int kind;
	public final Object target;
	
	public MediaRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * Kinds 3 and up change views, so run this on the main thread.
	 */
	@Override
	public final void run() {
		// kind fixes the type that target is cast to. Only kind 0 here expects an OuterHost, and
		// kinds outside 0 to 28 take the default branch.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((OuterHost) target, "this$0");
				throw null;
			// MediaCodec.start() needs a codec that is already configured; otherwise it throws
			// IllegalStateException.
			case 1:
				((MediaCodec) target).start();
				return;
			case 2: {
				playback.Dispatcher dispatcher = (playback.Dispatcher) target;
				// Dereferences dispatcher, so a null target fails before any listener is made.
				dispatcher.getClass();
				// Each run builds and registers a new Listener bound to dispatcher, so two runs
				// register two distinct instances.
				events.Listener listener = new events.Listener(dispatcher);
				dispatcher.registry.register(listener);
				return;
			}
			// break and return would act alike here, because nothing follows the switch.
			case 3:
				((style01.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				break;
			case 4:
				((style02.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((style03.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 6:
				((style04.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 7:
				((style05.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 8:
				((style07.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 9:
				((style08.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 10:
				((style09.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 11:
				((style10.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 12:
				((style11.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 13:
				((style12.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 14:
				((style13.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 15:
				((style14.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 16:
				((style15.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 17:
				((style16.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 18:
				((style17.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 19:
				((style20.VolumePanel) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 20:
				((style21.VolumePanel) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 21:
				((style22.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 22:
				((style23.VolumePanel) target).notificationSlider.setVisibility(
						View.GONE);
				break;
			case 23:
				((style24.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 24:
				((style26.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 25:
				((style27.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 26:
				((style28.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 27:
				((style29.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 28:
				((style30.VolumePanel) target).notificationSlider.setVisibility(
						View.GONE);
				break;
			default:
				((style31.VolumePanel) target).callSlider.setVisibility(View.INVISIBLE);
		}
		
	}
	
}
