package adcore;

/**
 * Stand-in for the ads/billing SDK's ad-unit-id provider (not served): one ad unit id per ad kind.
 */
public abstract class AdValueProvider {
    public abstract String getPrimaryValue(boolean z);

    public abstract String getSecondaryValue(boolean z);

    public abstract String getTertiaryValue(boolean z);

    public abstract String getQuaternaryValue(boolean z);

    public abstract String getQuinaryValue(boolean z);

    public abstract String getSenaryValue(boolean z);

    public abstract String getSeptenaryValue(boolean z);
}
