/*
 * Lets the user choose between Vietnamese and English in a dialog. When the choice differs from
 * the stored one, it saves the choice, updates the app locale, starts PrepareActivity with a fade
 * and updates a label. onCreate reads the "key_language" flag, checks the matching radio button
 * and keeps the flag in isVietnamese, and onClick compares the checked button against that kept
 * value. A second flag, "Language", is read and written separately and only gates the setAppLocale
 * calls.
 */
package settings.language;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import app.prefs.SharedPrefs;

import com.prongbang.localization.PrepareActivity;
import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.activity.setting.SettingActivity;
import com.welnotix.customvolume.volumecontrol.activity.setting.SettingActivityCallback;

import java.util.Locale;

public final class LanguageDialog extends Dialog implements View.OnClickListener {

    /**
     * Declared as the empty LanguageCallback, but onClick casts it to SettingActivityCallback to
     * reach its activity. The constructor accepts only that type, so the cast holds.
     */
    public final LanguageCallback listener;
    public final TextView languageLabel;

    public RadioButton radioVn;
    public RadioButton radioEn;

    public boolean isVietnamese;

    public LanguageDialog(Context context,
                          TextView languageLabel,
                          SettingActivityCallback listener) {
        super(context);
        this.languageLabel = languageLabel;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.radioVn = findViewById(R.id.radio_button_vn);
        this.radioEn = findViewById(R.id.radio_button_anh);
        // true means Vietnamese. This value stays fixed for the dialog's lifetime and is what
        // onClick compares against.
        this.isVietnamese = SharedPrefs.readBoolean(getContext(), "key_language");
        if (this.isVietnamese) {
            this.radioVn.setChecked(true);
        } else {
            this.radioEn.setChecked(true);
        }

        final View viewById = findViewById(R.id.select_language);
        viewById.setOnClickListener(this);

    }

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.select_language) {
            if (radioVn.isChecked()) {
                // When the chosen language is already the stored one, nothing is written or
                // started and the dialog just closes.
                if (!isVietnamese) {
                    SharedPrefs.writeBoolean(getContext(), "key_language", true);
                    SettingActivity callback = ((SettingActivityCallback) listener).activity;
                    // setAppLocale runs only if "Language" still says not Vietnamese. The two
                    // flags can therefore disagree, in which case this guard skips the locale
                    // change while key_language is still updated.
                    if (!SharedPrefs.readBoolean(callback, "Language")) {
                        callback.setAppLocale(new Locale("vi", ""));
                        SharedPrefs.writeBoolean(callback, "Language", true);
                    }
                    callback.startActivity(new Intent(callback, PrepareActivity.class));
                    callback.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    languageLabel.setText(getContext().getResources().getString(R.string.vietnamese));
                }
            } else if (radioEn.isChecked()) {
                if (isVietnamese) {
                    SharedPrefs.writeBoolean(getContext(), "key_language", false);
                    SettingActivity callback = ((SettingActivityCallback) listener).activity;
                    if (SharedPrefs.readBoolean(callback, "Language")) {
                        callback.setAppLocale(new Locale("vi", ""));
                        callback.setAppLocale(Locale.ENGLISH);
                        SharedPrefs.writeBoolean(callback, "Language", false);
                    }
                    callback.startActivity(new Intent(callback, PrepareActivity.class));
                    callback.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    languageLabel.setText(getContext().getResources().getString(R.string.english));
                }
            }
        }
        // Runs on every click, whether or not the language changed, and after any startActivity
        // call.
        dismiss();
    }

    /**
     * Declares no methods; it serves only as the declared type of listener.
     */
    public interface LanguageCallback {
    }
}
