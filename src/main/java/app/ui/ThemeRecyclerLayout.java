/*
 * RelativeLayout holding a single RecyclerView that fills it, inset on every side by 2% of the
 * screen width and laid out as a vertical one-column grid. getRecyclerView exposes it so callers
 * can attach their adapter.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemeRecyclerLayout extends RelativeLayout {
    public final RecyclerView recyclerView;

    public ThemeRecyclerLayout(Context context) {
        super(context);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer math: a 1080 px wide screen gives 2160 / 100 = 21 px per side.
        int margin = screenWidth * 2 / 100;
        recyclerView = new RecyclerView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);
        addView(recyclerView, params);
        recyclerView.setHasFixedSize(true);
        getContext();
        // A GridLayoutManager with span count 1 places one item per row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
