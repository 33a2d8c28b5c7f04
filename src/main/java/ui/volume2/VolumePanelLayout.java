/*
 * Lays out a volume panel. A ringer icon card sits at the top, four seekbars (volume, alarm,
 * notification, call) form a row beneath it, and the leftIcon card sits under the first seekbar.
 * Clicking leftIcon moves the other three seekbars by offsets of one, two and three iconSize and
 * turns the card's image, or moves them back. The inherited expanded flag records which way, and
 * tasks attached to the animations set visibility. Clicking the ringer icon cycles menuState
 * through three icons. Moving a seekbar only swaps its icon and never touches audio.
 */
package ui.volume2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.SliderVisibilityTask;
import animation.SlideStep;

import animation.LayoutVisibilityInverseTask;

import app.ui.panel2.ViewVisibilityTask;
import app.tasks.AnimationEndListener;
import app.view.IconCard;
import app.view.SeekbarView;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume2.VisibilityTask;

import motion.AnimatorHelper;

import ui.volume4.CardTouchListener;

public final class VolumePanelLayout extends ScaledLayout implements View.OnClickListener {
    public static final int defaultState = 0;

    /**
     * attachProgressListener and the layout rules tell the bars apart by view id: volume 111,
     * alarm 222, notification 333, call 444.
     */
    public SeekbarView callSeekbar,alarmSeekbar,volumeSeekbar,notificationSeekbar;

    /**
     * ringerIcon (id 1313) and leftIcon (id 1414) are also the two click targets that onClick
     * tells apart by id.
     */
    public IconCard ringerIcon,leftIcon;

    public VolumePanelLayout(Context context) {
        super(context);
        ringerIcon = new IconCard(context);
        ringerIcon.setId(1313);
        ringerIcon.setOnClickListener(this);
        ringerIcon.setRadius(sliderOffset);

        ringerIcon.getImgV().setPadding(padding, padding,padding, padding);
        ringerIcon.getImgV().setImageBitmap(loadIcon("not_black"));

        // ringerParams and the other params fields are inherited. Each gets its size here and its
        // position rules further down, and both happen before addView uses it.
        ringerParams = new RelativeLayout.LayoutParams(iconSize,iconSize);
        ringerParams.setMargins(margin,margin,margin,margin);
        ringerIcon.setOnTouchListener(new CardTouchListener(ringerIcon, 1));
        volumeSeekbar = new SeekbarView(context);
        volumeSeekbar.setId(111);
        // With max 100, each position reads as a percent. The four bars start at 70, 50, 60 and
        // 80.
        volumeSeekbar.getSeekbarTheme().setMax(100);
        volumeSeekbar.getSeekbarTheme().setPos(70); // default
        volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_black"));

        // The bars are iconSize wide and buttonSpacing tall, while the two icon cards are iconSize
        // squares.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin,margin,margin,margin);

        // The listener's switch looks up this bar by its id, so each bar needs its id set, as it
        // is above, before progress can change.
        attachProgressListener(volumeSeekbar);

        alarmSeekbar = new SeekbarView(context);
        alarmSeekbar.setId(222);
        alarmSeekbar.getSeekbarTheme().setMax(100);
        alarmSeekbar.getSeekbarTheme().setPos(50); // default
        alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_black"));

        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin,margin,margin,margin);

        attachProgressListener(alarmSeekbar);


        notificationSeekbar = new SeekbarView(context);
        notificationSeekbar.setId(333);
        notificationSeekbar.getSeekbarTheme().setMax(100);
        notificationSeekbar.getSeekbarTheme().setPos(60); // default
        notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_black"));

        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin,margin,margin,margin);
        attachProgressListener(notificationSeekbar);

        callSeekbar = new SeekbarView(context);
        callSeekbar.setId(444);
        callSeekbar.getSeekbarTheme().setMax(100);
        callSeekbar.getSeekbarTheme().setPos(80);
        callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_black"));

        callParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        callParams.setMargins(margin,margin,margin,margin);
        attachProgressListener(callSeekbar);

        leftIcon = new IconCard(context);
        leftIcon.setId(1414);
        leftIcon.setOnClickListener(this);
        leftIcon.setRadius(sliderOffset);
        leftIcon.setCardElevation(10f);

        leftIcon.getImgV().setImageBitmap(loadIcon("left_black"));
        leftIcon.getImgV().setPadding(padding, padding,padding, padding);


        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin,margin,margin,margin);
        leftIcon.setOnTouchListener(new CardTouchListener(leftIcon, 1));

        // The rules name sibling ids, so they depend on the setId calls above. Volume, alarm,
        // notification and call chain by END_OF into one row, all below the ringer card, and the
        // ringer card has no rules, so it stays at the top start corner.
        volumeParams.addRule(RelativeLayout.BELOW,1313);

        alarmParams.addRule(RelativeLayout.END_OF,111);
        alarmParams.addRule(RelativeLayout.BELOW,1313);

        notificationParams.addRule(RelativeLayout.END_OF,222);
        notificationParams.addRule(RelativeLayout.BELOW,1313);

        callParams.addRule(RelativeLayout.END_OF,333);
        callParams.addRule(RelativeLayout.BELOW,1313);

        // leftIcon sits below the volume bar, which is first in the row.
        muteParams.addRule(RelativeLayout.BELOW,111);

        // Children added later draw over earlier ones at equal elevation. So wherever bars
        // overlap, volume covers alarm, alarm covers notification and notification covers call.
        addView(ringerIcon,ringerParams);
        addView(callSeekbar,callParams);
        addView(notificationSeekbar,notificationParams);
        addView(alarmSeekbar,alarmParams);
        addView(volumeSeekbar,volumeParams);
        addView(leftIcon,muteParams);
    }

    /**
     * Installs a listener that does nothing on press or release. On each progress change it finds
     * the bar by id and sets its off icon at position 0, or its normal icon otherwise. It reads
     * the bar's stored position rather than the progress argument, and it calls loadIcon on every
     * change.
     */
    public final void attachProgressListener(final SeekbarView seekbar) {
        seekbar.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onPress() {

            }

            @Override
            public void onRelease() {

            }

            @Override
            public void onProgressChanged(int progress) {

                // An id outside 111, 222, 333 and 444 matches no case and changes nothing.
                switch (seekbar.getId()) {
                    case 111:
                        if (volumeSeekbar.getSeekbarTheme().getPos() == 0) {
                            volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_black_off"));
                        } else {
                            volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_black"));
                        }
                        break;
                    case 222:
                        if (alarmSeekbar.getSeekbarTheme().getPos() == 0) {
                            alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_black_off"));
                        } else {
                            alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_black"));
                        }
                        break;
                    case 333:
                        if (notificationSeekbar.getSeekbarTheme().getPos() == 0) {
                            notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_black_off"));
                        } else {
                            notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_black"));
                        }
                        break;
                    case 444:
                        if (callSeekbar.getSeekbarTheme().getPos() == 0) {
                            callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_black_off"));
                        } else {
                            callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_black"));
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles between collapsed and expanded. The flag flips at once, not when the 250 ms
            // animations end, so a second click during an animation starts the reverse right away.
            case 1414: {
                if (!expanded) {
                    // Offsets grow with distance from the volume bar: three iconSize for call, two
                    // for notification and one for alarm. Each runs for 250 ms with its own end
                    // task.
                    SlideStep.slide(
                            callSeekbar.animate(),-(iconSize*3),0.25f,250L
                    )
                            .withEndAction(
                                    new ViewVisibilityTask(this,1)
                            ).start();
                    SlideStep.slide(
                            notificationSeekbar.animate(),-(iconSize*2),0.5f,250L
                    ).withEndAction(
                            new AnimationEndListener(this,28)
                    ).start();
                    SlideStep.slide(
                            alarmSeekbar.animate(),-iconSize,0.75f,250L
                    ).withEndAction(
                            new LayoutVisibilityInverseTask(
                                    this,27
                            )
                    ).start();

                    // Expanding sets an absolute 180 while collapsing adds 180, so the angle goes
                    // 0, 180, 360, then back to 180 on the next expand. At 0 and 360 the card
                    // looks the same.
                    leftIcon.getImgV().animate()
                            .rotationY(180F)
                            .setDuration(250L)
                            .start();
                    expanded = true;
                } else {
                    // Collapsing attaches its tasks as start actions rather than end actions. For
                    // example, VisibilityRunnable kind 0 makes the notification bar visible just
                    // as its move back begins.
                    AnimatorHelper.animateOffset(callSeekbar.animate(),iconSize*3,0.75f,250L)
                            .withStartAction(new SliderVisibilityTask(this,28)).
                            start();
                    AnimatorHelper.animateOffset(notificationSeekbar.animate(),iconSize*2,0.5f,250L).
                            withStartAction(
                                    new VisibilityRunnable(this,0))
                            .start();
                    AnimatorHelper.animateOffset(alarmSeekbar.animate(),iconSize,0.25f,250L).
                            withStartAction(
                                    new VisibilityTask(this,5)).start();

                    leftIcon.getImgV().animate().rotationYBy(180F).setDuration(250L).start();
                    expanded = false;
                }
                break;
            }
            // menuState cycles 0 to 1 to 2 and back to 0, showing vibrate_black, not_black and
            // not_black_off in turn. Any other menuState matches no branch, so the click does
            // nothing. Only the icon changes, not the ringer mode.
            case 1313: {
                if (menuState == 2) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("not_black_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                    menuState = 1;

                } else if (menuState == 1) {
                    ringerIcon.getImgV().setImageBitmap(loadIcon("not_black"));
                    menuState = 2;
                }
            }
        }
    }
}
