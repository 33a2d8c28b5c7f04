package locale;

import android.content.Context;

import bin.mt.signature.KillerApplication;

import intrinsics.ChecksKt;

import java.util.Locale;

/**
 * Application that applies the stored locale twice: once to its base context at attach, and again
 * in onCreate.
 */
public class LocaleApplication extends KillerApplication {
    public LocaleApplication() {
        super(0);
    }

    @Override
    public final void attachBaseContext(Context base) {
        ChecksKt.checkNotNullParameter(base, "base");
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = this;
        // Copies the "language" preference (English by default) into
        // "Locale.Manager.Selected.Language" and sets the default locale. The returned context is
        // not used.
        Locale locale = LocaleUtils.getSavedLocale(context);
        String language = locale.getLanguage();

        ChecksKt.checkNotNullExpressionValue(language, "locale.language");
        LocaleUtils.updateContextLocale(context, language);
    }
}
