package adcore;

import nativeads.NativeAdCallback;

/**
 * Stand-in for the ads/billing SDK's ads manager (not served), as the ads pieces name its types: the
 * ad kinds and a native ad request's listener and callback.
 */
public final class AdsManager {
    public enum AdType {
        NATIVE
    }

    public static final class NativeAdRequest {
        public abstract static class Listener extends AdLoadCallback {
        }

        public interface Callback extends NativeAdCallback {
        }
    }
}
