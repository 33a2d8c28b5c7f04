package com.zipoapps.premiumhelper.ui.startlikepro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ads/billing SDK's "start like a pro" offer screen (not served). Nothing opens
 * it; g() closes it.
 */
public class StartLikeProActivity extends AppCompatActivity {
    public void g() {
        finish();
    }
}
