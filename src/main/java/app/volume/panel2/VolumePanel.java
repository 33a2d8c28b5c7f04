/*
 * Builds a volume panel of four sliders in a row and two round buttons, placed with RelativeLayout
 * params keyed on fixed view ids. The ringer button cycles its icon through three states. The
 * expand button either slides the call, notification and alarm sliders toward welroFen while
 * fading and shrinking them, or returns them, and it toggles the inherited expanded flag.
 * attachProgressListener wires each slider so that pressing grows it and reaching zero swaps its
 * icon for an off variant. Sizes, margins, the layout-params fields, menuState, expanded and
 * loadIcon are inherited rather than declared here.
 */
package app.volume.panel2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import animation.AnimUtils;
import app.actions.ActionRunnable;
import app.tasks.CollapseEndAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import view.card.ImageCardView;
import view.card.ZalreRiaView;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    /**
     * The slider ids are 111 for welroFen, 444 for callCard, 333 for notificationCard and 222 for
     * alarmCard. The layout rules and the progress switch both look these ids up, so changing one
     * means changing both places.
     */
    public ZalreRiaView welroFen, callCard, notificationCard, alarmCard;

    public ImageCardView expandCard;
    public ImageCardView ringerCard;

    public VolumePanel(Context context) {
        super(context);

        // ringer mode button
        ringerCard = new ImageCardView(context);
        // 1313 is the anchor for every BELOW rule on the slider row, and onClick uses it to
        // recognise this button.
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(10.0f);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));

        // The params field names do not match their views: as the addView calls show, callParams
        // goes to ringerCard, ringerParams to callCard and muteParams to expandCard.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new PressScaleTouchListener(ringerCard, 0));

        // volume slider
        welroFen = new ZalreRiaView(context, iconSize,margin);
        welroFen.setId(111);
        welroFen.setRadius(smallMargin);
        welroFen.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // All four sliders use max 100, with fixed start positions of 70 for volume, 50 for alarm,
        // 60 for notification and 80 for call. None of these values is read from the system.
        welroFen.getAndroidSeekbar().setMax(100);
        welroFen.getAndroidSeekbar().setPos(70);
        welroFen.getImg().setImageBitmap(loadIcon("volume_blue"));

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // The listener reads card.getId() on each progress change, so the id set above decides
        // which switch branch handles this slider.
        attachProgressListener(welroFen);

        // alarm slider
        alarmCard = new ZalreRiaView(context,iconSize, margin);
        alarmCard.setId(222);
        alarmCard.setRadius(smallMargin);
        alarmCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmCard.getAndroidSeekbar().setMax(100);
        alarmCard.getAndroidSeekbar().setPos(50);
        alarmCard.getImg().setImageBitmap(loadIcon("alarm_blue"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(alarmCard);

        // notification slider
        notificationCard = new ZalreRiaView(context, iconSize,margin);
        notificationCard.setId(333);
        notificationCard.setRadius(smallMargin);
        notificationCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationCard.getAndroidSeekbar().setMax(100);
        notificationCard.getAndroidSeekbar().setPos(60);
        notificationCard.getImg().setImageBitmap(loadIcon("not_blue"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(notificationCard);

        // call slider
        callCard = new ZalreRiaView(context, iconSize,margin);
        callCard.setId(444);
        callCard.setRadius(smallMargin);
        callCard.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callCard.getAndroidSeekbar().setMax(100);
        callCard.getAndroidSeekbar().setPos(80);
        callCard.getImg().setImageBitmap(loadIcon("call_blue"));

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(callCard);

        // expand/collapse button
        expandCard = new ImageCardView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(10.0f);

        expandCard.getImgV().setImageBitmap(loadIcon("left_blue"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new PressScaleTouchListener(expandCard, 0));

        // positioning
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        // ringerCard has no rules, so it sits in the top start corner. welroFen and expandCard
        // stack below it. The other three sliders chain END_OF in the order 111, 222, 333, forming
        // one row: welroFen, alarm, notification, call.
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // attach to view
        addView(ringerCard, callParams);
        // Children are drawn in add order. welroFen is added after the three sliders that slide
        // toward it, so it draws over them where elevations are equal.
        addView(callCard, ringerParams);
        addView(notificationCard, notificationParams);
        addView(alarmCard, alarmParams);
        addView(welroFen, volumeParams);
        addView(expandCard, muteParams);
    }

    @Override
    public final void onClick(View v) {
        final int id = v.getId();
        if (id == 1313) {
            // menuState cycles 2 to 0 to 1 to 2, showing the off, vibrate and normal icons in
            // turn. Any other value leaves both icon and state unchanged. Only the icon changes
            // here; no audio setting is touched.
            if (menuState == 2) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                menuState = 0;
            } else if (menuState == 0) {
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                menuState = 1;
            } else if (menuState == 1) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                menuState = 2;
            }
        } else if (id == 1414) {
            // Each card moves by its distance in slots times iconSize plus margin. With iconSize
            // 100 and margin 10, call moves -330, notification -220 and alarm -110. Farther cards
            // also fade and shrink more: alpha 0.25, 0.5 and 0.75, and scale 0.93, 0.95 and 0.97.
            if (!expanded) {
                // Here the runnables go to withEndAction, so each runs after its slide finishes.
                // The other branch uses withStartAction, so its runnables run as the return
                // begins.
                AnimUtils.translateAlphaScale(callCard.animate(),
                        -iconSize * 3   -   (margin * 3),
                        0.25f, 0.93f, 0.93f)
                        .setDuration(250)
                        .withEndAction(new ActionRunnable(this, 7))
                        .start();

                AnimUtils.translateAlphaScale(notificationCard.animate(),
                        -iconSize * 2   -   (margin * 2),
                        0.5f, 0.95f, 0.95f)
                        .setDuration(250)
                        .withEndAction(new PanelStepRunnable(this, 8))
                        .start();

                AnimUtils.translateAlphaScale(alarmCard.animate(),
                        -iconSize - margin,
                        0.75f, 0.97f, 0.97f)
                        .setDuration(250)
                        .withEndAction(new PanelVisibilityAction(this, 7))
                        .start();

                // rotationY(180) is absolute, so the arrow ends at 180 degrees here whatever its
                // current angle.
                expandCard.getImgV().animate()
                        .rotationY(180)
                        .setDuration(250)
                        .start();

                // The flag is set when the animations start, not when they end, so a second tap
                // during the 250 slide takes the other branch and animates the cards back from
                // wherever they are.
                expanded = true;
            } else {
                // The cards return to their home place (translation 0, alpha and scale 1).
                AnimUtils.translateAlphaScale(callCard.animate(),
                        0,
                        1.0f, 1.0f, 1.0f)
                        .setDuration(250)
                        .withStartAction(new CollapseEndAction(this, 5))
                        .start();
                AnimUtils.translateAlphaScale(notificationCard.animate(), 0,
                        1.0f, 1.0f, 1.0f)
                        .setDuration(250)
                        .withStartAction(new PanelStepTask(this, 9))
                        .start();
                AnimUtils.translateAlphaScale(alarmCard.animate(),
                        0,
                        1.0f, 1.0f, 1.0f)
                        .setDuration(250)
                        .withStartAction(new PanelVisibilityTask(this, 9))
                        .start();

                // rotationYBy adds 180 instead: from 180 the arrow ends at 360, which looks like
                // 0, and the next expand turns it back to 180.
                expandCard.getImgV().animate()
                        .rotationYBy(180)
                        .setDuration(250)
                        .start();

                expanded = false;
            }
        }
    }

    /**
     * The card parameter drives only the press scaling. The icon update picks a field by id and
     * reads that field's position rather than progress.
     */
    public final void attachProgressListener(ZalreRiaView card) {
        card.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {
                // No duration is set, so the animator's default duration applies.
                card.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public final void onRelease() {
                card.animate().scaleX(1.0f).scaleY(1.0f);
            }

            @Override
            public final void onProgressChanged(int progress) {
                // Ids other than 111, 222, 333 and 444 make no change. Position 0 shows the _off
                // icon and any other position shows the normal one; for example, dragging the
                // alarm slider from 50 to 0 swaps in alarm_blue_off.
                switch (card.getId()) {
                    case 111:
                        if (welroFen.getAndroidSeekbar().getPos() == 0) {
                            welroFen.getImg().setImageBitmap(loadIcon("volume_blue_off"));
                        } else {
                            welroFen.getImg().setImageBitmap(loadIcon("volume_blue"));
                        }
                        break;
                    case 222:
                        if (alarmCard.getAndroidSeekbar().getPos() == 0) {
                            alarmCard.getImg().setImageBitmap(loadIcon("alarm_blue_off"));
                        } else {
                            alarmCard.getImg().setImageBitmap(loadIcon("alarm_blue"));
                        }
                        break;
                    case 333:
                        if (notificationCard.getAndroidSeekbar().getPos() == 0) {
                            notificationCard.getImg().setImageBitmap(loadIcon("not_blue_off"));
                        } else {
                            notificationCard.getImg().setImageBitmap(loadIcon("not_blue"));
                        }
                        break;
                    case 444:
                        if (callCard.getAndroidSeekbar().getPos() == 0) {
                            callCard.getImg().setImageBitmap(loadIcon("call_blue_off"));
                        } else {
                            callCard.getImg().setImageBitmap(loadIcon("call_blue"));
                        }
                        break;
                }
            }
        });
    }
}
