/*
 * Builds a panel with a ringer button above a row of four sliders (volume, alarm, notification and
 * call) and an expand button under the volume slider. The constructor creates each child, gives it
 * an ID, icon and layout params, chains the sliders with RelativeLayout rules by ID, and then adds
 * the views. Slider moves go through attachIconListener, which only swaps icons and scales the
 * pressed slider. Taps go to onClick: the expand button animates the sliders, and the ringer
 * button cycles through three ringer icons.
 */
package sc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import alarm.AlarmEndRunnable;
import animation.AnimUtils;
import animation.VisibilityRunnable;
import ui.bar.IconBarView;
import app.tasks.ActionRunnable;
import app.tasks.ViewRunnable;
import app.volume.panel2.ScaleTouchListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import ralvevel.ImageCard;
import ralvevel.ZalreRia;

/**
 * The panel is the click listener for both buttons, and onClick tells them apart by the IDs 1313
 * and 1414 set below.
 */
public final class ExpandableSoundPanel extends ScaledLayout implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public ImageCard expandButton;

    public ImageCard ringerButton;

    public ZalreRia volumeSeekbar, alarmSeekbar, notificationSeekbar, callSeekbar;

    public ExpandableSoundPanel(Context context) {
        super(context);

        ringerButton = new ImageCard(context);
        // These IDs are used twice: the RelativeLayout rules below refer to them, and onClick and
        // attachIconListener switch on them. A changed ID must also be changed in those switches.
        ringerButton.setId(1313);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.setCardBackgroundColor(Color.parseColor("#FF2164"));
        ringerButton.setCardElevation(10.0F);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerButton.setOnTouchListener(new ScaleTouchListener(ringerButton, 1));

        // Each slider gets max 100 and its own start position (70, 50, 60, 80). The listener is
        // attached only after setPos, so the start position does not pass through the icon logic.
        volumeSeekbar = new ZalreRia(context);
        volumeSeekbar.setId(111);
        volumeSeekbar.setRadius(smallMargin);
        volumeSeekbar.getSeekbarTheme().setMax(100);
        volumeSeekbar.getSeekbarTheme().setPos(70);
        volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_white"));
        // Sliders are iconSize wide and buttonSpacing tall, unlike the square iconSize buttons.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        attachIconListener(volumeSeekbar);

        alarmSeekbar = new ZalreRia(context);
        alarmSeekbar.setId(222);
        alarmSeekbar.setRadius(smallMargin);
        alarmSeekbar.getSeekbarTheme().setMax(100);
        alarmSeekbar.getSeekbarTheme().setPos(50);
        alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        attachIconListener(alarmSeekbar);

        notificationSeekbar = new ZalreRia(context);
        notificationSeekbar.setId(333);
        notificationSeekbar.setRadius(smallMargin);
        notificationSeekbar.getSeekbarTheme().setMax(100);
        notificationSeekbar.getSeekbarTheme().setPos(60);
        notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        attachIconListener(notificationSeekbar);

        callSeekbar = new ZalreRia(context);
        callSeekbar.setId(444);
        callSeekbar.setRadius(smallMargin);
        callSeekbar.getSeekbarTheme().setMax(100);
        callSeekbar.getSeekbarTheme().setPos(80);
        callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        attachIconListener(callSeekbar);

        expandButton = new ImageCard(context);
        expandButton.setId(1414);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.parseColor("#FF2164"));
        expandButton.setCardElevation(10.0F);
        expandButton.getImgV().setImageBitmap(loadIcon("left_white"));
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandButton.setOnTouchListener(new ScaleTouchListener(expandButton, 1));

        // The sliders sit in one row under the
        // ringer button, ordered volume, alarm, notification, call. The expand button sits under
        // volume.
        volumeParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        // Each slider is placed END_OF the one before it, so moving or resizing one slider shifts
        // every slider after it.
        alarmParams.addRule(RelativeLayout.END_OF, volumeSeekbar.getId());
        alarmParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        notificationParams.addRule(RelativeLayout.END_OF, alarmSeekbar.getId());
        notificationParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        ringerParams.addRule(RelativeLayout.END_OF, notificationSeekbar.getId());
        ringerParams.addRule(RelativeLayout.BELOW, ringerButton.getId());
        // The expand button has no horizontal rule, so it sits at the start edge in line with
        // volumeSeekbar.
        muteParams.addRule(RelativeLayout.BELOW, volumeSeekbar.getId());
        // These calls pair params with views: ringerButton with callParams, callSeekbar with
        // ringerParams, and expandButton with muteParams.
        this.addView(ringerButton, callParams);
        this.addView(callSeekbar, ringerParams);
        this.addView(notificationSeekbar, notificationParams);
        this.addView(alarmSeekbar, alarmParams);
        this.addView(volumeSeekbar, volumeParams);
        this.addView(expandButton, muteParams);
    }

    /**
     * The callback ignores its pos argument and rereads the position from the field that matches
     * the slider's ID. At 0 it shows the _off icon, otherwise the normal one. Only IDs 111, 222,
     * 333 and 444 are handled; any other ID returns without changing the icon. While pressed the
     * slider is scaled to 1.1, and it is set back to 1.0 on release.
     */
    public final void attachIconListener(final ZalreRia seekbar) {
        seekbar.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int pos) {
                IconBarView seekbarTheme;
                String icon;
                switch (seekbar.getId()) {
                    case 111:
                        // Example: dragging volume to 0 loads volume_white_off, and moving it to 1
                        // or more brings back volume_white.
                        if (volumeSeekbar.getSeekbarTheme().getPos() == 0) {
                            seekbarTheme = volumeSeekbar.getSeekbarTheme();
                            icon = "volume_white_off";
                        } else {
                            seekbarTheme = volumeSeekbar.getSeekbarTheme();
                            icon = "volume_white";
                        }
                        break;
                    case 222:
                        if (alarmSeekbar.getSeekbarTheme().getPos() == 0) {
                            seekbarTheme = alarmSeekbar.getSeekbarTheme();
                            icon = "alarm_white_off";
                        } else {
                            seekbarTheme = alarmSeekbar.getSeekbarTheme();
                            icon = "alarm_white";
                        }
                        break;
                    case 333:
                        if (notificationSeekbar.getSeekbarTheme().getPos() == 0) {
                            seekbarTheme = notificationSeekbar.getSeekbarTheme();
                            icon = "not_white_off";
                        } else {
                            seekbarTheme = notificationSeekbar.getSeekbarTheme();
                            icon = "not_white";
                        }
                        break;
                    case 444:
                        if (callSeekbar.getSeekbarTheme().getPos() == 0) {
                            seekbarTheme = callSeekbar.getSeekbarTheme();
                            icon = "call_white_off";
                        } else {
                            seekbarTheme = callSeekbar.getSeekbarTheme();
                            icon = "call_white";
                        }
                        break;
                    default:
                        return;
                }
                // The icon is reloaded on every progress change, even when its name is unchanged.
                seekbarTheme.setIcon(loadIcon(icon));
            }

            @Override
            public void onPress() {
                seekbar.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                seekbar.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1414:
                // When not expanded, each slider after volume is shifted by a negative offset
                // equal to its slot count times margin + iconSize: alarm one slot, notification
                // two, call three. With margin 8 and iconSize 48, call moves -168, notification
                // -112 and alarm -56. Farther sliders also get lower alpha (0.75, 0.5, 0.25) and
                // smaller scale (0.97, 0.95, 0.93).
                if (!expanded) {
                    ViewPropertyAnimator animator = AnimUtils.translateAlphaScale(callSeekbar.animate(),
                            -(margin * 3) - iconSize * 3, 0.25f, 0.93f, 0.93f);
                    animator.setDuration(250);

                    animator.withEndAction(new ActionRunnable(this, 16));

                    animator.start();
                    animator = AnimUtils.translateAlphaScale(notificationSeekbar.animate(),
                            -(margin * 2) - iconSize * 2, 0.5f, 0.95f, 0.95F);

                    animator.setDuration(250);
                    animator.withEndAction(new AlarmEndRunnable(this, 13));
                    animator.start();
                    animator = AnimUtils.translateAlphaScale(alarmSeekbar.animate(),
                            -margin - iconSize, 0.75f, 0.97f, 0.97F);

                    animator.setDuration(250L);
                    animator.withEndAction(new app.tasks.VisibilityRunnable(this, 14));
                    animator.start();
                    // This sets an absolute rotation of 180, while the other branch adds 180 with
                    // rotationYBy.
                    expandButton.getImgV().animate().rotationY(180F).setDuration(250L).start();
                    // expanded flips at once, not when the 250 ms animations end. A tap during
                    // them takes the other branch and retargets the same view animators.
                    expanded = true;

                } else {
                    // Back to the home place: translation 0, alpha and scale 1.
                    ViewPropertyAnimator animator = AnimUtils.translateAlphaScale(callSeekbar.animate(), 0, 1.0f, 1.0f, 1.0F);
                    animator.setDuration(250L);
                    // The return branch uses start actions, which run before the sliders move back
                    // rather than after.
                    animator.withStartAction(new VisibilityRunnable(this, 10));
                    animator.start();
                    animator = AnimUtils.translateAlphaScale(notificationSeekbar.animate(),
                            0, 1.0f, 1.0f, 1.0F);

                    animator.setDuration(250L);
                    animator.withStartAction(new ViewRunnable(this, 13));
                    animator.start();
                    animator = AnimUtils.translateAlphaScale(alarmSeekbar.animate(),
                            0, 1.0f, 1.0f, 1.0F);
                    animator.setDuration(250L);
                    animator.withStartAction(new locale.VisibilityRunnable(this, 12));
                    animator.start();
                    expandButton.getImgV().animate().rotationYBy(180F).setDuration(250L).start();
                    expanded = false;
                }
                break;
            case 1313:
                // Each tap moves menuState from 0 to 1 to 2 and back to 0, showing vibrate_white,
                // not_white and not_white_off in turn. The else-if chain keeps this to one step
                // per tap; with separate ifs, state 2 would run on through 0 to 1. Any other value
                // changes nothing.
                if (menuState == 2) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                }
                break;
            default:
                break;
        }

    }
}
