/*
 * Pairs a MaxNativeAdLoader with a MaxAd as a value object whose equality, hash and string form
 * all come from both fields.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.Objects;

public final class AppLovinNativeAdWrapper {

    public final MaxNativeAdLoader adLoader;
    public final MaxAd nativeAd;

    public AppLovinNativeAdWrapper(MaxNativeAdLoader adLoader, MaxAd nativeAd) {
        this.adLoader = adLoader;
        this.nativeAd = nativeAd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppLovinNativeAdWrapper)) {
            return false;
        }
        AppLovinNativeAdWrapper appLovinNativeAdWrapper = (AppLovinNativeAdWrapper) obj;
        // Objects.equals lets two wrappers that both hold null in the same field compare equal.
        return Objects.equals(this.adLoader, appLovinNativeAdWrapper.adLoader) && Objects.equals(this.nativeAd, appLovinNativeAdWrapper.nativeAd);
    }

    public final int hashCode() {
        // hashCode is called directly on each field, so both fields must be non-null when hashing.
        // The value is 31 times the loader's hash plus the ad's hash.
        return this.nativeAd.hashCode() + (this.adLoader.hashCode() * 31);
    }

    public final String toString() {
        return "AppLovinNativeAdWrapper(adLoader=" + this.adLoader + ", nativeAd=" + this.nativeAd + ")";
    }
}
