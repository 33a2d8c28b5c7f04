package features;

import android.app.Activity;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's premium-offer entry (not served); forwards to PremiumHelper.
 */
public final class FeatureGate {
    public static final FeatureGate instance = new FeatureGate();
    public static final Companion Companion = new Companion();
    public static final Tracker tracker = new Tracker();

    public static final class Companion {
        public void showOffer(Activity activity, String source, int theme) {
            PremiumHelper.instance.showPremiumOffering(activity, source, theme);
        }
    }

    public static final class Tracker {
        public void logEvent(Activity activity, String source, int theme) {
            PremiumHelper.instance.showPremiumOffering(activity, source, theme);
        }
    }
}
