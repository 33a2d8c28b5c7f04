/*
 * Splash screen on top of PHSplashActivity: after the superclass setup, it sets both system bars
 * to white with dark icons where the flags exist, shows activity_main and attaches top_anim to
 * img_view.
 */
package com.welnotix.customvolume.volumecontrol;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts at 0, so before M the decor view gets no light-bar flags, and on M through N only
        // the status bar flag is set.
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
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);

        setContentView(R.layout.activity_main);
        Animation ani = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        View imgView = findViewById(R.id.img_view);
        imgView.setAnimation(ani);
    }
}
