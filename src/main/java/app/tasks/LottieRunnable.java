package app.tasks;

import android.view.View;

import com.airbnb.lottie.i0;
import com.airbnb.lottie.j0_2;

import java.util.ArrayList;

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
	
	/**
	 * Kinds 2 and up change views, so run this on the main thread.
	 */
	@Override
	public final void run() {
		// kind fixes the type that target is cast to. Any kind outside 0 to 28 lands in default,
		// which expects a style32 panel.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			// Does nothing until d holds a result. When its value a is non-null, the value goes to
			// b and any throwable in the result is ignored.
			case 1: {
				j0_2 lottieTask = (j0_2) target;
				i0 lottieResult = lottieTask.d;
				if (lottieResult != null) {
					Object result = lottieResult.a;
					if (result != null) {
						lottieTask.b(result);
					} else {
						// Listeners are copied from lottieTask.b under the task's lock, and every
						// callback runs while that lock is still held.
						Throwable th = lottieResult.b;
						synchronized (lottieTask) {
							ArrayList arrayList =
									new ArrayList<>(lottieTask.b);
							// An error with no failure listener is logged instead of being
							// dropped.
							if (arrayList.isEmpty()) {
								animation.LottieLogger.error(
										"Lottie encountered an error but no failure listener was added:",
										th);
							} else {
								
								// Looping over the copy keeps a listener that changes lottieTask.b
								// from disturbing this loop.
								for (com.airbnb.lottie.f0_2 listener : (ArrayList<com.airbnb.lottie.f0_2>) arrayList) {
									listener.a(th);
								}
							}
						}
						
						// This break and the return below act alike, because nothing follows the
						// switch.
						break;
					}
				}
				return;
			}
			case 2:
				((style01.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 3:
				((style02.VolumePanel) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 4:
				((style03.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((style04.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 6:
				((style05.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			case 7:
				((style07.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 8:
				((style08.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 9:
				((style09.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 10:
				((style10.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 11:
				((style11.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 12:
				((style12.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 13:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 14:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 15:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 16:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 17:
				((style19.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 18:
				((style20.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 19:
				((style21.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 20:
				((style22.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 21:
				((style23.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 22:
				((style24.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 23:
				((style25.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 24:
				((style26.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 25:
				((style27.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 26:
				((style28.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 27:
				((style29.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				break;
			case 28:
				((style30.VolumePanel) target).notificationSlider.setVisibility(
						View.GONE);
				break;
			default:
				((style32.VolumePanel) this.target).alarmSlider.setVisibility(
						View.INVISIBLE);
		}
		
	}
	
}
