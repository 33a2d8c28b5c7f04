/*
 * One click listener serves three screens, and type picks the cast of target and the action. Type
 * 0 calls FeatureGate.launch from a SettingActivity with the tag "settings-go-premium". Type 1
 * shows a ViewTouchListener's popup. Any other value calls g on a StartLikeProActivity. A target
 * whose class doesn't match its type throws ClassCastException on the first click, not at
 * construction.
 */
package app.ui.click;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.welnotix.customvolume.volumecontrol.activity.setting.SettingActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import offers.FeatureGate;

import premium.PremiumManager;

import widgets.ViewTouchListener;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    /**
     * target is stored as a KeyEvent.Callback, a type all three target classes satisfy, and it is
     * cast only inside onClick.
     */
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback callback, int type) {
    this.type = type;

        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SettingActivity activity = (SettingActivity) this.target;
                PremiumManager.Companion.getInstance();
                FeatureGate.Companion.launch(activity, "settings-go-premium", -1);
                return;
            }
            case 1: {
                ViewTouchListener listener = (ViewTouchListener) this.target;
                ViewTouchListener.Popup popup = listener.popup;
                // Scroll the dropdown list back to the top before showing it.
                ListView listView = popup.listView;
                // A null listView is skipped and the popup is still shown.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView();
                }
                popup.show();
                return;
            }
            default: {
                StartLikeProActivity activity = (StartLikeProActivity) this.target;
                activity.g();
                return;
            }
        }
    }
}
