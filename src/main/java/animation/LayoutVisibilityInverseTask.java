/*
 * Changes the visibility of one child view of a volume panel layout when run, with the index
 * choosing both the concrete panel class and the child view. The constructor only stores the
 * layout and the index. Each run does one cast and one setVisibility call and keeps no other
 * state, so running the task again repeats the same change. The layout must be an instance of the
 * class that its index names, or the cast throws ClassCastException before any view changes.
 * LayoutVisibilityTask uses its own index table, so one panel type can sit at different indices in
 * the two classes.
 */
package animation;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Changes the visibility of one view of a volume panel layout.
 * The index selects the panel type and the view.
 */
public final class LayoutVisibilityInverseTask implements Runnable {
    /**
     * Fixed at construction, so a task always makes the same single change. Values 0 to 28 reach a
     * specific case.
     */
    public final int index;
    /**
     * Declared as a plain RelativeLayout and narrowed in run to the class for the index. A null
     * layout passes the cast but throws NullPointerException when run reads its field.
     */
    public final RelativeLayout layout;

    public LayoutVisibilityInverseTask(RelativeLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the views. Any index outside 0 to 28, negative ones
        // included, falls to the default branch, which shows theme 42 preview's notificationSlider.
        switch (index) {
            // Indices 0 to 8 and 16 to 24 use GONE, which removes the view from layout so the
            // remaining rows close the gap.
            case 0:
                ((VolumePanel) layout).alarmRow.setVisibility(View.GONE);
                break;
            case 1:
                ((app.volume5.VolumeControlView) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 2:
                ((volume.panel2.VolumePanelView) layout).callSlider.setVisibility(View.GONE);
                break;
            case 3:
                ((app.ui.volume2.VolumePanel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 4:
                ((app.volume.panel2.VolumePanel2) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 5:
                ((ui.volume4.VolumePanelView2) layout).callSlider.setVisibility(View.GONE);
                break;
            case 6:
                ((app.volume18.VolumePanel2) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 7:
                ((app.volume.VolumeView) layout).ringSlider.setVisibility(View.GONE);
                break;
            case 8:
                ((volume.ui.VolumePanel) layout).callSlider.setVisibility(View.GONE);
                break;
            // Indices 9 to 15 make a view VISIBLE instead. For example, index 9 shows the
            // callSlider of app.volume12.VolumePanel2, which LayoutVisibilityTask hides at index
            // 11, because the two tables place that panel type at different positions.
            case 9:
                ((app.volume12.VolumePanel2) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 10:
                ((sc.VolumeWidgetView) layout).notificationSeekbar.setVisibility(View.VISIBLE);
                break;
            case 11:
                ((ui.volume5.VolumePanel2) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 12:
                ((app.volume.ui3.VolumePanel2) layout).alarmBar.setVisibility(View.VISIBLE);
                break;
            case 13:
                ((ui.volume.VolumePanel) layout).alarmCard.setVisibility(View.VISIBLE);
                break;
            case 14:
                ((app.volume.panel.VolumePanelView) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 15:
                ((volume.panel.VolumePanel) layout).notificationCard.setVisibility(View.VISIBLE);
                break;
            case 16:
                ((app.volume7.VolumeControlView) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((app.control.VolumeControlView) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 18:
                ((app.volume10.VolumePanelView) layout).callButton.setVisibility(View.GONE);
                break;
            case 19:
                ((app.volumepanel2.VolumePanelView) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 20:
                ((app.volume.panel3.VolumePanelView) layout).notificationButton.setVisibility(View.GONE);
                break;
            case 21:
                ((ui.control.VolumePanel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 22:
                ((app.ui.volume3.VolumePanel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 23:
                ((app.volume19.VolumePanel2) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 24:
                ((app.volume2.VolumePanel) layout).callSlider.setVisibility(View.GONE);
                break;
            // Indices 25 to 27 hide one preview slider with INVISIBLE, so it keeps its layout
            // space.
            case 25:
                ((app.panel2.VolumePanel) layout).callRow.setVisibility(View.INVISIBLE);
                break;
            case 26:
                ((app.ui.panel2.VolumePanelLayout) layout).alarmSlider.setVisibility(View.INVISIBLE);
                break;
            case 27:
                ((ui.volume2.VolumePanelLayout) layout).alarmSeekbar.setVisibility(View.INVISIBLE);
                break;
            // Index 28 and the default show the slider that LayoutVisibilityTask hides for
            // the same indices.
            case 28:
                ((app.volumepanel.VolumePanel) layout).notificationSeekbar.setVisibility(View.VISIBLE);
                break;
            default:
                ((volume.controls.VolumePanel) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
        }
    }
}
