/*
 * Dispatches on kind to one of 30 branches on a single target. Kind 1 recreates a LocaleActivity;
 * kinds 2 through 28 and the default show or hide one view of a volume panel, and kind 9 also
 * changes a background. The target must have the type its kind expects, as it is cast only inside
 * run.
 */
package app.tasks;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;

import locale.LocaleActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recreates an activity or changes one view of its target, chosen by kind.
 */
public final class ViewRunnable implements Runnable {
	
	/**
	 * Values 0 to 28 have their own case; anything else, negative values included, takes the
	 * default branch.
	 */
	public final int kind;
	/**
	 * The target is cast only when run executes, so pairing a kind with a target of another type
	 * fails as a ClassCastException at that point.
	 */
	public final Object target;
	
	public ViewRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Because nothing follows the switch, return and break end run identically in each case.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			case 1: {
				LocaleActivity localeActivity = (LocaleActivity) target;
				int i = LocaleActivity.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(localeActivity, "this$0");
				// Recreate destroys this activity and builds a new instance, so state not saved
				// through the instance-state bundle is lost.
				localeActivity.recreate();
				return;
			}
			// VISIBLE shows a view, INVISIBLE hides it but keeps its layout space, and GONE hides
			// it and removes that space, so choosing GONE lets neighbouring views move.
			case 2:
				((volume.panel2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 3:
				((app.ui.cards.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 4:
				((app.ui.volume2.VolumePanel) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 5:
				((app.volume.panel2.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
				break;
			case 6:
				((ui.volume4.VolumePanelView2) target).callSlider.setVisibility(View.GONE);
				return;
			case 7:
				((app.volume18.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 8:
				((app.volume.VolumeView) target).callSlider.setVisibility(View.GONE);
				return;
			// Kind 9 shows the alarm slider and also gives the volume slider a different
			// background, so the two always change in the same run.
			case 9:
				((volume.ui.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				((volume.ui.VolumePanel) target).volumeSlider.setBackgroundResource(R.drawable.bg_black_right);
				break;
			case 10:
				((ui.panel.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 11:
				((panel.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				break;
			case 12:
				((app.volume12.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 13:
				((sc.ExpandableSoundPanel) target).notificationSeekbar.setVisibility(View.VISIBLE);
				return;
			case 14:
				((ui.volume5.VolumePanel) target).notificationSeekbar.setVisibility(View.VISIBLE);
				return;
			case 15:
				((app.volume.ui3.VolumePanel) target).callSeekbar.setVisibility(View.VISIBLE);
				return;
			case 16:
				((ui.volume.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 17:
				((app.volume.panel.SettingsPanel) target).callCard.setVisibility(View.VISIBLE);
				break;
			case 18:
				((volume.panel.VolumePanelLayout) target).notifyCard.setVisibility(View.VISIBLE);
				return;
			case 19:
				((app.volume7.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 20:
				((app.volume10.VolumePanelView) target).ringerButton.setVisibility(View.VISIBLE);
				return;
			case 21:
				((app.ui.controls.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 22:
				((app.volumepanel2.VolumePanelView) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 23:
				((app.volume.panel3.VolumePanelView) target).notificationButton.setVisibility(View.GONE);
				return;
			case 24:
				((ui.control.VolumePanel) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 25:
				((app.ui.volume3.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 26:
				((app.volume19.VolumePanel2) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 27:
				((app.volume2.VolumePanel) target).notificationSlider.setVisibility(View.VISIBLE);
				return;
			case 28:
				((app.ui.panel.VolumePanelView) target).callVolumeView.setVisibility(View.VISIBLE);
				break;
			// Any kind not listed, negative values included, ends here with an
			// ExpandableVolumeView target.
			default:
				((app.volume.ui.ExpandableVolumeView) target).notificationVolumeBar.setVisibility(View.INVISIBLE);
		}
	
	}
	
}
