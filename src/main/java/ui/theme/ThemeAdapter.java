/*
 * Feeds a RecyclerView of theme cards from a list of ThemeItem. Each holder wraps a newly built
 * ThemeItemView, and binding sets the card's title, preview image and lock badge. The card whose
 * position matches the saved "key_theme_pos" preference gets the selected background, and any item
 * flagged selected is disabled. ThemeClickListener, attached per holder, reads this adapter's
 * list, activity and listener when a card is tapped.
 */
package ui.theme;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.customvolume.volumecontrol.R;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public interface OnThemeSelectListener {
    }

    public final Activity activity;
    public final ArrayList<ThemeItem> themes;
    public final OnThemeSelectListener listener;

    /**
     * themes arrives as a raw ArrayList, so an element of another type fails only when it is read
     * as a ThemeItem; ThemeClickListener casts listener to ThemeListFragment.
     */
    public ThemeAdapter(final FragmentActivity activity,
                        final ArrayList themes,
                        final OnThemeSelectListener listener) {
        this.activity = activity;
        this.themes = themes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are built in code rather than inflated, and viewType is ignored because all cards
        // are alike.
        ThemeItemView themeView = new ThemeItemView(parent.getContext());
        return new ThemeViewHolder(themeView);
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final void onBindViewHolder(final ThemeViewHolder holder, int i) {
        final ThemeItem themeItem = themes.get(i);
        holder.themeView.setTitle(themeItem.title);
        holder.themeView.setImgTheme(themeItem.theme);
        holder.themeView.setImgLock(!themeItem.unlocked);
        // Reads the preference on every bind; the default of 0 highlights the first card until a
        // position has been saved.
        holder.themeView.setBackgroundResource(i == activity.getSharedPreferences(
                "SharedPreferences",
                android.content.Context.MODE_PRIVATE).getInt("key_theme_pos", 0) ? R.drawable.bg_select_on : R.drawable.bg_select_off);
        // Enabled state comes from the item's selected flag, while the background comes from the
        // preference, so both must be updated together for them to agree.
        holder.themeView.setEnabled(!themeItem.selected);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        // Adapter that owns this holder.
        final ThemeAdapter adapter = ThemeAdapter.this;
        public final ThemeItemView themeView;

        public ThemeViewHolder(ThemeItemView itemView) {
            super(itemView);
            this.themeView = itemView;
            // The listener holds this holder so it can read the holder's current position at click
            // time, which stays correct after the holder is recycled.
            itemView.setOnClickListener(new ThemeClickListener(this));
        }

    }
}
