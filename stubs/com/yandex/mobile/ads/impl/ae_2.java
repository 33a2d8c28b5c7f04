package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.base.model.BiddingSettings;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * b(owner, settings, listener) is the bidding step app.tasks.SqlRunnable calls; it does nothing here.
 */
public final class ae_2 {
    public static void b(ae_2 owner, BiddingSettings settings, o91 listener) {
    }
}
