/*
 * Builds a volume menu: a mode card on top, four seekbars in a row beneath it, and an expand card
 * under the first seekbar, all placed by RelativeLayout rules on fixed view IDs. The same IDs
 * drive the switches in bindSeekbar and onClick, so each ID must stay unique and match in all
 * three places. Tapping the mode card cycles three icons through menuState. Tapping the expand
 * card folds the three right seekbars to the left or brings them back, and expanded tells which
 * way the next tap goes. Seekbar listeners swap icons at position 0 and scale a seekbar while it
 * is pressed.
 */
package animation;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import actions.AlarmStartAction2;
import ui.icon2.CenteredIconCard;
import ui.icon2.ZalreRia;
import runnables.AlarmEndRunnable;
import app.tasks.ActionRunnable;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class RingerMenuView extends ScaledLayout implements View.OnClickListener {
    /**
     * Card with ID 1414 whose click folds or unfolds the row; its icon rotates about Y to show the
     * direction.
     */
    public CenteredIconCard expandCard;
    /**
     * Card with ID 1313 that anchors the layout: every seekbar is placed below it.
     */
    public CenteredIconCard vibrateCard;
    public ZalreRia alarmSeekbar;
    public ZalreRia callSeekbar;
    public ZalreRia volumeSeekbar;
    public ZalreRia notificationSeekbar;

    public RingerMenuView(Context context) {
        super(context);
        this.vibrateCard = new CenteredIconCard(context);
        this.vibrateCard.setId(1313);
        this.vibrateCard.setOnClickListener(this);
        this.vibrateCard.setRadius(this.sliderOffset);
        // -1 is 0xFFFFFFFF, which gives an opaque white card.
        this.vibrateCard.setCardBackgroundColor(-1);
        this.vibrateCard.setCardElevation(10.0F);
        this.vibrateCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // not_blue is also the icon onClick sets for menuState 2.
        this.vibrateCard.getImgV().setImageBitmap(loadIcon("not_blue"));
        // callParams lays out the vibrate card, ringerParams the call seekbar and muteParams the
        // expand card, as the addView calls at the end pair them.
        this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        // The touch listener returns false, so the press scale runs and the click still reaches
        // onClick.
        this.vibrateCard.setOnTouchListener(new ScaleTouchListener(this.vibrateCard, 0));
        this.volumeSeekbar = new ZalreRia(context);
        this.volumeSeekbar.setId(111);
        this.volumeSeekbar.setRadius(this.sliderSize);
        // All seekbars share a 0 to 100 scale; the start positions are 70 for volume, 50 for
        // alarm, 60 for notification and 80 for call.
        this.volumeSeekbar.getDefaultSeekbar().setMax(100);
        this.volumeSeekbar.getDefaultSeekbar().setPos(70);
        this.volumeSeekbar.getDefaultSeekbar().setIcon(loadIcon("volume_white"));
        this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSeekbar(this.volumeSeekbar);
        this.alarmSeekbar = new ZalreRia(context);
        this.alarmSeekbar.setId(222);
        this.alarmSeekbar.setRadius(this.sliderSize);
        this.alarmSeekbar.getDefaultSeekbar().setMax(100);
        this.alarmSeekbar.getDefaultSeekbar().setPos(50);
        this.alarmSeekbar.getDefaultSeekbar().setIcon(loadIcon("alarm_white"));
        this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSeekbar(this.alarmSeekbar);
        this.notificationSeekbar = new ZalreRia(context);
        this.notificationSeekbar.setId(333);
        this.notificationSeekbar.setRadius(this.sliderSize);
        this.notificationSeekbar.getDefaultSeekbar().setMax(100);
        this.notificationSeekbar.getDefaultSeekbar().setPos(60);
        this.notificationSeekbar.getDefaultSeekbar().setIcon(loadIcon("not_white"));
        this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSeekbar(this.notificationSeekbar);
        this.callSeekbar = new ZalreRia(context);
        this.callSeekbar.setId(444);
        this.callSeekbar.setRadius(this.sliderSize);
        this.callSeekbar.getDefaultSeekbar().setMax(100);
        this.callSeekbar.getDefaultSeekbar().setPos(80);
        // The call seekbar starts with the volume icon; its first progress change switches it to
        // call_white or call_blue_off.
        this.callSeekbar.getDefaultSeekbar().setIcon(loadIcon("volume_white"));
        this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSeekbar(this.callSeekbar);
        this.expandCard = new CenteredIconCard(context);
        this.expandCard.setId(1414);
        this.expandCard.setOnClickListener(this);
        this.expandCard.setRadius(this.sliderOffset);
        this.expandCard.setCardBackgroundColor(-1);
        this.expandCard.setCardElevation(10.0F);
        this.expandCard.getImgV().setImageBitmap(loadIcon("left_blue"));
        this.expandCard.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.expandCard.setOnTouchListener(new ScaleTouchListener(this.expandCard, 0));
        // All seekbars sit below 1313 and
        // chain from left to right: volume 111, alarm 222, notification 333, call 444. expandCard
        // sits below 111.
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        this.muteParams.addRule(RelativeLayout.BELOW, 111);
        // Children are drawn in add order at equal Z, so as the seekbars slide left, volume covers
        // alarm, alarm covers notification and notification covers call.
        addView((View)this.vibrateCard, this.callParams);
        addView((View)this.callSeekbar, this.ringerParams);
        addView((View)this.notificationSeekbar, this.notificationParams);
        addView((View)this.alarmSeekbar, this.alarmParams);
        addView((View)this.volumeSeekbar, this.volumeParams);
        addView((View)this.expandCard, this.muteParams);
    }

    /**
     * Attaches one listener per seekbar. The callback ignores its progress argument and rereads
     * the position from the field that matches the seekbar's ID, so a seekbar with an ID outside
     * 111, 222, 333 and 444 gets no icon change.
     */
    public final void bindSeekbar(final ZalreRia seekbar) {
        seekbar.getDefaultSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // For each ID, position 0 shows the blue off icon and any other position shows the
                // white one; for example, dragging the alarm seekbar from 50 to 0 swaps in
                // alarm_blue_off, and moving it to 1 brings alarm_white back.
                switch (seekbar.getId()) {
                    case 444:
                        if (callSeekbar.getDefaultSeekbar().getPos() == 0) {
                            callSeekbar.getDefaultSeekbar().setIcon(loadIcon("call_blue_off"));
                            return;
                        }
                        callSeekbar.getDefaultSeekbar().setIcon(loadIcon("call_white"));
                        return;
                    case 333:
                        if (notificationSeekbar.getDefaultSeekbar().getPos() == 0) {
                            notificationSeekbar.getDefaultSeekbar().setIcon(loadIcon("not_blue_off"));
                            return;
                        }
                        notificationSeekbar.getDefaultSeekbar().setIcon(loadIcon("not_white"));
                        return;
                    case 222:
                        if (alarmSeekbar.getDefaultSeekbar().getPos() == 0) {
                            alarmSeekbar.getDefaultSeekbar().setIcon(loadIcon("alarm_blue_off"));
                            return;
                        }
                        alarmSeekbar.getDefaultSeekbar().setIcon(loadIcon("alarm_white"));
                        return;
                    case 111:
                        if (volumeSeekbar.getDefaultSeekbar().getPos() == 0) {
                            volumeSeekbar.getDefaultSeekbar().setIcon(loadIcon("volume_blue_off"));
                            return;
                        }
                        volumeSeekbar.getDefaultSeekbar().setIcon(loadIcon("volume_white"));
                        return;
                }
            }

            @Override
            public void onPress() {
                // Press and release set absolute scales of 1.1 and 1.0, so repeated presses never
                // grow the seekbar past 1.1.
                seekbar.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public void onRelease() {
                seekbar.animate().scaleX(1.0F).scaleY(1.0F);
            }
        });
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // Mode cycle: 0 goes to 1 with vibrate_blue, 1 goes to 2 with not_blue, and 2 goes
                // to 0 with not_blue_off. Any value other than 0 or 2 lands in the else branch and
                // becomes 2.
                if(menuState == 2) {
                    vibrateCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = 0;
                } else if(menuState == 0){
                    vibrateCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = 1;
                } else {
                    vibrateCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = 2;
                }
                return;
            case 1414:
                // Fold: each right seekbar moves left by slots of margin + iconSize and fades and
                // shrinks more the farther it goes. With margin 10 and iconSize 100, call moves
                // -330 to alpha 0.25, notification moves -220 to 0.5 and alarm moves -110 to 0.75,
                // all over 250 ms. End actions run only if an animation ends normally, not if a
                // later animate call on the same seekbar cancels it.
                if (!this.expanded) {
                    AnimUtils.translateAlphaScale(this.callSeekbar.animate(), -(this.margin * 3 + this.iconSize * 3), 0.25F, 0.93F, 0.93F)
                            .setDuration(250L)
                            .withEndAction(new PanelVisibilityTask(this, 4))
                            .start();
                    AnimUtils.translateAlphaScale(this.notificationSeekbar.animate(), -(this.margin * 2 + this.iconSize * 2), 0.5F, 0.95F, 0.95F)
                            .setDuration(250L)
                            .withEndAction(new AlarmStartAction2(this, 1))
                            .start();
                    AnimUtils.translateAlphaScale(this.alarmSeekbar.animate(), -(this.margin + this.iconSize), 0.75F, 0.97F, 0.97F)
                            .setDuration(250L)
                            .withEndAction(new ActionRunnable(this, 5))
                            .start();
                    // rotationY sets an absolute 180 while the collapse uses rotationYBy(180), so
                    // one fold and one collapse leave the value at 360, which looks the same as 0,
                    // and the next fold turns it back to 180.
                    this.expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    // expanded flips as soon as the animations start, so a second tap
                    // mid-animation reverses from the current positions.
                    this.expanded = true;
                } else {
                    // The reverse returns each card to its home place (translation 0, alpha and
                    // scale 1), even mid-fold. Start actions run before the movement.
                    AnimUtils.translateAlphaScale(this.callSeekbar.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new AlarmEndRunnable(this, 1)).start();
                    AnimUtils.translateAlphaScale(this.notificationSeekbar.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new app.tasks.VisibilityRunnable(this, 1)).start();
                    // VisibilityRunnable kind 0 makes alarmSeekbar VISIBLE as this animation
                    // starts; it is this package's class, unlike the app.tasks one on the line
                    // above.
                    AnimUtils.translateAlphaScale(this.alarmSeekbar.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new VisibilityRunnable(this, 0)).start();
                    this.expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                    this.expanded = false;
                }
        }
    }
}
