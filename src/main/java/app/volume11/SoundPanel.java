/*
 * Builds a panel with a ringer toggle at the top start, four slider cards in a row beneath it
 * (volume, alarm, notification, call) and an expand toggle under the first slider. The numeric
 * view ids tie everything together: the layout rules, the click switch in onClick and the progress
 * switch in bindSeekListener all key on them. Clicking the ringer toggle cycles its icon through
 * three states held in menuState. Clicking the expand toggle slides the three right-hand sliders
 * toward the first and fades and shrinks them, flips the toggle's icon, and reverses all of this
 * on the next click, tracked by expanded.
 */
package app.volume11;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimUtils;

import app.panel2.ViewStateTask;

import app.ui.panel2.LayoutVisibilityTask;

import app.volume.ui.ViewStateRunnable;

import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;

import app.ui.volume2.TouchScaleListener;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.widget.IconCard;
import app.widget.SeekbarIconCard;

import ui.volume2.ViewHideRunnable;

public final class SoundPanel extends ScaledLayout implements View.OnClickListener {

    public static final int DEFAULT_STATE = 0;
    public IconCard ringerToggle;
    public SeekbarIconCard volumeSeek, alarmSeek, notificationSeek, callSeek;
    public IconCard expandToggle;

    public SoundPanel(final Context context) {
        super(context);
        ringerToggle = new IconCard(context);
        // Id 1313 is the anchor for every slider's BELOW rule and is also the case in onClick, so
        // changing it means changing both.
        ringerToggle.setId(1313);
        ringerToggle.setOnClickListener(this);
        ringerToggle.setRadius(topOffset);
        ringerToggle.setCardElevation(10f);
        ringerToggle.getImgV().setPadding(padding, padding, padding, padding);
        ringerToggle.getImgV().setImageBitmap(loadIcon("not_blue"));
        // callParams sizes ringerToggle as an iconSize square; it has no layout rules, so it sits
        // at the panel's top start.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerToggle.setOnTouchListener(new TouchScaleListener(ringerToggle, 6));

        // Each slider card is iconSize wide and buttonSpacing tall, with range 0 to 100 and its
        // own starting position; the id set here is what bindSeekListener's switch and the END_OF
        // rules look up.
        volumeSeek = new SeekbarIconCard(context, iconSize, margin);
        volumeSeek.setId(111);
        volumeSeek.setRadius(smallMargin);
        volumeSeek.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeSeek.getLedSeekbar().setMax(100);
        volumeSeek.getLedSeekbar().setPos(70);
        volumeSeek.getImg().setImageBitmap(loadIcon("volume_blue"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(volumeSeek);

        alarmSeek = new SeekbarIconCard(context, iconSize, margin);
        alarmSeek.setId(222);
        alarmSeek.setRadius(smallMargin);
        alarmSeek.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSeek.getLedSeekbar().setMax(100);
        alarmSeek.getLedSeekbar().setPos(50);
        alarmSeek.getImg().setImageBitmap(loadIcon("alarm_blue"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(alarmSeek);

        notificationSeek = new SeekbarIconCard(context, iconSize, margin);
        notificationSeek.setId(333);
        notificationSeek.setRadius(smallMargin);
        notificationSeek.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notificationSeek.getLedSeekbar().setMax(100);
        notificationSeek.getLedSeekbar().setPos(60);
        notificationSeek.getImg().setImageBitmap(loadIcon("not_blue"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(notificationSeek);

        callSeek = new SeekbarIconCard(context, iconSize, margin);
        callSeek.setId(444);
        callSeek.setRadius(smallMargin);
        callSeek.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSeek.getLedSeekbar().setMax(100);
        callSeek.getLedSeekbar().setPos(80);
        callSeek.getImg().setImageBitmap(loadIcon("call_blue"));
        // ringerParams is the layout for callSeek, the fourth slider, not for the ringer toggle.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSeekListener(callSeek);

        expandToggle = new IconCard(context);
        expandToggle.setId(1414);
        expandToggle.setOnClickListener(this);
        expandToggle.setRadius(topOffset);
        expandToggle.setCardElevation(10f);
        expandToggle.getImgV().setImageBitmap(loadIcon("left_blue"));
        expandToggle.getImgV().setPadding(padding, padding, padding, padding);
        // muteParams is the layout for expandToggle.
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandToggle.setOnTouchListener(new TouchScaleListener(expandToggle, 6));

        // Each slider goes below the ringer toggle and after the previous slider's id, which
        // yields the order volume (111), alarm (222), notification (333), call (444); the expand
        // toggle goes below volumeSeek, the first card in the row.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout resolves the id rules among its children at layout time, so the add order
        // does not change placement, only the drawing order.
        this.addView(ringerToggle, callParams);
        this.addView(callSeek, ringerParams);
        this.addView(notificationSeek, notificationParams);
        this.addView(alarmSeek, alarmParams);
        this.addView(volumeSeek, volumeParams);
        this.addView(expandToggle, muteParams);
    }

    /**
     * Attaches a listener that re-picks the card's icon on every progress change and scales the
     * card to 110% while it is pressed. The id is read when the callback fires; an id other than
     * 111, 222, 333 or 444 still scales but never changes the icon.
     */
    public final void bindSeekListener(final SeekbarIconCard seekCard) {
        seekCard.getLedSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                switch (seekCard.getId()) {
                    case 111:
                        // The check reads the slider's current position rather than the progress
                        // argument; at 0 the off icon is shown, and any other value restores the
                        // normal icon.
                        if (volumeSeek.getLedSeekbar().getPos() == 0)
                            volumeSeek.getImg().setImageBitmap(loadIcon("volume_blue_off"));
                        else volumeSeek.getImg().setImageBitmap(loadIcon("volume_blue"));
                        break;
                    case 222:
                        if (alarmSeek.getLedSeekbar().getPos() == 0)
                            alarmSeek.getImg().setImageBitmap(loadIcon("alarm_blue_off"));
                        else alarmSeek.getImg().setImageBitmap(loadIcon("alarm_blue"));
                        break;
                    case 333:
                        if (notificationSeek.getLedSeekbar().getPos() == 0)
                            notificationSeek.getImg().setImageBitmap(loadIcon("not_blue_off"));
                        else notificationSeek.getImg().setImageBitmap(loadIcon("not_blue"));
                        break;
                    case 444:
                        if (callSeek.getLedSeekbar().getPos() == 0)
                            callSeek.getImg().setImageBitmap(loadIcon("call_blue_off"));
                        else callSeek.getImg().setImageBitmap(loadIcon("call_blue"));
                        break;
                }
            }

            @Override
            public void onPress() {
                // A ViewPropertyAnimator starts by itself on the next frame, so no start call is
                // needed here or in onRelease.
                seekCard.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                seekCard.animate().scaleX(1f).scaleY(1f);
            }
        });
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()){
            case 1313:
                // menuState cycles 0 to 1 to 2 to 0, one step per click: 0 shows vibrate, 1 shows
                // not_blue, and 2 shows not_blue_off; any other value leaves both the icon and the
                // state unchanged.
                if (menuState == 2) {
                    ringerToggle.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerToggle.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerToggle.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = 2;
                }
                break;
            case 1414:
                if (!expanded) {
                    // The offsets grow with distance from volumeSeek; with margin 10 and iconSize
                    // 100, callSeek moves by -330, notificationSeek by -220 and alarmSeek by -110,
                    // while the farther cards fade and shrink more (alpha 0.25, 0.5, 0.75). Each
                    // end task runs after the 250 ms animation.
                    AnimUtils.translateAlphaScale(callSeek.animate(), -(3 * margin) - 3 * iconSize, 0.25f, 0.93f, 0.93f)
                            .setDuration(250).withEndAction(new LayoutVisibilityTask(this, 11))
                            .start();
                    AnimUtils.translateAlphaScale(notificationSeek.animate(), -(2 * margin) - 2 * iconSize, 0.5f, 0.95f, 0.95f)
                            .setDuration(250).withEndAction(new ViewStateRunnable(this, 13))
                            .start();
                    AnimUtils.translateAlphaScale(alarmSeek.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(250).withEndAction(new BannerVisibilityRunnable(this, 9))
                            .start();
                    // expanded flips as soon as the animations are started, not when they finish,
                    // so a second click during the 250 ms starts the return right away.
                    expanded = true;
                    // Here the rotation is set to an absolute 180, whereas collapsing adds 180 to
                    // the current value.
                    expandToggle.getImgV().animate().rotationY(180).setDuration(250).start();
                } else {
                    // Return to the home place: translation 0, full alpha and scale.
                    // These tasks run at the start rather than the end.
                    AnimUtils.translateAlphaScale(callSeek.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new ViewStateTask(this, 10))
                            .start();
                    AnimUtils.translateAlphaScale(notificationSeek.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new ThemeBackgroundRunnable(this, 10))
                            .start();
                    AnimUtils.translateAlphaScale(alarmSeek.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250).withStartAction(new ViewHideRunnable(this, 10))
                            .start();
                    expanded = false;
                    // Tracing the rotation: the first expand goes from 0 to 180 and collapsing
                    // goes to 360, so the next expand's absolute 180 turns the icon back by half a
                    // turn instead of forward.
                    expandToggle.getImgV().animate().rotationYBy(180).setDuration(250).start();
                }
                break;
        }
    }
}
