package popup;

import android.widget.PopupWindow;

/**
 * A popup that app.volume10.TouchFeedbackListener closes on a touch outside it; its callers use
 * only PopupWindow's own members.
 */
public class DismissablePopup extends PopupWindow {
}
