package animation;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Changes the visibility of one view of a volume panel layout.
 * The index selects the panel type and the view.
 */
public final class LayoutVisibilityTask implements Runnable {

    public final int index;       // which operation to perform
    public final RelativeLayout layout;   // the panel to operate on

    /**
     * Cases 0 to 27 cast the layout to a slider panel, while 28 and the default cast it to a
     * preview layout. A layout of any other type makes the cast throw
     * ClassCastException.
     */
    public LayoutVisibilityTask(RelativeLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the views. The index is not the style number: Style6,
        // Style18, Style24 and Style25 are skipped, so index 6 means Style7Panel and index 17
        // means Style19Panel. Any index outside 0 to 28 falls to the default branch, which treats
        // the layout as a theme 42 preview (volume.controls.VolumePanel).
        switch (index) {
            case 0:
                ((VolumePanel) layout).alarmRow.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((app.volume5.VolumeControlView) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((volume.panel2.VolumePanelView) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((app.ui.cards.VolumePanel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 4:
                ((app.ui.volume2.VolumePanel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 5:
                ((app.volume.panel2.VolumePanel2) layout).callSlider.setVisibility(View.GONE);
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
            case 9:
                ((ui.panel.VolumePanel2) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 10:
                ((panel.VolumePanel) layout).ringSlider.setVisibility(View.GONE);
                break;
            case 11:
                ((app.volume12.VolumePanel2) layout).callSlider.setVisibility(View.GONE);
                break;
            case 12:
                ((sc.VolumeWidgetView) layout).notificationSeekbar.setVisibility(View.GONE);
                break;
            case 13:
                ((ui.volume5.VolumePanel2) layout).callSlider.setVisibility(View.GONE);
                break;
            case 14:
                ((app.volume.ui3.VolumePanel2) layout).notificationBar.setVisibility(View.GONE);
                break;
            case 15:
                ((ui.volume.VolumePanel) layout).notificationCard.setVisibility(View.GONE);
                break;
            case 16:
                ((app.volume.panel.VolumePanelView) layout).callSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((app.volume7.VolumeControlView) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 18:
                ((app.control.VolumeControlView) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 19:
                ((app.volume10.VolumePanelView) layout).callButton.setVisibility(View.VISIBLE);
                break;
            case 20:
                ((app.ui.controls.VolumePanelView) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 21:
                ((app.volumepanel2.VolumePanelView) layout).notificationSlider.setVisibility(View.GONE);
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
            case 25:
                ((app.ui.panel.VolumePanelView) layout).alarmVolumeView.setVisibility(View.GONE);
                break;
            // Indices 26 and up use INVISIBLE rather than GONE, so the hidden views still take up
            // their layout space.
            case 26:
                ((app.volume.ui.ExpandableVolumeView) layout).notificationVolumeBar.setVisibility(View.INVISIBLE);
                break;
            case 27:
                ((app.panel2.VolumePanel2) layout).callSlider.setVisibility(View.INVISIBLE);
                break;
            // Hides the notification seekbar of the theme 41 preview.
            case 28:
                ((app.volumepanel.VolumePanel) layout).notificationSeekbar.setVisibility(View.INVISIBLE);
                break;
            default:
                ((volume.controls.VolumePanel) layout).notificationSlider.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
