/*
 * Builds a volume panel from a mode card, a row of four seekbar cards below it (volume, alarm,
 * notification, call) and an expand card under the volume card, all placed by RelativeLayout rules
 * that point at the view ids set here. Clicking the expand card slides the alarm, notification and
 * call cards toward the volume card, fades and shrinks them, and hides them at the end; the next
 * click brings them back. The shared expanded flag records which of the two moves the next click
 * makes. Clicks on the mode card step the shared menuState through three icons, and each seekbar
 * listener keeps its card's icon, label and scale in step with the drag.
 */
package app.volume2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import animation.AnimUtils;
import app.actions.CallEndAction2;
import app.theme.IconCard;
import app.theme.ThemeSeekbar;
import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.ui.cards.CardTouchListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class VolumeControlPanel extends ScaledLayout
        implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    public IconCard expandCard;
    public IconCard modeCard;

    /**
     * The ids 111 (welroFen, the volume card), 222 (alarm), 333 (notification) and 444 (call)
     * serve both as layout anchors and as the keys that bindSeekbar's listener switches on.
     */
    public ThemeSeekbar notificationCard;
    public ThemeSeekbar callCard;
    public ThemeSeekbar alarmCard;
    public ThemeSeekbar welroFen;

    public VolumeControlPanel(Context context) {
        super(context);
        modeCard = new IconCard(context);
        // 1313 is the anchor for the BELOW rule of every seekbar card, and onClick uses it to
        // recognise the mode card.
        modeCard.setId(1313);
        modeCard.setOnClickListener(this);
        modeCard.setRadius(topOffset);
        modeCard.setCardBackgroundColor(Color.WHITE);
        modeCard.setCardElevation(10.0F);
        modeCard.getImgV().setPadding(padding, padding, padding, padding);
        modeCard.getImgV().setImageBitmap(loadIcon("not_red"));

        // Despite its name, callParams holds the mode card's size and margins; modeCard is added
        // with it further down.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);

        callParams.setMargins(margin, margin, margin, margin);
        modeCard.setOnTouchListener(new CardTouchListener(modeCard, 2));
        welroFen = new ThemeSeekbar(context, iconSize);
        welroFen.setId(111);
        welroFen.setRadius(smallMargin);
        welroFen.getImg().setImageBitmap(loadIcon("volume_red"));
        welroFen.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        welroFen.getSeekbarTheme().setMax(100);
        welroFen.getSeekbarTheme().setPos(70);
        // The label is filled from the seekbar's own position, so it starts equal to it. The
        // starting positions are 70 for volume, 50 for alarm, 60 for notification and 80 for call,
        // each out of 100.
        welroFen.getTextView().setText(String.valueOf(welroFen.getSeekbarTheme().getPos()));
        welroFen.getTextView().setTextSize(12.0F);

        // Every seekbar card is iconSize wide and buttonSpacing tall, with the same margin on
        // every side.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(welroFen);


        alarmCard = new ThemeSeekbar(context, iconSize);
        alarmCard.setId(222);
        alarmCard.setRadius(smallMargin);
        alarmCard.getImg().setImageBitmap(loadIcon("alarm_red"));
        alarmCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmCard.getSeekbarTheme().setMax(100);
        alarmCard.getSeekbarTheme().setPos(50);
        alarmCard.getTextView().setText(String.valueOf(alarmCard.getSeekbarTheme().getPos()));
        alarmCard.getTextView().setTextSize(12.0F);

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(alarmCard);


        notificationCard = new ThemeSeekbar(context, iconSize);
        notificationCard.setId(333);
        notificationCard.setRadius(smallMargin);
        notificationCard.getImg().setImageBitmap(loadIcon("not_red"));
        notificationCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationCard.getSeekbarTheme().setMax(100);
        notificationCard.getSeekbarTheme().setPos(60);
        notificationCard.getTextView().setText(String.valueOf(notificationCard.getSeekbarTheme().getPos()));
        notificationCard.getTextView().setTextSize(12.0F);

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(notificationCard);


        callCard = new ThemeSeekbar(context, iconSize);
        callCard.setId(444);
        callCard.setRadius(smallMargin);
        callCard.getImg().setImageBitmap(loadIcon("call_red"));
        callCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callCard.getSeekbarTheme().setMax(100);
        callCard.getSeekbarTheme().setPos(80);
        callCard.getTextView().setText(String.valueOf(callCard.getSeekbarTheme().getPos()));
        callCard.getTextView().setTextSize(12.0F);

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(callCard);


        expandCard = new IconCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(10.0F);
        expandCard.getImgV().setImageBitmap(loadIcon("left_red"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new CardTouchListener(expandCard, 2));
        // Volume sits below the mode card, then alarm,
        // notification and call follow in that order, and the expand card sits below volume.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);
        // Children added later draw on top. The volume card is added after the call, notification
        // and alarm cards, so it covers them as they slide toward it.
        addView(modeCard, callParams);
        addView(callCard, ringerParams);
        addView(notificationCard, notificationParams);
        addView(alarmCard, alarmParams);
        addView(welroFen, volumeParams);
        addView(expandCard, muteParams);
    }


    /**
     * The callbacks close over seekbarVolume, so press and release scale only the card being
     * dragged, growing it to 110 percent and then animating it back to 1.0.
     */
    public final void bindSeekbar(ThemeSeekbar seekbarVolume) {
        seekbarVolume.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onRelease() {
                ViewPropertyAnimator animator = seekbarVolume.animate();
                animator.scaleX(1.0F);
                animator.scaleY(1.0F);
            }

            @Override
            public final void onPress() {
                ViewPropertyAnimator animator = seekbarVolume.animate();
                animator.scaleX(1.1F);
                animator.scaleY(1.1F);
            }

            @Override
            public final void onProgressChanged(int progress) {
                int id = seekbarVolume.getId();
                TextView textView;
                ThemeSeekbar cardView;
                // The id chooses which card's icon and label to refresh: 111 volume, 222 alarm,
                // 333 notification, 444 call. Any other id returns with nothing changed.
                if (id != 111) {
                    if (id != 222) {
                        if (id != 333) {
                            if (id != 444) return;
                            // The icon and the label read the seekbar's current position rather
                            // than the progress argument. Position 0 selects the _off icon, so
                            // dragging the call bar to 0 shows call_red_off with the label 0.
                            callCard.getImg().setImageBitmap(callCard.getSeekbarTheme().getPos() == 0 ? loadIcon("call_red_off") : loadIcon("call_red"));
                            textView = callCard.getTextView();
                            cardView = callCard;
                        } else {
                            notificationCard.getImg().setImageBitmap(notificationCard.getSeekbarTheme().getPos() == 0 ? loadIcon("not_red_off") : loadIcon("not_red"));
                            textView = notificationCard.getTextView();
                            cardView = notificationCard;
                        }
                    } else {
                        alarmCard.getImg().setImageBitmap(alarmCard.getSeekbarTheme().getPos() == 0 ? loadIcon("alarm_red_off") : loadIcon("alarm_red"));
                        textView = alarmCard.getTextView();
                        cardView = alarmCard;
                    }
                } else {
                    welroFen.getImg().setImageBitmap(welroFen.getSeekbarTheme().getPos() == 0 ? loadIcon("volume_red_off") : loadIcon("volume_red"));
                    textView = welroFen.getTextView();
                    cardView = welroFen;
                }

                textView.setText(String.valueOf(cardView.getSeekbarTheme().getPos()));
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // Only ids 1414 (expand card) and 1313 (mode card) do anything; a click from any other
        // view id returns at once.
        int id = view.getId();
        if (id != 1313) {
            if (id == 1414) {
                // While expanded is false the three cards sit in their row. This branch moves them
                // away and sets the flag to true, and the else branch brings them back and sets it
                // to false.
                if(!expanded) {

                    // Offsets grow with distance from the volume card, one margin plus one icon
                    // size per slot. With margin 10 and iconSize 100, the call card moves by -330,
                    // notification by -220 and alarm by -110, and nearer cards keep more alpha and
                    // scale (0.75 and 0.97 for alarm against 0.25 and 0.93 for call).
                    AnimUtils.translateAlphaScale(callCard.animate(), -(margin * 3) - (iconSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new CallEndAction2(this, 25)).start();
                    // When the notification card's move ends, VisibilityTask kind 0 makes it
                    // invisible; the call and alarm cards get their own end actions.
                    AnimUtils.translateAlphaScale(notificationCard.animate(), -(margin * 2) - (iconSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new VisibilityTask(this, 0)).start();
                    AnimUtils.translateAlphaScale(alarmCard.animate(), -margin - iconSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new AnimEndCallback(this, 26)).start();
                    expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    // The flag flips as soon as the animations start, so a click during the 250 ms
                    // run takes the other branch and sends the cards back.
                    expanded = true;
                } else {
                    ViewPropertyAnimator animator = callCard.animate();
                    // Each card moves back home (translation 0, alpha and scale 1). The
                    // notification and alarm cards are made visible as this starts.
                    AnimUtils.translateAlphaScale(animator, 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ExpandStartAction(this, 24)).start();
                    ViewPropertyAnimator animator1 = notificationCard.animate();
                    AnimUtils.translateAlphaScale(animator1, 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 0)).start();
                    // Visibility is restored at the start rather than the end so that each card
                    // can be seen while it slides back.
                    AnimUtils.translateAlphaScale(alarmCard.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new DelayedViewTask(this, 0)).start();
                    // Adds 180 degrees to the icon's current angle, so an icon left at 180 by the
                    // other branch ends at 360, which faces the same way as 0.
                    expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                    expanded = false;
                }
            }
            return;
        } else {

            // Cycle the mode icon: off -> vibrate -> on -> off
            int state = menuState;
            // menuState 2 shows the on icon, 0 shows off and 1 shows vibrate; any other value
            // leaves both the icon and the state unchanged.
            if (state == 2) {
                modeCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
                menuState = 0;
            } else if (state == 0) {
                modeCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                menuState = 1;
            } else if (state == 1) {
                modeCard.getImgV().setImageBitmap(loadIcon("not_red"));
                menuState = 2;
            }
        }
    }
}
