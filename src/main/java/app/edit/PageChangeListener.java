/*
 * Keeps the tab strip in step with the pager: when a page is selected, the tab at the same
 * position is selected too.
 */
package app.edit;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnotix.customvolume.volumecontrol.activity.edit.EditActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final EditActivity activity;

    public PageChangeListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs and pages must share positions, since the page index picks the tab directly.
        TabLayout tabLayout = activity.tabLayout;
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
