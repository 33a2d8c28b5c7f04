/*
 * Runnable with a stored panel view and kind. run() handles only kind 29, which makes
 * notificationSlider of an app.ui.panel2.VolumePanelLayout visible; other kinds are ignored.
 */
package app.animators;

import android.view.View;

/**
 * The panels' own deferred show/hide steps, chosen by kind.
 */
public final class CallEndAction2 implements Runnable {

    public final int kind;
    public final Object target;

    public CallEndAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind fixes the type that target is cast to, and a mismatch throws ClassCastException.
        switch (kind) {
            // AnimationEndListener kind 27 sets this same slider INVISIBLE at the end of the fold,
            // which undoes this step.
            case 29:
                // Start of theme 39's preview unfold: the notification slider shows before it slides out.
                ((app.ui.panel2.VolumePanelLayout) target).notificationSlider.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
