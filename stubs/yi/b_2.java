package yi;

import premium.PremiumHelper;

/**
 * Stand-in for the ads/billing SDK's configuration (not served): y names the terms-and-conditions
 * link, which PremiumHelper reads from the app's resources.
 */
public final class b_2 {
    public static final String y = "terms_conditions_url";

    public String h(String param) {
        return y.equals(param) ? PremiumHelper.instance.getTermsUrl() : null;
    }

    /** A typed key (adconfig.AdPrefKeys) answers its default: nothing is configured here. */
    public <T> T h(adconfig.AdPrefKeys.Key<T> key) {
        return key.defaultValue;
    }
}
