/*
 * Supplies seven string values to AdValueProvider callers, one per overridden getter, each fetched
 * by passing a fixed AdPrefKeys string key, PRIMARY through SEPTENARY, to g.h on the object
 * returned by k_2.a_2.a(). The getters differ only in that key. Nothing is cached in this class,
 * so every call repeats the lookup.
 */
package ads;

import adconfig.AdPrefKeys;

import adcore.AdValueProvider;

import wi.k_2;

public final class AdPreferenceValues extends AdValueProvider {
    public AdPreferenceValues() {
        super();
    }

    @Override
    public final String getPrimaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.PRIMARY;
        // The lookup result is cast to String, so a value of any other type fails here with
        // ClassCastException.
        String str = (String) instance.g.h(key);
        // A non-empty result is returned as is, e.g. "abc" comes back as "abc"; an empty result
        // gives an empty string.
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getSecondaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.SECONDARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getTertiaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.TERTIARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getQuaternaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.QUATERNARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getQuinaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.QUINARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getSenaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.SENARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }

    @Override
    public final String getSeptenaryValue(boolean z) {
        k_2.y.getClass();
        k_2 instance = k_2.a_2.a();
        AdPrefKeys.Key.StringKey key = AdPrefKeys.SEPTENARY;
        String str = (String) instance.g.h(key);
        return str.length() > 0 ? str : "";
    }
}
