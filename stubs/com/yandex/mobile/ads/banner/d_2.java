package com.yandex.mobile.ads.banner;

/**
 * Stand-in for a Yandex Mobile Ads banner class under its minified name (the SDK is not served):
 * a, d and e are steps that ui.volume2.ViewHideRunnable, app.volumepanel.ThemeBackgroundRunnable and
 * app.volumepanel.BannerVisibilityRunnable call; no banner is shown here, so they do nothing.
 */
public final class d_2 {
    public static void a(d_2 owner) {
    }

    public static void d(d_2 owner) {
    }

    public static void e(d_2 owner) {
    }
}
