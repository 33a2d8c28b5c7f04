/*
 * Settings screen with a back button, a language row, and entries for feedback, rating, sharing,
 * privacy, terms and going premium. onCreate wires every entry to onClick except the premium
 * button, which gets a ClickDispatcher, and fills the language label from the boolean preference
 * key_language. onResume re-reads h_2.c() on each return, so the feedback label and premium button
 * follow any change made while the screen was away.
 */
package com.welnotix.customvolume.volumecontrol.activity.setting;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.welnotix.customvolume.volumecontrol.R;
import com.zipoapps.premiumhelper.util.j0_2;
import com.zipoapps.premiumhelper.util.t_2;

import app.prefs.SharedPrefs;
import app.ui.click.ClickDispatcher;
import locale.LocaleActivity;
import settings.language.LanguageDialog;
import wi.h_2;
import wi.k_2;
import yi.b_2;

public class SettingActivity extends LocaleActivity implements View.OnClickListener {
    public TextView languageText;
    public static final int initialState = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dark bar icons on white bars; each light-bar flag is added only on the API level that
        // supports it.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setNavigationBarColor(Color.WHITE);
        getWindow().setStatusBarColor(Color.WHITE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        findViewById(R.id.back_setting).setOnClickListener(this);


        findViewById(R.id.ll_language).setOnClickListener(this);
        languageText = findViewById(R.id.tv_show_language);


        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_rate_app).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_terms).setOnClickListener(this);

        // Go premium is handled by a ClickDispatcher built with code 0, not by this activity's
        // onClick.
        findViewById(R.id.go_premium).setOnClickListener(new ClickDispatcher(this, 0));


        // A false key_language shows English, true shows Vietnamese.
        if (!SharedPrefs.readBoolean(this, "key_language")) {
            languageText.setText(getResources().getString(R.string.english));
        } else {
            languageText.setText(getResources().getString(R.string.vietnamese));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When h_2.c() is true the feedback row switches to the VIP support text and the premium
        // button is removed from layout (GONE, so it takes no space).
        final boolean hasVip = h_2.c();
        ((TextView) findViewById(R.id.tv_feedback)).setText(
                getString(hasVip ? R.string.ph_vip_customer_support : R.string.ph_customer_support));

        final View premBtn = findViewById(R.id.go_premium);
        premBtn.setVisibility(hasVip ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        SettingActivity activity = SettingActivity.this;

        // Ids without a case here do nothing.
        switch (v.getId()) {
            case R.id.back_setting:
                onBackPressed();
                break;
            case R.id.ll_language:
                // The dialog receives the language label itself along with the callback.
                new LanguageDialog(SettingActivity.this, languageText, new SettingActivityCallback(this)).show();
                break;
            case R.id.tv_feedback:
                String email = activity.getString(R.string.ph_support_email);
                t_2.d(
                        activity, email, activity.getString(R.string.ph_support_email_vip));
                break;
            case R.id.tv_terms:
                k_2.y.getClass();
                j0_2.o(activity,
                        k_2.a_2.a().g.h(b_2.y));
                break;
            case R.id.tv_privacy:

                k_2.y.getClass();
                k_2.a_2.a().o(activity);
                break;
            case R.id.tv_rate_app:

                FragmentManager fm = activity.getSupportFragmentManager();

                k_2.y.getClass();
                k_2.a_2.a().m.f(fm, -1, null, null);
                break;
            case R.id.tv_share:
                h_2.a_2.a(activity);
                break;
        }
    }
}
