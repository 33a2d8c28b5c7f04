/*
 * Builds a panel of four SeekbarRows side by side under a ringer card, with an expand card beneath
 * the first row, and handles clicks on the two cards. Each child gets a fixed id because the
 * layout rules and handlers refer to those ids. Ringer clicks cycle the inherited menuState
 * through three icons; expand clicks animate three rows and toggle the inherited expanded flag.
 * Slider moves here only change row icons.
 */
package app.panel2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import animation.LayoutVisibilityInverseTask;
import app.animator.AnimatorHelper;
import app.animator.CallEndAction2;
import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume2.VisibilityTask;
import app.volume9.ScaleTouchListener;
import app.widget.CallCard;
import app.widget.SeekbarRow;
import tasks.SliderVisibilityTask;
import animation.SlideStep;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE;
    /**
     * Card ids 1313 (ringer) and 1414 (expand) and row ids 111, 222, 333, 444 are matched in
     * onClick and in the row listener, and used by the layout rules.
     */
    public CallCard ringerCard, expandCard;
    public SeekbarRow volumeRow, alarmRow, notificationRow, callRow;

    static {
        DEFAULT_STATE = 0;
    }

    public VolumePanel(Context context) {
        super(context);
        ringerCard = new CallCard(context);
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));

        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 2));

        volumeRow = new SeekbarRow(context);
        volumeRow.setId(111);
        // Each row uses a 0 to 100 scale with a fixed start (70, 50, 60, 80); nothing here reads
        // the current stream volume.
        volumeRow.getSeekbarTheme().setMax(100);
        volumeRow.getSeekbarTheme().setPos(70);
        volumeRow.getSeekbarTheme().setIcon(loadIcon("volume_white"));

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        
        bindSeekListener(volumeRow);

        alarmRow = new SeekbarRow(context);
        alarmRow.setId(222);
        alarmRow.getSeekbarTheme().setMax(100);
        alarmRow.getSeekbarTheme().setPos(50);
        alarmRow.getSeekbarTheme().setIcon(loadIcon("alarm_white"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);

        bindSeekListener(alarmRow);

        notificationRow = new SeekbarRow(context);
        notificationRow.setId(333);
        notificationRow.getSeekbarTheme().setMax(100);
        notificationRow.getSeekbarTheme().setPos(60);
        notificationRow.getSeekbarTheme().setIcon(loadIcon("not_white"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);

        bindSeekListener(notificationRow);

        callRow = new SeekbarRow(context);
        callRow.setId(444);
        callRow.getSeekbarTheme().setMax(100);
        callRow.getSeekbarTheme().setPos(80);
        callRow.getSeekbarTheme().setIcon(loadIcon("call_white"));

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);

        bindSeekListener(callRow);

        expandCard = new CallCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardElevation(10f);
        expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 2));

        // Every row sits below the ringer card and each later row is END_OF the previous row's id,
        // giving volume, alarm, notification, call from left to right; the expand card sits below
        // the volume row.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout resolves these rules by id whatever the add order, so this order only
        // sets drawing order, with later children drawn over earlier ones.
        addView(ringerCard, callParams);
        addView(callRow, ringerParams);
        addView(notificationRow, notificationParams);
        addView(alarmRow, alarmParams);
        addView(volumeRow, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * The listener acts only on progress changes, choosing the normal or off icon from the row's
     * theme position; press and release do nothing, no stream volume is set, and unlisted ids
     * leave the icon as is.
     */
    public final void bindSeekListener(SeekbarRow row) {
        row.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {
            }

            @Override
            public void onRelease() {
            }

            @Override
            public void onProgressChanged(int i) {
                switch (row.getId()) {
                    case 111:
                        volumeRow.getSeekbarTheme().setIcon(volumeRow.getSeekbarTheme().getPos() == 0 ? loadIcon("volume_white_off") : loadIcon("volume_white"));
                        return;
                    case 222:
                        alarmRow.getSeekbarTheme().setIcon(alarmRow.getSeekbarTheme().getPos() == 0 ? loadIcon("alarm_white_off") : loadIcon("alarm_white"));
                        return;
                    case 333:
                        notificationRow.getSeekbarTheme().setIcon(notificationRow.getSeekbarTheme().getPos() == 0 ? loadIcon("not_white_off") : loadIcon("not_white"));
                        return;
                    case 444:
                        callRow.getSeekbarTheme().setIcon(callRow.getSeekbarTheme().getPos() == 0 ? loadIcon("call_white_off") : loadIcon("call_white"));

                }
            }
        });
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 1313:
                // Cycles 0 to 1 to 2 and back to 0, showing vibrate, then not_white, then
                // not_white_off; any other menuState changes neither state nor icon. Only the icon
                // changes, not the device ringer mode.
                if (menuState == 2) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = 0;
                    break;
                } else if (menuState == 0) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                    break;
                } else if (menuState == 1) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                    break;
                }
                break;
            case 1414:
                // Collapsing moves rows with AnimatorHelper and runs each task when its animation
                // starts, while expanding below uses SlideStep and runs each task when its
                // animation ends. VisibilityTask here is the imported app.volume2 class, which
                // shadows the same-named class in this package.
                if (expanded) {
                    AnimatorHelper.animateOffset(callRow.animate(), iconSize * 3, 0.75f, 250).withStartAction(new VisibilityTask(this, 3)).start();
                    AnimatorHelper.animateOffset(notificationRow.animate(), iconSize * 2, 0.5f, 250).withStartAction(new AnimEndCallback(this, 29)).start();
                    AnimatorHelper.animateOffset(alarmRow.animate(), iconSize, 0.25f, 250).withStartAction(new ExpandStartAction(this, 27)).start();
                    // rotationYBy adds 180, so after one expand (180) and one collapse the icon
                    // stands at 360, the same face as 0.
                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                    return;
                }
                // Passes offsets of minus three, two and one iconSize for the call, notification
                // and alarm rows; the float argument runs 0.25, 0.5, 0.75, the reverse of the
                // collapse order.
                SlideStep.slide(callRow.animate(), -(iconSize * 3), 0.25f, 250).withEndAction(new LayoutVisibilityInverseTask(this, 25)).start();
                SlideStep.slide(notificationRow.animate(), -(iconSize * 2), 0.5f, 250).withEndAction(new SliderVisibilityTask(this, 26)).start();
                SlideStep.slide(alarmRow.animate(), -iconSize, 0.75f, 250).withEndAction(new CallEndAction2(this, 28)).start();
                expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                expanded = true;
        }
    }
}
