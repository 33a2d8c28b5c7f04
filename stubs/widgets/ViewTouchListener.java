package widgets;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Stand-in for an outside library's drop-down helper (not served), reached only by
 * ClickDispatcher kind 1: touching its view opens the popup list.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public final Popup popup;

    public ViewTouchListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            popup.show();
        }
        return false;
    }

    /** The popup's list; show() makes it visible. */
    public static class Popup {
        public ListView listView;

        public Popup(ListView listView) {
            this.listView = listView;
        }

        public void show() {
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
