/*
 * On click, starts PremiumHelper's billing object and then logs the event "home-btn-premium" with
 * the value -1 through FeatureGate's tracker, passing the home activity as context.
 */
package home.click;

import android.view.View;

import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;

import features.FeatureGate;
import premium.PremiumHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PremiumClickListener(HomeActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        int mode = HomeActivity.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calling getClass() on each singleton instance is only a null check: a null instance
        // throws NullPointerException before billing or the tracker is reached.
        PremiumHelper.instance.getClass();
        PremiumHelper.billing.start();
        FeatureGate.instance.getClass();
        FeatureGate.tracker.logEvent(activity, "home-btn-premium", -1);
    }
}
