package wi;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import premium.PremiumHelper;
import yi.b_2;

/**
 * Stand-in for the ads/billing SDK's facade under its short name (not served); forwards to
 * PremiumHelper. g is its configuration and m its rating helper.
 */
public final class k_2 {
    public static final a_2 y = new a_2();
    private static final k_2 INSTANCE = new k_2();

    public final b_2 g = new b_2();
    public final Rating m = new Rating();
    public final Analytics h = new Analytics();

    public static final class a_2 {
        public static k_2 a() {
            return INSTANCE;
        }
    }

    public static final class Rating {
        public void f(FragmentManager fragmentManager, int theme, Object source, Object onComplete) {
            PremiumHelper.instance.rateApp();
        }
    }

    /** The ad events the ads pieces report (ads.AdRevenueListener); nothing is sent anywhere. */
    public static final class Analytics {
        public void g(adcore.AdsManager.AdType adType, Object adUnitId) {
        }

        public void j(android.os.Bundle revenue) {
        }
    }

    /** Ignore the next app start. */
    public void h() {
        PremiumHelper.instance.ignoreNextAppStart();
    }

    /** Privacy policy. */
    public void o(Activity activity) {
        PremiumHelper.instance.openPrivacyPolicy(activity);
    }
}
