/*
 * Dispatches on kind to one of 30 branches; each branch except kind 0 sets the visibility of one
 * named view on the target, which is cast to the panel type that kind expects. Kind 11 also swaps
 * the media slider's background. A mismatched kind and target shows up only as a
 * ClassCastException when run executes.
 */
package app.tasks;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Changes the visibility of one view of its target, chosen by kind.
 */
public final class VisibilityRunnable implements Runnable {
	
	/**
	 * Values 0 to 28 have their own cases; any other value, negative ones too, uses the default
	 * branch and expects an app.ui.panel.VolumePanelView.
	 */
	public final int kind;
	public final Object target;
	public VisibilityRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		// Since run does nothing after the switch, cases that break and cases that return end the
		// same way.
		switch (kind) {
			
			case 0:
				Intrinsics.checkNotNullParameter((app.tasks.QueryCallback) target, "this$0");
				throw null;
			// VISIBLE shows the view, INVISIBLE hides it but leaves its layout space, and GONE
			// hides it and removes the space, so the kinds below differ in whether nearby views
			// shift.
			case 1:
				((animation.RingerMenuView) target).notificationSeekbar.setVisibility(View.VISIBLE);
				return;
			case 2:
				((app.volume5.RingerMenuLayout) target).alarmSlider.setVisibility(
						View.VISIBLE);
				break;
			case 3:
				((volume.panel2.SoundPanelView) target).alarmCard.setVisibility(
						View.VISIBLE);
				break;
			case 4:
				((app.ui.cards.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			case 5:
				((app.ui.volume2.VolumePanel) target).notificationSlider.setVisibility(
						View.VISIBLE);
				break;
			case 6:
				((app.volume.panel2.VolumePanel2) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 7:
				((ui.volume4.VolumePanelView2) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 8:
				((app.volume18.VolumePanel2) target).notificationSlider.setVisibility(View.GONE);
				return;
			case 9:
				((app.volume.VolumeView) target).alarmSlider.setVisibility(View.GONE);
				return;
			case 10:
				((volume.ui.VolumePanel) target).callSlider.setVisibility(View.GONE);
				break;
			// Kind 11 changes two views in one run: the alarm slider becomes visible and the media
			// slider gets a new background drawable.
			case 11:
				((ui.panel.VolumePanel2) target).alarmSlider.setVisibility(View.VISIBLE);
				((ui.panel.VolumePanel2) target).mediaSlider.setBackgroundResource(R.drawable.bg_back_left_5);
				break;
			case 12:
				((panel.VolumePanel) target).alarmSlider.setVisibility(View.VISIBLE);
				break;
			// Kinds 13 to 19 use INVISIBLE, so the hidden control still occupies its place in the
			// layout.
			case 13:
				((app.volume12.VolumePanel) target).notifySlider.setVisibility(View.INVISIBLE);
				return;
			case 14:
				((sc.ExpandableSoundPanel) target).alarmSeekbar.setVisibility(View.INVISIBLE);
				return;
			case 15:
				((ui.volume5.VolumePanel) target).alarmSeekbar.setVisibility(View.INVISIBLE);
				return;
			case 16:
				((app.volume.ui3.VolumePanel) target).notificationSeekbar.setVisibility(View.INVISIBLE);
				return;
			case 17:
				((ui.volume.VolumePanelView) target).notificationSlider.setVisibility(View.INVISIBLE);
				return;
			case 18:
				((app.volume.panel.SettingsPanel) target).notifyCard.setVisibility(
						View.INVISIBLE);
				return;
			case 19:
				((volume.panel.VolumePanelLayout) target).alarmCard.setVisibility(View.INVISIBLE);
				return;
			case 20:
				((app.volume7.ControlPanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			case 21:
				((app.control.ControlPanel) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 22:
				((app.ui.controls.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 23:
				((app.volumepanel2.VolumePanelView) target).alarmSlider.setVisibility(View.VISIBLE);
				return;
			case 24:
				((app.volume.panel3.VolumePanelView) target).callButton.setVisibility(View.VISIBLE);
				return;
			case 25:
				((ui.control.VolumePanel) target).callSlider.setVisibility(View.VISIBLE);
				return;
			// Kinds 26 to 28 use GONE, so the hidden slider no longer takes space.
			case 26:
				((app.ui.volume3.VolumePanel) target).ringSlider.setVisibility(View.GONE);
				return;
			case 27:
				((app.volume19.VolumePanel2) target).callSlider.setVisibility(View.GONE);
				return;
			case 28:
				((app.volume2.VolumePanel) target).callSlider.setVisibility(View.GONE);
				return;
			default:
				((app.ui.panel.VolumePanelView) target).alarmVolumeView.setVisibility(View.VISIBLE);
		}
	}
	
}
