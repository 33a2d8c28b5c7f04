/*
 * Builds a volume panel with a ringer button on top, four sliders (volume, alarm, notification,
 * call) in a row beneath it, and a toggle button under the volume slider. bindSeekbar's listener
 * swaps each slider's icon between normal and off, and the ringer button cycles its icon through
 * three states. The toggle button slides the alarm, notification and call sliders toward the
 * volume slider's column and back, running visibility tasks at the start or end of each slide.
 * Sizes, margins, menuState, expanded and loadIcon come from the ScaledLayout base class.
 */
package volume.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animator.AnimatorHelper;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume18.TouchScaleListener;
import widgets.IconCard;
import widgets.SeekbarCard;

import animation.SlideStep;

public final class VolumePanel extends ScaledLayout implements View.OnClickListener {
    public SeekbarCard volumeSlider;
    public SeekbarCard alarmSlider;
    public SeekbarCard notificationSlider;
    public SeekbarCard callSlider;
    public IconCard leftIcon;
    public IconCard ringerIcon;

    public static final int defaultMode = 0;
    
    public VolumePanel(Context context) {
        super(context);

        IconCard ringerIconLayout = new IconCard(context);
        ringerIcon = ringerIconLayout;
        // These ids are shared state: the layout rules below refer to 1313, 111, 222 and 333, and
        // onClick and bindSeekbar's listener switch on 1313, 1414 and 111 to 444. Changing one id
        // means changing every use of it.
        ringerIconLayout.setId(1313);
        ringerIcon.setOnClickListener(this);
        ringerIcon.setRadius(sliderOffset);
        ringerIcon.getImgV().setPadding(padding, padding, padding, padding);
        ringerIcon.getImgV().setImageBitmap(loadIcon("not_silver"));

        // In the addView calls at the end, callParams goes with ringerIcon and ringerParams goes
        // with callSlider.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerIcon.setOnTouchListener(new TouchScaleListener(ringerIcon, 2));

        volumeSlider = new SeekbarCard(context);
        volumeSlider.setId(111);
        SeekbarCard volumeSlider = this.volumeSlider;
        // Each slider gets a max of 100 and a starting position (70, 50, 60 and 80 across the
        // four). Its normal icon is set directly because bindSeekbar attaches the listener only
        // afterwards.
        volumeSlider.getSeekbarTheme().setMax(100);
        
        volumeSlider = this.volumeSlider;
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider = this.volumeSlider;
        volumeSlider.getSeekbarTheme().setIcon(loadIcon("volume_silver"));
        
        // Sliders are iconSize wide and buttonSpacing tall; that width is the step the toggle uses
        // when it slides them.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(volumeSlider);

        alarmSlider = new SeekbarCard(context);
        alarmSlider.setId(222);
        SeekbarCard alarmSlider = this.alarmSlider;
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider = this.alarmSlider;
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider = this.alarmSlider;
        alarmSlider.getSeekbarTheme().setIcon(loadIcon("alarm_silver"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(alarmSlider);

        notificationSlider = new SeekbarCard(context);
        notificationSlider.setId(333);
        SeekbarCard notificationSlider = this.notificationSlider;
        notificationSlider.getSeekbarTheme().setMax(100);
        
        notificationSlider = this.notificationSlider;
        notificationSlider.getSeekbarTheme().setPos(60);
        notificationSlider = this.notificationSlider;
        notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_silver"));
        
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(notificationSlider);

        callSlider = new SeekbarCard(context);
        callSlider.setId(444);
        SeekbarCard callSlider = this.callSlider;
        callSlider.getSeekbarTheme().setMax(100);
        
        callSlider = this.callSlider;
        callSlider.getSeekbarTheme().setPos(80);
        callSlider = this.callSlider;
        callSlider.getSeekbarTheme().setIcon(loadIcon("call_silver"));
        
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSeekbar(callSlider);

        IconCard leftIconLayout = new IconCard(context);
        leftIcon = leftIconLayout;
        leftIconLayout.setId(1414);
        leftIcon.setOnClickListener(this);
        leftIcon.setRadius(sliderOffset);
        leftIcon.setCardElevation(10.0f);
        leftIcon.getImgV().setImageBitmap(loadIcon("left_silver"));
        leftIcon.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        leftIcon.setOnTouchListener(new TouchScaleListener(leftIcon, 2));
        
        // These rules place every slider below the ringer button and each one after the previous
        // one by id, giving the row volume, alarm, notification, call. The toggle button goes
        // below the volume slider.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout positions views by the rules, not by the order they are added. Adding
        // order does set drawing order among views at the same elevation, so the volume slider is
        // drawn after the three sliders that slide onto its column.
        addView(ringerIcon, callParams);
        addView(callSlider, ringerParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(leftIcon, muteParams);
    }

    // Swaps each slider's icon for its "_off" variant while the slider sits at zero.
    public final void bindSeekbar(final SeekbarCard card) {
        // Press and release do nothing here, and unlike SeekbarChangeListener no audio volume is
        // written. The branch reads the stored position of the field that matches the card's id,
        // not the progress argument, and ids outside 111 to 444 do nothing.
        card.getSeekbarTheme().setOnProgressChangeListener((VolumeSlider.ProgressListener)(new VolumeSlider.ProgressListener() {
            @Override
            public final void onRelease() {
            }

            @Override
            public final void onPress() {
            }

            @Override
            public final void onProgressChanged(int progress) {
                SeekbarCard vSslider;
                // For example, dragging the alarm slider to 0 shows alarm_silver_off, and moving
                // it to 1 shows alarm_silver again; each change reloads the bitmap through
                // loadIcon.
                switch(card.getId()) {
                    case 111:
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            vSslider = volumeSlider;
                            vSslider.getSeekbarTheme().setIcon(loadIcon("volume_silver_off"));
                            return;
                        }

                        vSslider = volumeSlider;
                        vSslider.getSeekbarTheme().setIcon(loadIcon("volume_silver"));
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            vSslider = alarmSlider;
                            vSslider.getSeekbarTheme().setIcon(loadIcon("alarm_silver_off"));
                            return;
                        }

                        vSslider = alarmSlider;
                        vSslider.getSeekbarTheme().setIcon(loadIcon("alarm_silver"));
                        break;
                    case 333:
                        if (notificationSlider.getSeekbarTheme().getPos() == 0) {
                            vSslider = notificationSlider;
                            vSslider.getSeekbarTheme().setIcon(loadIcon("not_silver_off"));
                            return;
                        }

                        vSslider = notificationSlider;
                        vSslider.getSeekbarTheme().setIcon(loadIcon("not_silver"));
                        break;
                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            vSslider = callSlider;
                            vSslider.getSeekbarTheme().setIcon(loadIcon("call_silver_off"));
                            return;
                        }

                        vSslider = callSlider;
                        vSslider.getSeekbarTheme().setIcon(loadIcon("call_silver"));
                }

            }
        }));
    }

    @Override
    public final void onClick(View v) {

        switch (v.getId()) {
            // Only the icon and menuState change here; the device ringer mode is not touched. A
            // menuState outside 0 to 2 matches no branch and stays as it is.
            case 1313:
                // Cycles the ringer icon: off -> vibrate -> normal.
                if (menuState == 2) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("not_silver_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("vibrate_silver"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("not_silver"));
                    menuState = 2;
                }
                break;
            case 1414:
                // expanded flips as soon as the animations start, not when they end, so a second
                // tap during a slide takes the other branch at once.
                if (!expanded) {
                    SeekbarCard slider = callSlider;
                    // The call, notification and alarm sliders get offsets of minus three, two and
                    // one times iconSize, which is their distance in slider widths from the volume
                    // slider's column. Each end action then runs its own task on this panel.
                    ViewPropertyAnimator animation = SlideStep.slide(slider.animate(), -(iconSize * 3), 0.25f, 250L).withEndAction(new LayoutBackgroundTask(this, 2));
                    animation.start();
                    SeekbarCard slider2 = notificationSlider;
                    
                    ViewPropertyAnimator animation2 = SlideStep.slide(slider2.animate(), -(iconSize * 2), 0.5f, 250L).withEndAction(new LayoutVisibilityTask(this, 29));
                    animation2.start();
                    SeekbarCard slider3 = alarmSlider;
                    
                    ViewPropertyAnimator animation3 = SlideStep.slide(slider3.animate(), -iconSize, 0.75f, 250L).withEndAction(new ViewVisibilityTask(this, 3));
                    animation3.start();
                    // This branch sets an absolute rotationY of 180, while the other branch adds
                    // 180. The first tap turns 0 to 180, the second turns 180 to 360, and the
                    // third animates 360 back to 180.
                    leftIcon.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                    expanded = true;
                } else {
                    SeekbarCard slider4 = callSlider;
                    // The return uses the same distances with positive signs. Start actions make
                    // the call slider (VisibilityTask id 0) and the alarm slider
                    // (VisibilityRunnable id 0) visible before they move, and the notification
                    // slider's start task reuses id 29 from its outgoing task.
                    ViewPropertyAnimator animation4 = AnimatorHelper.offset(slider4.animate(), iconSize * 3, 0.75f, 250L).withStartAction(new VisibilityTask(this, 0));
                    animation4.start();
                    SeekbarCard slider5 = notificationSlider;
                    
                    ViewPropertyAnimator animation5 = AnimatorHelper.offset(slider5.animate(), iconSize * 2, 0.5f, 250L).withStartAction(new LayoutVisibilityInverseTask(this, 29));
                    animation5.start();
                    SeekbarCard slider6 = alarmSlider;

                    ViewPropertyAnimator animation6 = AnimatorHelper.offset(slider6.animate(), iconSize, 0.25f, 250L).withStartAction(new VisibilityRunnable(this, 0));
                    animation6.start();
                    leftIcon.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                    expanded = false;
                }
                break;
        }

    }
}
