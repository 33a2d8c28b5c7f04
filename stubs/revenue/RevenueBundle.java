package revenue;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the ads/billing SDK's revenue event builder (not served): an ad's revenue as the
 * bundle that is reported.
 */
public final class RevenueBundle {
    public static Bundle fromMaxAd(MaxAd ad) {
        Bundle bundle = new Bundle();
        bundle.putDouble("value", ad.getRevenue());
        bundle.putString("currency", "USD");
        return bundle;
    }
}
