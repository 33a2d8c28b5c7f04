/*
 * Builds a panel in code: a mode card, four sliders in a row below it, and an expand card under
 * the first slider. The constructor gives each child a fixed id and then adds it. The layout
 * rules, onClick and the slider listeners all depend on these ids. Clicking the mode card moves
 * menuState one step and changes its icon. Clicking the expand card uses the expanded flag to
 * slide the call, notification and alarm bars toward the volume bar or back. Each slider gets a
 * listener that only changes its icon and scales it while held. No audio stream is changed in this
 * class.
 */
package app.volume.ui3;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;


import animation.AnimUtils;

import app.ui.cardthemes.ImageCard;
import app.ui.cardthemes.ZalreRia;
import app.ui.volume2.TouchScaleListener;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import callbacks.AlarmEndRunnable;

import app.tasks.VisibilityRunnable;
import app.tasks.LottieRunnable;
import app.tasks.ViewRunnable;

/**
 * Panel with a mode button that cycles its icon, four seekbars and a button that animates the seekbars in and out.
 */
public final class VolumePanel extends ScaledLayout implements View.OnClickListener {

    public ZalreRia alarmSeekbar;
    public ZalreRia notificationSeekbar;
    public ZalreRia callSeekbar;
    public ZalreRia volumeSeekbar;
    public ImageCard modeCard;
    public ImageCard expandCard;
    public static final int DEFAULT_VALUE = 0;

    public VolumePanel(Context context) {
        super(context);

        modeCard = new ImageCard(context);
        // Id 1313 is checked in onClick, and the four bars use it as their BELOW anchor.
        modeCard.setId(1313);
        modeCard.setOnClickListener(this);
        modeCard.setRadius(sliderOffset);
        modeCard.setCardElevation(10f);
        modeCard.getImgV().setPadding(padding, padding, padding, padding);
        modeCard.getImgV().setImageBitmap(loadIcon("not_white"));
        // callParams holds the mode card's square layout, iconSize by iconSize, as the addView
        // call below shows.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        modeCard.setOnTouchListener(new TouchScaleListener(modeCard, 2));

        volumeSeekbar = new ZalreRia(context);
        // Ids 111, 222, 333 and 444 are what attachSeekbarListener switches on. Every bar has max
        // 100. The starting positions are volume 70, alarm 50, notification 60 and call 80, each
        // with its normal icon.
        volumeSeekbar.setId(111);
        volumeSeekbar.setRadius(smallMargin);
        volumeSeekbar.getSeekbarTheme().setMax(100);
        volumeSeekbar.getSeekbarTheme().setPos(70);
        volumeSeekbar.getSeekbarTheme().setIcon(loadIcon("volume_white"));
        // The width is iconSize and the height is buttonSpacing, so each bar is one icon wide and
        // stands in its own column.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        attachSeekbarListener(volumeSeekbar);

        alarmSeekbar = new ZalreRia(context);
        alarmSeekbar.setId(222);
        alarmSeekbar.setRadius(smallMargin);
        alarmSeekbar.getSeekbarTheme().setMax(100);
        alarmSeekbar.getSeekbarTheme().setPos(50);
        alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        attachSeekbarListener(alarmSeekbar);

        notificationSeekbar = new ZalreRia(context);
        notificationSeekbar.setId(333);
        notificationSeekbar.setRadius(smallMargin);
        notificationSeekbar.getSeekbarTheme().setMax(100);
        notificationSeekbar.getSeekbarTheme().setPos(60);
        notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        attachSeekbarListener(notificationSeekbar);

        callSeekbar = new ZalreRia(context);
        callSeekbar.setId(444);
        callSeekbar.setRadius(smallMargin);
        callSeekbar.getSeekbarTheme().setMax(100);
        callSeekbar.getSeekbarTheme().setPos(80);
        callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white"));
        // ringerParams belongs to callSeekbar, and muteParams below belongs to expandCard.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        attachSeekbarListener(callSeekbar);


        expandCard = new ImageCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 2));


        // The rules name sibling ids, so each id has to be set before layout. The row reads
        // volume, alarm, notification, call, each END_OF the one before and all below modeCard.
        // expandCard sits below the volume bar.
        volumeParams.addRule(RelativeLayout.BELOW, modeCard.getId());
        alarmParams.addRule(RelativeLayout.END_OF, volumeSeekbar.getId());
        alarmParams.addRule(RelativeLayout.BELOW, modeCard.getId());

        notificationParams.addRule(RelativeLayout.END_OF, alarmSeekbar.getId());
        notificationParams.addRule(RelativeLayout.BELOW, modeCard.getId());

        ringerParams.addRule(RelativeLayout.END_OF, notificationSeekbar.getId());
        ringerParams.addRule(RelativeLayout.BELOW, modeCard.getId());

        muteParams.addRule(RelativeLayout.BELOW, volumeSeekbar.getId());


        // Views added later draw on top. The volume bar is added last of the bars, so the bars
        // that slide onto its slot during collapse pass beneath it.
        addView(modeCard, callParams);

        addView(callSeekbar, ringerParams);
        addView(notificationSeekbar, notificationParams);
        addView(alarmSeekbar, alarmParams);
        addView(volumeSeekbar, volumeParams);
        addView(expandCard, muteParams);
    }

    @Override
    public final void onClick(View view) {
        // Only ids 1313 and 1414 do anything. Any other view that uses this listener is ignored.
        switch (view.getId()) {
            case 1313:
                // Starting from 2, clicks show the off, vibrate and normal icons in turn, then the
                // cycle repeats. A menuState outside 0 to 2 matches no branch, so both the icon
                // and the state stay as they are.
                if (menuState == 2) {
                    modeCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    modeCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    menuState = 1;
                } else if (menuState == 1) {
                    modeCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    menuState = 2;
                }
                break;

            case 1414:
                if (!expanded) {
                    // The arguments grow with each bar's slot distance from volume: call 3,
                    // notification 2, alarm 1. With margin 8 and iconSize 48 the distances are
                    // -168, -112 and -56. The other branch returns them home (translation 0, alpha
                    // and scale 1).
                    AnimUtils.translateAlphaScale(callSeekbar.animate(), -(3 * margin) - (iconSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new AlarmEndRunnable(this, 15)).start();

                    // The alpha and scale values grow toward 1 for bars nearer the volume bar
                    // (0.25/0.93, 0.5/0.95, 0.75/0.97), so the farthest bar fades and shrinks
                    // most. The end actions run only after each 250 ms animation finishes.
                    AnimUtils.translateAlphaScale(notificationSeekbar.animate(), -(2 * margin) - (iconSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new VisibilityRunnable(this, 16)).start();

                    AnimUtils.translateAlphaScale(alarmSeekbar.animate(), -(1 * margin) - (iconSize * 1), 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new animation.VisibilityRunnable(this, 12)).start();

                    // This sets an absolute 180 degrees, while the collapse branch adds 180 to the
                    // current angle. After one expand and collapse the icon sits at 360, and the
                    // next expand turns it back to 180.
                    expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                    // The flag flips when the animations start, not when they end. A second click
                    // during the animation starts the opposite animation from the bars' current
                    // values.
                    expanded = true;
                } else {
                    // Start actions run before the bars move back, unlike the end actions used
                    // when expanding.
                    AnimUtils.translateAlphaScale(callSeekbar.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new ViewRunnable(this, 15)).start();
                    AnimUtils.translateAlphaScale(notificationSeekbar.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new locale.VisibilityRunnable(this, 14)).start();
                    AnimUtils.translateAlphaScale(alarmSeekbar.animate(), 0, 1f, 1f, 1f).setDuration(250).withStartAction(new LottieRunnable(this, 14)).start();
                    expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                    expanded = false;
                }
        }
    }

    /**
     * The listener reads seekbar's id on each change, so an icon changes only for ids 111 to 444.
     * Any other id still gets the press scaling. The icon follows the matching field's position
     * rather than the progress argument, and position 0 gives the "_off" icon.
     */
    public final void attachSeekbarListener(ZalreRia seekbar) {
        seekbar.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                switch (seekbar.getId()) {
                    case 111:
                        if (volumeSeekbar.getSeekbarTheme().getPos() == 0) {
                            volumeSeekbar.getSeekbarTheme().
                                    setIcon(loadIcon("volume_white_off"));
                        } else {
                            volumeSeekbar.getSeekbarTheme().
                                    setIcon(loadIcon("volume_white"));
                        }
                        break;

                    case 222:
                        if (alarmSeekbar.getSeekbarTheme().getPos() == 0) {
                            alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white_off"));
                        } else {
                            alarmSeekbar.getSeekbarTheme().setIcon(loadIcon("alarm_white"));
                        }
                        break;

                    case 333:
                        if (notificationSeekbar.getSeekbarTheme().getPos() == 0) {
                            notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                        } else {
                            notificationSeekbar.getSeekbarTheme().setIcon(loadIcon("not_white"));
                        }
                        break;

                    case 444:
                        if (callSeekbar.getSeekbarTheme().getPos() == 0) {
                            callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white_off"));
                        } else {
                            callSeekbar.getSeekbarTheme().setIcon(loadIcon("call_white"));

                        }
                }
            }

            @Override
            public void onPress() {
                // No duration is set, so the default animator duration applies. Release returns
                // both axes to 1.
                seekbar.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                seekbar.animate().scaleX(1f).scaleY(1f);
            }
        });
    }
}
