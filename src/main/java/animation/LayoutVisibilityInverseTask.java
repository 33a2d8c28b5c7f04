package animation;

import android.view.View;
import android.widget.RelativeLayout;

import app.volumepanel.VolumePanelLayout;
import styles.style1.Style1Panel;
import styles.style12.Style12Panel;
import styles.style13.Style13Panel;
import styles.style14.Style14Panel;
import styles.style15.Style15Panel;
import styles.style16.Style16Panel;
import styles.style17.Style17Panel;
import styles.style18.Style18Panel;
import styles.style19.Style19Panel;
import styles.style2.Style2Panel;
import styles.style20.Style20Panel;
import styles.style21.Style21Panel;
import styles.style23.Style23Panel;
import styles.style24.Style24Panel;
import styles.style25.Style25Panel;
import styles.style26.Style26Panel;
import styles.style27.Style27Panel;
import styles.style28.Style28Panel;
import styles.style31.Style31Layout;
import styles.style32.Style32Layout;
import styles.style33.Style33Layout;
import styles.style34.Style34Layout;
import styles.style4.Style4Panel;
import styles.style5.Style5Panel;
import styles.style6.Style6Panel;
import styles.style7.Style7Panel;
import styles.style8.Style8Panel;
import styles.style9.Style9Panel;

/**
 * Changes the visibility of one view of a volume panel layout.
 * The index selects the panel type and the view.
 */
public final class LayoutVisibilityInverseTask implements Runnable {
    /**
     * Selects both the cast type and the view. Style3, Style10, Style11, Style22, Style29 and
     * Style30 are skipped, so index 3 means Style4Panel and index 9 means Style12Panel.
     */
    public final int index;
    /**
     * Must be an instance of the type the index selects, or the cast in run throws
     * ClassCastException.
     */
    public final RelativeLayout layout;

    public LayoutVisibilityInverseTask(RelativeLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the views. Any index outside 0 to 28, negative ones
        // included, falls to the default branch, which shows the Style34Layout contentView.
        switch (index) {
            case 0:
                ((VolumePanel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 1:
                ((Style1Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 2:
                ((Style2Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 3:
                ((Style4Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 4:
                ((Style5Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 5:
                ((Style6Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 6:
                ((Style7Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 7:
                ((Style8Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 8:
                ((Style9Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            // Indices 9 to 15 show their slider, while the cases before and after hide theirs.
            case 9:
                ((Style12Panel) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 10:
                ((Style13Panel) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 11:
                ((Style14Panel) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 12:
                ((Style15Panel) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 13:
                ((Style16Panel) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 14:
                ((Style17Panel) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 15:
                ((Style18Panel) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 16:
                ((Style19Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((Style20Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 18:
                ((Style21Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 19:
                ((Style23Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 20:
                ((Style24Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 21:
                ((Style25Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 22:
                ((Style26Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 23:
                ((Style27Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 24:
                ((Style28Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            // Indices 25 to 27 hide a whole contentView with INVISIBLE, so it keeps its layout
            // space.
            case 25:
                ((Style31Layout) layout).contentView.setVisibility(View.INVISIBLE);
                break;
            case 26:
                ((Style32Layout) layout).contentView.setVisibility(View.INVISIBLE);
                break;
            case 27:
                ((Style33Layout) layout).contentView.setVisibility(View.INVISIBLE);
                break;
            // Index 28 and the default show the contentView that LayoutVisibilityTask hides for
            // the same indices.
            case 28:
                ((VolumePanelLayout) layout).contentView.setVisibility(View.VISIBLE);
                break;
            default:
                ((Style34Layout) layout).contentView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
