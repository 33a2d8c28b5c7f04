/*
 * Dispatches on kind to one of 30 branches on a single target. Kind 1 starts a MediaCodec, and
 * kind 2 builds a listener for a playback dispatcher and registers it with that dispatcher's
 * registry. The rest show or hide one view of a volume panel. The target's type must match the
 * kind, as the cast happens only in run.
 */
package app.tasks;

import android.media.MediaCodec;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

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
	
	@Override
	public final void run() {
		// Break and return are interchangeable in these cases because run does nothing after the
		// switch.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((OuterHost) target, "this$0");
				throw null;
			// MediaCodec.start is valid only after the codec has been configured; in any other
			// state it throws IllegalStateException.
			case 1:
				((MediaCodec) target).start();
				return;
			case 2: {
				playback.Dispatcher dispatcher = (playback.Dispatcher) target;
				// Calling getClass forces a NullPointerException here when the target is null,
				// before the listener is built.
				dispatcher.getClass();
				// A new listener object is created on each run, so running this task twice hands
				// the registry two distinct listeners.
				events.Listener listener = new events.Listener(dispatcher);
				dispatcher.registry.register(listener);
				return;
			}
			// GONE frees the view's layout space while INVISIBLE keeps it, so the choice in each
			// case decides whether neighbouring views move.
			case 3:
				((animation.VolumePanel) target).notificationRow.setVisibility(View.VISIBLE);
				break;
			case 4:
				((app.volume5.VolumeControlView) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 6:
				((app.ui.cards.VolumePanel) target).notifySlider.setVisibility(View.GONE);
				break;
			case 7:
				((app.ui.volume2.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 8:
				((ui.volume4.VolumePanelView2) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 9:
				((app.volume18.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 10:
				((app.volume.VolumeView) target).callSlider.setVisibility(View.GONE);
				break;
			case 11:
				((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 12:
				((ui.panel.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 13:
				((panel.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 14:
				((app.volume12.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 15:
				((sc.VolumeWidgetView) target).callSeekbar.setVisibility(View.GONE);
				break;
			case 16:
				((ui.volume5.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 17:
				((app.volume.ui3.VolumePanel2) target).callBar.setVisibility(View.GONE);
				break;
			case 18:
				((ui.volume.VolumePanel) target).callCard.setVisibility(View.GONE);
				break;
			case 19:
				((app.volume7.VolumeControlView) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 20:
				((app.control.VolumeControlView) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 21:
				((app.volume10.VolumePanelView) target).alarmButton.setVisibility(View.GONE);
				break;
			case 22:
				((app.ui.controls.VolumePanelView) target).notificationSlider.setVisibility(
						View.GONE);
				break;
			case 23:
				((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.GONE);
				break;
			case 24:
				((ui.control.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 25:
				((app.ui.volume3.VolumePanel) target).ringSlider.setVisibility(View.GONE);
				break;
			case 26:
				((app.volume19.VolumePanel2) target).callSlider.setVisibility(View.GONE);
				break;
			case 27:
				((app.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 28:
				((app.ui.panel.VolumePanelView) target).notificationVolumeView.setVisibility(
						View.GONE);
				break;
			// Kinds outside 0 to 28 end here and expect an ExpandableVolumeView target.
			default:
				((app.volume.ui.ExpandableVolumeView) target).callVolumeBar.setVisibility(View.INVISIBLE);
		}
		
	}
	
}
