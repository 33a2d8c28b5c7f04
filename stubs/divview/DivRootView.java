package divview;

import android.content.Context;
import android.widget.FrameLayout;

import ui.resources.attrs.StringWrapper;

/**
 * Stand-in for DivKit's root view (not served): a layout that shows one div data, named by its
 * data tag, with the visitor that releases its child views.
 */
public class DivRootView extends FrameLayout {
    public StringWrapper dataTag = StringWrapper.EMPTY;
    public final ReleaseViewVisitor releaseViewVisitor = new ReleaseViewVisitor();

    public DivRootView(Context context) {
        super(context);
    }

    public StringWrapper getDataTag() {
        return dataTag;
    }

    public ReleaseViewVisitor getReleaseViewVisitor$div_release() {
        return releaseViewVisitor;
    }
}
