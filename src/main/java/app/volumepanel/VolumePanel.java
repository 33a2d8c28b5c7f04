/*
 * Volume panel whose children use RelativeLayout rules: a mode button on top, a row of four
 * vertical sliders (volume, alarm, notification, call) and an expand button under the volume
 * slider. The constructor creates each child and gives it a fixed id and params sized from the
 * inherited iconSize, buttonSpacing, margin and padding. Those ids link the layout rules, the
 * click dispatch in onClick and the icon switching in bindProgressListener. Mode-button clicks
 * cycle the inherited menuState. Expand-button clicks slide the three non-volume sliders and flip
 * the inherited expanded flag.
 */
package app.volumepanel;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import animators.AnimatorHelper;

import tasks.SliderVisibilityTask;
import animation.SlideStep;

import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import panelviews.RoundedIconCard;
import panelviews.SeekbarView;
import app.tasks.AnimationEndListener;
import volume.ui.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public static final int zero;
    public RoundedIconCard expandButton;
    public RoundedIconCard modeButton;
    public SeekbarView volumeSeekbar;
    public SeekbarView alarmSeekbar;
    public SeekbarView callSeekbar;
    public SeekbarView notificationSeekbar;

    static {
        zero = 0;
    }

    // Swaps a seekbar's icon to its muted variant whenever its position reaches zero
    public final void bindProgressListener(SeekbarView seekbarView) {
        // The listener ignores its progress argument and rereads the position from the slider
        // field that matches the bound view's id, which is the same slider; ids other than 111,
        // 222, 333 and 444 do nothing. Example: dragging the alarm slider to 0 loads
        // alarm_white_off, and any nonzero position restores alarm_white.
        seekbarView.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {
            }

            @Override
            public final void onRelease() {
            }

            @Override
            public final void onProgressChanged(int i) {
                GradientVolumeBar progressListenerHolder;
                String str;
                if (seekbarView.getId() == 222) {
                    String str2;
                    if (VolumePanel.this.alarmSeekbar.getSeekbarTheme().getPos() == 0) {
                        progressListenerHolder = VolumePanel.this.alarmSeekbar.getSeekbarTheme();
                        str2 = "alarm_white_off";
                    } else {
                        progressListenerHolder = VolumePanel.this.alarmSeekbar.getSeekbarTheme();
                        str2 = "alarm_white";
                    }
                    progressListenerHolder.setIcon(VolumePanel.this.loadIcon(str2));
                    return;
                } else if (seekbarView.getId() == 111) {
                    if (VolumePanel.this.volumeSeekbar.getSeekbarTheme().getPos() == 0) {
                        progressListenerHolder = VolumePanel.this.volumeSeekbar.getSeekbarTheme();
                        str = "volume_white_off";
                    } else {
                        progressListenerHolder = VolumePanel.this.volumeSeekbar.getSeekbarTheme();
                        str = "volume_white";
                    }
                    progressListenerHolder.setIcon(VolumePanel.this.loadIcon(str));
                    return;
                } else if (seekbarView.getId() == 333) {
                    if (VolumePanel.this.notificationSeekbar.getSeekbarTheme().getPos() == 0) {
                        progressListenerHolder = VolumePanel.this.notificationSeekbar.getSeekbarTheme();
                        str = "not_white_off";
                    } else {
                        progressListenerHolder = VolumePanel.this.notificationSeekbar.getSeekbarTheme();
                        str = "not_white";
                    }
                    progressListenerHolder.setIcon(VolumePanel.this.loadIcon(str));
                    return;
                } else if (seekbarView.getId() != 444) {
                    return;
                } else {
                    if (VolumePanel.this.callSeekbar.getSeekbarTheme().getPos() == 0) {
                        progressListenerHolder = VolumePanel.this.callSeekbar.getSeekbarTheme();
                        str = "call_white_off";
                    } else {
                        progressListenerHolder = VolumePanel.this.callSeekbar.getSeekbarTheme();
                        str = "call_white";
                    }
                    progressListenerHolder.setIcon(VolumePanel.this.loadIcon(str));
                }
            }
        });
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        int i = 1313;
        // Id 1313 is the mode button, handled by the final else-if chain; 1414 is the expand
        // button; any other id has no effect.
        if (id != i) {
            if (id == 1414) {
                // Collapsing moves call, notification and alarm by three, two and one icon sizes
                // over 250 ms each, so farther sliders travel farther; each animation runs its own
                // task on this panel as it starts.
                if (this.expanded) {
                    long j = 250;
                    AnimatorHelper.animateTo(this.callSeekbar.animate(), this.iconSize * 3, 0.75f, j).withStartAction(new AnimationEndListener(this, 29)).start();
                    AnimatorHelper.animateTo(this.notificationSeekbar.animate(), this.iconSize * 2, 0.5f, j).withStartAction(new LayoutVisibilityInverseTask(this, 28)).start();
                    AnimatorHelper.animateTo(this.alarmSeekbar.animate(), this.iconSize, 0.25f, j).withStartAction(new SliderVisibilityTask(this, 29)).start();
                    // rotationYBy is relative, while the expand branch uses absolute rotationY.
                    // From 0, an expand turns the icon to 180 and this collapse takes it to 360.
                    // The next expand then animates back from 360 to 180.
                    this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    this.expanded = false;
                } else {
                    long j2 = 250;
                    // Expanding slides the same three sliders to negative offsets of three, two
                    // and one icon sizes; their follow-up tasks run when each animation ends
                    // rather than at its start.
                    SlideStep.slide(this.callSeekbar.animate(), (float) (-(this.iconSize * 3)), 0.25f, j2).withEndAction(new LayoutBackgroundTask(this, 1)).start();
                    SlideStep.slide(this.notificationSeekbar.animate(), (float) (-(this.iconSize * 2)), 0.5f, j2).withEndAction(new LayoutVisibilityTask(this, 28)).start();
                    SlideStep.slide(this.alarmSeekbar.animate(), (float) (-this.iconSize), 0.75f, j2).withEndAction(new ViewVisibilityTask(this, 2)).start();
                    this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    this.expanded = true;
                }
            }
        } else if (this.menuState == 2) {
            // Menu state 2 goes to 0 with not_white_off, 0 goes to 1 with vibrate_white and 1 goes
            // to 2 with not_white. Because the tests form an else-if chain, each click advances
            // exactly one step. A value outside 0 to 2 changes neither state nor icon.
            this.modeButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
            this.menuState = 0;
        } else if (this.menuState == 0) {
            this.modeButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
            this.menuState = 1;
        } else if (this.menuState == 1) {
            this.modeButton.getImgV().setImageBitmap(loadIcon("not_white"));
            this.menuState = 2;
        }
    }

    public VolumePanel(Context context) {
        super(context);
        this.modeButton = new RoundedIconCard(context);
        this.modeButton.setId(1313);
        this.modeButton.setOnClickListener(this);
        this.modeButton.setRadius(sliderOffset);
        this.modeButton.getClass();
        this.modeButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.modeButton.getImgV().setImageBitmap(loadIcon("not_white"));
        // callParams sizes the mode button, not the call slider: an iconSize square with equal
        // margins on every side.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        RoundedIconCard roundedIconCard = this.modeButton;
        roundedIconCard.setOnTouchListener(new TouchScaleListener(roundedIconCard, 1));
        this.volumeSeekbar = new SeekbarView(context);
        this.volumeSeekbar.setId(111);
        this.volumeSeekbar.getSeekbarTheme().setMax(100);
        // Each setPos runs before bindProgressListener attaches the listener, so each starting
        // icon is set directly with setIcon. Starting positions are 70, 50, 60 and 80 out of 100
        // for volume, alarm, notification and call.
        this.volumeSeekbar.getSeekbarTheme().setPos(70);
        this.volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_white"));
        // Each slider is iconSize wide and buttonSpacing tall.
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindProgressListener(this.volumeSeekbar);
        this.alarmSeekbar = new SeekbarView(context);
        this.alarmSeekbar.setId(222);
        this.alarmSeekbar.getSeekbarTheme().setMax(100);
        this.alarmSeekbar.getSeekbarTheme().setPos(50);
        this.alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindProgressListener(this.alarmSeekbar);
        this.notificationSeekbar = new SeekbarView(context);
        this.notificationSeekbar.setId(333);
        this.notificationSeekbar.getSeekbarTheme().setMax(100);
        this.notificationSeekbar.getSeekbarTheme().setPos(60);
        this.notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindProgressListener(this.notificationSeekbar);
        this.callSeekbar = new SeekbarView(context);
        this.callSeekbar.setId(444);
        this.callSeekbar.getSeekbarTheme().setMax(100);
        this.callSeekbar.getSeekbarTheme().setPos(80);
        this.callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white"));
        // ringerParams positions the call slider, id 444.
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindProgressListener(this.callSeekbar);
        this.expandButton = new RoundedIconCard(context);
        this.expandButton.setId(1414);
        this.expandButton.setOnClickListener(this);
        this.expandButton.setRadius(sliderOffset);
        this.expandButton.getClass();
        this.expandButton.setCardElevation(10.0f);
        this.expandButton.getImgV().setImageBitmap(loadIcon("left_white"));
        this.expandButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // muteParams sizes the expand button as an iconSize square placed under the volume slider.
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        RoundedIconCard roundedIconCard2 = this.expandButton;
        roundedIconCard2.setOnTouchListener(new TouchScaleListener(roundedIconCard2, 1));
        // Each slider sits below the mode button and after
        // the previous slider, and the expand button sits below the volume slider (111).
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        this.muteParams.addRule(RelativeLayout.BELOW, 111);
        // Add order sets drawing order, since later children draw over earlier ones. Where sliders
        // overlap during the slide animations, volume is on top, then alarm, notification and
        // call, with the expand button above all. The id-based rules resolve at layout time, so
        // they do not depend on this order.
        addView(this.modeButton, this.callParams);
        addView(this.callSeekbar, this.ringerParams);
        addView(this.notificationSeekbar, this.notificationParams);
        addView(this.alarmSeekbar, this.alarmParams);
        addView(this.volumeSeekbar, this.volumeParams);
        addView(this.expandButton, this.muteParams);
    }
}
