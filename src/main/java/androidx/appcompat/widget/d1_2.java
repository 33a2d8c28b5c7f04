package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

/**
 * The panels' expand and collapse step, kept under the package name the panels import (not an
 * AppCompat class): moves a slider by translation, sets its alpha and the duration in milliseconds.
 */
public final class d1_2 {

    public static ViewPropertyAnimator b(ViewPropertyAnimator animator, float translation, float alpha, long duration) {
        return animator.translationXBy(translation).alpha(alpha).setDuration(duration);
    }
}
