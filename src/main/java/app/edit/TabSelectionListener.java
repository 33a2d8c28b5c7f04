package app.edit;

import com.google.android.material.tabs.TabLayout;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final EditActivity activity;

    public TabSelectionListener(final EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTabSelected reacts to tabs; the other two do nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tab's page.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
