/*
 * Builds a compact volume panel: a ringer card at the top, a row of four sliders beneath it and an
 * expand card under the first slider, placed with RelativeLayout rules that refer to the view ids
 * set in the constructor. Slider changes here only refresh each slider's icon and number; no audio
 * stream is touched. Clicking the ringer card cycles its icon through three states kept in
 * menuState. Clicking the expand card animates the other three sliders away or back, tracked by
 * expanded.
 */
package app.volume.panel3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimUtils;
import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;
import tasks.PanelVisibilityTask;
import app.tasks.CollapseEndAction;
import app.view.label.FilledImageCard;
import app.view.label.LabeledZalreRia;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.panel2.PressScaleTouchListener;
import actions.ActionRunnable;

public final class VolumeControlPanel extends ScaledLayout implements View.OnClickListener {

    public static final int UNSET = 0;

    public LabeledZalreRia callSlider;
    public LabeledZalreRia silentSlider;
    public LabeledZalreRia alarmSlider;
    public LabeledZalreRia volumeSlider;
    public FilledImageCard vibrateCard;
    public FilledImageCard goldCard;

    public VolumeControlPanel(Context context) {
        super(context);


        goldCard = new FilledImageCard(context);
        // 1313 is both the onClick case and the BELOW anchor for all four sliders, so the two uses
        // must change together.
        goldCard.setId(1313);
        goldCard.setOnClickListener(this);
        goldCard.setRadius(topOffset);
        goldCard.setCardElevation(10f);
        goldCard.getImgV().setPadding(padding, padding, padding, padding);
        goldCard.getImgV().setImageBitmap(loadIcon("not_gold"));
        // No rules are added to ringerParams; the other children are positioned relative to this
        // card or to the sliders.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        ringerParams.setMargins(margin, margin, margin, margin);
        goldCard.setOnTouchListener(new PressScaleTouchListener(goldCard, 2));


        volumeSlider = new LabeledZalreRia(context, iconSize);
        volumeSlider.setId(111);
        volumeSlider.setRadius(smallMargin);
        volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
        volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // The max and start positions (70, 50, 60, 80 across the four sliders) are fixed here, not
        // read from the system. The label is filled from the position just set, so the two match.
        volumeSlider.getSeekbarTheme().setMax(100);
        volumeSlider.getSeekbarTheme().setPos(70);
        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
        volumeSlider.getTextView().setTextSize(12f);
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // The listener reads the id on each change, so ids 111, 222, 333 and 444 must stay in step
        // with the switch in bindSlider; any other id leaves the icon and label untouched.
        bindSlider(volumeSlider);

        alarmSlider = new LabeledZalreRia(context, iconSize);
        alarmSlider.setId(222);
        alarmSlider.setRadius(smallMargin);
        alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmSlider.getSeekbarTheme().setMax(100);
        alarmSlider.getSeekbarTheme().setPos(50);
        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
        alarmSlider.getTextView().setTextSize(12f);
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);

        bindSlider(alarmSlider);

        // This slider uses the notification icon and notificationParams, and its id 333 is what
        // the call slider's END_OF rule points at.
        silentSlider = new LabeledZalreRia(context, iconSize);
        silentSlider.setId(333);
        silentSlider.setRadius(smallMargin);
        silentSlider.getImg().setImageBitmap(loadIcon("not_white"));
        silentSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        silentSlider.getSeekbarTheme().setMax(100);
        silentSlider.getSeekbarTheme().setPos(60);
        silentSlider.getTextView().setText(String.valueOf(silentSlider.getSeekbarTheme().getPos()));
        silentSlider.getTextView().setTextSize(12f);
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);

        bindSlider(silentSlider);





        callSlider = new LabeledZalreRia(context, iconSize);
        callSlider.setId(444);
        callSlider.setRadius(smallMargin);
        callSlider.getImg().setImageBitmap(loadIcon("call_white"));
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callSlider.getSeekbarTheme().setMax(100);
        callSlider.getSeekbarTheme().setPos(80);
        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
        callSlider.getTextView().setTextSize(12f);
        callParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        callParams.setMargins(margin, margin, margin, margin);

        bindSlider(callSlider);







        // The expand toggle: id 1414 selects the expand and collapse branch in onClick.
        vibrateCard = new FilledImageCard(context);
        vibrateCard.setId(1414);
        vibrateCard.setOnClickListener(this);
        vibrateCard.setRadius(topOffset);
        vibrateCard.setCardElevation(10f);
        vibrateCard.getImgV().setImageBitmap(loadIcon("left_gold"));
        vibrateCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        vibrateCard.setOnTouchListener(new PressScaleTouchListener(vibrateCard, 2));



        // Rules name ids rather than views, so they only resolve because every setId call above
        // has run. The sliders form a row 111, 222, 333, 444 from the start edge, all below card
        // 1313, and the expand card sits below slider 111.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF , 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313 );
        notificationParams.addRule(RelativeLayout.END_OF , 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313 );
        callParams.addRule(RelativeLayout.END_OF, 333);
        callParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);
        // Add order does not affect placement, which comes from the rules. With equal elevation,
        // though, later children draw over earlier ones wherever children overlap.
        addView(goldCard, ringerParams);
        addView(callSlider, callParams);
        addView(silentSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, volumeParams);
        addView(vibrateCard, muteParams);

    }


    /**
     * Installs a listener that only restyles the slider. On each change it picks the matching
     * field by id, shows its _off icon at position 0 and puts the position in the text. It scales
     * the slider to 1.1 while pressed and back to 1.0 on release. Unlike StreamVolumeListener, it
     * sets no stream volume and touches no timer.
     */
    public void bindSlider(LabeledZalreRia slider) {
        final LabeledZalreRia finalSlider = slider;
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            public void onProgressChanged(int progress) {
                // The progress argument is not used; the value comes from the field's own seekbar,
                // which is the same view as finalSlider when bound from the constructor.
                switch (finalSlider.getId()) {
                    case 111:
                        if (volumeSlider.getSeekbarTheme().getPos() == 0) {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white_off"));
                        } else {
                            volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
                        }
                        volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
                        break;
                    case 222:
                        if (alarmSlider.getSeekbarTheme().getPos() == 0) {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white_off"));
                        } else {
                            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
                        }
                        alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
                        break;
                    case 333:
                        if (silentSlider.getSeekbarTheme().getPos() == 0) {
                            silentSlider.getImg().setImageBitmap(loadIcon("not_white_off"));
                        } else {
                            silentSlider.getImg().setImageBitmap(loadIcon("not_white"));
                        }
                        silentSlider.getTextView().setText(String.valueOf(silentSlider.getSeekbarTheme().getPos()));
                        break;

                    case 444:
                        if (callSlider.getSeekbarTheme().getPos() == 0) {
                            callSlider.getImg().setImageBitmap(loadIcon("call_white_off"));
                        } else {
                            callSlider.getImg().setImageBitmap(loadIcon("call_white"));
                        }
                        callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
                        break;


                }
            }

            public void onPress() {
                slider.animate().scaleX(1.1f).scaleY(1.1f);
            }

            public void onRelease() {
                slider.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });



    }



    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            // Only the icon changes here; no ringer mode is set. not_gold, shown by the
            // constructor, is the state-2 icon, and a menuState outside 0 to 2 matches no branch
            // and leaves both the icon and the state as they are.
            case 1313:

                // Cycles the ringer icon: 2 -> 0 -> 1 -> 2
                if (menuState == 2) {
                    goldCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    goldCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    menuState = 1;
                } else if (menuState == 1) {
                    goldCard.getImgV().setImageBitmap(loadIcon("not_gold"));
                    menuState = 2;
                }



                break;


            case 1414:

                // Expanding shifts the call, silent and alarm sliders by offsets that grow with
                // their distance from volumeSlider: margin 8 and iconSize 48 give -168, -112 and
                // -56. The further sliders get the smaller factors. The panel steps run as end
                // actions, after the 250 ms move.
                if (!expanded) {
                    AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - iconSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250L).withEndAction(new ActionRunnable(this, 26)).start();
                    AnimUtils.translateAlphaScale(silentSlider.animate(), -(margin * 2) - iconSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250L).withEndAction(new PanelStepRunnable(this, 26)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f).setDuration(250L).withEndAction(new PanelVisibilityAction(this, 25)).start();
                    // rotationY(180) is absolute while collapse uses rotationYBy(180). From 0 the
                    // card goes to 180, then 360, then back to 180 on the next expand, then 360
                    // again.
                    vibrateCard.getImgV().animate().rotationY(180).setDuration(250).start();
                    // The flag flips at click time, not at animation end, so a second click within
                    // 250 ms starts the reverse animation straight away from wherever the views
                    // are.
                    expanded = true;

                } else {
                    // Collapsing passes 0 and 1s to restore the sliders, and the panel steps run
                    // as start actions, before the sliders move back.
                    AnimUtils.translateAlphaScale(callSlider.animate(), 0, 1f, 1f, 1f).setDuration(250L).withStartAction(new CollapseEndAction(this, 22)).start();
                    AnimUtils.translateAlphaScale(silentSlider.animate(), 0, 1f, 1f, 1f).setDuration(250L).withStartAction(new PanelStepTask(this, 27)).start();
                    AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1f, 1f, 1f).setDuration(250L).withStartAction(new PanelVisibilityTask(this, 25)).start();
                    vibrateCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }





                break;
        }




    }
}
