package animation;

import android.view.View;
import android.widget.RelativeLayout;

import app.volumepanel.VolumePanelLayout;
import styles.style1.Style1Panel;
import styles.style10.Style10Panel;
import styles.style11.Style11Panel;
import styles.style12.Style12Panel;
import styles.style13.Style13Panel;
import styles.style14.Style14Panel;
import styles.style15.Style15Panel;
import styles.style16.Style16Panel;
import styles.style17.Style17Panel;
import styles.style19.Style19Panel;
import styles.style2.Style2Panel;
import styles.style20.Style20Panel;
import styles.style21.Style21Panel;
import styles.style22.Style22Panel;
import styles.style23.Style23Panel;
import styles.style26.Style26Panel;
import styles.style27.Style27Panel;
import styles.style28.Style28Panel;
import styles.style29.Style29Panel;
import styles.style3.Style3Panel;
import styles.style30.Style30Panel;
import styles.style31.Style31Panel;
import styles.style34.Style34Layout;
import styles.style4.Style4Panel;
import styles.style5.Style5Panel;
import styles.style7.Style7Panel;
import styles.style8.Style8Panel;
import styles.style9.Style9Panel;

/**
 * Changes the visibility of one view of a volume panel layout.
 * The index selects the panel type and the view.
 */
public final class LayoutVisibilityTask implements Runnable {

    public final int index;       // which operation to perform
    public final RelativeLayout layout;   // the panel to operate on

    /**
     * Cases 0 to 27 cast the layout to a slider panel, while 28 and the default cast it to a
     * layout class with a contentView. A layout of any other type makes the cast throw
     * ClassCastException.
     */
    public LayoutVisibilityTask(RelativeLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the views. The index is not the style number: Style6,
        // Style18, Style24 and Style25 are skipped, so index 6 means Style7Panel and index 17
        // means Style19Panel. Any index outside 0 to 28 falls to the default branch, which treats
        // the layout as a Style34Layout.
        switch (index) {
            case 0:
                ((VolumePanel) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((Style1Panel) layout).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((Style2Panel) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((Style3Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 4:
                ((Style4Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 5:
                ((Style5Panel) layout).callSlider.setVisibility(View.GONE);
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
            case 9:
                ((Style10Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 10:
                ((Style11Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 11:
                ((Style12Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 12:
                ((Style13Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 13:
                ((Style14Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 14:
                ((Style15Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 15:
                ((Style16Panel) layout).notificationSlider.setVisibility(View.GONE);
                break;
            case 16:
                ((Style17Panel) layout).callSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((Style19Panel) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 18:
                ((Style20Panel) layout).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 19:
                ((Style21Panel) layout).callSlider.setVisibility(View.VISIBLE);
                break;
            case 20:
                ((Style22Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            case 21:
                ((Style23Panel) layout).notificationSlider.setVisibility(View.GONE);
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
            case 25:
                ((Style29Panel) layout).alarmSlider.setVisibility(View.GONE);
                break;
            // Indices 26 and up use INVISIBLE rather than GONE, so the hidden views still take up
            // their layout space.
            case 26:
                ((Style30Panel) layout).notificationSlider.setVisibility(View.INVISIBLE);
                break;
            case 27:
                ((Style31Panel) layout).callSlider.setVisibility(View.INVISIBLE);
                break;
            // Hides the whole contentView of the layout instead of a single slider.
            case 28:
                ((VolumePanelLayout) layout).contentView.setVisibility(View.INVISIBLE);
                break;
            default:
                ((Style34Layout) layout).contentView.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
