package app.edit;

import com.google.android.material.tabs.TabLayout;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

public final class TabSelectionListener implements TabLayout.d_2 {
    public final EditActivity activity;

    public TabSelectionListener(final EditActivity activity) {
        this.activity = activity;
    }

    /**
     * Only c reacts to tabs; a and b do nothing.
     */
    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Moves the pager to the page given by tab.d.
        activity.viewPager.setCurrentItem(tab.d);
    }
}
