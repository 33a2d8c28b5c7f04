/*
 * Builds a themed volume panel: a mode card on top, a row of four sliders under it (volume, alarm,
 * notification, call), and an expand card under the volume slider. All of it is sized and spaced
 * from fields inherited from ScaledLayout. Views are tied together by fixed ids: 1313 for the mode
 * card, 111, 222, 333 and 444 for the sliders, and 1414 for the expand card. The RelativeLayout
 * rules, onClick and onProgressChanged all compare against these ids, so a change to an id must be
 * made in every place. onClick cycles the mode card through three icons and folds or unfolds the
 * alarm, notification and call sliders toward the volume slider.
 */
package app.ui.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityTask;

import actions.AlarmStartAction2;
import animation.AnimUtils;
import app.tasks.ActionRunnable;
import app.tasks.CollapseEndAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.widget2.ImageCardView;
import app.widget2.WelroFenView;
import runners.AlarmEndRunnable;

public final class ThemeCardLayout extends ScaledLayout implements View.OnClickListener {
    /**
     * Kept as fields because the progress listener and onClick reach the sliders through them.
     */
    public WelroFenView alarmSlider;
    public WelroFenView callSlider;
    public WelroFenView notificationSlider;
    public WelroFenView volumeSlider;
    public ImageCardView modeCard;
    public ImageCardView expandCard;

    public ThemeCardLayout(Context context) {
        super(context);
        modeCard = new ImageCardView(context);
        // 1313 is the anchor every slider rule places BELOW, and the id onClick treats as the mode
        // card.
        modeCard.setId(1313);
        modeCard.setOnClickListener(this);
        modeCard.setRadius(topOffset);
        modeCard.getClass();
        modeCard.setCardElevation(10.0f);
        modeCard.getImgV().setPadding(padding, padding, padding, padding);
        // Starts on not_red, the icon onClick pairs with menuState 2.
        modeCard.getImgV().setImageBitmap(loadIcon("not_red"));
        // callParams, despite its name, lays out the mode card as an iconSize square.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        // Mode 0 because this card is an ImageCardView, the class CardTouchListener casts to for
        // 0.
        modeCard.setOnTouchListener(new CardTouchListener(modeCard, 0));

        volumeSlider = new WelroFenView(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSlider.getAndroidSeekbar().setMax(100);
        // Starting positions are 70, 50, 60 and 80 out of 100, set before the listener is bound;
        // each slider's icon is set explicitly right after.
        volumeSlider.getAndroidSeekbar().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_red"));
        // Each slider is iconSize wide and buttonSpacing tall.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSeekbarListener(volumeSlider);

        alarmSlider = new WelroFenView(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getAndroidSeekbar().setMax(100);
        alarmSlider.getAndroidSeekbar().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_red"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSeekbarListener(alarmSlider);

        notificationSlider = new WelroFenView(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setRadius(smallMargin);
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSlider.getAndroidSeekbar().setMax(100);
        notificationSlider.getAndroidSeekbar().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_red"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSeekbarListener(notificationSlider);

        callSlider = new WelroFenView(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getAndroidSeekbar().setMax(100);
        callSlider.getAndroidSeekbar().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_red"));
        // ringerParams lays out the call slider.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSeekbarListener(callSlider);

        expandCard = new ImageCardView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.getClass();
        expandCard.setCardElevation(10.0f);
        expandCard.getImgV().setImageBitmap(loadIcon("left_red"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        // muteParams lays out the expand card, below the volume slider's id 111.
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new CardTouchListener(expandCard, 0));

        // The sliders form a row under the mode card
        // (volume, alarm, notification, call), and the expand card sits under the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);
        addView(modeCard, callParams);
        // Children with equal elevation draw in the order added, so call is added first and volume
        // last; when folded, volume covers alarm, which covers notification, which covers call.
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Call only after the slider's id is set, since onProgressChanged dispatches on getId.
     */
    public final void bindSeekbarListener(final WelroFenView slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {
                // Press and release scale the whole slider card to 1.1 and back to 1.0.
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public final void onRelease() {
                slider.animate().scaleX(1.0f).scaleY(1.0f);
            }

            @Override
            public final void onProgressChanged(int i) {
                // The value passed in is not used: each branch rereads the position from the
                // matching field, so for example volume at 0 shows volume_red_off and any other
                // position shows volume_red; ids outside 111 to 444 change nothing.
                int id = slider.getId();
                ImageView img;
                String iconResId;
                if ((id == 111)) {
                    if (volumeSlider.getAndroidSeekbar().getPos() == 0) {
                        img = volumeSlider.getImg();
                        iconResId = "volume_red_off";
                    } else {
                        img = volumeSlider.getImg();
                        iconResId = "volume_red";
                    }
                    img.setImageBitmap(loadIcon(iconResId));
                } else if ((id == 222)) {
                    if (alarmSlider.getAndroidSeekbar().getPos() == 0) {
                        img = alarmSlider.getImg();
                        iconResId = "alarm_red_off";
                    } else {
                        img = alarmSlider.getImg();
                        iconResId = "alarm_red";
                    }
                    img.setImageBitmap(loadIcon(iconResId));
                } else if ((id == 333)) {
                    if (notificationSlider.getAndroidSeekbar().getPos() == 0) {
                        img = notificationSlider.getImg();
                        iconResId = "not_red_off";
                    } else {
                        img = notificationSlider.getImg();
                        iconResId = "not_red";
                    }
                    img.setImageBitmap(loadIcon(iconResId));
                } else if ((id == 444)) {
                    if (callSlider.getAndroidSeekbar().getPos() == 0) {
                        img = callSlider.getImg();
                        iconResId = "call_red_off";
                    } else {
                        img = callSlider.getImg();
                        iconResId = "call_red";
                    }
                    img.setImageBitmap(loadIcon(iconResId));
                }
            }
        });
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks on ids other than 1313 and 1414 are ignored.
        if (id != 1313) {
            if ((id == 1414)) {
                // The fold moves the cards left in steps of iconSize + margin: with iconSize 100
                // and margin 10 that is 330 for call, 220 for notification and 110 for alarm. The
                // return puts them back home (translation 0, alpha and scale 1).
                if (expanded) {
                    // Unfolding runs its actions when the animations start, while folding runs
                    // them when they end.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new AlarmStartAction2(this, 4)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new ActionRunnable(this, 8)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new AlarmEndRunnable(this, 4)).start();
                    // rotationYBy adds 180 to the current angle while folding sets 180 absolutely:
                    // the first fold turns 0 to 180, unfold 180 to 360, and the next fold goes
                    // from 360 back to 180, so the arrow settles facing the same way each time.
                    expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                } else {
                    // Alpha and scale shrink with distance: 0.75 and 0.97 for alarm, 0.5 and 0.95
                    // for notification, 0.25 and 0.93 for call.
                    AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - iconSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new CollapseEndAction(this, 3)).start();
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), -(margin * 2) - iconSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new PanelStepTask(this, 7)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new PanelVisibilityTask(this, 7)).start();
                    expandCard.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                }
                // Flipped once the animations are started, so the next click takes the other
                // branch; a click during a running animation animates from the current values.
                expanded = !expanded;
            }
        } else {
            // Mode card cycle: 2 goes to 0 with not_red_off, 0 to 1 with vibrate_red, and 1 back
            // to 2 with not_red; any other menuState leaves the icon unchanged.
            if (menuState == 2) {
                modeCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
                menuState = 0;
            } else if (menuState == 0) {
                modeCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                menuState = 1;
            } else if (menuState == 1) {
                modeCard.getImgV().setImageBitmap(loadIcon("not_red"));
                menuState = 2;
            }
        }
    }
}
