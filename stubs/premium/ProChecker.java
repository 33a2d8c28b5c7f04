package premium;

/**
 * Stand-in for the ads/billing SDK's purchase check (not served); answers through PremiumHelper.
 */
public final class ProChecker {
    public static boolean isPro() {
        return PremiumHelper.hasActivePurchase();
    }
}
