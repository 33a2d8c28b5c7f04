package app.tasks;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;

import locale.LocaleActivity;

/**
 * Recreates an activity or changes one view of its target, chosen by kind.
 */
public final class ViewRunnable implements Runnable {
	
	public final int kind;
	public final Object target;
	
	public ViewRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * Activity.recreate and view changes both belong on the main thread, so post this runnable
	 * there.
	 */
	@Override
	public final void run() {
		// kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
		// Any kind outside 0 to 28 takes the default branch.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			// recreate() replaces this activity with a new instance. State not saved through the
			// instance-state path is lost.
			case 1: {
				LocaleActivity localeActivity = (LocaleActivity) target;
				int i = LocaleActivity.recreateCount;
				Intrinsics.checkNotNullParameter(localeActivity, "this$0");
				localeActivity.recreate();
				return;
			}
			// break and return act alike here, because nothing follows the switch.
			case 2:
				((style03.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 3:
				((style04.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 4:
				((style05.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 5:
				((style06.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 6:
				((style07.VolumePanel) target).callSlider.setVisibility(View.GONE);
				return;
			case 7:
				((style08.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 8:
				((style09.VolumePanel) target).callSlider.setVisibility(View.GONE);
				return;
			// Showing the alarm slider and setting the media background happen together in this
			// kind.
			case 9:
				((style10.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				((style10.VolumePanel) target).mediaSlider.setBackgroundResource(R.drawable.bg_black_right);
				break;
			case 10:
				((style11.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 11:
				((style12.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 12:
				((app.volume.ui.ExpandableVolumeView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 13:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 14:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			// Kinds 12, 15, 16 and 17 do the same thing, as do 13, 14 and 18. Each number stays as
			// callers pass it.
			case 15:
				((app.volume.ui.ExpandableVolumeView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 16:
				((app.volume.ui.ExpandableVolumeView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 17:
				((app.volume.ui.ExpandableVolumeView) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 18:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 19:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 20:
				((style22.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 21:
				((style23.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 22:
				((style24.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 23:
				((style25.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 24:
				((style26.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 25:
				((style27.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 26:
				((style28.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 27:
				((style29.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 28:
				((style30.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			default:
				((style31.VolumePanel) target).notificationSlider.setVisibility(View.INVISIBLE);
		}
	
	}
	
}
