/*
 * Builds a volume panel: a ringer card on top, a row of four sliders below it and an expand card
 * under the first slider, placed by RelativeLayout rules that refer to the numeric IDs set in the
 * constructor. Each slider gets a listener that swaps its icon for an "_off" variant at position
 * zero. Clicks on both cards reach onClick, which branches on the same IDs: the ringer card steps
 * menuState through three values, and the expand card toggles expanded and animates the sliders.
 * menuState, expanded and the size fields are inherited from ScaledLayout.
 */
package app.volume3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.anim.AnimatorHelper;

import app.widget.CardIconView;
import app.widget.VolumeItemView;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

import app.ui.volume3.TouchScaleListener;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;

import ui.volume2.ViewHideRunnable;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

/**
 * One listener serves both cards, so onClick tells them apart only by ID; the IDs set in the
 * constructor and the switch cases must stay in step.
 */
public final class SoundPanel extends ScaledLayout implements View.OnClickListener {
    public static final int initialState = 0;
    public CardIconView ringerCard;
    public VolumeItemView volumeSlider;
    public VolumeItemView alarmSlider;
    public VolumeItemView notificationSlider;
    public VolumeItemView callSlider;
    public CardIconView expandCard;

    public SoundPanel(Context context) {
        super(context);

        ringerCard = new CardIconView(context);
        // 1313 is also the anchor of every slider's BELOW rule and the ringer case in onClick.
        ringerCard.setId(1313);
        ringerCard.setRadius(topOffset);
        ringerCard.setOnClickListener(this);
        ringerCard.setCardElevation(10);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1"));
        // callParams carries the ringer card's square size and margins, as its addView pairing
        // below shows; the other params fields are paired to their views the same way, by the
        // addView calls rather than by their names.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 1));

        volumeSlider = new VolumeItemView(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        // Sliders are iconSize wide and buttonSpacing tall; only the first keeps a left margin and
        // none keeps a right one, so the four sit edge to edge under their left, center and right
        // backgrounds.
        volumeParams.setMargins(margin, margin, 0, margin);
        // The listener branches on getId when progress changes, so each slider's ID must stay
        // distinct from the other three.
        bindProgressListener(volumeSlider);

        alarmSlider = new VolumeItemView(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(0, margin, 0, margin);
        bindProgressListener(alarmSlider);

        notificationSlider = new VolumeItemView(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setBackgroundResource(R.drawable.bg_black_center);
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(0, margin, 0, margin);
        bindProgressListener(notificationSlider);

        callSlider = new VolumeItemView(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setBackgroundResource(R.drawable.bg_black_right);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_pink_1"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(0, margin, 0, margin);
        bindProgressListener(callSlider);

        expandCard = new CardIconView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_pink_1"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 1));

        // The row forms a chain 111, 222, 333, 444, each below the ringer card; RelativeLayout
        // resolves rules by ID, so the addView order below does not change placement.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // The expand card goes under the first slider, at the parent's start edge.
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Views are added from the call slider back to the volume slider, so in default drawing
        // order the volume slider is drawn last and covers the others where they overlap.
        addView(ringerCard, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Only progress changes are handled. The icon choice reads each slider field's own position
     * rather than p, and an ID outside 111 to 444 matches no case.
     */
    public final void bindProgressListener(VolumeItemView slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {
            }

            @Override
            public void onProgressChanged(int p) {
                // For example, dragging alarmSlider (222) to 0 shows alarm_pink_1_off, and any
                // nonzero value restores alarm_pink_1.
                switch (slider.getId()) {
                    case 111: {
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1_off"));
                        } else {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_pink_1"));
                        }
                        break;
                    }
                    case 222: {
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1_off"));
                        } else {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_pink_1"));
                        }
                        break;
                    }
                    case 333: {
                        if (notificationSlider.getSeekbarTheme().getPos() == 0) {
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1_off"));
                        } else {
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_pink_1"));
                        }
                        break;
                    }
                    case 444: {
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            callSlider.getImg().setImageBitmap(loadIcon("call_pink_1_off"));
                        } else {
                            callSlider.getImg().setImageBitmap(loadIcon("call_pink_1"));
                        }
                        break;
                    }
                }
            }

            @Override
            public void onRelease() {
            }
        });
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313: {
                // Cycles the ringer icon: vibrate, normal, silent
                if (menuState == initialState) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_pink_1"));
                    menuState = initialState + 1;
                } else if (menuState == initialState + 1) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1"));
                    menuState = initialState + 2;
                } else if (menuState == initialState + 2) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1_off"));
                    menuState = initialState;
                }
                break;
            }
            case 1414: {
                // Slides the other sliders behind the volume slider, or back out
                if (!expanded) {
                    // Set before the animations start, so a click during the 250 ms run already
                    // takes the collapse branch.
                    expanded = true;
                    // With iconSize 100 and margin 10, call, notification and alarm get offsets
                    // -290, -190 and -90. Each runs a panel runnable when it ends; the fractions
                    // 0.25, 0.5 and 0.75 are passed in the opposite order on collapse.
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3 - margin), 0.25f, 250).withEndAction(new ThemeBackgroundRunnable(this, 5)).start();
                    SlideStep.slide(notificationSlider.animate(), -(iconSize * 2 - margin), 0.5f, 250).withEndAction(new ViewHideRunnable(this, 5)).start();
                    SlideStep.slide(alarmSlider.animate(), -(iconSize - margin), 0.75f, 250).withEndAction(new LayoutVisibilityRunnable(this, 4)).start();

                    // rotationY(180) is absolute while collapse uses rotationYBy(180), so after a
                    // collapse the angle is 360 and the next expand turns from 360 back to 180.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                } else {
                    expanded = false;
                    // Collapse passes the same distances as positive values and attaches its
                    // runnables as start actions, so they run before the sliders move.
                    AnimatorHelper.animate(callSlider.animate(), iconSize * 3 - margin, 0.75f, 250).withStartAction(new InterstitialRequestRunnable(this, 4)).start();
                    AnimatorHelper.animate(notificationSlider.animate(), iconSize * 2 - margin, 0.5f, 250).withStartAction(new ViewShowRunnable(this, 6)).start();
                    AnimatorHelper.animate(alarmSlider.animate(), iconSize - margin, 0.25f, 250).withStartAction(new ViewUpdateRunnable(this, 5)).start();

                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                }
            }
        }
    }
}
