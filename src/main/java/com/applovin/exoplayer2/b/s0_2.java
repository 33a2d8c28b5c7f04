package com.applovin.exoplayer2.b;

import android.view.View;

/**
 * The panels' own helper (not a library class despite its package), called by ui.card2.ZalreRia from
 * API 23, where View.setForegroundGravity exists.
 */
public final class s0_2 {
    public static void e(View view) {
        // 17 is Gravity.CENTER, which centres the foreground both ways.
        view.setForegroundGravity(17);
    }
}
