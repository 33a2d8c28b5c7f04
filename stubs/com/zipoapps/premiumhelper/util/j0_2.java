package com.zipoapps.premiumhelper.util;

import android.app.Activity;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's "open a link" helper (not served); forwards to PremiumHelper.
 */
public final class j0_2 {
    public static void o(Activity activity, String url) {
        PremiumHelper.openUrl(activity, url);
    }
}
