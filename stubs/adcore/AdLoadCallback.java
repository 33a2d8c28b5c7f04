package adcore;

/**
 * Stand-in for the ads/billing SDK's ad listener (not served): the events of one ad, each doing
 * nothing unless overridden.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdClicked() {
    }
}
