package adconfig;

/**
 * Stand-in for the ad-unit-id keys of the ads/billing SDK's configuration (not served); yi.b_2 is
 * that configuration and answers a key with its default, since nothing is configured here. No ad
 * unit is configured, so each default is empty.
 */
public final class AdPrefKeys {
    public static final Key.StringKey PRIMARY = new Key.StringKey("ad_unit_primary", "");
    public static final Key.StringKey SECONDARY = new Key.StringKey("ad_unit_secondary", "");
    public static final Key.StringKey TERTIARY = new Key.StringKey("ad_unit_tertiary", "");
    public static final Key.StringKey QUATERNARY = new Key.StringKey("ad_unit_quaternary", "");
    public static final Key.StringKey QUINARY = new Key.StringKey("ad_unit_quinary", "");
    public static final Key.StringKey SENARY = new Key.StringKey("ad_unit_senary", "");
    public static final Key.StringKey SEPTENARY = new Key.StringKey("ad_unit_septenary", "");

    public abstract static class Key<T> {
        public final String name;
        public final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public static final class StringKey extends Key<String> {
            public StringKey(String name, String defaultValue) {
                super(name, defaultValue);
            }
        }
    }
}
