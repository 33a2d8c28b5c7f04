package wi;

import android.app.Activity;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's short-name helpers (not served): the purchase check and
 * sharing the app; both forward to PremiumHelper.
 */
public final class h_2 {
    public static boolean c() {
        return PremiumHelper.hasActivePurchase();
    }

    public static final class a_2 {
        public static void a(Activity activity) {
            PremiumHelper.instance.shareMyApp(activity);
        }
    }
}
