/*
 * Builds a panel of two icon cards and four volume sliders placed by id-based RelativeLayout
 * rules, and handles clicks on both cards. Each slider gets a listener from bindSlider that
 * switches its icon to the off variant at position 0 and mirrors the position in its text.
 * Clicking card 1313 cycles menuState through three icons. Clicking card 1414 folds the call,
 * notification and alarm sliders toward the volume slider or unfolds them, with the expanded flag
 * picking the direction.
 */
package app.ui.volume3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import animation.AnimUtils;
import app.actions.ActionRunnable;
import app.tasks.AnimEndCallback;
import app.tasks.CollapseEndAction;
import app.tasks.PanelEndAction;
import app.ui.ralvevel.DarkImageCard;
import app.ui.ralvevel.DarkWelroFen;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.TouchScaleListener;

public final class VolumePanelView extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public DarkImageCard
            goldCard,
            leftGoldCard;

    public DarkWelroFen
            callSlider,
            notificationSlider,
            volumeSlider,
            alarmSlider;

    public VolumePanelView(final Context context) {
        super(context);

        goldCard = new DarkImageCard(context);
        // The ids set in this constructor are used by the layout rules near its end and by the
        // switches in bindSlider and onClick, so changing an id means changing it in each of those
        // places.
        goldCard.setId(1313);
        goldCard.setOnClickListener(this);

        goldCard.setRadius(topOffset);
        goldCard.setCardElevation(10);

        goldCard.getImgV().setPadding(padding, padding, padding, padding);
        // The card starts on the not_gold icon, the same icon onClick shows after moving menuState
        // to 2.
        goldCard.getImgV().setImageBitmap(loadIcon("not_gold"));

        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

        goldCard.setOnTouchListener(new TouchScaleListener(goldCard, 1));

        volumeSlider = new DarkWelroFen(context, iconSize);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);

        volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getSeekbarTheme().setMax(100);
        // The start position is set before bindSlider attaches the listener, so the listener
        // cannot react to it; the text is therefore filled in directly on the next line.
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
        volumeSlider.getTextView().setTextSize(12);


        // Each slider is iconSize wide and buttonSpacing tall, with margin on all four sides.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // bindSlider switches on the slider id, so it must run after setId.
        bindSlider(volumeSlider);


        alarmSlider = new DarkWelroFen(context, iconSize);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);

        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
        alarmSlider.getTextView().setTextSize(12);

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmSlider);


        notificationSlider = new DarkWelroFen(context, iconSize);
        notificationSlider.setId(333);
        notificationSlider.setRadius(smallMargin);

        notificationSlider.getImg().setImageBitmap(loadIcon("not_white"));
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getSeekbarTheme().setMax(100);
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider.getTextView().setText(String.valueOf(notificationSlider.getSeekbarTheme().getPos()));
        notificationSlider.getTextView().setTextSize(12);

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notificationSlider);

        callSlider = new DarkWelroFen(context, iconSize);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);

        callSlider.getImg().setImageBitmap(loadIcon("call_white"));
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
        callSlider.getTextView().setTextSize(12);

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callSlider);

        leftGoldCard = new DarkImageCard(context);
        leftGoldCard.setId(1414);
        leftGoldCard.setOnClickListener(this);

        leftGoldCard.setRadius(topOffset);
        leftGoldCard.setCardElevation(10);
        leftGoldCard.getImgV().setImageBitmap(loadIcon("left_gold"));
        leftGoldCard.getImgV().setPadding(padding, padding, padding, padding);


        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);

        leftGoldCard.setOnTouchListener(new TouchScaleListener(leftGoldCard, 1));

        // The volume slider sits below card 1313, and alarm, notification and call follow in a
        // row, each at the end of the previous id and also below 1313; card 1414 goes below the
        // volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        {
            addView(goldCard, callParams);
            addView(callSlider, ringerParams);
            addView(notificationSlider, notificationParams);
            addView(alarmSlider, alarmParams);

            addView(volumeSlider, volumeParams);
            addView(leftGoldCard, muteParams);
        }

    }

    public final void bindSlider(DarkWelroFen slider) {
        // Each call makes a new listener tied to one slider. Its cases read the matching field
        // rather than the slider argument, and an id with no case leaves every view unchanged.
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {

                switch (slider.getId()) {
                    case 111: {
                        // The icon and label come from the position read back from the seek bar
                        // theme, not from the progress argument; position 0 picks the _off bitmap
                        // and any other value the normal one.
                        if (volumeSlider.getSeekbarTheme().getPos() == 0)
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white_off"));
                        else
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
                        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
                        break;
                    }
                    case 222: {
                        if (alarmSlider.getSeekbarTheme().getPos() == 0)
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white_off"));
                        else
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));

                        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
                        break;
                    }
                    case 333: {
                        if (notificationSlider.getSeekbarTheme().getPos() == 0)
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_white_off"));
                        else
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_white"));

                        notificationSlider.getTextView().setText(String.valueOf(notificationSlider.getSeekbarTheme().getPos()));
                        break;
                    }
                    case 444: {
                        if (callSlider.getSeekbarTheme().getPos() == 0)
                            callSlider.getImg().setImageBitmap(loadIcon("call_white_off"));
                        else
                            callSlider.getImg().setImageBitmap(loadIcon("call_white"));

                        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
                        break;
                    }


                }


            }

            @Override
            public void onPress() {
                // Pressing grows the slider to 1.1 times its size, and onRelease brings it back to
                // 1.
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {

                slider.animate().scaleX(1f).scaleY(1f);
            }


        });
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // The else-if chain takes exactly one step per click: 0 goes to 1 with vibrate_gold, 1
            // to 2 with not_gold, and 2 back to 0 with not_gold_off. A menuState outside 0 to 2
            // matches no branch and changes nothing.
            case 1313: {
                // Cycles the ringer icon through its three states
                if (menuState == 2) {
                    goldCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                    menuState = 0;

                } else if (menuState == 0) {
                    goldCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    menuState = 1;
                } else if (menuState == 1) {
                    goldCard.getImgV().setImageBitmap(loadIcon("not_gold"));

                    menuState = 2;
                }
                break;
            }

            case 1414: {
                // expanded picks the direction and is flipped as soon as the animations start, not
                // when they end, so a second click within the 250 duration starts the opposite set
                // at once.
                if (!expanded) {

                    // Offsets are whole steps of iconSize + margin: 3 for call, 2 for
                    // notification, 1 for alarm. The expand branch moves them back home
                    // (translation 0, alpha and scale 1).
                    AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - iconSize * 3, .25f, .93f, .93f)
                            .setDuration(250).withEndAction(new AnimEndCallback(this, 24)).start();

                    // With iconSize 100 and margin 10 the offsets are -330, -220 and -110. The
                    // farther slider also fades and shrinks more: call gets alpha .25 and scale
                    // .93, while alarm gets .75 and .97.
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), -(margin * 2) - iconSize * 2, .5f, .95f, .95f)
                            .setDuration(250).withEndAction(new PanelEndAction(this, 22)).start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, .75f, .97f, .97f)
                            .setDuration(250).withEndAction(new ActionRunnable(this, 28)).start();

                    // rotationY(180) sets an absolute angle, while the collapse branch uses
                    // rotationYBy(180), which adds to the current one; after one expand and
                    // collapse the image sits at 360, and the next expand turns it back down to
                    // 180.
                    leftGoldCard.getImgV().animate().rotationY(180).setDuration(250).start();


                    expanded = true;
                } else {

                    // The collapse animations run their actions when they start rather than when
                    // they end, the reverse of the expand branch.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new PanelStepRunnable(this, 28)).start();

                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new PanelVisibilityAction(this, 27)).start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new CollapseEndAction(this, 24)).start();

                    leftGoldCard.getImgV().animate().rotationYBy(180).setDuration(250).start();


                    expanded = false;
                }

                break;
            }


        }
    }


}
