/*
 * Holds a RelativeLayout and an action index and, when run, casts the layout to the panel class
 * chosen by the index and changes one view's visibility. In cases 3 and 6 it also sets the volume
 * slider's background. Indexes 0 to 5 hide a view with INVISIBLE, so it keeps its layout space,
 * and the rest show one with VISIBLE. A layout whose class does not match its index throws
 * ClassCastException only when run executes.
 */
package app.volumepanel;

import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Runs one deferred visibility change on a panel layout; the action index picks the layout type and the view.
 */
public final class LayoutVisibilityRunnable implements Runnable {

    public final int action;
    /**
     * Typed RelativeLayout rather than Object, so each branch downcasts it to one panel class;
     * null throws NullPointerException in every branch.
     */
    public final RelativeLayout layout;

    public LayoutVisibilityRunnable(RelativeLayout relativeLayout, int action) {
        this.action = action;
        this.layout = relativeLayout;
    }

    @Override
    public final void run() {
        // Example: action 8 shows the alarmSlider of app.volume8.CompactVolumePanel.
        switch (this.action) {
            case 0:
                ((VolumePanelView) this.layout).alarmBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                ((volume.controls.VolumeControlView) this.layout).ringSlider.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((app.volume15.VolumePanel2) this.layout).callSlider.setVisibility(View.INVISIBLE);
                return;
            case 3:
                // Hides the call slider and gives the volume slider bg_black_full in the same
                // step; case 6 instead shows a call slider with bg_black_left.
                app.volume.ui4.VolumeStackView volumeLayout = (app.volume.ui4.VolumeStackView) this.layout;
                volumeLayout.callSlider.setVisibility(View.INVISIBLE);
                volumeLayout.volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                return;
            case 4:
                ((app.volume3.SoundPanel) this.layout).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 5:
                ((app.volume4.ControlPanel) this.layout).alarmSlider.setVisibility(View.INVISIBLE);
                return;
            case 6:
                app.panel.VolumeDialogView volumeLayout2 = (app.panel.VolumeDialogView) this.layout;
                volumeLayout2.callSlider.setVisibility(View.VISIBLE);
                volumeLayout2.volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
                return;
            case 7:
                ((app.volume6.VolumePanel) this.layout).informerRow.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((app.volume8.CompactVolumePanel) this.layout).alarmSlider.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((app.volume13.VolumePanel) this.layout).alarmSlider.setVisibility(View.VISIBLE);
                return;
            // Indexes above 9 and negative indexes fall here and cast to app.volume16.VolumeControlPanel.
            default:
                ((app.volume16.VolumeControlPanel) this.layout).alarmSlider.setVisibility(View.VISIBLE);
                return;
        }
    }
}
