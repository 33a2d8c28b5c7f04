/*
 * Builds a one-column list of volume themes from the images in the img_theme_volume asset folder
 * and hands it to a ThemeAdapter. Each file name, stripped of its prefix and extension, becomes
 * the theme name. Pro users get the three-argument ThemeItem with 0 for every theme; free users
 * get it only for names in themeNames, and the two-argument form for the rest. hasSynced records
 * whether the list already reflects pro status, so onResume unlocks every theme at most once after
 * the user turns pro.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import premium.ProChecker;
import ui.theme.ThemeAdapter;
import ui.theme.ThemeItem;

public class ThemeListFragment extends Fragment implements ThemeAdapter.OnThemeSelectListener {
    public MyApplication app;
    public ThemeRecyclerLayout themeRecyclerLayout;
    public ThemeAdapter themeAdapter;
    /**
     * Names offered without pro; matched against the name left after cutting the prefix and
     * extension.
     */
    public final List<String> themeNames = Arrays.asList("Default","Android","Windows","Android 12","Realdme");
    public boolean hasSynced = false;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreateView, so themeAdapter is set; a user who turns pro while this
        // fragment exists gets every item unlocked and all rows redrawn once.
        if (!hasSynced && ProChecker.isPro())
        {
            hasSynced = true;
            
            ThemeAdapter adapter = themeAdapter;
            for (ThemeItem theme : adapter.themes)
                theme.unlocked = true;
            
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True when already pro, since onCreateView then builds every item with 0 and onResume has
        // nothing to unlock.
        hasSynced = ProChecker.isPro();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (app == null) app = (MyApplication)getActivity().getApplication();
        Context context = inflater.getContext();
        themeRecyclerLayout = new ThemeRecyclerLayout(context);
        Context assetContext = inflater.getContext();
        ArrayList<ThemeItem> getThemeList = new ArrayList<>();
        try {
            for (String fileName : assetContext.getAssets().list("img_theme_volume")) {
                // Asset URL form of the file, kept as the item's image path.
                String path = "file:///android_asset/img_theme_volume/" + fileName;
                // Drop the 3-character prefix and the 4-character extension
                String name = fileName.substring(3, fileName.length() - 4);
                // isPro is checked again per file, so a pro user gets 0 for every theme regardless
                // of themeNames.
                getThemeList.add(ProChecker.isPro() ? new ThemeItem(name, path, 0)
                        : themeNames.contains(name) ? new ThemeItem(name, path, 0) : new ThemeItem(name, path));
            }
        } catch (IOException e) {
            // A missing asset folder leaves the list as collected so far
        }
        ArrayList<ThemeItem> themeList = new ArrayList<>(getThemeList);
        themeAdapter = new ThemeAdapter(getActivity(), themeList, this);
        themeRecyclerLayout.getRecyclerView().setAdapter(themeAdapter);
        // This layout is the fragment's whole view; the adapter is already attached to its
        // RecyclerView.
        return themeRecyclerLayout;
    }
}
