/*
 * Builds a fixed panel of views in code and reacts to its own clicks and slider moves; none of its
 * methods change audio settings. The constructor creates and styles every card, binds a progress
 * listener to each slider, chains the sliders with RelativeLayout rules by id and adds all six
 * views. bindSliderListener swaps a slider's icon to its _off variant at position 0. onClick
 * either steps the ringer icon through menuState or slides three sliders, tracked by expanded.
 * Sizes, margins, the params fields, both state fields and loadIcon are inherited from
 * ScaledLayout.
 */
package app.ui.volume2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import actions.AlarmStartAction2;

import animation.AnimUtils;

import app.tasks.CollapseEndAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import welrofen.ImageCard;
import welrofen.LedWelroFen;

/**
 * A ringer button, four LedWelroFen sliders in a row under it, and an expand button under the
 * first slider. The fixed ids set here (1313, 111, 222, 333, 444, 1414) drive the layout rules,
 * onClick and bindSliderListener, so change them everywhere together.
 */
public final class ControlPanelView extends ScaledLayout implements View.OnClickListener {
    public ImageCard expandButton;
    public ImageCard ringerButton;
    public LedWelroFen alarmSlider;
    public LedWelroFen callSlider;
    public LedWelroFen notificationSlider;
    public LedWelroFen volumeSlider;

    public ControlPanelView(final Context context) {
        super(context);
        this.ringerButton = new ImageCard(context);
        // 1313 is both the anchor that every slider's BELOW rule names and the id that onClick
        // matches to step the ringer icon.
        this.ringerButton.setId(1313);
        this.ringerButton.setOnClickListener(this);
        final ImageCard ringerButton = this.ringerButton;
        ringerButton.setRadius((float)ControlPanelView.this.topOffset);
        final ImageCard ringerButton2 = this.ringerButton;
        ringerButton2.setCardElevation(10.0f);
        final View imgV = this.ringerButton.getImgV();
        final int padding = ControlPanelView.this.padding;
        imgV.setPadding(padding, padding, padding, padding);
        // The button starts on not_green, the same icon onClick shows when it moves menuState to
        // 2.
        this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_green"));
        // callParams is the layout of the ringer button: an iconSize square with margin on every
        // side. It has no rules, so the button sits at the top-start corner.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        final RelativeLayout.LayoutParams callParams = this.callParams;
        final int margin = ControlPanelView.this.margin;
        callParams.setMargins(margin, margin, margin, margin);
        final ImageCard ringerButton3 = this.ringerButton;
        // Kind 0 makes TouchScaleListener cast to welrofen.ImageCard, the class used here;
        // another kind would throw on touch.
        ringerButton3.setOnTouchListener(new TouchScaleListener(ringerButton3, 0));
        // Each of the four sliders is built the same way: id, corner radius smallMargin, inner
        // padding, seekbar range 0 to 100, a start position, its icon, params iconSize wide and
        // buttonSpacing tall, then bindSliderListener. The start positions are 70 for volume, 50
        // for alarm, 60 for notification and 80 for call.
        this.volumeSlider = new LedWelroFen(context, this.iconSize, this.margin);
        this.volumeSlider.setId(111);
        final LedWelroFen volumeSlider = this.volumeSlider;
        volumeSlider.setRadius((float)ControlPanelView.this.smallMargin);
        final View img = this.volumeSlider.getImg();
        final int innerPadding = ControlPanelView.this.innerPadding;
        img.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        this.volumeSlider.getLedSeekbar().setMax(100);
        // The position is set before bindSliderListener attaches the listener, so this setPos
        // can't reach onProgressChanged, and the icon is set by hand on the next line instead. No
        // start position is 0, so every slider opens on its lit icon.
        this.volumeSlider.getLedSeekbar().setPos(70);
        this.volumeSlider.getImg().setImageBitmap(this.loadIcon("volume_green"));
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        final RelativeLayout.LayoutParams volumeParams = this.volumeParams;
        final int margin2 = ControlPanelView.this.margin;
        volumeParams.setMargins(margin2, margin2, margin2, margin2);
        // The slider must keep id 111 from here on, because the bound listener chooses its branch
        // from getId on every progress change.
        this.bindSliderListener(this.volumeSlider);
        this.alarmSlider = new LedWelroFen(context, this.iconSize, this.margin);
        this.alarmSlider.setId(222);
        final LedWelroFen alarmSlider = this.alarmSlider;
        alarmSlider.setRadius((float)ControlPanelView.this.smallMargin);
        final View img2 = this.alarmSlider.getImg();
        final int innerPadding2 = ControlPanelView.this.innerPadding;
        img2.setPadding(innerPadding2, innerPadding2, innerPadding2, innerPadding2);
        this.alarmSlider.getLedSeekbar().setMax(100);
        this.alarmSlider.getLedSeekbar().setPos(50);
        this.alarmSlider.getImg().setImageBitmap(this.loadIcon("alarm_green"));
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        final RelativeLayout.LayoutParams alarmParams = this.alarmParams;
        final int margin3 = ControlPanelView.this.margin;
        alarmParams.setMargins(margin3, margin3, margin3, margin3);
        this.bindSliderListener(this.alarmSlider);
        this.notificationSlider = new LedWelroFen(context, this.iconSize, this.margin);
        this.notificationSlider.setId(333);
        final LedWelroFen notificationSlider = this.notificationSlider;
        notificationSlider.setRadius((float)ControlPanelView.this.smallMargin);
        final View img3 = this.notificationSlider.getImg();
        final int innerPadding3 = ControlPanelView.this.innerPadding;
        img3.setPadding(innerPadding3, innerPadding3, innerPadding3, innerPadding3);
        this.notificationSlider.getLedSeekbar().setMax(100);
        this.notificationSlider.getLedSeekbar().setPos(60);
        this.notificationSlider.getImg().setImageBitmap(this.loadIcon("not_green"));
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        final RelativeLayout.LayoutParams notificationParams = this.notificationParams;
        final int margin4 = ControlPanelView.this.margin;
        notificationParams.setMargins(margin4, margin4, margin4, margin4);
        this.bindSliderListener(this.notificationSlider);
        this.callSlider = new LedWelroFen(context, this.iconSize, this.margin);
        this.callSlider.setId(444);
        final LedWelroFen callSlider = this.callSlider;
        callSlider.setRadius((float)ControlPanelView.this.smallMargin);
        final View img4 = this.callSlider.getImg();
        final int innerPadding4 = ControlPanelView.this.innerPadding;
        img4.setPadding(innerPadding4, innerPadding4, innerPadding4, innerPadding4);
        this.callSlider.getLedSeekbar().setMax(100);
        this.callSlider.getLedSeekbar().setPos(80);
        this.callSlider.getImg().setImageBitmap(this.loadIcon("call_green"));
        // ringerParams is the layout of the call slider and is passed with it to addView. The
        // ringer button's layout is callParams.
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        final RelativeLayout.LayoutParams ringerParams = this.ringerParams;
        final int margin5 = ControlPanelView.this.margin;
        ringerParams.setMargins(margin5, margin5, margin5, margin5);
        this.bindSliderListener(this.callSlider);
        // The expand button is built like the ringer button: a click and touch listener on this,
        // radius topOffset, elevation 10 and padding. Its icon is left_green, and its square
        // layout is held in muteParams.
        this.expandButton = new ImageCard(context);
        this.expandButton.setId(1414);
        this.expandButton.setOnClickListener(this);
        final ImageCard expandButton = this.expandButton;
        expandButton.setRadius((float)ControlPanelView.this.topOffset);
        final ImageCard expandButton2 = this.expandButton;
        expandButton2.setCardElevation(10.0f);
        this.expandButton.getImgV().setImageBitmap(this.loadIcon("left_green"));
        final View imgV2 = this.expandButton.getImgV();
        final int padding2 = ControlPanelView.this.padding;
        imgV2.setPadding(padding2, padding2, padding2, padding2);
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        final RelativeLayout.LayoutParams muteParams = this.muteParams;
        final int margin6 = ControlPanelView.this.margin;
        muteParams.setMargins(margin6, margin6, margin6, margin6);
        final ImageCard expandButton3 = this.expandButton;
        expandButton3.setOnTouchListener(new TouchScaleListener(expandButton3, 0));
        // The sliders sit below the ringer button
        // in the order volume, alarm, notification, call, and the expand button sits below the
        // volume slider.
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        // volumeParams has no END_OF rule, so the volume slider takes the start edge, and each
        // following slider's END_OF names the id of the slider just before it.
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // muteParams has only a BELOW rule, so the expand button aligns to the start edge, under
        // the volume slider.
        this.muteParams.addRule(RelativeLayout.BELOW, 111);
        // RelativeLayout places views by their rules, not by add order, but among views of equal
        // elevation, later children draw over earlier ones. So when onClick slides the sliders
        // toward the start, call passes under notification, alarm and volume.
        this.addView((View)this.ringerButton, this.callParams);
        this.addView((View)this.callSlider, this.ringerParams);
        this.addView((View)this.notificationSlider, this.notificationParams);
        this.addView((View)this.alarmSlider, this.alarmParams);
        this.addView((View)this.volumeSlider, this.volumeParams);
        this.addView((View)this.expandButton, this.muteParams);
    }

    /**
     * Press scales the slider up to 1.1, and release scales it back to 1.0. On a progress change,
     * the branch is chosen by the slider's id, but the position is read from the matching field,
     * not from n or the bound slider. The constructor binds each field's own slider, so they are
     * the same view.
     */
    public final void bindSliderListener(final LedWelroFen ledWelroFen) {
        ledWelroFen.getLedSeekbar().setOnProgressChangeListener((VolumeSlider.ProgressListener)new VolumeSlider.ProgressListener() {
            @Override
            public void onRelease() {
                ledWelroFen.animate().scaleX(1.0f).scaleY(1.0f);
            }
            
            @Override
            public void onPress() {
                ledWelroFen.animate().scaleX(1.1f).scaleY(1.1f);
            }
            
            @Override
            public void onProgressChanged(final int n) {
                // For example, dragging the alarm slider (id 222) to 0 fails the 111 test, passes
                // 222, reads alarmSlider at 0 and shows alarm_green_off. Moving it to 5 shows
                // alarm_green again. An id outside 111, 222, 333 and 444 reaches no branch and
                // leaves the icon as it was.
                final int id = ledWelroFen.getId();
                if (id != 111) {
                    if (id != 222) {
                        if (id != 333) {
                            if (id == 444) {
                                if (ControlPanelView.this.callSlider.getLedSeekbar().getPos() == 0) {
                                    ControlPanelView.this.callSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("call_green_off"));
                                    return;
                                }
                                ControlPanelView.this.callSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("call_green"));
                                return;
                            }
                        }
                        else {
                            if (ControlPanelView.this.notificationSlider.getLedSeekbar().getPos() == 0) {
                                ControlPanelView.this.notificationSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("not_green_off"));
                                return;
                            }
                            ControlPanelView.this.notificationSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("not_green"));
                            return;
                        }
                    }
                    else {
                        if (ControlPanelView.this.alarmSlider.getLedSeekbar().getPos() == 0) {
                            ControlPanelView.this.alarmSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("alarm_green_off"));
                            return;
                        }
                        ControlPanelView.this.alarmSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("alarm_green"));
                        return;
                    }
                }
                else {
                    if (ControlPanelView.this.volumeSlider.getLedSeekbar().getPos() == 0) {
                        ControlPanelView.this.volumeSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("volume_green_off"));
                        return;
                    }
                    ControlPanelView.this.volumeSlider.getImg().setImageBitmap(ControlPanelView.this.loadIcon("volume_green"));
                }
            }
        });
    }
    
    @Override
    public final void onClick(final View view) {
        // The ringer and expand buttons share this listener, and a click on any other id changes
        // nothing.
        final int id = view.getId();
        if (id == 1313) {
            // Cycles the ringer icon: off -> vibrate -> normal -> off.
            if (this.menuState == 2) {
                this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_green_off"));
                this.menuState = 0;
            }
            else if (this.menuState == 0) {
                this.ringerButton.getImgV().setImageBitmap(this.loadIcon("vibrate_green"));
                this.menuState = 1;
            }
            else if (this.menuState == 1) {
                this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_green"));
                this.menuState = 2;
            }
        }
        else if (id == 1414) {
            // When not expanded, the call, notification and alarm sliders move by -3, -2 and -1
            // times (margin + iconSize). With margin 10 and iconSize 60 that is -210, -140 and
            // -70. The else branch returns them home (translation 0, alpha and scale 1).
            if (!this.expanded) {
                // From alarm to call, the third argument falls 0.75, 0.5 to 0.25 and the scale
                // pair 0.97, 0.95 to 0.93, so the slider that travels farthest ends faintest and
                // smallest. Per ViewPropertyAnimator, each end action runs only if its animation
                // ends without being cancelled.
                AnimUtils.translateAlphaScale(this.callSlider.animate(), -(this.margin * 3 + this.iconSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new PanelStepRunnable(this, 7)).start();
                AnimUtils.translateAlphaScale(this.notificationSlider.animate(), -(this.margin * 2 + this.iconSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new PanelVisibilityAction(this, 6)).start();
                AnimUtils.translateAlphaScale(this.alarmSlider.animate(), -(this.margin + this.iconSize), 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new CollapseEndAction(this, 4)).start();
                // rotationY sets an absolute angle, while the return branch's rotationYBy adds to
                // the current one. So the first cycle turns the icon 0 to 180 to 360, and the next
                // collapse animates from 360 back to 180.
                this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                // expanded flips at click time, not in an end action, so a click during the 250
                // animation already takes the other branch.
                this.expanded = true;
            }
            else {
                // Each start action runs when its return animation begins, before the sliders have
                // moved back.
                AnimUtils.translateAlphaScale(this.callSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelStepTask(this, 8)).start();
                AnimUtils.translateAlphaScale(this.notificationSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelVisibilityTask(this, 8)).start();
                AnimUtils.translateAlphaScale(this.alarmSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new AlarmStartAction2(this, 5)).start();
                this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                this.expanded = false;
            }
        }
    }
}
