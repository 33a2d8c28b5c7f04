package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ads/billing SDK's splash screen, which is not served. It shows the activity, then
 * opens the main activity that the app names at start-up and finishes; it loads no ads.
 */
public class PHSplashActivity extends AppCompatActivity {
    // How long the splash stays: its progress bar waits 400 ms and runs 2000 ms.
    public static final long SPLASH_MILLIS = 2400;
    public static Class<? extends Activity> mainActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openMain = this::openMainActivity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handler.postDelayed(openMain, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // A splash recreated (e.g. on rotation) posts its own; this one's is taken back.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    private void openMainActivity() {
        if (mainActivity == null || isFinishing()) {
            return;
        }
        startActivity(new Intent(this, mainActivity));
        finish();
    }

    /**
     * An internal step of the SDK's splash, run by a posted runnable (volume.controls.VisibilityTask);
     * the stand-in has no such step.
     */
    public void h() {
    }
}
