package com.applovin.exoplayer2.b;

import android.view.View;

/**
 * The panels' own helper (not a library class despite its package), called by ralvevel.ZalreRia from
 * API 23, where View.setForegroundGravity exists.
 */
public final class b1_2 {
    public static void e(View view) {
        // 17 is Gravity.CENTER, which centres the foreground both ways.
        view.setForegroundGravity(17);
    }
}
