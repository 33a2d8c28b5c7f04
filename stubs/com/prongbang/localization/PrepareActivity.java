package com.prongbang.localization;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import locale.VisibilityRunnable;

/**
 * Stand-in for the localization library's PrepareActivity, which is not served (the app copies the
 * library's other classes into locale/*). After a language change it shows a blank screen while the
 * screens behind it recreate in the new language, then finishes with a fade.
 */
public class PrepareActivity extends AppCompatActivity {
    // How long the blank screen stays, in ms; longer than the 300 ms after which LocaleActivity
    // recreates.
    public static final int c = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rootView = new RelativeLayout(this);
        rootView.setBackgroundColor(Color.WHITE);
        setContentView(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app's locale.VisibilityRunnable kind 0 finishes this screen with a fade.
        handler.postDelayed(new VisibilityRunnable(this, 0), c);
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}
