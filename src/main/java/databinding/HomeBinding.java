/*
 * Groups the home layout's views in final fields so the home screen can use each one directly. The
 * constructor only stores its arguments and does no lookup or null checks.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_home that HomeActivity binds by hand, in the order its constructor takes
 * them.
 */
public final class HomeBinding {
    /**
     * root and goPremium are both ConstraintLayouts, told apart only by their argument position.
     */
    public final ConstraintLayout root;
    public final TextView btnCustomVolume;
    public final ImageView btnSetting;
    public final ConstraintLayout goPremium;
    public final TextView tvPremium;
    public final TextView tvPremiumV2;
    public final TextView tvWelcome;
    public final TextView tvWelcomeV2;
    public final View view;

    /**
     * Arguments of the same type, such as the four TextViews, are matched only by position.
     * Swapping two at the call site still compiles but binds the wrong views.
     */
    public HomeBinding(ConstraintLayout root, TextView btnCustomVolume, ImageView btnSetting,
                       ConstraintLayout goPremium, TextView tvPremium, TextView tvPremiumV2,
                       TextView tvWelcome, TextView tvWelcomeV2, View view) {
        this.root = root;
        this.btnCustomVolume = btnCustomVolume;
        this.btnSetting = btnSetting;
        this.goPremium = goPremium;
        this.tvPremium = tvPremium;
        this.tvPremiumV2 = tvPremiumV2;
        this.tvWelcome = tvWelcome;
        this.tvWelcomeV2 = tvWelcomeV2;
        this.view = view;
    }
}
