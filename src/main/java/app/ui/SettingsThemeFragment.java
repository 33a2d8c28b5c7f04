/*
 * Settings screen that picks where the volume panel sits: left or right side, and default or
 * center placement. It also offers up and down buttons to test the music volume. onViewCreated
 * restores both choices from SharedPrefs (key_position_status_lf and key_position_status_cd). For
 * each pair it disables the button of the option in effect, tints it with text_color_not_enable,
 * and leaves the other one clickable. onClick swaps which button of the pair is disabled. When the
 * application's pausedState is 0 or 1, it also stores the new choice in the prefs and in the
 * shared MyApplication fields panelSide or verticalPosition.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.prefs.SharedPrefs;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

public class SettingsThemeFragment extends Fragment implements View.OnClickListener {
    /**
     * Fetched in onViewCreated before the volume listeners are attached; those listeners read
     * app.pausedState through this field at click time, so it must be set first.
     */
    public MyApplication app;
    /**
     * Left and right form one pair: exactly one of them is disabled, and that one marks the side
     * in effect.
     */
    public TextView posLeftView;

    public TextView posRightView;

    /**
     * Default and center form the second pair, driven by key_position_status_cd in the same way.
     */
    public TextView posDefaultView;

    public TextView posCenterView;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Filled only while still null, so a value assigned before the view is created is kept.
        if (app == null) app = (MyApplication) getActivity().getApplication();
        // As onClick writes them, lf true means right is in effect and cd true means center is in
        // effect.
        boolean readBooleanLeft = SharedPrefs.readBoolean(getContext(), "key_position_status_lf");
        boolean readBooleanCenter = SharedPrefs.readBoolean(getContext(), "key_position_status_cd");
        posLeftView = view.findViewById(R.id.pos_left);
        posLeftView.setOnClickListener(this);
        posRightView = view.findViewById(R.id.pos_right);
        posRightView.setOnClickListener(this);
        posDefaultView = view.findViewById(R.id.pos_default);
        posDefaultView.setOnClickListener(this);
        posCenterView = view.findViewById(R.id.pos_center);
        posCenterView.setOnClickListener(this);
        // lf false: left is the current side, so its button is disabled and right is the one
        // offered.
        if (!readBooleanLeft) {
            posLeftView.setEnabled(false);
            posLeftView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
            posRightView.setEnabled(true);
            posRightView.setTextColor(getResources().getColor(R.color.text_color_enable));
        } else {
            posLeftView.setEnabled(true);
            posLeftView.setTextColor(getResources().getColor(R.color.text_color_enable));
            posRightView.setEnabled(false);
            posRightView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
        }
        // cd false: default placement is current, so default is disabled; cd true disables center
        // instead.
        if (!readBooleanCenter) {
            posDefaultView.setEnabled(false);
            posDefaultView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
            posCenterView.setEnabled(true);
            posCenterView.setTextColor(getResources().getColor(R.color.text_color_enable));
        } else {
            posDefaultView.setEnabled(true);
            posDefaultView.setTextColor(getResources().getColor(R.color.text_color_enable));
            posCenterView.setEnabled(false);
            posCenterView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
        }
        // One AudioManager is shared by both listeners; they also get this fragment so they can
        // check app.pausedState on every click.
        AudioManager audioManager = (AudioManager) requireContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        view.findViewById(R.id.volume_up).setOnClickListener(new VolumeUpClickListener(this, audioManager));
        view.findViewById(R.id.volume_down).setOnClickListener(new VolumeDownClickListener(this, audioManager));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // Each position case first flips the pair's enabled state and colors, whatever pausedState
        // is; pausedState then decides whether the choice is stored.
        switch (v.getId()) {
            case R.id.pos_center: {
                posDefaultView.setEnabled(true);
                posDefaultView.setTextColor(getResources().getColor(R.color.text_color_enable));
                posCenterView.setEnabled(false);
                posCenterView.setTextColor(getResources().getColor(R.color.text_color_not_enable));

                // verticalPosition is 3 for center and 2 for default, matching cd true and false.
                int layoutMode = app.pausedState;
                // pausedState 1 stores the choice and returns at once; 0 stores it and breaks out
                // to the EditActivity call below; any other value leaves the prefs and the app
                // fields as they were, so only the buttons change.
                if (layoutMode == 1)
                {
                    app.verticalPosition = 3;
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_cd", true);
                    return;
                } else if (layoutMode == 0)
                {
                    app.verticalPosition = 3;
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_cd", true);
                } else {
                    return;
                }
                
                break;
            }
            case R.id.pos_default: {
                posDefaultView.setEnabled(false);
                posDefaultView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
                posCenterView.setEnabled(true);
                posCenterView.setTextColor(getResources().getColor(R.color.text_color_enable));

                int layoutMode = app.pausedState;
                // Same three-way split on pausedState as for center, writing 2 and cd false.
                if (layoutMode == 1)
                {
                    app.verticalPosition = 2;
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_cd", false);
                    return;
                } else if (layoutMode == 0){
                    app.verticalPosition = 2;
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_cd", false);
                } else {
                    return;
                }
                break;
            }
            case R.id.pos_left: {
                posLeftView.setEnabled(false);
                posLeftView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
                posRightView.setEnabled(true);
                posRightView.setTextColor(getResources().getColor(R.color.text_color_enable));

                // panelSide is 0 for left and 1 for right, matching lf false and true.
                int layoutMode = app.pausedState;
                // Left writes lf false and panelSide 0; right, below, writes lf true and panelSide
                // 1, keeping prefs and app field in step.
                if (layoutMode == 1)
                {
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_lf", false);
                    app.panelSide = 0;
                    return;
                }
                else if (layoutMode == 0)
                {
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_lf", false);
                    app.panelSide = 0;
                } else {
                    return;
                }
                break;
            }
            case R.id.pos_right: {
                posLeftView.setEnabled(true);
                posLeftView.setTextColor(getResources().getColor(R.color.text_color_enable));
                posRightView.setEnabled(false);
                posRightView.setTextColor(getResources().getColor(R.color.text_color_not_enable));
                
                int layoutMode = app.pausedState;
                if (layoutMode == 1)
                {
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_lf", true);
                    app.panelSide = 1;
                    return;
                } else if (layoutMode == 0){
                    SharedPrefs.writeBoolean(getContext(), "key_position_status_lf", true);
                    app.panelSide = 1;
                } else {
                    return;
                }
                break;
            }
            // Clicks from any view other than the four position buttons do nothing.
            default:
                return;
        }
        // Only layout mode 0 reaches here and notifies the edit screen
        EditActivity activity = (EditActivity) getContext();
        Context context2 = getContext();
        activity.getClass();
        // Static call given the fragment's context, which the cast above requires to be an
        // EditActivity.
        EditActivity.sendVolumeUpdate(context2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_settings_theme, viewGroup, false);
    }
}
