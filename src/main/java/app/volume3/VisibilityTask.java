/*
 * Hides or shows one slider of a panel when run, with kind choosing both the panel class that
 * target is cast to and the field to change. Each kind must be paired with a target of the
 * matching class, or the cast throws ClassCastException.
 */
package app.volume3;

import android.view.View;
import android.widget.RelativeLayout;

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
                ((VolumePanel) this.target).notificationVolumeSeekBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                ((app.volume4.VolumePanel) this.target).callSlider.setVisibility(View.GONE);
                return;
            }
            case 2: {
                ((app.panel.VolumePanel) this.target).alarmVolumeView.setVisibility(View.GONE);
                return;
            }
            case 3: {
                ((app.volume6.VolumeControlView) this.target).notificationSlider.setVisibility(View.GONE);
                return;
            }
            case 4: {
                ((app.volume8.VolumePanel) this.target).callSlider.setVisibility(View.GONE);
                return;
            }
            // Kind 5 uses INVISIBLE, which keeps the slider's layout space, while kinds 0 to 4 use
            // GONE and release it.
            case 5: {
                ((app.volume16.RingerControlPanel) this.target).notSlider.setVisibility(View.INVISIBLE);
                return;
            }
            // Every kind outside 0 to 5 lands here and sets View.VISIBLE.
            default: {
                ((app.overlay.ThemedVolumeView) this.target).panel.setVisibility(View.VISIBLE);
            }
        }
    }
}
