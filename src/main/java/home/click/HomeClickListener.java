/*
 * Serves two click actions, picked by kind. Kind 0 casts the target to HomeActivity and opens
 * SettingActivity. Every other kind casts it to HolderState and submits new settings through that
 * holder's presenter. A target whose class does not match its kind throws ClassCastException on
 * the first click.
 */
package home.click;

import android.content.Intent;
import android.view.View;

import com.welnotix.customvolume.volumecontrol.activity.HomeActivity;
import com.welnotix.customvolume.volumecontrol.activity.setting.SettingActivity;

import state.HolderState;
import state.SettingsFactory;
import state.ViewModelPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HomeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object instance = this.target;

        switch (this.kind) {
            case 0:
                HomeActivity activity = (HomeActivity) instance;
                int mode = HomeActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;
            default:
                HolderState holder = (HolderState) instance;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ViewModelPresenter presenter = holder.presenter;
                // The submitted object is built from the presenter's current settings with the
                // fixed arguments true, 0, 0, null, null and 30, so each click submits the same
                // variation of whatever settings are current.
                presenter.submit(SettingsFactory.create(presenter.settings, true, 0, 0, null, null, 30));
        }
    }
}
