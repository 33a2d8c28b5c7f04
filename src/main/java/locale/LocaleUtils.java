/*
 * Stores and applies the app language through two default SharedPreferences keys. The language key
 * is written by saveLocale and read by getSavedLocale. Locale.Manager.Selected.Language is written
 * by updateContextLocale and read by wrapContext. updateContextLocale also sets the process
 * default Locale and returns a context whose configuration carries that language.
 */
package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleUtils {
    public static final Locale getSavedLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Locale localeEn = Locale.ENGLISH;
        // An absent key falls back to the English language code, and so does a null result from
        // getString.
        String stringPref = sharedPreferences.getString("language", localeEn.getLanguage());
        if (stringPref == null) {
            stringPref = localeEn.getLanguage();
        }
        String lang = stringPref;
        return new Locale(lang);
    }

    public static final Context wrapContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale defaultLacl = Locale.getDefault();
        String defaultLanguage = defaultLacl.getLanguage();
        Intrinsics.checkNotNullExpressionValue(defaultLanguage, "getDefault().language");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value the system default language is used, so a fresh install follows the
        // device until a language is stored.
        String stringPref = sharedPreferences.getString("Locale.Manager.Selected.Language", defaultLanguage);
        // updateContextLocale writes the chosen value back under the same key, so wrapContext
        // persists whatever it read or defaulted to.
        return updateContextLocale(context, stringPref != null ? stringPref : defaultLanguage);
    }

    public static final void saveLocale(Context context, Locale lang) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lang, "lang");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        String language = lang.getLanguage();
        editor.putString("language", language);
        // commit writes synchronously and its boolean result is ignored. Only the language code is
        // stored, so en_GB is saved as en.
        editor.commit();
    }

    /**
     * language must be non-null, since new Locale throws NullPointerException on null.
     */
    public static final Context updateContextLocale(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Locale.Manager.Selected.Language", language);
        editor.commit();
        // From API 24 the result is a new context made by createConfigurationContext. Older
        // versions push the configuration through Resources.updateConfiguration and return the
        // input context itself.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(language);
            // Locale.setDefault changes the default for the whole process, not just this context.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            // The layout direction is taken from the locale, so ar gives right-to-left.
            configuration.setLayoutDirection(locale);
            Context createConfigurationContext = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "context.createConfigurationContext(configuration)");
            return createConfigurationContext;
        }
        Locale locale2 = new Locale(language);
        Locale.setDefault(locale2);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration2 = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration2, "resources.configuration");
        configuration2.locale = locale2;
        configuration2.setLayoutDirection(locale2);
        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        return context;
    }
}
