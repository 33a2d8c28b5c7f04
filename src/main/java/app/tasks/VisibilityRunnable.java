package app.tasks;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Changes the visibility of one view of its target, chosen by kind.
 */
public final class VisibilityRunnable implements Runnable {
	
	public final int kind;
	public final Object target;
	public VisibilityRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	/**
	 * Every kind but 0 changes a view, so run this on the main thread.
	 */
	@Override
	public final void run() {
		// kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
		// Any kind outside 0 to 28 takes the default branch.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			case 1:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 2:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(
						View.VISIBLE);
				break;
			case 3:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(
						View.VISIBLE);
				break;
			case 4:
				((style04.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((style05.VolumePanel) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 6:
				((style06.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 7:
				((style07.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 8:
				((style08.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 9:
				((style09.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 10:
				((style10.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			// Showing the alarm slider and setting the media background happen together in this
			// kind.
			case 11:
				((style11.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				((style11.VolumePanel) target).mediaSlider.setBackgroundResource(R.drawable.bg_back_left_5);
				break;
			case 12:
				((style12.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 13:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.INVISIBLE);
				return;
			// Kinds 14, 15 and 19 are alike, as are 13, 16, 17 and 18. Keep each number, since
			// callers pass it in.
			case 14:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.INVISIBLE);
				return;
			case 15:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.INVISIBLE);
				return;
			case 16:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.INVISIBLE);
				return;
			case 17:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(View.INVISIBLE);
				return;
			case 18:
				((app.volume.ui.ExpandableVolumeView) target).notificationSlider.setVisibility(
						View.INVISIBLE);
				return;
			case 19:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.INVISIBLE);
				return;
			case 20:
				((app.volume.ui.ExpandableVolumeView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 21:
				((app.volume.ui.ExpandableVolumeView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 22:
				((style23.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 23:
				((style24.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 24:
				((style25.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 25:
				((style26.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 26:
				((style27.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 27:
				((style28.VolumePanel) target).callSlider.setVisibility(View.GONE);
				return;
			case 28:
				((style29.VolumePanel) target).callSlider.setVisibility(View.GONE);
				return;
			default:
				((style30.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
		}
	}
	
}
