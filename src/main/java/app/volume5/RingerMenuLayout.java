/*
 * Builds a panel with a ringer button on top, a row of four sliders beneath it and an expand
 * button under the first slider, then drives their icons and animations from touch and click
 * input. Each slider gets its listener from bindSlider, which swaps that slider's icon for an _off
 * variant when its position reaches zero. onClick dispatches on view id: the ringer button steps
 * menuState through 0, 1 and 2, and the expand button slides the last three sliders toward the
 * first or back and toggles expanded. Both flags, the size fields and the params objects are
 * inherited from ScaledLayout and shared by the constructor and onClick.
 */
package app.volume5;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityTask;

import animation.AnimUtils;

import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import app.tasks.ActionRunnable;
import app.tasks.VisibilityRunnable;

import callbacks.AlarmStartAction2;
import runnables.AlarmEndRunnable;

import zalreria.ImageCard;
import zalreria.VolumeZalreRia;

public final class RingerMenuLayout extends ScaledLayout implements View.OnClickListener {
    public ImageCard ringerButton;
    public VolumeZalreRia alarmSlider;
    public VolumeZalreRia callSlider;
    public VolumeZalreRia volumeSlider;
    public VolumeZalreRia notificationSlider;
    public ImageCard expandButton;

    public RingerMenuLayout(Context context) {
        super(context);
        RingerMenuLayout ringerMenuLayout = this;
        ringerButton = new ImageCard(context);
        // Ids 1313 and 1414 are the keys onClick switches on, and 1313 is also the anchor of every
        // slider's BELOW rule, so changing an id means changing it in all those places.
        ringerButton.setId(1313);
        ringerButton.setOnClickListener(ringerMenuLayout);
        ringerButton.setRadius(ringerMenuLayout.topOffset);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        ringerButton.setCardBackgroundColor(-1);
        ringerButton.setCardElevation(10.0F);
        ImageView ringerIcon = ringerButton.getImgV();
        ringerIcon.setImageBitmap(ringerMenuLayout.loadIcon("not_green_3"));
        // callParams lays out ringerButton as an iconSize by iconSize square.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        // Mode 0 makes TouchScaleListener cast to zalreria.ImageCard, the class ringerButton has;
        // any other mode would throw ClassCastException on the first touch.
        ringerButton.setOnTouchListener(new TouchScaleListener(ringerButton, 0));
        volumeSlider = new VolumeZalreRia(context, iconSize, margin);
        // Ids 111, 222, 333 and 444 are both the END_OF anchors that chain the row and the cases
        // the bindSlider listener switches on.
        volumeSlider.setId(111);
        volumeSlider.setRadius(ringerMenuLayout.smallMargin);
        volumeSlider.getAndroidSeekbar().setMax(100);
        // Starting positions are volume 70, alarm 50, notification 60 and call 80 out of 100, all
        // nonzero, which is why each slider starts with its non-off icon; no listener is attached
        // until bindSlider runs.
        volumeSlider.getAndroidSeekbar().setPos(70);
        ImageView icon = volumeSlider.getImg();
        icon.setImageBitmap(ringerMenuLayout.loadIcon("volume_green_3"));
        // Sliders are iconSize wide and buttonSpacing tall, unlike the square buttons.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, ringerMenuLayout.buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        ringerMenuLayout.bindSlider(volumeSlider);
        alarmSlider = new VolumeZalreRia(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setRadius(ringerMenuLayout.smallMargin);
        alarmSlider.getAndroidSeekbar().setMax(100);
        alarmSlider.getAndroidSeekbar().setPos(50);
        icon = alarmSlider.getImg();
        icon.setImageBitmap(ringerMenuLayout.loadIcon("alarm_green_3"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, ringerMenuLayout.buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        ringerMenuLayout.bindSlider(alarmSlider);
        notificationSlider = new VolumeZalreRia(context, iconSize, margin);
        notificationSlider.setId(333);
        notificationSlider.setRadius(ringerMenuLayout.smallMargin);
        notificationSlider.getAndroidSeekbar().setMax(100);
        notificationSlider.getAndroidSeekbar().setPos(60);
        icon = notificationSlider.getImg();
        icon.setImageBitmap(ringerMenuLayout.loadIcon("not_green_3"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, ringerMenuLayout.buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        ringerMenuLayout.bindSlider(notificationSlider);
        callSlider = new VolumeZalreRia(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setRadius(ringerMenuLayout.smallMargin);
        callSlider.getAndroidSeekbar().setMax(100);
        callSlider.getAndroidSeekbar().setPos(80);
        icon = callSlider.getImg();
        icon.setImageBitmap(ringerMenuLayout.loadIcon("call_green_3"));
        // ringerParams lays out callSlider, the last slider in the row.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, ringerMenuLayout.buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        ringerMenuLayout.bindSlider(callSlider);
        expandButton = new ImageCard(context);
        expandButton.setId(1414);
        expandButton.setOnClickListener(ringerMenuLayout);
        expandButton.setRadius(ringerMenuLayout.topOffset);
        expandButton.setCardBackgroundColor(-1);
        expandButton.setCardElevation(10.0F);
        icon = expandButton.getImgV();
        icon.setImageBitmap(ringerMenuLayout.loadIcon("left_green_3"));
        // muteParams lays out expandButton.
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 0));
        // Every slider sits below the ringer
        // button, chained left to right as volume, alarm, notification, call. The expand button
        // goes below the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        // Each END_OF names the slider before it, so the left-to-right order comes from these ids,
        // not from the order of the addView calls.
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        // With no horizontal rule the expand button sits at the start edge, under the first
        // slider.
        muteParams.addRule(RelativeLayout.BELOW, 111);
        // At equal elevation later children draw over earlier ones, so volumeSlider, added last of
        // the sliders, lies over the sliders that slide onto it when collapsed.
        ringerMenuLayout.addView((View) ringerButton, callParams);
        ringerMenuLayout.addView((View) callSlider, ringerParams);
        ringerMenuLayout.addView((View) notificationSlider, notificationParams);
        ringerMenuLayout.addView((View) alarmSlider, alarmParams);
        ringerMenuLayout.addView((View) volumeSlider, volumeParams);
        ringerMenuLayout.addView((View) expandButton, muteParams);
    }

    /**
     * Attaches one anonymous listener per slider; the captured slider is scaled on press and
     * release, while icon changes are chosen by its id.
     */
    public final void bindSlider(VolumeZalreRia slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onRelease() {
                // Returns to 1.0 from the 1.1 set on press.
                slider.animate().scaleX(1.0F).scaleY(1.0F);
            }

            @Override
            public final void onPress() {
                slider.animate().scaleX(1.1F).scaleY(1.1F);
            }

            @Override
            public final void onProgressChanged(int mProg) {
                ImageView icon;
                String iconName;
                switch (slider.getId()) {
                    case 111:
                        // Reads the position through the field matching the id rather than mProg;
                        // with id 111 that is volumeSlider itself. Example: dragging to 0 picks
                        // volume_green_3_off, and any of 1 to 100 picks volume_green_3.
                        if (RingerMenuLayout.this.volumeSlider.getAndroidSeekbar().getPos() == 0) {
                            icon = RingerMenuLayout.this.volumeSlider.getImg();
                            iconName = "volume_green_3_off";
                        } else {
                            icon = RingerMenuLayout.this.volumeSlider.getImg();
                            iconName = "volume_green_3";
                        }
                        break;
                    case 222:
                        if (RingerMenuLayout.this.alarmSlider.getAndroidSeekbar().getPos() == 0) {
                            icon = RingerMenuLayout.this.alarmSlider.getImg();
                            iconName = "alarm_green_3_off";
                        } else {
                            icon = RingerMenuLayout.this.alarmSlider.getImg();
                            iconName = "alarm_green_3";
                        }
                        break;
                    case 333:
                        if (RingerMenuLayout.this.notificationSlider.getAndroidSeekbar().getPos() == 0) {
                            icon = RingerMenuLayout.this.notificationSlider.getImg();
                            iconName = "not_green_3_off";
                        } else {
                            icon = RingerMenuLayout.this.notificationSlider.getImg();
                            iconName = "not_green_3";
                        }
                        break;
                    case 444:
                        if (RingerMenuLayout.this.callSlider.getAndroidSeekbar().getPos() == 0) {
                            icon = RingerMenuLayout.this.callSlider.getImg();
                            iconName = "call_green_3_off";
                        } else {
                            icon = RingerMenuLayout.this.callSlider.getImg();
                            iconName = "call_green_3";
                        }
                        break;
                    default:
                        // An unknown id returns here, which is also what lets the compiler treat
                        // icon and iconName as assigned below.
                        return;
                }

                // Each progress event reloads the bitmap, even when the name is the same as
                // before.
                icon.setImageBitmap(RingerMenuLayout.this.loadIcon(iconName));
            }
        });
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the two buttons have this as click listener; any other id matches no case and
        // nothing happens.
        switch (id) {
            case 1313:
                // Cycles the ringer icon: off -> vibrate -> on
                if (menuState == 2) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerButton.getImgV().setImageBitmap(loadIcon("not_green_3"));
                    menuState = 2;
                }
                break;
            case 1414:
                // newState starts false and only the first branch sets it, so the assignment after
                // the branches toggles expanded on every click.
                boolean newState = false;
                if (!expanded) {
                    // Slide the sliders behind the first one and fade them out
                    AnimUtils.translateAlphaScale(callSlider.animate(), (-(margin * 3) - iconSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new PanelStepTask(this, 5)).start();
                    // Offsets grow by margin plus iconSize per slider: with margin 8 and iconSize
                    // 48, alarm moves -56, notification -112 and call -168, while the other
                    // arguments fall 0.75, 0.5, 0.25 and 0.97, 0.95, 0.93 from nearest to
                    // farthest.
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), (-(margin * 2) - iconSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new PanelVisibilityTask(this, 5)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), (-margin - iconSize), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new AlarmStartAction2(this, 2)).start();
                    // Absolute rotation: from 0 or 360 the icon turns to 180.
                    expandButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    newState = true;
                } else {
                    // Slide the sliders back to their places
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ActionRunnable(this, 6)).start();
                    // Each animation returns to offset 0 and 1.0; these tasks run as the
                    // animations start rather than when they end.
                    AnimUtils.translateAlphaScale(notificationSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new AlarmEndRunnable(this, 2)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new VisibilityRunnable(this, 2)).start();
                    // Relative rotation: from 180 it goes to 360, which looks like 0, and the next
                    // collapse turns it back to 180, so the angle stays between 180 and 360.
                    expandButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                }
                expanded = newState;
        }

    }

}
