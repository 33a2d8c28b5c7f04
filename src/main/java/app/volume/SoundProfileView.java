/*
 * Builds a sound panel from two tappable icon cards and four sliders, each slider starting at a
 * preset position out of 100. It places them in a RelativeLayout by view id: the ringer card on
 * top, the sliders in a row below it, and the expand card under the leftmost slider. Each slider
 * swaps its icon to the "_off" bitmap at position 0 and grows while held. Taps on the ringer card
 * step menuState through three icons. Taps on the expand card toggle the expanded flag, sliding
 * three sliders out or back.
 */
package app.volume;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepAction;
import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import animation.AnimUtils;
import app.actions.ActionRunnable;
import app.tasks.AnimEndCallback;
import app.tasks.AnimEndTask;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.card.IconCardView;
import app.volume.card.WelroFenView;
import volume.panel2.ScaleTouchListener;

public final class SoundProfileView extends ScaledLayout implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * onClick switches on the ids given to the two cards below, 1414 for expandCard and 1313 for
     * ringerCard, so these must stay distinct from each other and from the slider ids.
     */
    public IconCardView expandCard;
    public IconCardView ringerCard;
    /**
     * The slider ids are 111 for volume, 222 for alarm, 333 for notify and 444 for call; the
     * layout rules and the switch in bindSliderListener both use these numbers, so changing one
     * means changing every use.
     */
    public WelroFenView callSlider;
    public WelroFenView alarmSlider;
    public WelroFenView notifySlider;
    public WelroFenView volumeSlider;

    public SoundProfileView(Context context) {
        super(context);

        ringerCard = new IconCardView(context);
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardElevation(10.0f);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));

        // No position rule is ever added to callParams, so the ringer card sits in the parent's
        // top-left corner, inset by margin, as an iconSize square.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        // It is attached beside the click listener, and whether a tap still reaches onClick
        // depends on what ScaleTouchListener returns from onTouch.
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 1));

        volumeSlider = new WelroFenView(context, iconSize, margin);
        volumeSlider.setId(111);
        volumeSlider.setRadius(sliderSize);
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // The start positions are 70 here, 50 for alarm, 60 for notify and 80 for call, none of
        // them 0, so every slider correctly starts with its plain icon.
        volumeSlider.getAndroidSeekbar().setMax(100);
        volumeSlider.getAndroidSeekbar().setPos(70);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_black"));

        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // Binding comes after setPos, so the start position never passes through the listener.
        bindSliderListener(volumeSlider);

        alarmSlider = new WelroFenView(context, iconSize, margin);
        alarmSlider.setId(222);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getAndroidSeekbar().setMax(100);
        alarmSlider.getAndroidSeekbar().setPos(50);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_black"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindSliderListener(alarmSlider);

        notifySlider = new WelroFenView(context, iconSize, margin);
        notifySlider.setId(333);
        notifySlider.setRadius(sliderSize);
        notifySlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notifySlider.getAndroidSeekbar().setMax(100);
        notifySlider.getAndroidSeekbar().setPos(60);
        notifySlider.getImg().setImageBitmap(loadIcon("not_black"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindSliderListener(notifySlider);

        callSlider = new WelroFenView(context, iconSize, margin);
        callSlider.setId(444);
        callSlider.setRadius(sliderSize);
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getAndroidSeekbar().setMax(100);
        callSlider.getAndroidSeekbar().setPos(80);
        callSlider.getImg().setImageBitmap(loadIcon("call_black"));

        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindSliderListener(callSlider);

        expandCard = new IconCardView(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardElevation(10.0f);
        expandCard.getImgV().setImageBitmap(loadIcon("left_black"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);

        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 1));

        // All four sliders sit below the ringer card; volume has no END_OF rule, so it is
        // leftmost, and each of the others chains to the previous id, giving the row volume,
        // alarm, notify, call.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);

        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);

        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        muteParams.addRule(RelativeLayout.BELOW, 111);

        // supply correct layout params to placed objects.
        this.addView(ringerCard, callParams);
        // RelativeLayout resolves the id rules whatever the add order, but at equal elevation
        // later children draw on top, so volume covers alarm, alarm covers notify and notify
        // covers call wherever they overlap.
        this.addView(callSlider, ringerParams);
        this.addView(notifySlider, notificationParams);
        this.addView(alarmSlider, alarmParams);
        this.addView(volumeSlider, volumeParams);
        this.addView(expandCard, muteParams);
    }

    // set an on progress change listener to an slider, which should
    // be one of the seekbars made here, by Id.
    public void bindSliderListener(final WelroFenView slider) {
        slider.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int pos) {
                // The case is chosen from the id at callback time, and the position is then
                // re-read from the named field rather than from pos; a slider whose id is none of
                // the four never changes icon.
                switch (slider.getId()) {
                    case 111:
                        if (volumeSlider.getAndroidSeekbar().getPos() == 0) {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_black_off"));
                        } else {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_black"));
                        }
                        break;

                    case 222:
                        if (alarmSlider.getAndroidSeekbar().getPos() == 0) {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_black_off"));
                        } else {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_black"));
                        }
                        break;

                    case 333:
                        if (notifySlider.getAndroidSeekbar().getPos() == 0) {
                            notifySlider.getImg().setImageBitmap(loadIcon("not_black_off"));
                        } else {
                            notifySlider.getImg().setImageBitmap(loadIcon("not_black"));
                        }
                        break;

                    case 444:
                        if (callSlider.getAndroidSeekbar().getPos() == 0) {
                            callSlider.getImg().setImageBitmap(loadIcon("call_black_off"));
                        } else {
                            callSlider.getImg().setImageBitmap(loadIcon("call_black"));
                        }
                        break;
                }
            }

            @Override
            public void onPress() {
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                slider.animate().scaleX(1f).scaleY(1f);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 1313:
                // cycles the ringer icon: 0 -> vibrate, 1 -> normal, 2 -> off
                switch (menuState) {
                    // A menuState outside 0 to 2 matches no case, so the icon and the state both
                    // stay as they are.
                    case 0:
                        ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                        menuState = 1;
                        break;
                    case 1:
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
                        menuState = 2;
                        break;
                    case 2:
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
                        menuState = 0;
                        break;
                }
                break;

            case 1414:
                // A new animation on the same property replaces the running one from its current
                // value, so a second tap within 250 ms reverses the cards from wherever they are.
                if (!expanded) {
                    // The offsets grow with distance: call moves -(3*margin + 3*iconSize), notify
                    // -(2*margin + 2*iconSize) and alarm -(margin + iconSize), so margin 10 and
                    // iconSize 50 give -180, -120 and -60. The volume slider stays put.
                    AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - (iconSize * 3), .25f, .93f, .93f)
                            .setDuration(250)
                            .withEndAction(new PanelStepAction(this, 11))
                            .start();

                    // End actions run only if the animation finishes normally, so one cancelled by
                    // a quick second tap never runs.
                    AnimUtils.translateAlphaScale(notifySlider.animate(), -(margin * 2) - (iconSize * 2), .5f, .95f, .95f)
                            .setDuration(250)
                            .withEndAction(new AnimEndCallback(this, 8))
                            .start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, .75f, .97f, .97f)
                            .setDuration(250)
                            .withEndAction(new AnimEndTask(this, 8))
                            .start();

                    // This sets an absolute 180 while collapsing adds 180, so the icon turns 0 to
                    // 180, then 180 to 360, and the next expand turns it from 360 back to 180.
                    expandCard.getImgV().animate()
                            .rotationY(180f)
                            .setDuration(250)
                            .start();

                    expanded = true;
                } else {
                    // Each card returns to its home place (translation 0, alpha and scale 1).
                    // Start actions run as each animation begins.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new ActionRunnable(this, 10))
                            .start();

                    AnimUtils.translateAlphaScale(notifySlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new PanelStepRunnable(this, 11))
                            .start();

                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1f, 1f, 1f)
                            .setDuration(250)
                            .withStartAction(new PanelVisibilityAction(this, 10))
                            .start();

                    expandCard.getImgV().animate()
                            .rotationYBy(180f)
                            .setDuration(250)
                            .start();

                    expanded = false;
                }
                break;
        }
    }
}
