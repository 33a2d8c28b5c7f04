package premium;

/**
 * Stand-in for the ads/billing SDK's facade under another name (not served); it is PremiumHelper.
 */
public final class PremiumManager {
    public static final PremiumHelper.Companion Companion = PremiumHelper.Companion;
}
