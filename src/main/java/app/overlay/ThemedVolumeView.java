/*
 * Full-screen transparent overlay that hosts one themed volume panel, chosen from the saved theme
 * index and placed at the left or right edge given by the application's panelSide. Sizes come from
 * the screen width. setupPanel builds the panel and leaves it hidden, offset, half scaled and half
 * transparent. animateIn then slides it to its rest position at full size and opacity in 250 ms.
 * refreshView re-attaches the current panel with the stored layout params, so it needs setupPanel
 * to have run first.
 */
package app.overlay;

import app.view2.VolumePanelBase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.service.MyAccessibilityService;

@SuppressLint("ViewConstructor")
public final class ThemedVolumeView extends RelativeLayout {
    /**
     * Square cell size, 12% of the screen width: 1080 px gives 129 (integer division drops the
     * .6).
     */
    public final int itemSize;
    /**
     * Passed unchanged to every panel built in setupPanel.
     */
    public final CountDownTimer timer;
    /**
     * Gap unit, 1/50 of the screen width: 1080 px gives 21.
     */
    public final int spacing;
    /**
     * Rebuilt on each setupPanel call and reused by refreshView.
     */
    public RelativeLayout.LayoutParams panelParams;
    public final MyApplication app;
    /**
     * Null until the first setupPanel call, which the constructor makes.
     */
    public VolumePanelBase panel;

    /**
     * itemSize, spacing, timer and app must be assigned before setupPanel runs, because it reads
     * all four.
     */
    public ThemedVolumeView(Context context, CountDownTimer autoHideTimer, MyApplication myApplication) {
        super(context);
        this.timer = autoHideTimer;
        this.app = myApplication;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        this.itemSize = (widthPixels * 12) / 100;
        this.spacing = widthPixels / 50;
        setupPanel();
        setBackgroundColor(Color.TRANSPARENT);
    }


    public final void setupPanel() {
        VolumePanelBase volumePanelMain;
        // Picks the panel for the saved theme; an unknown theme keeps the current panel.
        switch (this.getContext()
                .getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE).getInt("key_theme", 0)) {
            // With no saved theme, the default 0 selects this case. Each call constructs a fresh
            // panel, so calling setupPanel again replaces the previous one.
            case 0:
                volumePanelMain = new app.volume13.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 1:
                volumePanelMain = new animation.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 2:
                volumePanelMain = new app.volume.panel2.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 3:
                volumePanelMain = new volume.panel.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 4:
                volumePanelMain = new app.ui.panel.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 5:
                volumePanelMain = new app.volume15.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 6:
                volumePanelMain = new app.volume6.VolumeControlView(this.getContext(), this.timer, this.app);
                break;
            case 7:
                volumePanelMain = new app.volume8.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 8:
                volumePanelMain = new app.volume11.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 9:
                volumePanelMain = new app.volume16.VolumeControlPanel(this.getContext(), this.timer, this.app);
                break;
            case 10:
                volumePanelMain = new panel.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 11:
                volumePanelMain = new ui.volume4.VolumePanelView2(this.getContext(), this.timer, this.app);
                break;
            case 12:
                volumePanelMain = new app.volume5.VolumeControlView(this.getContext(), this.timer, this.app);
                break;
            case 13:
                volumePanelMain = new app.volume18.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 14:
                volumePanelMain = new volume.ui.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 15:
                volumePanelMain = new ui.panel.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 16:
                volumePanelMain = new app.volume.VolumeView(this.getContext(), this.timer, this.app);
                break;
            case 17:
                volumePanelMain = new app.ui.volume2.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 18:
                volumePanelMain = new volume.panel2.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 19:
                volumePanelMain = new app.ui.cards.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 20:
                volumePanelMain = new app.volume9.VolumeMenuView(this.getContext(), this.timer, this.app);
                break;
            case 21:
                volumePanelMain = new app.volume7.VolumeControlView(this.getContext(), this.timer, this.app);
                break;
            case 22:
                volumePanelMain = new app.control.VolumeControlView(this.getContext(), this.timer, this.app);
                break;
            case 23:
                volumePanelMain = new app.volume10.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 24:
                volumePanelMain = new app.ui.controls.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 25:
                volumePanelMain = new app.volumepanel2.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 26:
                volumePanelMain = new app.volume.panel3.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 27:
                volumePanelMain = new ui.control.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 28:
                volumePanelMain = new app.ui.volume3.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 29:
                volumePanelMain = new app.volume19.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 30:
                volumePanelMain = new app.volume2.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 31:
                volumePanelMain = new app.volume12.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 32:
                volumePanelMain = new sc.VolumeWidgetView(this.getContext(), this.timer, this.app);
                break;
            case 33:
                volumePanelMain = new ui.volume5.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 34:
                volumePanelMain = new app.volume.ui3.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 35:
                volumePanelMain = new ui.volume.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 36:
                volumePanelMain = new app.volume.panel.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 37:
                volumePanelMain = new app.volume.ui.ExpandableVolumeView(this.getContext(), this.timer, this.app);
                break;
            case 38:
                volumePanelMain = new app.panel2.VolumePanel2(this.getContext(), this.timer, this.app);
                break;
            case 39:
                volumePanelMain = new app.ui.panel2.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 40:
                volumePanelMain = new ui.volume2.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 41:
                volumePanelMain = new app.volumepanel.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 42:
                volumePanelMain = new volume.controls.VolumeControlView(this.getContext(), this.timer, this.app);
                break;
            case 43:
                volumePanelMain = new app.ui3.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 44:
                volumePanelMain = new app.volume17.VolumePanelView(this.getContext(), this.timer, this.app);
                break;
            case 45:
                volumePanelMain = new app.volume.ui4.TimedVolumeView(this.getContext(), this.timer, this.app);
                break;
            case 46:
                volumePanelMain = new app.volume3.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 47:
                volumePanelMain = new app.volume4.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            case 48:
                volumePanelMain = new app.panel.VolumePanel(this.getContext(), this.timer, this.app);
                break;
            default:
                volumePanelMain = this.panel;
                break;
        }
        this.panel = volumePanelMain;
        // Clears any children left in the panel and detaches the old panel from this overlay
        // before resetting it and adding it back.
        this.panel.removeAllViews();
        this.removeAllViews();
        this.panel.onReset();
        this.panel.onHide();
        // Starts at half alpha and half scale so that animateIn has a visible grow-and-fade-in to
        // full size.
        this.panel.setAlpha(0.5f);
        this.panel.setScaleX(0.5F);
        this.panel.setScaleY(0.5F);
        // The width fits four cells and six gaps: 1080 px gives 4*129 + 6*21 = 642 px. The height
        // follows the panel's content.
        this.panelParams = new RelativeLayout.LayoutParams(4 * this.itemSize + 6 * this.spacing, ViewGroup.LayoutParams.WRAP_CONTENT);
        int side = app.panelSide;
        // For side 0 the panel sits at the start edge and is pushed left by 2*spacing + 2*itemSize
        // (-300 px at 1080). For side 1 it sits at the end edge and is pushed right by spacing +
        // itemSize (150 px). Any other value adds no alignment rule and no offset.
        switch (side) {
            case 0:
                this.panel.setTranslationX(-2F * this.spacing - 2F * this.itemSize);
                this.panelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;

            case 1:
                this.panel.setTranslationX(spacing + this.itemSize);
                this.panelParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }
        this.addView(this.panel, this.panelParams);
        // The panel stays GONE after setup; showing it is left to the start action of animateIn.
        this.panel.setVisibility(GONE);
        this.panel.onUpdate();
        this.panel.onShow();
    }

    /**
     * Both branches animate translation back to 0 and scale and alpha to 1 over 250 ms. They
     * differ only in the start action that runs before the animation. A panelSide other than 0 or
     * 1 starts no animation.
     */
    public final void animateIn() {
        int side = app.panelSide;
        switch (side) {
            case 0:
                this.panel.animate().withStartAction(new app.volume3.VisibilityTask(ThemedVolumeView.this, 6)).translationX(0f).scaleX(1f).scaleY(1f).alpha(1f).setDuration(250L).start();
                break;
            case 1:
                this.panel.animate().withStartAction(new app.panel2.RelativeVisibilityTask(ThemedVolumeView.this, 15)).translationX(0f).scaleX(1f).scaleY(1f).alpha(1f).setDuration(250L).start();
                break;
        }
    }


    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so this overlay receives no further events
        // of that gesture and does not act on touches itself.
        return false;
    }

    public final void refreshView() {
        // Removing first matters because adding a child that still has a parent throws
        // IllegalStateException.
        this.removeAllViews();
        this.addView(panel, panelParams);
    }
}
