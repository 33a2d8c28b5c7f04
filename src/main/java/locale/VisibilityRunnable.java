/*
 * Bundles many one-line UI actions into a single Runnable chosen by an integer kind. Each kind
 * casts target to one specific activity or panel class, then either finishes that activity or
 * changes the visibility of one child. The kind given to the constructor must therefore match the
 * target's actual class, or run throws ClassCastException.
 */
package locale;

import android.view.KeyEvent;
import android.view.View;

import com.prongbang.localization.PrepareActivity;
import com.welnotix.customvolume.volumecontrol.R;

import kotlin.jvm.internal.Intrinsics;

import app.volume5.VolumeControlView;
import sc.ExpandableSoundPanel;
import app.volume.panel.SettingsPanel;
import volume.panel.VolumePanelLayout;
import app.volume.ui.ExpandableVolumeView;

public final class VisibilityRunnable implements Runnable {
    /**
     * Fixed at construction and read on every call, so one instance always performs the same
     * action.
     */
    public final int kind;
    /**
     * KeyEvent.Callback is a common supertype of Activity and View, so one field can hold the
     * activity used by kind 0 or the panel views used by the other kinds.
     */
    public final KeyEvent.Callback target;

    public VisibilityRunnable(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void run() {
        // Every case ends in break, so exactly one action runs per call.
        switch (this.kind) {
            case 0: {
                // Kind 0 closes the activity and replaces the default close transition with the
                // two animation resource ids given, enter first and exit second.
                PrepareActivity activity = (PrepareActivity) this.target;
                int webUrl = PrepareActivity.c;
                // Throws NullPointerException if target is null; the other cases fail the same way
                // when they reach a field.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                // overridePendingTransition must follow finish so the given animations apply to
                // this close.
                activity.overridePendingTransition(17432576, 17432577);
                break;
            }
            case 1: {
                VolumeControlView panelView = (VolumeControlView) this.target;
                // VISIBLE shows the child, GONE hides it and removes it from layout so siblings
                // can use its space, and INVISIBLE hides it but keeps its space; each case below
                // picks one of these for its panel.
                panelView.alarmSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                volume.panel2.VolumePanelView panelView = (volume.panel2.VolumePanelView) this.target;
                panelView.notificationSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                app.ui.cards.VolumePanel panelView = (app.ui.cards.VolumePanel) this.target;
                panelView.alarmSlider.setVisibility(View.GONE);
                break;
            }
            case 4: {
                app.ui.volume2.VolumePanel panelView = (app.ui.volume2.VolumePanel) this.target;
                panelView.notificationSlider.setVisibility(View.GONE);
                break;
            }
            case 5: {
                app.volume.panel2.VolumePanel2 panelView = (app.volume.panel2.VolumePanel2) this.target;
                panelView.callSlider.setVisibility(View.GONE);
                break;
            }
            case 6: {
                app.volume18.VolumePanel2 panelView = (app.volume18.VolumePanel2) this.target;
                panelView.notificationSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                app.volume.VolumeView panelView = (app.volume.VolumeView) this.target;
                panelView.alarmSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                volume.ui.VolumePanel panelView = (volume.ui.VolumePanel) this.target;
                panelView.notificationSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 9: {
                ui.panel.VolumePanel2 panelView = (ui.panel.VolumePanel2) this.target;
                panelView.alarmSlider.setVisibility(View.GONE);
                // Kind 9 also changes the media slider's background to bg_back_full_5 as the alarm
                // slider goes, the only case here that changes two children.
                panelView.mediaSlider.setBackgroundResource(R.drawable.bg_back_full_5);
                break;
            }
            case 10: {
                panel.VolumePanel panelView = (panel.VolumePanel) this.target;
                panelView.alarmSlider.setVisibility(View.GONE);
                break;
            }
            case 11: {
                app.volume12.VolumePanel panelView = (app.volume12.VolumePanel) this.target;
                panelView.notifySlider.setVisibility(View.VISIBLE);
                break;
            }
            case 12: {
                ExpandableSoundPanel panelView = (ExpandableSoundPanel) this.target;
                panelView.alarmSeekbar.setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                ui.volume5.VolumePanel panelView = (ui.volume5.VolumePanel) this.target;
                panelView.alarmSeekbar.setVisibility(View.VISIBLE);
                break;
            }
            case 14: {
                app.volume.ui3.VolumePanel panelView = (app.volume.ui3.VolumePanel) this.target;
                panelView.notificationSeekbar.setVisibility(View.VISIBLE);
                break;
            }
            case 15: {
                ui.volume.VolumePanelView panelView = (ui.volume.VolumePanelView) this.target;
                panelView.notificationSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 16: {
                SettingsPanel panelView = (SettingsPanel) this.target;
                panelView.notifyCard.setVisibility(View.VISIBLE);
                break;
            }
            case 17: {
                VolumePanelLayout panelView = (VolumePanelLayout) this.target;
                panelView.alarmCard.setVisibility(View.VISIBLE);
                break;
            }
            case 18: {
                app.volume10.VolumePanelView panelView = (app.volume10.VolumePanelView) this.target;
                // Kind 18 shows callButton on app.volume10.VolumePanelView, while kind 21 hides a
                // field with the same name on app.volume.panel3.VolumePanelView. Same-named
                // classes in different packages are distinct types, so the kind must match the
                // package too.
                panelView.callButton.setVisibility(View.VISIBLE);
                break;
            }
            case 19: {
                app.ui.controls.VolumePanelView panelView = (app.ui.controls.VolumePanelView) this.target;
                panelView.alarmSlider.setVisibility(View.GONE);
                break;
            }
            case 20: {
                app.volumepanel2.VolumePanelView panelView = (app.volumepanel2.VolumePanelView) this.target;
                panelView.alarmSlider.setVisibility(View.GONE);
                break;
            }
            case 21: {
                app.volume.panel3.VolumePanelView panelView = (app.volume.panel3.VolumePanelView) this.target;
                panelView.callButton.setVisibility(View.GONE);
                break;
            }
            case 22: {
                ui.control.VolumePanel panelView = (ui.control.VolumePanel) this.target;
                panelView.callSlider.setVisibility(View.GONE);
                break;
            }
            case 23: {
                app.ui.volume3.VolumePanel panelView = (app.ui.volume3.VolumePanel) this.target;
                panelView.ringSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 24: {
                app.volume19.VolumePanel2 panelView = (app.volume19.VolumePanel2) this.target;
                panelView.callSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 25: {
                app.volume2.VolumePanel panelView = (app.volume2.VolumePanel) this.target;
                panelView.callSlider.setVisibility(View.VISIBLE);
                break;
            }
            case 26: {
                app.ui.panel.VolumePanelView panelView = (app.ui.panel.VolumePanelView) this.target;
                panelView.alarmVolumeView.setVisibility(View.GONE);
                break;
            }
            case 27: {
                ExpandableVolumeView panelView = (ExpandableVolumeView) this.target;
                // Kinds 27 and 28 and the default use INVISIBLE rather than GONE, so the hidden
                // control still takes up its space in the layout.
                panelView.callVolumeBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 28: {
                app.panel2.VolumePanel2 panelView = (app.panel2.VolumePanel2) this.target;
                panelView.callSlider.setVisibility(View.INVISIBLE);
                break;
            }
            // Any kind outside 0 to 28, negatives included, lands here and casts target to
            // ui.volume2.VolumePanelView.
            default: {
                ui.volume2.VolumePanelView panelView = (ui.volume2.VolumePanelView) this.target;
                panelView.alarmSlider.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
