package com.applovin.impl.mediation.b.a;

import android.view.ViewPropertyAnimator;

/**
 * The overlays' unfold step on side 0, kept under the package name the overlays call (not an SDK
 * class): moves a slider by translation, sets its alpha and the duration in milliseconds.
 */
public final class c_2 {

    public static ViewPropertyAnimator b(ViewPropertyAnimator animator, float translation, float alpha, long duration) {
        return animator.translationXBy(translation).alpha(alpha).setDuration(duration);
    }
}
