/*
 * Runs one fixed change on the object it was built with, chosen by the kind number, so a caller
 * can pass it to a view animation or a post call as a start or end action. VolumeControlPanel
 * passes DelayedViewTask(this, 0) as the start action of the alarm card's return animation, so the
 * alarm card becomes visible as it begins to move. Most kinds set one child view's visibility. A
 * few also swap a background, clear a container or notify a listener. Both fields are final, so an
 * instance always repeats the same change.
 */
package app.volume2;

import android.view.View;

import androidx.activity.p_2;
import androidx.core.view.ViewGroupKt;

import com.welnotix.customvolume.volumecontrol.R;

import java.util.Iterator;

import divview.DivRootView;
import app.div.VisibilityActionTracker;

import kotlin.jvm.functions.Function0;

/**
 * Runs one view change chosen by kind. target must match the type its case casts to. Kinds outside
 * 0–20 invoke target as a Function0.
 */
public final class DelayedViewTask
    implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedViewTask(Object obj, int id) {
        kind = id;
        target = obj;
    }

    @Override
    public final void run() {
        // Every case ends in return, so the Function0 call after the switch is reached only
        // through the default break.
        switch (kind) {
            default:
                break;

 case 0:
((VolumeControlPanel)target).alarmCard.setVisibility(View.VISIBLE);
return;

case 1:
((app.ui.panel.QuickPanelLayout)target).alarmItem.setVisibility(View.VISIBLE);
return;

case 2:
((app.volume.ui.ExpandableVolumeView)target).alarmVolumeBar.setVisibility(View.VISIBLE);
return;

case 3:
((app.panel2.VolumePanel2)target).notificationSlider.setVisibility(View.VISIBLE);
return;

case 4:
((app.ui.panel2.VolumePanelView)target).callRow.setVisibility(View.VISIBLE);
return;

case 5:
((ui.volume2.VolumePanelView)target).callSlider.setVisibility(View.VISIBLE);
return;

case 6:
((app.volumepanel.VolumePanelView)target).alarmBar.setVisibility(View.INVISIBLE);
return;

case 7:
((volume.controls.VolumeControlView)target).callSlider.setVisibility(View.INVISIBLE);
return;

case 8:
((app.volume15.VolumePanel2)target).callSlider.setVisibility(View.INVISIBLE);
return;

case 9:
((app.ui3.VolumePanel)target).callSlider.setVisibility(View.GONE);
return;

case 10:
app.volume17.VolumePanelView panel10 = (app.volume17.VolumePanelView)target;
panel10.alarmBar.setVisibility(View.VISIBLE);
// Showing the alarm bar goes with the left-rounded black background on the volume bar;
// VisibilityTask kind 9 reverses both.
panel10.volumeBar.setBackgroundResource(R.drawable.bg_black_left);
return;

case 11:
((app.volume.ui4.TimedVolumeView)target).notificationSlider.setVisibility(View.VISIBLE);
return;

case 12:
((app.volume3.VolumePanel)target).ringerVolumeSeekBar.setVisibility(View.VISIBLE);
return;

case 13:
app.volume4.VolumePanel panel13 = (app.volume4.VolumePanel)target;
panel13.alarmSlider.setVisibility(View.GONE);
panel13.mediaSlider.setBackgroundResource(R.drawable.bg_black_full);
return;

case 14:
((app.panel.VolumePanel)target).callVolumeView.setVisibility(View.GONE);
return;

case 15:
((app.volume8.VolumePanel)target).alarmSlider.setVisibility(View.GONE);
return;

case 16:
((app.volume11.VolumePanel)target).notificationSlider.setVisibility(View.GONE);
return;

case 17:
((app.volume13.VolumePanel)target).callSlider.setVisibility(View.GONE);
return;

case 18:
((app.volume16.VolumeControlPanel)target).alarmSlider.setVisibility(View.INVISIBLE);
return;

case 19:
// Release every child view, then detach them all
DivRootView rootView = (DivRootView)target;
Iterator<View> iterator = ViewGroupKt.getChildren(rootView).iterator();
while (iterator.hasNext()) {
View view = iterator.next();
// Each child goes to the root's release visitor before removeAllViews, because the children can no
// longer be listed from the root once they are removed.
p_2.g(rootView.getReleaseViewVisitor$div_release(), view);
}
rootView.removeAllViews();
return;

case 20:
VisibilityActionTracker tracker = (VisibilityActionTracker)target;
tracker.dispatcher.visibilityListener.onVisibleViewsChanged();
// The flag is reset only after the listener call, so it stays set for the whole notification.
tracker.updatePosted = false;
return;
        }
        ((Function0)target).invoke();
    }
}
