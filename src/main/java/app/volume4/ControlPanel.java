/*
 * Builds a panel with a ringer button, a row of four sliders beneath it and an expand button below
 * the first slider, and handles their taps. Children are placed with RelativeLayout rules that
 * refer to hard-coded view ids, so the ids set on the children must match the ids used in the
 * rules and in both switches. The slider listeners only swap each slider's icon between its normal
 * and its off bitmap, and no audio stream is touched here. The ringer button steps its icon
 * through the inherited menuState, and the expand button slides three sliders and flips the
 * inherited expanded flag.
 */
package app.volume4;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import helpers.AnimatorHelper;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

import animation.ScaleTouchListener;

import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;

import ui.volume2.ViewHideRunnable;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

import cards.ImageCardView;
import cards.VolumeSliderCard;

public final class ControlPanel extends ScaledLayout implements View.OnClickListener {

    public static final int INITIAL_MODE = 0;
    public ImageCardView ringerCard;
    public VolumeSliderCard volumeSlider, alarmSlider, notificationSlider, callSlider;
    public ImageCardView expandCard;

    public ControlPanel(Context context) {
        super(context);

        // ── Ringer card ──
        ringerCard = new ImageCardView(context);
        // 1313 is the id that every slider's BELOW rule refers to, and the id onClick matches for
        // a ringer tap.
        ringerCard.setId(1313);
        ringerCard.setRadius(topOffset);
        ringerCard.setOnClickListener(this);
        ringerCard.setCardElevation(10.0f);

        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));

        // callParams holds the ringer card's layout, ringerParams the call slider's and muteParams
        // the expand card's, as the addView calls below pair them.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 3));

        // ── Volume slider ──
        volumeSlider = new VolumeSliderCard(context, iconSize, margin);
        // 111 anchors alarmSlider's END_OF rule and expandCard's BELOW rule, and selects this
        // slider in the progress switch.
        volumeSlider.setId(111);
        volumeSlider.setBackgroundResource(R.drawable.bg_black_left);

        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Each slider uses the range 0 to 100. This one starts at 70 and the others at 50, 60 and
        // 80; none of these values is read from the system.
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_gold"));

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, 0, margin);

        setupSliderListener(volumeSlider);

        // ── Alarm slider ──
        alarmSlider = new VolumeSliderCard(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setBackgroundResource(R.drawable.bg_black_center);

        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_gold"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(0, margin, 0, margin);

        setupSliderListener(alarmSlider);

        // ── Notification slider ──
        notificationSlider = new VolumeSliderCard(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setBackgroundResource(R.drawable.bg_black_center);

        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_gold"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(0, margin, 0, margin);

        setupSliderListener(notificationSlider);

        // ── Call slider ──
        callSlider = new VolumeSliderCard(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setBackgroundResource(R.drawable.bg_black_right);

        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_gold"));

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(0, margin, 0, margin);

        setupSliderListener(callSlider);

        // ── Expand card (toggle button) ──
        expandCard = new ImageCardView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardElevation(10.0f);

        expandCard.getImgV().setImageBitmap(loadIcon("left_gold"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);

        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 3));

        // Sliders sit below the ringer card, each one after the previous one
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        // Each slider is END_OF the previous one, which gives the left-to-right order volume 111,
        // alarm 222, notification 333, call 444. All four share BELOW 1313, so they form a single
        // row. Changing an id in one place and not in the other breaks this chain.
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        // Expand card below the volume slider
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout resolves these rules by id whatever the child order. Adding the sliders
        // from call to volume therefore only sets the drawing order: at equal elevation, the
        // volume slider is drawn last, above any slider that is moved over it.
        addView(ringerCard, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Installs one progress listener on the given card. The switch keys on the card's id, so a
     * card whose id is not 111, 222, 333 or 444 gets a listener that does nothing.
     */
    public final void setupSliderListener(final VolumeSliderCard slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int value) {
                // Show the "off" icon while a slider is at zero
                switch (slider.getId()) {
                    case 111:
                        // The check reads the field's position rather than the value argument,
                        // which works because each field is the card passed in. At position 0 the
                        // icon shows volume_gold_off, and moving to 1 restores volume_gold.
                        if (volumeSlider.getSeekbarTheme().getPos() == 0)
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_gold_off"));
                        else volumeSlider.getImg().setImageBitmap(loadIcon("volume_gold"));
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0)
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_gold_off"));
                        else alarmSlider.getImg().setImageBitmap(loadIcon("alarm_gold"));
                        break;
                    case 333:
                        if (notificationSlider.getSeekbarTheme().getPos() == 0)
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_gold_off"));
                        else notificationSlider.getImg().setImageBitmap(loadIcon("not_gold"));
                        break;
                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0)
                            callSlider.getImg().setImageBitmap(loadIcon("call_gold_off"));
                        else callSlider.getImg().setImageBitmap(loadIcon("call_gold"));
                        break;
                }
            }

            @Override
            public void onPress() {}

            @Override
            public void onRelease() {}
        });
    }

    /**
     * Dispatches by view id; a tap from any view other than 1313 or 1414 has no effect.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // menuState steps 2 → 0 → 1 → 2, and the icon follows each step. A value outside 0
                // to 2 matches no branch and leaves both the icon and the state unchanged. The
                // constructor shows not_gold, the icon that goes with state 2.
                if (menuState == 2) {
                    // Was "not_gold" (sound), switch to off
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    // Was off, switch to vibrate
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    menuState = 1;
                } else if (menuState == 1) {
                    // Back to sound
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));
                    menuState = 2;
                }
                break;

            case 1414:
                // expanded flips as soon as the animations start rather than when they end, so a
                // second tap within the 250 duration takes the other branch.
                if (!expanded) {
                    // Each offset is one iconSize larger per slider further from the volume
                    // slider. With iconSize 100 and innerPadding 10, call, notification and alarm
                    // get -290, -190 and -90, with 0.25, 0.5 and 0.75 as their third arguments.
                    // Each end action is built with this panel and an int code, and it runs after
                    // its own slide finishes.
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3 - innerPadding), 0.25F, 250L).withEndAction(new ThemeBackgroundRunnable(this, 6)).start();
                    SlideStep.slide(notificationSlider.animate(), -(iconSize * 2 - innerPadding), 0.5F, 250L).withEndAction(new ViewHideRunnable(this, 6)).start();
                    SlideStep.slide(alarmSlider.animate(), -(iconSize - innerPadding), 0.75F, 250L).withEndAction(new LayoutVisibilityRunnable(this, 5)).start();
                    // rotationY sets an absolute 180, while the other branch's rotationYBy adds
                    // 180. The arrow therefore goes 0 → 180 → 360, and the next expand turns it
                    // from 360 back to 180.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                    expanded = true;
                } else {
                    // Uses the same offsets with the sign reversed (+290, +190 and +90 for
                    // iconSize 100 and innerPadding 10), with the third arguments swapped so that
                    // call gets 0.75. Here the runnables are start actions and run as each
                    // animation begins.
                    AnimatorHelper.translateFade(callSlider.animate(), iconSize * 3 - innerPadding, 0.75F, 250L).withStartAction(new InterstitialRequestRunnable(this, 5)).start();
                    AnimatorHelper.translateFade(notificationSlider.animate(), iconSize * 2 - innerPadding, 0.5F, 250L).withStartAction(new ViewShowRunnable(this, 7)).start();
                    AnimatorHelper.translateFade(alarmSlider.animate(), iconSize - innerPadding, 0.25F, 250L).withStartAction(new ViewUpdateRunnable(this, 6)).start();
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
