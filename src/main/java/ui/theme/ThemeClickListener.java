/*
 * Handles a tap on a theme card. For an unlocked theme it shows that page in EditActivity, adding
 * a volume update when pausedState is 0. It then saves the position under "key_theme" and
 * "key_theme_pos", shows an "Applied" toast, starts a happy-moment task when the host is an
 * AppCompatActivity, and moves the selected flag to this item. A locked theme opens the premium
 * offer instead.
 */
package ui.theme;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.n0_2;

import app.ui.ThemeListFragment;

import com.google.android.gms.common.api.internal.p0_2;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

import features.FeatureGate;

import java.util.ArrayList;

import logging.Logger;

import premium.HappyMomentTask;
import premium.PremiumHelper;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter.ThemeViewHolder viewHolder;

    public ThemeClickListener(ThemeAdapter.ThemeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The layout position indexes straight into the adapter's list; RecyclerView.NO_POSITION
        // (-1) here would make get throw.
        int position = viewHolder.getLayoutPosition();
        final ArrayList<ThemeItem> themes = viewHolder.adapter.themes;
        final ThemeItem themeItem = themes.get(position);
        if (themeItem.unlocked) {
            // The adapter's listener must be a ThemeListFragment whose context is an EditActivity,
            // since both are cast below.
            ThemeListFragment themeListFragment = (ThemeListFragment) viewHolder.adapter.listener;

            // With a pausedState other than 0 or 1, no page is shown, but the position is still
            // saved and the toast still appears.
            if (themeListFragment.app.pausedState == 1) {
                ((EditActivity) themeListFragment.getContext()).showPage(position);
            } else if (themeListFragment.app.pausedState == 0) {
                ((EditActivity) themeListFragment.getContext()).showPage(position);
                ((EditActivity) themeListFragment.getContext()).sendVolumeUpdate(themeListFragment.getContext());
            }
            themeListFragment.getContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putInt("key_theme", position).apply();
            // "key_theme_pos" is the value ThemeAdapter compares against to choose the highlighted
            // background.
            themeListFragment.getContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).edit().putInt("key_theme_pos", position).apply();
            themeListFragment.themeAdapter.notifyDataSetChanged();
            Toast.makeText(themeListFragment.app, "Applied", Toast.LENGTH_SHORT).show();
            if (themeListFragment.getActivity() instanceof AppCompatActivity) {
                final AppCompatActivity appCompatActivity = (AppCompatActivity) themeListFragment.getActivity();
                Logger.log("onHappyMoment: Activity=%s", appCompatActivity.getClass().getSimpleName());
                PremiumHelper premiumHelper = PremiumHelper.Companion.getInstance();
                // The pending flag on the shared PremiumHelper is raised before HappyMomentTask is
                // started.
                premiumHelper.happyMoment.pending = true;
                p0_2.k(n0_2.n(appCompatActivity), null, new HappyMomentTask(555, premiumHelper, appCompatActivity, -1, null, null), 3);
            }

            themes.get(position).selected = true;
            // Clears every other item's flag and leaves only this one selected, so binding
            // disables only this card.
            for (int i = 0; i < themes.size(); ++i) {
                themes.get(i).selected = i == position;
            }
            // A second full refresh, made after the flags change, so the rebind also reflects the
            // new enabled states.
            viewHolder.adapter.notifyDataSetChanged();
        } else {
            Activity activity = viewHolder.adapter.activity;
            PremiumHelper.Companion.getInstance();
            FeatureGate.Companion.showOffer(activity, "premium-theme-unlock", -1);
        }
    }
}
