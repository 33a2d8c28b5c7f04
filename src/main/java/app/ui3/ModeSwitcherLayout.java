/*
 * Builds a panel with a ringer button on top, a row of four sliders below it and an expand button
 * under the first slider, all placed by RelativeLayout rules keyed on numeric view ids. Each
 * slider's progress listener only swaps that slider's icon between its on and off bitmaps; no
 * audio setting is touched here. Clicks on the two buttons go to onClick, which either cycles the
 * ringer icon through three states using menuState, or slides three of the sliders by amounts that
 * grow with their slot and flips expanded. menuState and expanded are inherited state that onClick
 * reads and writes on every click.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import anim.AnimatorHelper;

import app.ui.panel2.LayoutBackgroundTask;
import app.ui.panel2.ViewVisibilityTask;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume15.ActionRunnable;

import animation.SlideStep;
import touch.CardPressListener;
import com.welnotix.customvolume.volumecontrol.R;

import ui.volume.black.ImageCard;
import ui.volume.black.ZalreRia;
import ui.volume2.ViewShowRunnable;
import ui.volume2.ViewUpdateRunnable;

import volume.controls.VisibilityTask;

    /**
     * ModeSwitcherLayout: Layout a custom volume/ringtone panel
     */
    public final class ModeSwitcherLayout extends ScaledLayout implements View.OnClickListener {
        
        /**
         * Equals the menuState value that the ringer cycle in onClick returns to after its third
         * click.
         */
        public static final int defaultState = 0;
        public ImageCard ringerCard;
        public ZalreRia callSlider;
        public ZalreRia notificationSlider;
        public ZalreRia alarmSlider;
        public ZalreRia volumeSlider;
        public ImageCard expandCard;

        /**
         * Construct this layout.
         * @param context Context
         */
        public ModeSwitcherLayout(Context context) {
            super(context);

            ringerCard = new ImageCard(context);
            // The ids set in this constructor are the keys for the layout rules further down and
            // for the switch statements in onClick and bindSliderListener, so changing an id means
            // changing every one of its uses.
            ringerCard.setId(1313);
            ringerCard.setRadius(topOffset);
            ringerCard.setOnClickListener(this);
            ringerCard.setCardElevation(10f);
            ringerCard.getImgV().setPadding(padding, padding, padding, padding);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
            // The ringer card takes callParams, a square iconSize by iconSize box; the slider
            // params below are iconSize wide and buttonSpacing tall.
            callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            callParams.setMargins(margin, margin, margin, margin);
            ringerCard.setOnTouchListener(new CardPressListener(ringerCard,2));
            
            // Each slider gets a preset position out of 100 (70, 50, 60 and 80) rather than a
            // value read from the system. The listener is bound only after setPos, so these
            // presets never pass through it and the icons loaded here stay as they are.
            volumeSlider = new ZalreRia(context, iconSize, margin);
            volumeSlider.setId(111);
            volumeSlider.setBackgroundResource(R.drawable.bg_black_left);
            volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            volumeSlider.getSeekbarTheme().setMax(100);
            volumeSlider.getSeekbarTheme().setPos(70);
            volumeSlider.getImg().setImageBitmap(loadIcon("volume_fly"));
            volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
            volumeParams.setMargins(margin, margin, 0, margin);
            bindSliderListener(volumeSlider);

            alarmSlider = new ZalreRia(context, iconSize, margin);
            alarmSlider.setId(222);
            // The left, center and right backgrounds follow the slot order volume, alarm,
            // notification, call that the END_OF rules set up.
            alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
            alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            alarmSlider.getSeekbarTheme().setMax(100);
            alarmSlider.getSeekbarTheme().setPos(50);
            alarmSlider.getImg().setImageBitmap(loadIcon("alarm_fly"));
            alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
            alarmParams.setMargins(0, margin, 0, margin);
            bindSliderListener(alarmSlider);

            notificationSlider = new ZalreRia(context, iconSize, margin);
            notificationSlider.setId(333);
            notificationSlider.setBackgroundResource(R.drawable.bg_black_center);
            notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            notificationSlider.getSeekbarTheme().setMax(100);
            notificationSlider.getSeekbarTheme().setPos(60);
            notificationSlider.getImg().setImageBitmap(loadIcon("not_fly"));
            notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
            notificationParams.setMargins(0, margin, 0, margin);
            bindSliderListener(notificationSlider);

            callSlider = new ZalreRia(context, iconSize, margin);
            callSlider.setId(444);
            callSlider.setBackgroundResource(R.drawable.bg_black_right);
            callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            callSlider.getSeekbarTheme().setMax(100);
            callSlider.getSeekbarTheme().setPos(80);
            callSlider.getImg().setImageBitmap(loadIcon("call_fly"));
            // callSlider is attached with ringerParams; with the END_OF 333 rule below, that puts
            // it in the fourth and last slot of the row.
            ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
            ringerParams.setMargins(0, margin, 0, margin);
            bindSliderListener(callSlider);

            expandCard = new ImageCard(context);
            expandCard.setId(1414);
            expandCard.setOnClickListener(this);
            expandCard.setRadius(topOffset);
            expandCard.setCardElevation(10f);
            expandCard.getImgV().setImageBitmap(loadIcon("left_fly"));
            expandCard.getImgV().setPadding(padding, padding, padding, padding);

            // muteParams belongs to expandCard, and its BELOW 111 rule puts the card under the
            // first slider.
            muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            muteParams.setMargins(margin, margin, margin, margin);
            expandCard.setOnTouchListener(new CardPressListener(expandCard,2));

            // All four sliders sit below the ringer card (1313) and form a chain in reading
            // direction: volume first, alarm after 111, notification after 222, call after 333.
            // Removing or renumbering any link shifts every slider after it.
            volumeParams.addRule(RelativeLayout.BELOW, 1313);
            alarmParams.addRule(RelativeLayout.END_OF, 111);
            alarmParams.addRule(RelativeLayout.BELOW, 1313);
            notificationParams.addRule(RelativeLayout.END_OF, 222);
            notificationParams.addRule(RelativeLayout.BELOW, 1313);
            ringerParams.addRule(RelativeLayout.END_OF, 333);
            ringerParams.addRule(RelativeLayout.BELOW, 1313);
            muteParams.addRule(RelativeLayout.BELOW, 111);
            
            // Children are added in reverse slot order; RelativeLayout resolves their positions
            // from the rules above, not from this order.
            addView(ringerCard, callParams);
            addView(callSlider, ringerParams);
            addView(notificationSlider, notificationParams);
            addView(alarmSlider, alarmParams);
            addView(volumeSlider, volumeParams);
            addView(expandCard, muteParams);

        }
        
    /**
     * Attaches a listener that reacts only to progress changes, since the press and release
     * callbacks are empty. The slider's id picks which icon to refresh, and the off icon is chosen
     * when the seekbar position, read from the slider rather than from the progress argument, is
     * 0. Any other id matches no case and changes nothing.
     */
    public final void bindSliderListener(final ZalreRia slider) {
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public final void onPress() {}
            @Override
            public final void onRelease() {}
            @Override
            public final void onProgressChanged(int progress) {
                switch (slider.getId()) {
                    case 111:
                        // Example: dragging the volume slider to 0 shows volume_fly_off; moving it
                        // to any position above 0 restores volume_fly.
                        volumeSlider.getImg().setImageBitmap(
                            loadIcon(volumeSlider.getSeekbarTheme().getPos() == 0 ? "volume_fly_off" : "volume_fly")
                        );
                        break;
                    case 222:
                        alarmSlider.getImg().setImageBitmap(
                            loadIcon(alarmSlider.getSeekbarTheme().getPos() == 0 ? "alarm_fly_off" : "alarm_fly")
                        );
                        break;
                    case 333:
                        notificationSlider.getImg().setImageBitmap(
                            loadIcon(notificationSlider.getSeekbarTheme().getPos() == 0 ? "not_fly_off" : "not_fly")
                        );
                        break;
                    case 444:
                        callSlider.getImg().setImageBitmap(
                            loadIcon(callSlider.getSeekbarTheme().getPos() == 0 ? "call_fly_off" : "call_fly")
                        );
                        break;
                }
            }
        });
    }
        
        /**
         * Process on click event.
         */
        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                // Each click on the ringer card moves menuState one step round the cycle 0 to 1 to
                // 2 to 0, showing the vibrate, normal and off icons in turn. The else-if chain
                // matters: with separate ifs, setting menuState to 1 would match the next test and
                // advance again in the same click. A menuState outside 0 to 2 matches no branch
                // and the click does nothing.
                case 1313:
                    if (menuState == 2) {
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
                        menuState = 0;
                    } else if (menuState == 0) {
                        ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
                        menuState = 1;
                    } else if (menuState == 1) {
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
                        menuState = 2;
                    }
                    break;
                case 1414:
                    if (expanded) {
                        // Collapse: the offsets grow by one iconSize per slot, less innerPadding;
                        // for example iconSize 48 and innerPadding 8 give 136 for call, 88 for
                        // notification and 40 for alarm. These slides use start actions, so each
                        // task fires as its slide begins.
                        AnimatorHelper.slide(
                            callSlider.animate(), iconSize * 3 - innerPadding,
                            0.75f, 250L
                        ).withStartAction(new ActionRunnable(this,1)).start();
                        AnimatorHelper.slide(
                            notificationSlider.animate(), iconSize * 2 - innerPadding, 
                            0.5f, 250L
                        ).withStartAction(new ViewVisibilityTask(this,5)).start();
                        AnimatorHelper.slide(
                            alarmSlider.animate(), iconSize - innerPadding,
                            0.25f, 250L
                        ).withStartAction(new VisibilityTask(this,2)).start();

                        // rotationYBy adds 180 to the current angle, while expanding sets it to
                        // exactly 180; after one expand and one collapse the icon sits at 360, and
                        // the next expand turns it back to 180.
                        expandCard.getImgV().animate()
                            .rotationYBy(180f)
                            .setDuration(250L)
                            .start();

                        // expanded flips as soon as the animations are started, not when they end,
                        // so a second click during a slide takes the other branch at once.
                        expanded = false;
                    } else {
                        // Expand: the offsets are the negatives of the collapse ones, and the
                        // follow-up tasks are end actions that run once each slide finishes. The
                        // third arguments pair call with 0.25 and alarm with 0.75 here, the
                        // reverse of the collapse branch.
                        SlideStep.slide(
                            callSlider.animate(), -(iconSize * 3 - innerPadding),
                            0.25f, 250L
                        ).withEndAction(new ViewShowRunnable(this, 3)).start();
                        SlideStep.slide(
                            notificationSlider.animate(), -(iconSize * 2 - innerPadding),
                            0.5f, 250L
                        ).withEndAction(new ViewUpdateRunnable(this, 2)).start();
                        SlideStep.slide(
                            alarmSlider.animate(), -(iconSize - innerPadding),
                            0.75f, 250L
                        ).withEndAction(new LayoutBackgroundTask(this,4)).start();

                        expandCard.getImgV().animate()
                            .rotationY(180f)
                            .setDuration(250L)
                            .start();

                        expanded = true;
                    }
                    break;
            }
        }
    }
