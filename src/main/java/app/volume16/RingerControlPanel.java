/*
 * Builds a panel with a ringer card on top, four vertical sliders in a row under it and an expand
 * card under the first slider, tied together by fixed view ids that act both as RelativeLayout
 * anchors and as switch keys. Moving a slider only swaps that slider's icon between its normal and
 * "off" bitmap; nothing here reads or writes audio volumes. Ringer card clicks step an icon cycle
 * kept in menuState, and expand card clicks slide three sliders by multiples of iconSize and flip
 * the arrow, with the state kept in expanded.
 */
package app.volume16;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import app.panel2.RelativeVisibilityTask;
import app.ui.panel2.LayoutVisibilityTask;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.volume3.VisibilityTask;
import app.volumepanel.BannerVisibilityRunnable;

import animation.ScaleTouchListener;

import motion.AnimatorHelper;

import animation.SlideStep;

import cards.BrightnessCard;
import cards.SliderCard;

import ui.slider.SliderView;

public final class RingerControlPanel extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public BrightnessCard ringerCard;
    public SliderCard volumeSlider;
    public SliderCard alarmSlider;
    public SliderCard notSlider;
    public SliderCard callSlider;
    public BrightnessCard expandCard;

    /**
     * The ids 1313, 111, 222, 333, 444 and 1414 set here are reused by the layout rules below, by
     * the switch in bindSlider and by onClick, so changing one means changing it in every place.
     */
    public RingerControlPanel(Context paramContext) {
        super(paramContext);

        BrightnessCard brightnessCard = new BrightnessCard(paramContext);
        this.ringerCard = brightnessCard;

        brightnessCard.setId(1313);
        this.ringerCard.setOnClickListener(this);

        BrightnessCard brightnessCard1 = this.ringerCard;
        // A colour int of -1 is opaque white with all ARGB bits set; the corner radius comes from
        // the inherited sliderOffset.
        brightnessCard1.setRadius(this.sliderOffset);
        brightnessCard1.setCardBackgroundColor(-1);

        BrightnessCard brightnessCard3 = this.ringerCard;
        brightnessCard3.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
        // The starting icon is the normal picture, the one onClick shows when it moves menuState
        // to 2.
        this.ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));

        // The ringer card goes into callParams; below, volume uses volumeParams, alarm
        // alarmParams, notification notificationParams, call ringerParams and the expand card
        // muteParams, so match params to cards by the addView calls, not by name.
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.callParams = cardParams;

        cardParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.ringerCard.setOnTouchListener(new ScaleTouchListener(this.ringerCard, 4));

        SliderCard sliderCard = new SliderCard(paramContext);
        this.volumeSlider = sliderCard;

        sliderCard.setId(111);
        // Each slider runs 0 to 100 with a fixed start (volume 70, alarm 50, notification 60, call
        // 80); these are display values only, as no stream is read here.
        this.volumeSlider.getVerSlider().setMax(100);
        this.volumeSlider.getVerSlider().setPos(70);
        this.volumeSlider.getVerSlider().setBmIcon(loadIcon("volume_white"));

        RelativeLayout.LayoutParams volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.volumeParams = volumeParams;

        volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        // The listener looks up the card id only when progress changes, so the id set above has to
        // stay unchanged for the icon swap to find its branch.
        bindSlider(volumeSlider);

        SliderCard sliderCard2 = new SliderCard(paramContext);
        this.alarmSlider = sliderCard2;

        sliderCard2.setId(222);
        this.alarmSlider.getVerSlider().setMax(100);
        this.alarmSlider.getVerSlider().setPos(50);
        this.alarmSlider.getVerSlider().setBmIcon(loadIcon("alarm_white"));

        RelativeLayout.LayoutParams alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.alarmParams = alarmParams;

        alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSlider(alarmSlider);

        SliderCard sliderCard3 = new SliderCard(paramContext);
        this.notSlider = sliderCard3;

        sliderCard3.setId(333);
        this.notSlider.getVerSlider().setMax(100);
        this.notSlider.getVerSlider().setPos(60);
        this.notSlider.getVerSlider().setBmIcon(loadIcon("not_white"));

        RelativeLayout.LayoutParams notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.notificationParams = notificationParams;

        notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSlider(notSlider);

        SliderCard sliderCard4 = new SliderCard(paramContext);
        this.callSlider = sliderCard4;

        sliderCard4.setId(444);
        this.callSlider.getVerSlider().setMax(100);
        this.callSlider.getVerSlider().setPos(80);
        this.callSlider.getVerSlider().setBmIcon(loadIcon("call_white"));

        RelativeLayout.LayoutParams ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
        this.ringerParams = ringerParams;

        ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        bindSlider(callSlider);

        BrightnessCard brightnessCard8 = new BrightnessCard(paramContext);
        this.expandCard = brightnessCard8;

        brightnessCard8.setId(1414);
        this.expandCard.setOnClickListener(this);

        BrightnessCard brightnessCard9 = this.expandCard;
        brightnessCard9.setRadius(this.sliderOffset);
        brightnessCard9.setCardBackgroundColor(-1);

        BrightnessCard brightnessCard11 = this.expandCard;
        // Only the expand card gets an explicit elevation; the ringer card keeps the CardView
        // default.
        brightnessCard11.setCardElevation(10.0f);
        brightnessCard11.getImgV().setImageBitmap(loadIcon("left_blue"));
        brightnessCard11.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);

        RelativeLayout.LayoutParams muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
        this.muteParams = muteParams;

        muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
        this.expandCard.setOnTouchListener(new ScaleTouchListener(this.expandCard, 4));

        // All four sliders sit below the ringer card in a
        // row: volume, alarm, notification, then call. The expand card goes below the volume
        // slider.
        this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
        this.alarmParams.addRule(RelativeLayout.END_OF, 111);
        this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
        this.notificationParams.addRule(RelativeLayout.END_OF, 222);
        this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
        this.ringerParams.addRule(RelativeLayout.END_OF, 333);
        this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
        this.muteParams.addRule(RelativeLayout.BELOW, 111);

        // Children added later draw over earlier ones where they overlap, so during the slides
        // volume sits above alarm, alarm above notification and notification above call.
        addView(ringerCard, callParams);
        addView(callSlider, ringerParams);
        addView(notSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Attaches a listener that ignores press, release and the progress argument; on each change it
     * reads the position of the slider field matching the card id. For example, card 222 at
     * position 0 gets "alarm_white_off", and at any other position "alarm_white". The icon is
     * reloaded on every progress event, not only when zero is crossed, and a card whose id is none
     * of the four keeps its icon.
     */
    public final void bindSlider(SliderCard sliderCard) {
        sliderCard.getVerSlider().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onRelease() {}

            @Override
            public final void onPress() {}

            @Override
            public final void onProgressChanged(int progress) {
                SliderView s;

                // Swap the slider icon for its "off" variant when the level reaches zero
                switch (sliderCard.getId()) {
                    case 111: {
                        boolean off = (volumeSlider.getVerSlider().getPos() == 0);
                        Bitmap icon = off ? loadIcon("volume_" + "white_off") : loadIcon("volume_" + "white");

                        s = volumeSlider.getVerSlider();
                        s.setBmIcon(icon);
                        break;
                    }
                    case 222: {
                        boolean off = (alarmSlider.getVerSlider().getPos() == 0);
                        Bitmap icon = off ? loadIcon("alarm_white_off") : loadIcon("alarm_white");

                        s = alarmSlider.getVerSlider();
                        s.setBmIcon(icon);
                        break;
                    }
                    case 333: {
                        boolean off = (notSlider.getVerSlider().getPos() == 0);
                        Bitmap icon = off ? loadIcon("not_white_off") : loadIcon("not_white");
                        s = notSlider.getVerSlider();

                        s.setBmIcon(icon);
                        break;
                    }
                    case 444: {
                        boolean off = (callSlider.getVerSlider().getPos() == 0);
                        Bitmap icon = off ? loadIcon("call_white_off") : loadIcon("call_white");

                        s = callSlider.getVerSlider();
                        s.setBmIcon(icon);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // Ids other than 1313 and 1414 fall through the switch with no effect.
        switch (view.getId()) {
            case 1313:
                // Cycles the ringer icon: normal -> off -> vibrate -> normal
                if (menuState == 2) {
                    // menuState records the icon now showing: 0 off, 1 vibrate, 2 normal; any
                    // other value matches no branch and the click changes nothing.
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = 2;
                }
                break;

            case 1414:
                // expanded flips as soon as the animations start, not when they end, so a second
                // click within the 250 ms starts the reverse set at once from wherever the views
                // are.
                if (!expanded) {
                    // Call slides three icon sizes, notification two and alarm one; with iconSize
                    // 100 the offsets are -300, -200 and -100. The float argument goes 0.25, 0.5,
                    // 0.75 from call to alarm here, and the collapse branch reverses that order.
                    // Each task runs when its expand slide ends.
                    SlideStep.slide(callSlider.animate(), -(iconSize * 3), 0.25F, 250L)
                            .withEndAction(new ViewVisibilityRunnable(this, 16)).start();
                    SlideStep.slide(notSlider.animate(), -(iconSize * 2), 0.5F, 250L)
                            .withEndAction(new VisibilityTask(this, 5)).start();
                    SlideStep.slide(alarmSlider.animate(), -iconSize, 0.75F, 250L)
                            .withEndAction(new RelativeVisibilityTask(this, 14)).start();
                    // rotationY sets an absolute 180 while collapsing adds 180 with rotationYBy,
                    // so the angle goes 0, 180, 360, then back to 180 on the next expand, and the
                    // arrow flips every time.
                    expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    expanded = true;
                } else {
                    // Collapse moves each slider back by the same amounts made positive, and its
                    // tasks run as each animation starts rather than when it ends.
                    AnimatorHelper.animateOffset(callSlider.animate(), iconSize * 3, 0.75F, 250L)
                            .withStartAction(new LayoutVisibilityTask(this, 13)).start();
                    AnimatorHelper.animateOffset(notSlider.animate(), iconSize * 2, 0.5F, 250L)
                            .withStartAction(new ViewStateRunnable(this, 15)).start();
                    AnimatorHelper.animateOffset(alarmSlider.animate(), iconSize, 0.25F, 250L)
                            .withStartAction(new BannerVisibilityRunnable(this, 11)).start();
                    expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                    expanded = false;
                }
        }
    }
}
