/*
 * Builds a panel with a mode button on top, a row of four volume sliders beneath it and an expand
 * button under the first slider, placing each by RelativeLayout rules that point at view ids.
 * bindSlider gives every slider a listener that swaps its icon between an on and an off bitmap as
 * its position reaches or leaves zero. onClick, shared by both buttons, either steps the mode icon
 * through a three-state cycle held in menuState or slides three sliders sideways and flips the
 * expanded flag. iconSize, margin, buttonSpacing, innerPadding and topOffset are read from the
 * ScaledLayout superclass after super(context) returns.
 */
package ui.panel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;

import app.animation.AnimatorHelper;
import app.animation.CallEndAction2;
import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.ui.volume.CenteredImageCard;
import app.ui.volume.VolumeSeekCard;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public VolumeSeekCard volumeSlider;

    public CenteredImageCard modeCard;
    public CenteredImageCard expandCard;
    public VolumeSeekCard alarmSlider;
    public VolumeSeekCard callSlider;
    public VolumeSeekCard notificationSlider;

    public VolumePanel(Context context) {
        super(context);
        //模式按钮
        modeCard = new CenteredImageCard(context);

        // The ids 1313, 111, 222, 333, 444 and 1414 are referenced by layout rules and by the
        // switch statements in bindSlider and onClick, so changing one means changing it in each
        // of those places.
        modeCard.setId(1313);
        modeCard.setRadius(topOffset);
        modeCard.setOnClickListener(this);
        modeCard.setCardBackgroundColor(Color.BLACK);
        modeCard.setCardElevation(10);
        modeCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
        // callParams holds modeCard's layout, ringerParams holds callSlider's and muteParams holds
        // expandCard's, as the addView calls below show.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);//left top right bottom
        // Mode 0 makes TouchScaleListener cast its card to CenteredImageCard, which is modeCard's
        // type.
        modeCard.setOnTouchListener(new TouchScaleListener(modeCard, TouchScaleListener.modeImageCard));


        //控制滑条
        volumeSlider = new VolumeSeekCard(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setBackgroundResource(R.drawable.bg_back_left_5);
        // Every slider gets max 100, so the starting positions 70, 50, 60 and 80 are fractions of
        // full travel out of 100.
        volumeSlider.getRealmeSeekbar().setMax(100);
        volumeSlider.getRealmeSeekbar().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3"));
        // Sliders are iconSize wide and buttonSpacing tall. Only the leftmost slider has a left
        // margin and none has a right margin, so the four sit edge to edge in one row.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, 0, margin);//left top right bottom

        // The listener reads the slider's id only when progress changes, not at bind time.
        bindSlider(volumeSlider);

        alarmSlider = new VolumeSeekCard(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setBackgroundResource(R.drawable.bg_back_center_5);
        alarmSlider.getRealmeSeekbar().setMax(100);
        alarmSlider.getRealmeSeekbar().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(0, margin, 0, margin);//left top right bottom
        bindSlider(alarmSlider);

        notificationSlider = new VolumeSeekCard(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setBackgroundResource(R.drawable.bg_back_center_5);
        notificationSlider.getRealmeSeekbar().setMax(100);
        notificationSlider.getRealmeSeekbar().setPos(60);
        notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(0, margin, 0, margin);//left top right bottom
        bindSlider(notificationSlider);

        callSlider = new VolumeSeekCard(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setBackgroundResource(R.drawable.bg_back_right_5);
        callSlider.getRealmeSeekbar().setMax(100);
        callSlider.getRealmeSeekbar().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_green_3"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(0, margin, 0, margin);//left top right bottom
        bindSlider(callSlider);

        //菜单按钮
        expandCard = new CenteredImageCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setBackgroundResource(R.drawable.bg_back_full_5);
        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_green_3"));
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);//left top right bottom
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, TouchScaleListener.modeImageCard));


        // All four sliders sit BELOW modeCard. Alarm, notification and call are each placed END_OF
        // the slider before it (111, 222, 333), which gives the left-to-right order volume, alarm,
        // notification, call.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // expandCard goes below volumeSlider, so its vertical position depends on buttonSpacing.
        muteParams.addRule(RelativeLayout.BELOW, 111);


        // RelativeLayout resolves these rules by id whatever the add order. The add order does set
        // drawing order: at equal elevation, later children draw over earlier ones. So when the
        // sliders overlap after sliding, volumeSlider covers alarm, alarm covers notification and
        // notification covers call.
        addView(modeCard, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);


        addView(expandCard, muteParams);


    }

    /**
     * Installs an anonymous listener on the slider's seekbar. It only changes icons and never sets
     * an audio level.
     */
    public final void bindSlider(VolumeSeekCard slider) {

        VolumeSlider.ProgressListener progressListener=new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {
            }

            @Override
            public void onProgressChanged(int progress) {
                //根据音量设置图标
                switch (slider.getId()) {
                    // Each case reads the position from the field for that id rather than the
                    // progress argument, and shows the "_off" bitmap only at exactly 0. An id
                    // outside these four leaves every icon unchanged.
                    case 111:
                        if (volumeSlider.getRealmeSeekbar().getPos() == 0) {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3_off"));
                        } else {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3"));
                        }
                        break;
                    case 222:
                        if (alarmSlider.getRealmeSeekbar().getPos() == 0) {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3_off"));
                        } else {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3"));
                        }
                        break;
                    case 333:
                        if (notificationSlider.getRealmeSeekbar().getPos() == 0) {
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3_off"));
                        } else {
                            notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3"));
                        }
                        break;
                    case 444:
                        if (callSlider.getRealmeSeekbar().getPos() == 0) {
                            callSlider.getImg().setImageBitmap(loadIcon("call_green_3_off"));
                        } else {
                            callSlider.getImg().setImageBitmap(loadIcon("call_green_3"));
                        }
                        break;
                }
            }

            @Override
            public void onRelease() {

            }
        };
        slider.getRealmeSeekbar().setOnProgressChangeListener(progressListener);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // menuState cycles 0, 1, 2 and back to 0, showing vibrate, then not_green_3, then
                // not_green_3_off. Any other value matches no case and leaves both the icon and
                // the state unchanged.
                switch (menuState) {
                    case 0:
                        modeCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
                        menuState++;
                        break;
                    case 1:
                        modeCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
                        menuState++;
                        break;
                    case 2:
                        modeCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
                        menuState=0;
                        break;
                }
                break;
            case 1414:
                //点击展开，影响滑条位置

               if(!expanded){
                   // Each slider moves by its slot distance from volumeSlider less innerPadding: 3,
                   // 2 and 1 icon widths. With iconSize 100 and innerPadding 10, call moves 290,
                   // notification 190 and alarm 90. This branch passes them negative and the other
                   // branch positive.
                   SlideStep.slide(callSlider.animate(), -(iconSize*3-innerPadding), 0.25f, 250)
                           .withEndAction(new CallEndAction2(this,8))
                           .start();
                   // The fractions 0.25, 0.5 and 0.75 appear in reverse order in the collapse
                   // branch, so call gets 0.25 going out and 0.75 coming back, while notification
                   // keeps 0.5 both ways.
                   SlideStep.slide(notificationSlider.animate(), -(iconSize*2-innerPadding), 0.5f, 250)
                           .withEndAction(new tasks.PanelStepAction(this,13))
                           .start();
                   SlideStep.slide(alarmSlider.animate(), -(iconSize-innerPadding), 0.75f, 250)
                           .withEndAction(new AnimEndCallback(this,10))
                           .start();
                   expandCard.getImgV().animate().rotationY(180)
                           .setDuration(250)

                           .start();
                   // The flag flips as soon as the animations start, not when they end. A tap
                   // during the 250 ms slide therefore takes the other branch at once and
                   // retargets the same views.
                   expanded=true;
               }else{
                   // Uses the positive counterparts of the expand offsets. These actions are
                   // attached with withStartAction rather than withEndAction, so each runs as its
                   // slide begins.
                   AnimatorHelper.animateSlide(callSlider.animate(), iconSize*3-innerPadding, 0.75f, 250)
                           .withStartAction(new ExpandStartAction(this,10))
                           .start();
                   AnimatorHelper.animateSlide(notificationSlider.animate(), iconSize*2-innerPadding, 0.5f, 250)
                           .withStartAction(new app.actions.ActionRunnable(this,12))
                           .start();
                   AnimatorHelper.animateSlide(alarmSlider.animate(), iconSize-innerPadding, 0.25f, 250)
                           .withStartAction(new PanelStepRunnable(this,13))
                           .start();
                   expandCard.getImgV().animate().rotationYBy(180)
                           .setDuration(250)
                           .start();
                   expanded=false;
               }
                break;
        }
    }

}
