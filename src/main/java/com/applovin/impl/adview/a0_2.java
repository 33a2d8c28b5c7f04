package com.applovin.impl.adview;

import android.view.ViewPropertyAnimator;

/**
 * The previews' slide step, kept under the package name the previews import (not an SDK class):
 * moves a slider by translation, sets its alpha and the duration in milliseconds.
 */
public final class a0_2 {

    public static ViewPropertyAnimator a(ViewPropertyAnimator animator, float translation, float alpha, long duration) {
        return animator.translationXBy(translation).alpha(alpha).setDuration(duration);
    }
}
