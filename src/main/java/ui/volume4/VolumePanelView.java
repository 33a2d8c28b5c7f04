/*
 * Builds a volume panel with a ringer button on top, a row of four sliders below it and an expand
 * button under the first slider. The constructor wires every child and places it with
 * RelativeLayout rules that point at fixed view ids. It adds the children in an order that sets
 * their drawing stack. bindSlider swaps a slider's icon to its off variant at position 0 and
 * scales the slider while pressed. onClick reads and updates the shared menuState and expanded
 * fields, cycling the ringer icon or sliding the sliders behind the first one and back. Sizes,
 * margins, params and loadIcon come from the ScaledLayout superclass chain.
 */
package ui.volume4;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;

import actions.ActionRunnable;
import animation.AnimUtils;
import app.tasks.CollapseEndAction;
import app.view.card.OutlinedImageCard;
import app.view.card.VolumeZalreRia;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class VolumePanelView extends ScaledLayout implements View.OnClickListener {
    public OutlinedImageCard expandButton;
    public OutlinedImageCard ringerButton;
    public VolumeZalreRia alarmItem;
    public VolumeZalreRia notifyItem;
    public VolumeZalreRia callItem;
    public VolumeZalreRia volumeItem;

    public VolumePanelView(Context context) {
        super(context);
        (ringerButton = new OutlinedImageCard(context)).setId(1313);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(sliderOffset);
        ringerButton.getClass();
        ringerButton.setCardElevation(10);
        ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        ringerButton.getImgV().setImageBitmap(loadIcon("not_ori"));
        // The ringer button's params are square, iconSize on each side, with margin on all four
        // sides.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);

       // Kind 0 casts the card to OutlinedImageCard, which this button is, so the cast holds.
       ringerButton.setOnTouchListener(new IconTouchListener(ringerButton, 0));

        // The END_OF rules that chain the row and the icon switch in bindSlider both use slider
        // ids 111, 222, 333 and 444.
        volumeItem = new VolumeZalreRia(context, iconSize, margin);
        volumeItem.setId(111);
        volumeItem.setRadius(sliderSize);
        volumeItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Positions run from 0 to 100. The starting values 70, 50, 60 and 80 are fixed constants
        // here.
        volumeItem.getAndroidSeekbar().setMax(100);
        volumeItem.getAndroidSeekbar().setPos(70);
        volumeItem.getImg().setImageBitmap(loadIcon("volume_ori"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSlider(volumeItem);
        alarmItem = new VolumeZalreRia(context, iconSize, margin);
        alarmItem.setId(222);
        alarmItem.setRadius(sliderSize);
        alarmItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmItem.getAndroidSeekbar().setMax(100);
        alarmItem.getAndroidSeekbar().setPos(50);
        alarmItem.getImg().setImageBitmap(loadIcon("alarm_ori"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSlider(alarmItem);
        notifyItem = new VolumeZalreRia(context, iconSize, margin);
        notifyItem.setId(333);
        notifyItem.setRadius(sliderSize);
        notifyItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notifyItem.getAndroidSeekbar().setMax(100);
        notifyItem.getAndroidSeekbar().setPos(60);
        notifyItem.getImg().setImageBitmap(loadIcon("not_ori"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSlider(notifyItem);
        callItem = new VolumeZalreRia(context, iconSize, margin);
        callItem.setId(444);
        callItem.setRadius(sliderSize);
        callItem.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callItem.getAndroidSeekbar().setMax(100);
        callItem.getAndroidSeekbar().setPos(80);
        callItem.getImg().setImageBitmap(loadIcon("call_ori"));
        // ringerParams belongs to callItem, not to the ringer button.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSlider(callItem);
        expandButton = new OutlinedImageCard(context);
        expandButton.setId(1414);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.getClass();
        expandButton.setCardElevation(10);
        expandButton.getImgV().setImageBitmap(loadIcon("left_ori"));
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandButton.setOnTouchListener(new IconTouchListener(expandButton, 0));
        // All four sliders sit below 1313. Volume starts the row, alarm follows 111, notification
        // follows 222 and call follows 333, so from left to right they read volume, alarm,
        // notification, call.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // The expand button sits below the volume slider, at the start of the next line.
        muteParams.addRule(RelativeLayout.BELOW, 111);
        // Later children draw on top. Adding call first and volume last stacks volume over alarm
        // over notification over call, so the sliding sliders pass under the volume slider.
        addView(ringerButton, callParams);
        addView(callItem, ringerParams);
        addView(notifyItem, notificationParams);
        addView(alarmItem, alarmParams);
        addView(volumeItem, volumeParams);
        addView(expandButton, muteParams);
    }

    public final void bindSlider(final VolumeZalreRia slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener(){

            @Override
            public void onPress() {
                // No duration is set, so the press scale uses the animator's default duration.
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onProgressChanged(int progress) {
                // The icon is chosen from the seekbar's stored position: position 0 shows the _off
                // bitmap and any other value shows the normal one. For example, dragging alarm to
                // 0 shows alarm_ori_off.
                int buttonID = slider.getId();
                switch (buttonID) {
                    case 111: {
                        if (volumeItem.getAndroidSeekbar().getPos() == 0) {
                            volumeItem.getImg().setImageBitmap(loadIcon("volume_ori_off"));
                            break;
                        }
                        volumeItem.getImg().setImageBitmap(loadIcon("volume_ori"));
                        break;
                    }
                    case 222: {
                        if (alarmItem.getAndroidSeekbar().getPos() == 0) {
                            alarmItem.getImg().setImageBitmap(loadIcon("alarm_ori_off"));
                            break;
                        }
                        alarmItem.getImg().setImageBitmap(loadIcon("alarm_ori"));
                        break;
                    }
                    case 333: {
                        if (notifyItem.getAndroidSeekbar().getPos() == 0) {
                            notifyItem.getImg().setImageBitmap(loadIcon("not_ori_off"));
                            break;
                        }
                        notifyItem.getImg().setImageBitmap(loadIcon("not_ori"));
                        break;
                    }
                    case 444: {
                        if (callItem.getAndroidSeekbar().getPos() == 0) {
                            callItem.getImg().setImageBitmap(loadIcon("call_ori_off"));
                            break;
                        }
                        callItem.getImg().setImageBitmap(loadIcon("call_ori"));
                        break;
                    }
                    // Ids outside the four slider ids change no icon.
                    default:
                }
            }

            @Override
            public void onRelease() {
                slider.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });
    }

    @Override
    public final void onClick(View view) {
        int btnId = view.getId();
        // menuState 2 pairs with the normal icon, 0 with off and 1 with vibrate; any other value
        // leaves the button as it is. Only the icon changes here; no ringer mode is set.
        if (btnId == 1313) {
            // Cycles the ringer icon: normal -> off -> vibrate -> normal
            if (menuState == 2) {
                ringerButton.getImgV().setImageBitmap(loadIcon("not_ori_off"));
                menuState = 0;
            } else if (menuState == 0) {
                ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_ori"));
                menuState = 1;
            } else if (menuState == 1) {
                ringerButton.getImgV().setImageBitmap(loadIcon("not_ori"));
                menuState = 2;
            }
        } else if (btnId == 1414) {
            // Slides the extra sliders in behind the first one, or back out
            if (!expanded) {
                // Shifts grow with distance from the volume slider: call moves three icon widths
                // plus three margins left, notification two of each, alarm one. With iconSize 100
                // and margin 10 that is -330, -220 and -110. Farther sliders also end fainter and
                // smaller.
                AnimUtils.translateAlphaScale(callItem.animate(), -margin * 3 - iconSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new ActionRunnable(this, 8)).start();

                 AnimUtils.translateAlphaScale(notifyItem.animate(), -margin * 2 - iconSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new PanelStepRunnable(this, 9)).start();

                  AnimUtils.translateAlphaScale(alarmItem.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new PanelVisibilityAction(this, 8)).start();

                // The arrow flips to 180 degrees while the sliders move.
                expandButton.getImgV().animate().rotationY(180).setDuration(250L).start();
                // The flag flips at once, not when the animations end. A click during the 250 ms
                // animation therefore starts the opposite one from wherever the cards are.
                expanded = true;
            } else {
                // Collapse returns the cards home (translation 0, alpha and scale 1). Its callbacks
                // run when each animation starts, where expanding runs them when each ends.
                AnimUtils.translateAlphaScale(callItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new CollapseEndAction(this, 6)).start();

                AnimUtils.translateAlphaScale(notifyItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelStepTask(this, 10)).start();

                AnimUtils.translateAlphaScale(alarmItem.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250L).withStartAction(new PanelVisibilityTask(this, 10)).start();

               // rotationYBy adds 180 to the current angle, so after one full cycle the icon sits
               // at 360, not 0. The next expand then animates from 360 back to 180.
               expandButton.getImgV().animate().rotationYBy(180).setDuration(250L).start();
                expanded = false;
            }
        }
    }
}
