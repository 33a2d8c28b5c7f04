/*
 * Runnable that, when run, casts its RelativeLayout to one panel class picked by kind and sets the
 * visibility of one public child. RingerMenuView passes kind 0 as a start action when collapsing,
 * which makes its alarmSeekbar VISIBLE just before the seekbars slide back. A wrong pairing of
 * kind and layout compiles and throws ClassCastException only when run. Both fields are final, so
 * an instance always repeats the same change.
 */
package animation;

import android.view.View;
import android.widget.RelativeLayout;

// Shows or hides one view of a panel; kind selects the panel and the view.
public final class VisibilityRunnable implements Runnable {
    /**
     * Numbers are not shared with ViewVisibilityTask: kind 0 here shows the alarmSeekbar of
     * RingerMenuView, but kind 0 there hides the alarmRow of another panel.
     */
    public final int kind;

    /**
     * Typed as RelativeLayout so any panel fits; the casts in run recover the concrete class.
     */
    public final RelativeLayout view;

    public VisibilityRunnable(RelativeLayout view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Runs view calls, so it belongs on the UI thread; ViewPropertyAnimator start actions run
     * there.
     */
    @Override
    public final void run() {
        // Any kind outside 0 to 28 falls through to the final statement, which casts to
        // ui.volume2.VolumePanelView; an unknown kind is not rejected. GONE frees the view's
        // layout space, INVISIBLE keeps it, and VISIBLE shows it.
        switch (this.kind) {
            // Kinds 0 to 2 use VISIBLE, 3 to 6 GONE, 7 and 8 VISIBLE, 9 INVISIBLE, 10 and 11
            // VISIBLE, 12 to 14 INVISIBLE, 15 to 19 VISIBLE, 20 to 22 GONE, 23 to 25 VISIBLE, and
            // 26 to 28 INVISIBLE. RingerMenuView is this package's class, so it needs no import.
            case 0:
                ((RingerMenuView)view).alarmSeekbar.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((app.ui.cards.VolumePanel)view).notifySlider.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((app.ui.volume2.VolumePanel)view).callSlider.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((app.volume.panel2.VolumePanel2)view).alarmSlider.setVisibility(View.GONE);
                return;
            case 4:
                ((ui.volume4.VolumePanelView2)view).notificationSlider.setVisibility(View.GONE);
                return;
            case 5:
                ((app.volume18.VolumePanel2)view).callSlider.setVisibility(View.GONE);
                return;
            case 6:
                ((app.volume.VolumeView)view).ringSlider.setVisibility(View.GONE);
                return;
            case 7:
                ((ui.panel.VolumePanel2)view).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((panel.VolumePanel)view).ringSlider.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((app.volume12.VolumePanel)view).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 10:
                ((sc.ExpandableSoundPanel)view).callSeekbar.setVisibility(View.VISIBLE);
                return;
            case 11:
                ((ui.volume5.VolumePanel)view).callSeekbar.setVisibility(View.VISIBLE);
                return;
            case 12:
                ((app.volume.ui3.VolumePanel)view).alarmSeekbar.setVisibility(View.INVISIBLE);
                return;
            case 13:
                ((ui.volume.VolumePanelView)view).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 14:
                ((app.volume.panel.SettingsPanel)view).alarmCard.setVisibility(View.INVISIBLE);
                return;
            case 15:
                ((volume.panel.VolumePanelLayout)view).callCard.setVisibility(View.VISIBLE);
                return;
            case 16:
                ((app.volume7.ControlPanel)view).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 17:
                ((app.volume10.VolumePanelView)view).alarmButton.setVisibility(View.VISIBLE);
                return;
            case 18:
                ((app.ui.controls.VolumePanelView)view).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 19:
                ((app.volumepanel2.VolumePanelView)view).notificationSlider.setVisibility(View.VISIBLE);
                return;
            case 20:
                ((app.volume.panel3.VolumePanelView)view).alarmButton.setVisibility(View.GONE);
                return;
            case 21:
                ((ui.control.VolumePanel)view).alarmSlider.setVisibility(View.GONE);
                return;
            case 22:
                ((app.ui.volume3.VolumePanel)view).callSlider.setVisibility(View.GONE);
                return;
            case 23:
                ((app.volume19.VolumePanel2)view).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 24:
                ((app.volume2.VolumePanel)view).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 25:
                ((app.ui.panel.VolumePanelView)view).notificationVolumeView.setVisibility(View.VISIBLE);
                return;
            case 26:
                ((app.volume.ui.ExpandableVolumeView)view).alarmVolumeBar.setVisibility(View.INVISIBLE);
                return;
            case 27:
                ((app.panel2.VolumePanel2)view).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            // Kind 28 and the fallback both use INVISIBLE but on different panels: the callRow of
            // app.ui.panel2.VolumePanelView and the callSlider of ui.volume2.VolumePanelView.
            case 28:
                ((app.ui.panel2.VolumePanelView)view).callRow.setVisibility(View.INVISIBLE);
                return;
        }
        ((ui.volume2.VolumePanelView)view).callSlider.setVisibility(View.INVISIBLE);
    }
}
