/*
 * Builds a scaled panel with a top card (id 1313), a row of four sliders below it, and a bottom
 * card (id 1414) under the first slider. Relative layout rules keyed on those ids place the row
 * left to right as volume 111, alarm 222, notification 333 and call 444, and only the first slider
 * takes a left margin. Slider changes only swap each slider's icon between on and off; no audio is
 * changed here. Clicks on the top card step the menuState icon cycle, while clicks on the bottom
 * card slide three sliders in or out and toggle the inherited expanded flag.
 */
package app.volume17;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.volumepanel.InterstitialRequestRunnable;
import anim.AnimatorHelper;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import ui.volume2.ViewUpdateRunnable;
import ui.volume2.ViewShowRunnable;
import app.volume15.ActionRunnable;
import app.volume.ui3.TouchFeedbackListener;
import app.ui.volumeviews.GreyImageCard;
import app.ui.volumeviews.VolumeZalreRia;
import app.ui.panel2.ViewVisibilityTask;
import app.ui.panel2.LayoutBackgroundTask;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    /**
     * Top card. Its id is the anchor that every slider is placed below, and the id onClick uses to
     * cycle icons.
     */
    public GreyImageCard callCard;
    public VolumeZalreRia callSlider;

    /**
     * Bottom card under the volume slider; clicking it expands or collapses the slider row.
     */
    public GreyImageCard muteCard;
    public VolumeZalreRia volumeSlider;
    public VolumeZalreRia alarmSlider;
    public VolumeZalreRia notificationSlider;

    public static final int INIT_STATE = 0;

    public VolumePanel(Context context) {
        super(context);

        callCard = new GreyImageCard(context);
        callCard.setId(1313);
        callCard.setRadius(topOffset);
        callCard.setOnClickListener(this);
        callCard.setCardElevation(10f);
        callCard.getImgV().setPadding(padding, padding, padding, padding);
        callCard.getImgV().setImageBitmap(loadIcon("not_green"));
        // Gives the card a square, icon-sized box. callParams, like the other params fields and
        // size values used here, is inherited from the superclass.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

        callCard.setOnTouchListener(new TouchFeedbackListener(callCard, 2));

        // Leftmost slider, id 111, starting at 70 of 100. The other three follow the same recipe
        // with starting positions 50, 60 and 80.
        volumeSlider = new VolumeZalreRia(context, iconSize, margin);

        volumeSlider.setId(111);
        volumeSlider.setBackgroundResource(R.drawable.bg_black_left);

        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);

        volumeSlider.getImg().setImageBitmap(loadIcon("volume_green"));

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        // Only this first slider gets a left margin; the other sliders use zero side margins, so
        // neighbouring sliders touch.
        volumeParams.setMargins(margin, margin, 0, margin);

        setupSliderIcon(volumeSlider);

        alarmSlider = new VolumeZalreRia(context, iconSize, margin);

        alarmSlider.setId(222);
        alarmSlider.setBackgroundResource(R.drawable.bg_black_center);

        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);

        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(0, margin, 0, margin);

        setupSliderIcon(alarmSlider);

        notificationSlider = new VolumeZalreRia(context, iconSize, margin);

        notificationSlider.setId(333);
        notificationSlider.setBackgroundResource(R.drawable.bg_black_center);

        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);

        notificationSlider.getImg().setImageBitmap(loadIcon("not_green"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(0, margin, 0, margin);

        setupSliderIcon(notificationSlider);

        callSlider = new VolumeZalreRia(context, iconSize, margin);

        callSlider.setId(444);
        callSlider.setBackgroundResource(R.drawable.bg_black_right);

        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);

        callSlider.getImg().setImageBitmap(loadIcon("call_green"));

        // The call slider uses ringerParams, the rightmost slot in the row.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(0, margin, 0, margin);

        setupSliderIcon(callSlider);

        muteCard = new GreyImageCard(context);
        muteCard.setId(1414);
        muteCard.setOnClickListener(this);
        muteCard.setRadius(topOffset);
        muteCard.setCardElevation(10F);

        muteCard.getImgV().setImageBitmap(loadIcon("left_green"));
        muteCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);

        muteCard.setOnTouchListener(new TouchFeedbackListener(muteCard, 2));

        // Each rule names a sibling id, so these ids must match the setId calls above. Every
        // slider sits below the top card, each later slider sits at the end of the previous one,
        // and the mute card sits below the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout places children by their rules, not by the order they are added. The add
        // order only sets the default drawing order, with later children on top, so the volume
        // slider and mute card draw above earlier children where they overlap.
        addView(callCard, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(muteCard, muteParams);
    }

    /**
     * Makes a slider's icon follow its position. Each change dispatches on the slider's id to the
     * field with that id, then shows the off icon at position 0 and the normal icon otherwise. The
     * new value n is ignored, and any id other than the four slider ids changes nothing.
     */
    public final void setupSliderIcon(final VolumeZalreRia slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {

            @Override
            public final void onPress() {}

            @Override
            public final void onProgressChanged(final int n) {
                String s;
                // For example, alarmSlider dragged to 0 has id 222, so it shows alarm_green_off;
                // moved to any higher position, it goes back to alarm_green.
                int id = slider.getId();
                if (id != 111) {
                    if (id != 222) {
                        if (id != 333) {
                            if (id != 444) return;
                            if (callSlider.getSeekbarTheme().getPos() == 0) {
                                callSlider.getImg().setImageBitmap(loadIcon("call_green_off"));
                                return;
                            }
                            callSlider.getImg().setImageBitmap(loadIcon("call_green"));
                            return;
                        }
                        if (notificationSlider.getSeekbarTheme().getPos() == 0) {
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_green_off"));
                            return;
                        }
                        notificationSlider.getImg().setImageBitmap(loadIcon("not_green"));
                        return;
                    }
                    if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_off"));
                        return;
                    }
                    alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green"));
                    return;
                }
                if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                    s = "volume_green_off";
                    volumeSlider.getImg().setImageBitmap(loadIcon(s));
                } else {
                    s = "volume_green";
                    volumeSlider.getImg().setImageBitmap(loadIcon(s));
                }
            }

            @Override
            public final void onRelease() {}
        });
    }

    // 1414 slides the sliders in or out; 1313 cycles the ringer icon
    @Override
    public final void onClick(final View view) {
        // Only ids 1313 and 1414 act; a click from any other view changes nothing.
        if (view.getId() != 1313) {
            if (view.getId() == 1414) {
                // b stays false in the collapse branch, so expanded flips on every click.
                boolean b = false;

                if (!expanded) {
                    // Offsets grow with distance from the volume slider: iconSize times 3, 2 and
                    // 1, less innerPadding. With iconSize 60 and innerPadding 8 they are -172,
                    // -112 and -52; collapsing uses the same sizes as positive values and swaps
                    // the 0.25 and 0.75 values.
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3 - innerPadding), 0.25F, 250L)
                            .withEndAction(new InterstitialRequestRunnable(this, 2))
                            .start();

                    SlideStep.slide(notificationSlider.animate(), -(iconSize * 2 - innerPadding), 0.5F, 250L)
                            .withEndAction(new ViewShowRunnable(this, 4))
                            .start();

                    SlideStep.slide(alarmSlider.animate(), -(iconSize - innerPadding), 0.75F, 250L)
                            .withEndAction(new ViewUpdateRunnable(this, 3))
                            .start();

                    // Expanding sets an absolute 180 degrees while collapsing adds 180, so the
                    // icon turns from 0 to 180, then 180 to 360, then back to 180 on the next
                    // expand, flipping each time.
                    muteCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();

                    b = true;
                } else {
                    AnimatorHelper.slideAndFade(callSlider.animate(), (iconSize * 3 - innerPadding), 0.75F, 250L)
                            .withStartAction(new LayoutBackgroundTask(this, 5))
                            .start();

                    AnimatorHelper.slideAndFade(notificationSlider.animate(), (iconSize * 2 - innerPadding), 0.5F, 250L)
                            .withStartAction(new ActionRunnable(this, 2))
                            .start();

                    AnimatorHelper.slideAndFade(alarmSlider.animate(), (iconSize - innerPadding), 0.25F, 250L)
                            .withStartAction(new ViewVisibilityTask(this, 6))
                            .start();

                    muteCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                }
                expanded = b;
            }
        } else if (menuState == 2) {
            // Each click moves menuState from 0 to 1, 1 to 2 or 2 to 0 and shows vibrate_green,
            // not_green or not_green_off respectively. The else-if chain allows one step per
            // click, any other value leaves icon and state unchanged, and no ringer mode is set
            // here.
            callCard.getImgV().setImageBitmap(loadIcon("not_green_off"));
            menuState = 0;
        } else if (menuState == 0) {
            callCard.getImgV().setImageBitmap(loadIcon("vibrate_green"));
            menuState = 1;
        } else if (menuState == 1) {
            callCard.getImgV().setImageBitmap(loadIcon("not_green"));
            menuState = 2;
        }
    }

}
