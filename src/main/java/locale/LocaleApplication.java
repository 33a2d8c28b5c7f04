/*
 * Applies the saved app language at process start, before any activity opens.
 */
package locale;

import android.content.Context;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public class LocaleApplication extends Application {
    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this;
        Locale locale = LocaleUtils.getSavedLocale(context);
        String language = locale.getLanguage();

        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        // Copies the language-only value saved under language into the key that wrapContext reads,
        // and sets the process default Locale.
        LocaleUtils.updateContextLocale(context, language);
    }
}
