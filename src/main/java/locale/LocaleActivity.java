/*
 * Gives each screen the saved app language and lets one screen change it for all open ones. Every
 * instance wraps its base context through LocaleUtils.wrapContext, registers a receiver for
 * ON_LOCALE_CHANGED_ACTION in onCreate and removes it in onDestroy. setAppLocale saves the chosen
 * language and broadcasts the resulting Configuration, or null if nothing changed. Each registered
 * LocaleActivity then passes a non-null Configuration to onConfigurationChanged, which posts
 * ViewRunnable kind 1 to the main thread after 300 ms.
 */
package locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ViewRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public class LocaleActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Acts only on an intent whose action is non-empty and equals ON_LOCALE_CHANGED_ACTION and
     * that carries a Configuration under CONFIGURATION_KEY. A missing bundle, a null extra or a
     * value of any other type is dropped without effect.
     */
    public final BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            Parcelable parcelable = null;
            if ((action != null && action.length() != 0) && Intrinsics.areEqual(intent.getAction(), "ON_LOCALE_CHANGED_ACTION")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Parcelable parcelable2 = extras.getParcelable("CONFIGURATION_KEY");
                    if (parcelable2 instanceof Configuration) {
                        parcelable = (Configuration) parcelable2;
                    }
                    Configuration configuration = null;
                    Parcelable parcelable3 = parcelable;
                    if (parcelable3 != null) {
                        configuration = (Configuration) parcelable3;
                    }
                    if (configuration != null) {
                        // LocaleActivity.this targets the enclosing activity, so each open screen
                        // handles its own copy of the broadcast.
                        LocaleActivity.this.onConfigurationChanged(configuration);
                    }
                }
            }
        }
    };

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Runs before onCreate, so resources this activity loads already use the language stored
        // under the key wrapContext reads.
        super.attachBaseContext(LocaleUtils.wrapContext(base));
    }

    /**
     * Writes the "language" key and the key that wrapContext reads. Reading it back gives a
     * language-only Locale, so country and variant are dropped: en_US becomes "en".
     */
    public final void setAppLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Context context = this;
        LocaleUtils.saveLocale(context, locale);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        Locale savedLocale = LocaleUtils.getSavedLocale(context);
        Configuration configuration2 = configuration;
        // Locale equality compares language, country and variant. A current en_US against a saved
        // en therefore counts as a change and takes this branch, while a saved fr against a
        // current fr skips it.
        if (!Intrinsics.areEqual(configuration2.locale, savedLocale)) {
            Locale locale2 = savedLocale;
            configuration2.setLocale(locale2);
            LocaleUtils.saveLocale(context, locale2);
            // The screens recreated after the broadcast get new resources through wrapContext;
            // updating these shared resources in place would leave them cached in the old language.
            LocaleUtils.updateContextLocale(context, locale2.getLanguage());
        } else {
            // Nulling the configuration makes the broadcast carry null, which the receiver
            // ignores, so an unchanged language triggers no refresh.
            configuration2 = null;
        }
        Configuration configuration3 = configuration2;
        Intent intent = new Intent("ON_LOCALE_CHANGED_ACTION");
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONFIGURATION_KEY", (Parcelable) configuration3);
        intent.putExtras(bundle);
        // sendBroadcast is asynchronous, so receivers, this activity included, run after
        // setAppLocale returns.
        sendBroadcast(intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Posting to the main looper defers ViewRunnable kind 1 by 300 ms, so it runs only after
        // this call and the current message have returned.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewRunnable(this, 1), 300);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = this;
        IntentFilter intentFilter = new IntentFilter("ON_LOCALE_CHANGED_ACTION");
        BroadcastReceiver broadcastReceiver = this.localeReceiver;
        // Only this app's own broadcasts reach the receiver where the system can say so.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        BroadcastReceiver broadcastReceiver = this.localeReceiver;
        if (broadcastReceiver != null) {
            // Must pair with the registration in onCreate, because unregistering a receiver that
            // is not registered throws IllegalArgumentException.
            unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }
}
