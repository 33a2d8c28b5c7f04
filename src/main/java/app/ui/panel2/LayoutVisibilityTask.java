/*
 * Holds a RelativeLayout and an int selector, and when run applies one visibility change to a
 * child of whichever panel class the selector names. Most cases hide a slider or row, either with
 * INVISIBLE, which keeps its layout space, or with GONE, which frees it. Case 13 makes a slider
 * VISIBLE instead. Nothing is shared between instances, and running one instance again repeats the
 * same change.
 */
package app.ui.panel2;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutVisibilityTask implements Runnable {
    /**
     * Typed as RelativeLayout only for storage; each case downcasts it.
     */
    public final RelativeLayout target;
    public final int type;

    public LayoutVisibilityTask(RelativeLayout relativeLayout, int i) {
        this.type = i;
        this.target = relativeLayout;
    }

    @Override
    public final void run() {
        int i = this.type;
        RelativeLayout relativeLayout = this.target;
        // Selectors 0 to 13 match a case; anything else reaches default, which casts to
        // app.overlay.ThemedVolumeView and removes its panel. A selector that does not fit the
        // target's class throws ClassCastException at the cast.
        switch (i) {
            case 0:
                ((VolumePanelView) relativeLayout).alarmRow.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((ui.volume2.VolumePanelView) relativeLayout).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volumepanel.VolumePanelView) relativeLayout).alarmBar.setVisibility(View.INVISIBLE);
                return;
            case 3:
                ((volume.controls.VolumeControlView) relativeLayout).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 4:
                ((app.volume15.VolumePanel2) relativeLayout).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 5:
                ((app.ui3.VolumePanel) relativeLayout).alarmSlider.setVisibility(View.GONE);
                return;
            case 6:
                ((app.volume17.VolumePanelView) relativeLayout).notificationBar.setVisibility(View.GONE);
                return;
            case 7:
                ((app.volume.ui4.TimedVolumeView) relativeLayout).callSlider.setVisibility(View.GONE);
                return;
            case 8:
                ((app.volume3.VolumePanel) relativeLayout).alarmVolumeSeekBar.setVisibility(View.GONE);
                return;
            case 9:
                ((app.volume4.VolumePanel) relativeLayout).ringSlider.setVisibility(View.GONE);
                return;
            case 10:
                ((app.panel.VolumePanel) relativeLayout).callVolumeView.setVisibility(View.GONE);
                return;
            case 11:
                ((app.volume11.SoundPanel) relativeLayout).callSeek.setVisibility(View.INVISIBLE);
                return;
            case 12:
                ((app.volume13.SoundProfilePanel) relativeLayout).notificationSlider.setVisibility(View.INVISIBLE);
                return;
            case 13:
                ((app.volume16.RingerControlPanel) relativeLayout).callSlider.setVisibility(View.VISIBLE);
                return;
            default:
                ((app.overlay.ThemedVolumeView) relativeLayout).panel.setVisibility(View.GONE);
        }
    }
}
