/*
 * Positions an overlay window from saved settings, setting the side through gravity and the
 * vertical offset through y.
 */
package volume.overlay;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.welnotix.customvolume.volumecontrol.MyApplication;

public final class WindowPositioner {
   public static void applyPosition(Context context, MyApplication prefs, WindowManager.LayoutParams params) {
      params.gravity = Gravity.CENTER_VERTICAL;
      int orientation = prefs.verticalPosition;
      if (orientation == 2) {
         // For example, a 1080 px wide screen gives 1080*15/100 = 162, times 3 = 486, so y = -486.
         // Integer division truncates each step.
         params.y = -(context.getResources().getDisplayMetrics().widthPixels * 15 / 100 * 3);
      } else if (orientation == 3) {
         params.y = 0;
      }
      if (prefs.panelSide == 0) {
         // Gravity is replaced, not combined, so CENTER_VERTICAL remains only for side values
         // other than 0 and 1.
         params.gravity = Gravity.START;
      } else if (prefs.panelSide == 1) {
         params.gravity = Gravity.END;
      }
   }
}
