/*
 * Builds a panel with a card on top, four vertical sliders in a row beneath it and an arrow card
 * under the first slider. Each view is placed by RelativeLayout rules that point at the fixed ids
 * set in the constructor. The sliders open at fixed positions out of 100 and are not tied to any
 * audio stream. bindSlider only swaps each slider's icon between its normal and off forms and
 * enlarges it while pressed. onClick drives both cards: the top card steps an icon through three
 * states kept in menuState, and the arrow card folds away or brings back the three sliders after
 * the first, with expanded recording which way the next click goes.
 */
package app.volume8;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimUtils;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import panel.ScaleTouchListener;
import widgets.EmojiSeekbar;
import widgets.IconCard;

public final class CompactVolumePanel extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public EmojiSeekbar volumeSlider;
    public EmojiSeekbar alarmSlider;
    public EmojiSeekbar notSlider;
    public EmojiSeekbar callSlider;
    public IconCard toggleCard;
    public IconCard expandCard;

    public CompactVolumePanel(Context context) {
        super(context);

        toggleCard = new IconCard(context);
        // 1313 is the id that the sliders' BELOW rules and the onClick switch refer to, so all
        // three must change together.
        toggleCard.setId(1313);
        toggleCard.setOnClickListener(this);
        toggleCard.setRadius(sliderOffset);
        toggleCard.setCardBackgroundColor(Color.parseColor("#FCC01D"));
        toggleCard.setCardElevation(10f);
        toggleCard.getImgV().setPadding(padding, padding, padding, padding);
        toggleCard.getImgV().setImageBitmap(loadIcon("not_white"));
        // callParams is the square iconSize layout for toggleCard, passed to addView at the end of
        // the constructor.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        toggleCard.setOnTouchListener(new ScaleTouchListener(toggleCard, 2));

        volumeSlider = new EmojiSeekbar(context);
        // Ids 111, 222, 333 and 444 are both the targets of the END_OF rules below and the keys
        // that bindSlider's listener switches on.
        volumeSlider.setId(111);
        volumeSlider.setRadius(sliderSize);
        volumeSlider.getVerEmoji().setMax(100);
        // Positions are out of the max of 100 set just above, so the four sliders open at 70, 50,
        // 60 and 80.
        volumeSlider.getVerEmoji().setPos(70);
        volumeSlider.getVerEmoji().setIcon(loadIcon("volume_white"));
        // Each slider is iconSize wide and buttonSpacing tall, with margin on every side.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // The listener looks up the slider's id each time progress changes; an id outside the four
        // handled there gets only the press and release scaling.
        bindSlider(volumeSlider);

        alarmSlider = new EmojiSeekbar(context);
        alarmSlider.setId(222);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.getVerEmoji().setMax(100);
        alarmSlider.getVerEmoji().setPos(50);
        alarmSlider.getVerEmoji().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmSlider);

        notSlider = new EmojiSeekbar(context);
        notSlider.setId(333);
        notSlider.setRadius(sliderSize);
        notSlider.getVerEmoji().setMax(100);
        notSlider.getVerEmoji().setPos(60);
        notSlider.getVerEmoji().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notSlider);

        callSlider = new EmojiSeekbar(context);
        callSlider.setId(444);
        callSlider.setRadius(sliderSize);
        callSlider.getVerEmoji().setMax(100);
        callSlider.getVerEmoji().setPos(80);
        callSlider.getVerEmoji().setIcon(loadIcon("call_white"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callSlider);

        expandCard = new IconCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.parseColor("#FCC01D"));
        expandCard.setCardElevation(10f);
        expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 2));

        // All four sliders sit below the top card, and volumeSlider has no END_OF rule, so it
        // stays at the start edge while alarm follows volume, notification follows alarm and call
        // follows notification.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        // The arrow card sits under volumeSlider only, with no horizontal rule, so it shares
        // volumeSlider's start edge.
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Children are added from the last slider back to the first. RelativeLayout resolves the
        // rules by id at layout time, so this order only sets drawing order: later-added views
        // draw on top, and a folding slider passes beneath the ones added after it.
        addView(toggleCard, callParams);
        addView(callSlider, ringerParams);
        addView(notSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * The listener keeps the slider's icon in its off form while its position is 0 and its normal
     * form otherwise, and scales the slider to 1.1 while it is held.
     */
    public final void bindSlider(EmojiSeekbar slider) {
        slider.getVerEmoji().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // The switch picks the field by the slider's id and reads that field's position,
                // not the progress argument; e.g. alarmSlider dragged to 0 shows alarm_white_off,
                // and moving it to 1 restores alarm_white.
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getVerEmoji().getPos() == 0) {
                            volumeSlider.getVerEmoji().setIcon(loadIcon("volume_white_off"));
                        } else {
                            volumeSlider.getVerEmoji().setIcon(loadIcon("volume_white"));
                        }
                        break;
                    case 222:
                        if (alarmSlider.getVerEmoji().getPos() == 0) {
                            alarmSlider.getVerEmoji().setIcon(loadIcon("alarm_white_off"));
                        } else {
                            alarmSlider.getVerEmoji().setIcon(loadIcon("alarm_white"));
                        }
                        break;
                    case 333:
                        if (notSlider.getVerEmoji().getPos() == 0) {
                            notSlider.getVerEmoji().setIcon(loadIcon("not_white_off"));
                        } else {
                            notSlider.getVerEmoji().setIcon(loadIcon("not_white"));
                        }
                        break;
                    case 444:
                        if (callSlider.getVerEmoji().getPos() == 0) {
                            callSlider.getVerEmoji().setIcon(loadIcon("call_white_off"));
                        } else {
                            callSlider.getVerEmoji().setIcon(loadIcon("call_white"));
                        }
                        break;
                }
            }

            @Override
            public void onPress() {
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                // Scale returns to exactly 1, undoing the 1.1 set in onPress.
                slider.animate().scaleX(1).scaleY(1);
            }
        });
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // menuState runs 0 to 1 to 2 and back to 0, showing vibrate_white, not_white and
            // not_white_off in turn; any other value leaves the icon as it is.
            case 1313:
                // Cycles the preview icon through silent, vibrate and normal.
                if (menuState == 2) {
                    toggleCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    toggleCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                } else if (menuState == 1) {
                    toggleCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                }
                break;
            // Each branch starts all three slider animations together, each lasting 250 ms.
            case 1414:
                if (!expanded) {
                    // Folding passes translateAlphaScale distances of -3, -2 and -1 times (margin
                    // + iconSize) for call, notification and alarm, with alpha 0.25, 0.5, 0.75 and
                    // scale 0.93, 0.95, 0.97. The farthest slider thus gets the largest distance
                    // and the lowest alpha; e.g. margin 10 and iconSize 50 give -180, -120 and
                    // -60. Each slider turns GONE only in its end action, so it stays visible
                    // while it moves.
                    AnimUtils.translateAlphaScale(callSlider.animate(), -3 * margin - 3 * iconSize, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(GONE);
                        }
                    }).start();
                    AnimUtils.translateAlphaScale(notSlider.animate(), -2 * margin - 2 * iconSize, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            notSlider.setVisibility(GONE);
                        }
                    }).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(GONE);
                        }
                    }).start();
                    // The arrow goes to an absolute rotationY of 180. Reopening uses
                    // rotationYBy(180), which carries it on to 360 rather than back to 0, and the
                    // next fold animates to 180 again.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                    // expanded flips at once, before the animations end, so a second tap
                    // mid-animation starts the opposite set from wherever the sliders are.
                    expanded = true;
                } else {
                    // Reopening moves each slider back home (translation 0, alpha and scale 1), and
                    // it turns each one VISIBLE as its animation starts so the slide can be seen.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    AnimUtils.translateAlphaScale(notSlider.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            notSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(VISIBLE);
                        }
                    }).start();
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
