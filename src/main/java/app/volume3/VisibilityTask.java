package app.volume3;

import android.widget.RelativeLayout;

/**
 * kind picks both the panel class to cast target to and the visibility to apply; a target of
 * another class throws ClassCastException.
 */
public final class VisibilityTask implements Runnable{
    public final int kind;
    public final RelativeLayout target;

    public VisibilityTask(RelativeLayout rl, int i) {
        this.kind = i;
        this.target = rl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((VolumePanel) this.target).notificationVolumeSeekBar.setVisibility(8);
                return;
            }
            case 1: {
                ((app.volume4.VolumePanel) this.target).callSlider.setVisibility(8);
                return;
            }
            case 2: {
                ((app.panel.VolumePanel) this.target).alarmVolumeView.setVisibility(8);
                return;
            }
            case 3: {
                ((app.volume6.VolumeControlView) this.target).notificationSlider.setVisibility(8);
                return;
            }
            case 4: {
                ((app.volume8.VolumePanel) this.target).callSlider.setVisibility(8);
                return;
            }
            case 5: {
                ((app.volume16.RingerControlPanel) this.target).notSlider.setVisibility(4);
                return;
            }
            // Every kind outside 0 to 5 lands here and sets View.VISIBLE (0).
            default: {
                ((app.overlay.ThemedVolumeView) this.target).panel.setVisibility(0);
            }
        }
    }
}
