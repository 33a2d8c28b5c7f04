package com.zipoapps.premiumhelper.util;

import android.app.Activity;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's "contact support" helper (not served); forwards to
 * PremiumHelper.
 */
public final class t_2 {
    public static void d(Activity activity, String email, String vipEmail) {
        PremiumHelper.instance.contactSupport(activity, email, vipEmail);
    }
}
