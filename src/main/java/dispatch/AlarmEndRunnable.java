/*
 * Runs one deferred visibility change on a panel view, with kind choosing the step and the type
 * that target is cast to. The cast happens only inside run, so a wrong target fails then and not
 * when the object is built.
 */
package dispatch;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class AlarmEndRunnable implements Runnable {

    /**
     * Only kind 16 has a step here; the class of the same name in callbacks uses its own kind
     * numbers.
     */
    public final int kind;
    public final Object target;

    public AlarmEndRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            case 16:
                // End of theme 35's preview fold: the call slider is hidden.
                ((ui.volume.VolumePanelView) target).callSlider.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
