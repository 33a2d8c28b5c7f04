package offers;

import android.app.Activity;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's premium-offer entry under another name (not served); forwards
 * to PremiumHelper.
 */
public final class FeatureGate {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void launch(Activity activity, String source, int theme) {
            PremiumHelper.instance.showPremiumOffering(activity, source, theme);
        }
    }
}
