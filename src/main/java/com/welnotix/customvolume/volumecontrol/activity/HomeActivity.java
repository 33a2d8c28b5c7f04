/*
 * Builds the home screen. onCreate sets the bar colors and icon flags before calling
 * super.onCreate, inflates activity_home, then passes each required view ID to z_2.a in a fixed
 * order and stops with an exception at the first null result. The bound views get text sizes
 * scaled to the screen width and listeners from HomeClickListener, PremiumClickListener and
 * EditClickListener. onResume reads binding, which only onCreate assigns, to show or hide the
 * go-premium block from h_2.c().
 */
package com.welnotix.customvolume.volumecontrol.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnotix.customvolume.volumecontrol.R;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.zipoapps.premiumhelper.util.z_2;

import databinding.HomeBinding;

import home.click.EditClickListener;
import home.click.HomeClickListener;
import home.click.PremiumClickListener;

import locale.LocaleActivity;

import wi.h_2;

public final class HomeActivity extends LocaleActivity {
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Stays null until onCreate has bound every required view; onResume dereferences it, which
	 * relies on onCreate always running first in the lifecycle.
	 */
	public HomeBinding binding;
	
	@Override
	@SuppressLint("ObsoleteSdkInt")
	public final void onCreate(Bundle bundle) {
		int flag = 0;
		// Dark status bar icons
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
        // Dark navigation bar icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flag);
        getWindow().setNavigationBarColor(Color.parseColor("#ECF0F5"));
        getWindow().setStatusBarColor(Color.WHITE);
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Bind the layout's views, stopping at the first one that is missing
        HomeBinding homeBinding = null;
        // Holds the ID being checked and advances only after each non-null lookup, so when the
        // chain stops it names the first absent view. For example, if btn_premium is absent,
        // missingId stays R.id.btn_premium, homeBinding stays null and the exception below names
        // that ID.
        int missingId = R.id.banner;
        // banner, btn_premium and img_avatar are only checked for presence; they are not passed
        // into HomeBinding.
        if ((PhShimmerBannerAdView) z_2.a(R.id.banner, root) != null) {
            missingId = R.id.btn_custom_volume;
            TextView btnCustomVolume = (TextView) z_2.a(R.id.btn_custom_volume, root);
            if (btnCustomVolume != null) {
                missingId = R.id.btn_premium;
                if ((ImageView) z_2.a(R.id.btn_premium, root) != null) {
                    missingId = R.id.btn_setting;
                    ImageView btnSetting = (ImageView) z_2.a(R.id.btn_setting, root);
                    if (btnSetting != null) {
                        missingId = R.id.go_premium;
                        ConstraintLayout goPremium = (ConstraintLayout) z_2.a(R.id.go_premium, root);
                        if (goPremium != null) {
                            missingId = R.id.img_avatar;
                            if ((ImageView) z_2.a(R.id.img_avatar, root) != null) {
                                missingId = R.id.tv_premium;
                                TextView tvPremium = (TextView) z_2.a(R.id.tv_premium, root);
                                if (tvPremium != null) {
                                    missingId = R.id.tv_premium_v2;
                                    TextView tvPremiumV2 = (TextView) z_2.a(R.id.tv_premium_v2, root);
                                    if (tvPremiumV2 != null) {
                                        missingId = R.id.tv_welcome;
                                        TextView tvWelcome = (TextView) z_2.a(R.id.tv_welcome, root);
                                        if (tvWelcome != null) {
                                            missingId = R.id.tv_welcome_v2;
                                            TextView tvWelcomeV2 = (TextView) z_2.a(R.id.tv_welcome_v2, root);
                                            if (tvWelcomeV2 != null) {
                                                missingId = R.id.view;
                                                View view = z_2.a(R.id.view, root);
                                                if (view != null) {
                                                    // The inflated root is cast to ConstraintLayout, so
                                                    // the layout's top element must be one or this
                                                    // throws ClassCastException.
                                                    homeBinding = new HomeBinding((ConstraintLayout) root, btnCustomVolume,
                                                            btnSetting, goPremium, tvPremium, tvPremiumV2, tvWelcome,
                                                            tvWelcomeV2, view);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (homeBinding == null) {
            // getResourceName turns the int ID into its package:type/entry form for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = homeBinding;
        setContentView(root);
        final int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        binding.tvWelcome.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4.5f * deviceWidth / 100);
        binding.tvWelcomeV2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.5f * deviceWidth / 100);
        binding.tvPremium.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4.5f * deviceWidth / 100);
        binding.tvPremiumV2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.5f * deviceWidth / 100);
        binding.btnCustomVolume.setTextSize(TypedValue.COMPLEX_UNIT_PX, 5f * deviceWidth / 100);
        
        binding.btnSetting.setOnClickListener(new HomeClickListener(this, 0));
        binding.goPremium.setOnClickListener(new PremiumClickListener(this));
        binding.btnCustomVolume.setOnClickListener(new EditClickListener(this));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so a change in h_2.c() between visits
        // shows the next time the screen returns.
        binding.goPremium.setVisibility(h_2.c() ? View.GONE : View.VISIBLE);
    }
}
