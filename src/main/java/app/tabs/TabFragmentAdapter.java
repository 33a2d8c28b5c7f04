/*
 * Serves ViewPager2 pages from the public items list: createFragment hands back the stored
 * fragment at that position rather than a new one, and getItemCount is the list size, so fill
 * items before pages are requested.
 */
package app.tabs;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList<androidx.fragment.app.Fragment> items = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
