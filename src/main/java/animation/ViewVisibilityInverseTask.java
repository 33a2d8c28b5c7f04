package animation;

import android.view.View;

import app.view2.VolumePanelBase;
import styles.style1.Style1Panel;
import styles.style10.Style10Panel;
import styles.style11.Style11Panel;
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
import styles.style22.Style22Panel;
import styles.style23.Style23Panel;
import styles.style24.Style24Panel;
import styles.style25.Style25Panel;
import styles.style27.Style27Panel;
import styles.style28.Style28Panel;
import styles.style29.Style29Panel;
import styles.style3.Style3Panel;
import styles.style30.Style30Panel;
import styles.style31.Style31Panel;
import styles.style4.Style4Panel;
import styles.style5.Style5Panel;
import styles.style6.Style6Panel;
import styles.style8.Style8Panel;
import styles.style9.Style9Panel;

/**
 * Changes the visibility of one slider of a volume panel.
 * The index selects the panel type and the slider.
 */
public final class ViewVisibilityInverseTask implements Runnable {
    /**
     * Selects both the cast type and the slider. The switch skips Style7, Style26 and Style32, so
     * index 7 means Style8Panel and index 25 means Style27Panel, where ViewVisibilityTask2 uses
     * Style28Panel for the same index.
     */
    public final int index;
    /**
     * Must be an instance of the type the index selects, or the cast in run throws
     * ClassCastException.
     */
    public final VolumePanelBase target;

    public ViewVisibilityInverseTask(VolumePanelBase target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        // Must run on the thread that owns the panel views. Any index outside 0 to 28, negative
        // ones included, falls to the default branch and treats the target as a Style31Panel.
        switch (index) {
            // Index 0 casts to VolumePanel from this package, not to a numbered style.
            case 0:
                ((VolumePanel) target).callSlider.setVisibility(View.GONE);
                break;
            case 1:
                ((Style1Panel) target).alarmSlider.setVisibility(View.VISIBLE);
                break;
            case 2:
                ((Style2Panel) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((Style3Panel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((Style4Panel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 5:
                ((Style5Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 6:
                ((Style6Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 7:
                ((Style8Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 8:
                ((Style9Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 9:
                ((Style10Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 10:
                ((Style11Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 11:
                ((Style12Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 12:
                ((Style13Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 13:
                ((Style14Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 14:
                ((Style15Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 15:
                ((Style16Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 16:
                ((Style17Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 17:
                ((Style18Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 18:
                ((Style19Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 19:
                ((Style20Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 20:
                ((Style21Panel) target).notificationSlider.setVisibility(View.VISIBLE);
                break;
            case 21:
                ((Style22Panel) target).callSlider.setVisibility(View.VISIBLE);
                break;
            case 22:
                ((Style23Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 23:
                ((Style24Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 24:
                ((Style25Panel) target).callSlider.setVisibility(View.GONE);
                break;
            case 25:
                ((Style27Panel) target).alarmSlider.setVisibility(View.GONE);
                break;
            case 26:
                ((Style28Panel) target).notificationSlider.setVisibility(View.GONE);
                break;
            case 27:
                ((Style29Panel) target).callSlider.setVisibility(View.GONE);
                break;
            // Indices 28 and above use INVISIBLE, so these sliders keep their layout space while
            // hidden.
            case 28:
                ((Style30Panel) target).alarmSlider.setVisibility(View.INVISIBLE);
                break;
            default:
                ((Style31Panel) target).notificationSlider.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
