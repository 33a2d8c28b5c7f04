/*
 * Builds a volume panel entirely in code: a mode button, four vertical sliders for volume, alarm,
 * notification and call, and an expand button. Fixed view ids tie them together, and the
 * RelativeLayout rules, the slider listener and onClick all match on those ids. Each slider's
 * listener only swaps its icon between a normal and an off bitmap, and nothing here writes to the
 * audio system. onClick steps menuState through three mode icons and, for the expand button,
 * toggles expanded while animating the three right-hand sliders by multiples of iconSize. Changing
 * an id means changing it in every place it is matched.
 */
package app.volume15;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import util.AnimatorHelper;

import animation.SlideStep;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.ui.cards.TouchScaleListener;
import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import app.widget.RoundedVolumeBar;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;
import volume.controls.VisibilityTask;

import slidercards.CallIconCard;
import slidercards.SliderCard;

/**
 * Four vertical sliders sit in a row between a mode button above and an expand button below.
 * iconSize, margin, padding, menuState and expanded come from ScaledLayout.
 */
public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public CallIconCard expandButton;
    public CallIconCard modeButton;
    public SliderCard alarmSlider;
    public SliderCard callSlider;
    public SliderCard notificationSlider;
    public SliderCard volumeSlider;

    public VolumePanel(Context context) {
        super(context);

        modeButton = new CallIconCard(context);
        // 1313 is the anchor for every slider's BELOW rule and the mode-button case in onClick.
        modeButton.setId(1313);
        modeButton.setOnClickListener(this);
        modeButton.setRadius(sliderOffset);
        modeButton.setCardBackgroundColor(Color.WHITE);
        int iconPadding = padding;
        modeButton.getImgV().setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // Starts with the same icon that onClick shows when it moves menuState to 2.
        modeButton.getImgV().setImageBitmap(loadIcon("not_blue"));

        // callParams and the other layout-param fields are assigned but not declared here, so they
        // are inherited; the two buttons are square, iconSize on each side.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        int margin = this.margin;
        callParams.setMargins(margin, margin, margin, margin);
        modeButton.setOnTouchListener(new TouchScaleListener(modeButton, 4));

        volumeSlider = new SliderCard(context);
        volumeSlider.setId(111);
        volumeSlider.getVerSlider().setMax(100);
        // Starting positions are fixed values out of 100: volume 70, alarm 50, notification 60,
        // call 80; the device volume is not read here.
        volumeSlider.getVerSlider().setPos(70);
        volumeSlider.getVerSlider().setIcon(loadIcon("volume_white"));
        // Sliders are iconSize wide and buttonSpacing tall, so all four share one height.
        volumeParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        int margin1 = this.margin;
        volumeParams.setMargins(margin1, margin1, margin1, margin1);
        bindSliderListener(volumeSlider);

        alarmSlider = new SliderCard(context);
        alarmSlider.setId(222);
        alarmSlider.getVerSlider().setMax(100);
        alarmSlider.getVerSlider().setPos(50);
        alarmSlider.getVerSlider().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        int margin2 = this.margin;
        alarmParams.setMargins(margin2, margin2, margin2, margin2);
        bindSliderListener(alarmSlider);

        notificationSlider = new SliderCard(context);
        notificationSlider.setId(333);
        notificationSlider.getVerSlider().setMax(100);
        notificationSlider.getVerSlider().setPos(60);
        notificationSlider.getVerSlider().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        int margin3 = this.margin;
        notificationParams.setMargins(margin3, margin3, margin3, margin3);
        bindSliderListener(notificationSlider);

        callSlider = new SliderCard(context);
        callSlider.setId(444);
        callSlider.getVerSlider().setMax(100);
        callSlider.getVerSlider().setPos(80);
        callSlider.getVerSlider().setIcon(loadIcon("call_white"));
        ringerParams = new RelativeLayout.LayoutParams(this.iconSize, buttonSpacing);
        int margin4 = this.margin;
        ringerParams.setMargins(margin4, margin4, margin4, margin4);
        bindSliderListener(callSlider);

        expandButton = new CallIconCard(context);
        expandButton.setId(1414);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.WHITE);
        // Only the expand button is given an elevation here; the mode button keeps the card
        // default.
        expandButton.setCardElevation(10.0F);
        expandButton.getImgV().setImageBitmap(loadIcon("left_blue"));
        int iconPadding2 = padding;
        expandButton.getImgV().setPadding(iconPadding2, iconPadding2, iconPadding2, iconPadding2);

        muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        int margin5 = this.margin;
        muteParams.setMargins(margin5, margin5, margin5, margin5);
        expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 4));

        // All sliders sit under the mode button in the
        // order volume, alarm, notification, call, and the expand button sits under the volume
        // slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        // Each END_OF rule chains a slider to the previous one's id, so the row reads volume,
        // alarm, notification, call from the start edge.
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Views are added in the reverse of the row order; placement comes only from the rules
        // above, not from the order of addView calls.
        addView(modeButton, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandButton, muteParams);
    }

    /**
     * Attaches a listener that changes only the slider's icon. It switches on the slider's id but
     * then reads the matching field, so the slider passed in must be the same view stored in
     * volumeSlider, alarmSlider, notificationSlider or callSlider. The check uses getPos() rather
     * than the callback argument: dragging the alarm slider to 0 shows alarm_white_off, and any
     * later move to 1 or more restores alarm_white.
     */
    public final void bindSliderListener(SliderCard slider) {
        slider.getVerSlider().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {
            }

            @Override
            public final void onRelease() {
            }

            @Override
            public final void onProgressChanged(int i) {
                String icon;
                RoundedVolumeBar sliderView;
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getVerSlider().getPos() == 0) {
                            sliderView = volumeSlider.getVerSlider();
                            icon = "volume_white_off";
                        } else {
                            sliderView = volumeSlider.getVerSlider();
                            icon = "volume_white";
                        }
                        sliderView.setIcon(loadIcon(icon));
                        return;
                    case 222:
                        if (alarmSlider.getVerSlider().getPos() == 0) {
                            sliderView = alarmSlider.getVerSlider();
                            icon = "alarm_white_off";
                        } else {
                            sliderView = alarmSlider.getVerSlider();
                            icon = "alarm_white";
                        }
                        sliderView.setIcon(loadIcon(icon));
                        return;
                    case 333:
                        if (notificationSlider.getVerSlider().getPos() == 0) {
                            sliderView = notificationSlider.getVerSlider();
                            icon = "not_white_off";
                        } else {
                            sliderView = notificationSlider.getVerSlider();
                            icon = "not_white";
                        }
                        sliderView.setIcon(loadIcon(icon));
                        return;
                    case 444:
                        if (callSlider.getVerSlider().getPos() == 0) {
                            sliderView = callSlider.getVerSlider();
                            icon = "call_white_off";
                        } else {
                            sliderView = callSlider.getVerSlider();
                            icon = "call_white";
                        }
                        sliderView.setIcon(loadIcon(icon));
                        return;
                    // A slider with any other id gets no icon change.
                    default:
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case 1313:
                // Cycles the mode icon: notification -> off -> vibrate -> notification
                if (menuState == 2) {
                    modeButton.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    modeButton.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = 1;
                } else if (menuState == 1) {
                    modeButton.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = 2;
                }
                break;
            case 1414:
                if (!expanded) {
                    // With expanded false, the call, notification and alarm sliders get offsets of
                    // -3, -2 and -1 times iconSize, matching their column index after the volume
                    // slider; with iconSize 60 that is -180, -120 and -60. All three run for 250
                    // ms, each with its own end action.
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3), 0.25F, 250L).withEndAction(new ViewShowRunnable(this, 2)).start();
                    SlideStep.slide(notificationSlider.animate(), -(iconSize * 2), 0.5F, 250L).withEndAction(new ViewUpdateRunnable(this, 1)).start();
                    SlideStep.slide(alarmSlider.animate(), -iconSize, 0.75F, 250L).withEndAction(new LayoutBackgroundTask(this, 3)).start();
                    // rotationY sets an absolute angle while the collapse branch adds 180 with
                    // rotationYBy, so the icon goes 0, 180, 360, then back to 180 on the next
                    // expand.
                    expandButton.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    // The flag flips as the animations start, not when they end, so a second tap
                    // within 250 ms starts the opposite animations while these still run.
                    expanded = true;
                } else {
                    // The else branch passes the same offsets with positive sign; kind 0 of
                    // ActionRunnable makes the call slider visible as soon as its animation
                    // starts.
                    AnimatorHelper.slideAndFade(callSlider.animate(), iconSize * 3, 0.75F, 250L).withStartAction(new ActionRunnable(this, 0)).start();
                    AnimatorHelper.slideAndFade(notificationSlider.animate(), iconSize * 2, 0.5F, 250L).withStartAction(new ViewVisibilityTask(this, 4)).start();
                    AnimatorHelper.slideAndFade(alarmSlider.animate(), iconSize, 0.25F, 250L).withStartAction(new VisibilityTask(this, 1)).start();
                    expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
