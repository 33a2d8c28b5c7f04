package layout;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for a content layout of the ads SDK code that R8 merged into
 * app.volumepanel.InterstitialRequestRunnable (not served; the code does not name its library):
 * only View's own requestLayout is called on it.
 */
public class ContentLayout extends FrameLayout {
    public ContentLayout(Context context) {
        super(context);
    }
}
