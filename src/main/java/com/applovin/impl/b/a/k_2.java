package com.applovin.impl.b.a;

import android.view.ViewPropertyAnimator;

/**
 * The panels' press feedback, kept under the package name the touch listeners import: scales a
 * card to scaleX/scaleY over the given milliseconds.
 */
public final class k_2 {

    public static ViewPropertyAnimator c(ViewPropertyAnimator animator, float scaleX, float scaleY, long duration) {
        return animator.scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }
}
