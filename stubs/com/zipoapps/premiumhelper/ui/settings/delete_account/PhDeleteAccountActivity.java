package com.zipoapps.premiumhelper.ui.settings.delete_account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ads/billing SDK's (PremiumHelper's) delete-account screen, which is not served.
 * Nothing opens it; app.volume15.ActionRunnable finishes it.
 */
public class PhDeleteAccountActivity extends AppCompatActivity {
}
