/*
 * Dispatches on kind to one of 30 branches on a single target. Kind 1 reads the stored result of a
 * Lottie task and either passes its value to the task's b method or hands its throwable to each
 * listener in the task's list. The remaining kinds show or hide one view of a volume panel. The
 * target's type must match the kind, since it is cast only when run is called.
 */
package app.tasks;

import android.view.View;

import com.airbnb.lottie.i0;
import com.airbnb.lottie.j0_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers a finished Lottie result or changes one view of its target, chosen by kind.
 */
public final class LottieRunnable implements Runnable {
	
	public final int kind;
	public final Object target;
	
	public LottieRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			case 1: {
				j0_2 lottieTask = (j0_2) target;
				// Nothing happens when d is null; otherwise a non-null a is passed to b, and a
				// null a sends the result's b throwable to the listeners.
				i0 lottieResult = lottieTask.d;
				if (lottieResult != null) {
					Object result = lottieResult.a;
					if (result != null) {
						lottieTask.b(result);
					} else {
						Throwable th = lottieResult.b;
						// Listeners are called from a copy taken under the task's monitor, so a
						// listener that adds or removes listeners does not disturb the loop.
						synchronized (lottieTask) {
							ArrayList arrayList =
									new ArrayList<>(lottieTask.b);
							// With no listeners the error is logged rather than lost; with one or
							// more, each gets the same throwable while the lock is still held.
							if (arrayList.isEmpty()) {
								animation.LottieLogger.error(
										"Lottie encountered an error but no failure listener was added:",
										th);
							} else {
								
								for (com.airbnb.lottie.f0_2 listener : (ArrayList<com.airbnb.lottie.f0_2>) arrayList) {
									listener.a(th);
								}
							}
						}
						
						// Both this break and the return below leave run, as nothing follows the
						// switch.
						break;
					}
				}
				return;
			}
			// From here on each case sets one view's visibility: VISIBLE shows it, INVISIBLE hides
			// it but keeps its space, and GONE hides it and frees its space in layout.
			case 2:
				((animation.VolumePanel) target).alarmRow.setVisibility(View.VISIBLE);
				return;
			case 3:
				((app.volume5.VolumeControlView) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 4:
				((volume.panel2.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((app.ui.cards.VolumePanel) target).notifySlider.setVisibility(View.GONE);
				break;
			case 6:
				((app.ui.volume2.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 7:
				((ui.volume4.VolumePanelView2) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 8:
				((app.volume18.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 9:
				((app.volume.VolumeView) target).ringSlider.setVisibility(View.VISIBLE);
				return;
			case 10:
				((volume.ui.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 11:
				((ui.panel.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 12:
				((panel.VolumePanel) target).ringSlider.setVisibility(View.GONE);
				break;
			case 13:
				((app.volume12.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 14:
				((app.volume.ui3.VolumePanel) target).alarmSeekbar.setVisibility(View.VISIBLE);
				return;
			case 15:
				((ui.volume.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 16:
				((app.volume.panel.SettingsPanel) target).alarmCard.setVisibility(View.VISIBLE);
				break;
			case 17:
				((volume.panel.VolumePanel) target).alarmCard.setVisibility(View.VISIBLE);
				break;
			case 18:
				((app.volume7.VolumeControlView) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 19:
				((app.control.VolumeControlView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 20:
				((app.volume10.VolumePanelView) target).alarmButton.setVisibility(View.GONE);
				break;
			case 21:
				((app.ui.controls.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 22:
				((app.volumepanel2.VolumePanelView) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 23:
				((app.volume.panel3.VolumePanelView) target).alarmButton.setVisibility(View.VISIBLE);
				break;
			case 24:
				((ui.control.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 25:
				((app.ui.volume3.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 26:
				((app.volume19.VolumePanel2) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 27:
				((app.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 28:
				((app.ui.panel.VolumePanelView) target).notificationVolumeView.setVisibility(
						View.GONE);
				break;
			// Every kind above 28 or below 0 ends here, so the target must then be an
			// app.ui.panel2.VolumePanelView.
			default:
				((app.ui.panel2.VolumePanelView) this.target).alarmRow.setVisibility(
						View.INVISIBLE);
		}
		
	}
	
}
