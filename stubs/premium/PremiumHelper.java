package premium;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.welnotix.customvolume.volumecontrol.R;

/**
 * Stand-in for the ads/billing SDK's facade (PremiumHelper), which is not served. Every name under
 * which the screens call that SDK (wi.*, yi.*, com.zipoapps.*, features.*, offers.*, premium.*)
 * forwards here. It sells nothing and shows no ads: the purchase state answers "unpaid" and only a
 * test may change it; the premium offer and "ignore the next app start" do nothing. Contacting
 * support, sharing the app, the privacy policy, the terms and rating open the system screens they
 * stand for, with the addresses and links taken from the app's string resources (ph_*).
 */
public final class PremiumHelper {
    public static final String TAG = "PremiumHelper";
    public static final PremiumHelper instance = new PremiumHelper();
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Billing billing = new Billing();

    private static boolean activePurchase;
    private static Context appContext;

    public final HappyMoment happyMoment = new HappyMoment();

    public static final class Companion {
        public PremiumHelper getInstance() {
            return instance;
        }
    }

    /** The SDK's billing connection; the stand-in has no store to connect to. */
    public static final class Billing {
        public void start() {
        }
    }

    /** Whether a "happy moment" (after the user applied a theme) still waits to be handled. */
    public static final class HappyMoment {
        public boolean pending;
    }

    /** Called once from the Application: the stand-in keeps its context for the resource settings. */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean hasActivePurchase() {
        return activePurchase;
    }

    /** For tests only: the app itself never changes the purchase state. */
    public static void setActivePurchaseForTest(boolean purchased) {
        activePurchase = purchased;
    }

    /** The premium offer for a feature source (e.g. "settings-go-premium"); nothing to sell here. */
    public void showPremiumOffering(Activity activity, String source, int theme) {
        Log.d(TAG, "premium offering: " + source);
    }

    /** The SDK would skip its app-open ad when the user comes back from system settings; no ads here. */
    public void ignoreNextAppStart() {
    }

    public void openPrivacyPolicy(Context context) {
        openUrl(context, context.getString(R.string.ph_privacy_policy_url));
    }

    public String getTermsUrl() {
        return appContext.getString(R.string.ph_terms_url);
    }

    /** Mails the support address; a buyer writes to the VIP address. */
    public void contactSupport(Context context, String email, String vipEmail) {
        String address = hasActivePurchase() ? vipEmail : email;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        start(context, intent);
    }

    /** Shares the app's store page as text. */
    public void shareMyApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.ph_store_url, context.getPackageName()));
        start(context, Intent.createChooser(intent, null));
    }

    /** Opens the app's page in the store app, or in the browser when there is no store app. */
    public void rateApp() {
        Context context = appContext;
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.ph_market_url, context.getPackageName())));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.ph_store_url, context.getPackageName())));
            start(context, web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent);
        }
    }
}
