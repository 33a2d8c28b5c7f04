/*
 * Builds a side volume panel inside a RelativeLayout: a ringer-mode button, four stream sliders
 * (music, alarm, notification, voice call) and an expand button. The constructor creates the views
 * and their LayoutParams, onShow adds them with those params, and onHide adds positioning rules to
 * the same params objects based on app.panelSide. onReset puts the panel into its collapsed look,
 * and onUpdate binds each slider to its audio stream. The `expanded` flag is shared by onClick,
 * which slides the three extra sliders out or back, and onStart, which collapses them. Every click
 * restarts the shared timer.
 */
package ui.volume2;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.ScaleTouchListener;
import animation.SetProvider;
import animation.VisibilityRunnable;
import animation.ViewAnimUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.alarm.AlarmEndAction;
import app.alarm2.AlarmStartAction2;
import app.panel2.RelativeVisibilityTask;
import app.panel2.VisibilityTask;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.view.IconCard;
import app.view.SeekbarView;
import app.view2.VolumePanelBase;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.volume14.VolumeMonitor;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityUpdateTask;
import app.volume12.VolumeSyncTask;

import tasks.SliderVisibilityAction;
import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public IconCard ringerCard;
    /**
     * Slider ids 100 to 103 are fixed because layout rules refer to them; sixthParams places the
     * expand card below id 100, the music slider.
     */
    public SeekbarView volumeSlider, alarmSlider, notificationSlider, callSlider;
    public IconCard expandCard;

    public VolumePanelView(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);

        // Id 505 is both the anchor that onHide places every slider below and the case onClick
        // matches to cycle the ringer mode.
        ringerCard = new IconCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // Buttons get square buttonSize-by-buttonSize params, while sliders below use buttonSize
        // wide by margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 2));

        volumeSlider = new SeekbarView(context);
        volumeSlider.setId(100);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new SeekbarView(context);
        alarmSlider.setId(101);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new SeekbarView(context);
        notificationSlider.setId(102);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new SeekbarView(context);
        callSlider.setId(103);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new IconCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 2));

        // The starting icon follows the current ringer mode; a mode other than these three leaves
        // the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
        }
    }

    @Override
    public void onShow() {
        // Views are attached with params that onHide fills later. RelativeLayout reads the rules
        // at layout time, so rules added after addView still take effect.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public void onHide() {
        // Everything hangs below the ringer card except the expand card, which goes below the
        // music slider. The result is a column of ringer, slider row, expand button.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // 0: panel on the start side, 1: panel on the end side
        switch (app.panelSide) {
            // Each view gets the same edge alignment, so the whole column hugs one side. A
            // panelSide other than 0 or 1 adds no alignment rule.
            case 0:
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                break;

            case 1:
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }
    }

    @Override
    public void onStart() {
        // Collapses an expanded panel without a click, using a 100 ms duration instead of the 250
        // ms used in onClick. Each slider moves back by its offset. For example, with smallSpacing
        // 8 and buttonSize 48, alarm moves 56, notification 112 and call 168, negative on side 0
        // and positive on side 1. Each slider ends at the alpha and scale that onReset uses.
        switch (app.panelSide) {
            case 0:
                if (expanded) {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                            .setDuration(100).withEndAction(new locale.VisibilityRunnable(this, 29)).start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                            .setDuration(100).withEndAction(new ViewHideRunnable(this, 0)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                            .setDuration(100).withEndAction(new SliderVisibilityAction(this, 29)).start();
                    // Side 0 turns the expand icon with +180 here, while side 1 uses -180.
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100);
                }
                break;

            case 1:
                if (expanded) {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                            .setDuration(100).withEndAction(new AlarmEndAction(this, 29)).start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                            .setDuration(100).withEndAction(new ViewShowRunnable(this, 0)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                            .setDuration(100).withEndAction(new ViewUpdateRunnable(this, 0)).start();
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180f, 100);
                }
                break;
        }

        // The arrow icon is reset and `expanded` cleared even if the panel was already collapsed,
        // so later clicks start from the collapsed branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public void onStop() {
        // Only the music slider is refreshed here, from the current STREAM_MUSIC volume, with its
        // off and on bitmaps passed for updateIcon to choose from.
        volumeSlider.updateIcon(
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_black_off"),
                loadIcon("volume_black")
        );
    }

    @Override
    public void onReset() {
        // The collapsed layout shows only the ringer card, the music slider and the expand card.
        // The other three sliders are gone.
        ringerCard.setVisibility(VISIBLE);

        callSlider.setVisibility(GONE);
        // The hidden sliders are preset to the same alpha and scale that the collapse animations
        // end on: alarm 0.75/0.97, notification 0.5/0.95, call 0.25/0.93. The expand animations
        // start from these values.
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);

        notificationSlider.setVisibility(GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);

        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);

        volumeSlider.setVisibility(VISIBLE);
        expandCard.setVisibility(VISIBLE);

        updateExpandIcon();

        // Each slider icon is recomputed from its stream's current volume, so icons match the
        // device after a reset.
        volumeSlider.updateIcon(
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_black_off"),
                loadIcon("volume_black")
        );

        alarmSlider.updateIcon(
                audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                loadIcon("alarm_black_off"),
                loadIcon("alarm_black")
        );

        notificationSlider.updateIcon(
                audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                loadIcon("not_black_off"),
                loadIcon("not_black")
        );

        callSlider.updateIcon(
                audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                loadIcon("call_black_off"),
                loadIcon("call_black")
        );
    }

    @Override
    public void onUpdate() {
        // Each call builds a new VolumeMonitor per slider and stores it in the inherited fields,
        // replacing any monitor from an earlier call.
        firstSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);

        secondSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    public void setupSlider(int streamType, AudioManager audioManager, VolumeMonitor volumeMonitor, SeekbarView seekbarView) {
        // The slider range is the stream's own maximum, and its position is the current volume.
        // For example, if music has max 15 and volume 7, the slider gets max 15 and pos 7.
        seekbarView.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        seekbarView.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        // The two directions are wired separately. The listener handles user drags on this stream,
        // and the observer registered next pushes outside volume changes back into the same
        // slider.
        seekbarView.getSeekbarTheme().setOnProgressChangeListener(new SeekbarStreamListener(this, streamType, seekbarView));
        volumeMonitor.registerObserver(streamType, new VolumeSyncTask(seekbarView, audioManager, streamType, 2));
    }

    public void updateExpandIcon() {
        // The arrow points toward the screen interior: right for a start-side panel, left for an
        // end-side panel. Other panelSide values keep the current image.
        switch (app.panelSide) {
            case 0:
                expandCard.getImgV().setImageBitmap(loadIcon("right_black"));
                break;

            case 1:
                expandCard.getImgV().setImageBitmap(loadIcon("left_black"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 505:
                // Cycles NORMAL to SILENT to VIBRATE to NORMAL. The else-if chain matters because
                // setRingerMode runs inside a branch. With separate ifs, the next test would see
                // the new mode and advance a second step in the same click.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_black_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_black"));
                    // The notification slider is set directly to 0 on entering vibrate and to 1 on
                    // returning to normal, not read back from the stream volume.
                    notificationSlider.getSeekbarTheme().setPos(0);
                    notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_black_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_black"));
                    notificationSlider.getSeekbarTheme().setPos(1);
                    notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_black"));
                }
                break;

            case 555:
                switch (app.panelSide) {
                    case 0:
                        // Expanding on side 0 slides the hidden sliders outward by positive
                        // offsets (56, 112 and 168 with smallSpacing 8 and buttonSize 48) toward
                        // full alpha and scale. Start actions are attached so they run when each
                        // animation begins.
                        if (!expanded) {
                            ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                    .setDuration(250).withStartAction(new ExpandStartAction(this, 29)).start();
                            ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                    .setDuration(250).withStartAction(new LayoutVisibilityTask(this, 5)).start();
                            ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                    .setDuration(250).withStartAction(new DelayedViewTask(this, 5)).start();
                            // Expanding sets an absolute Y rotation of 180, while collapsing adds
                            // 180 relative to the current angle.
                            expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();

                            expanded = true;
                        } else {
                            // Collapsing reverses the offsets, and end actions are attached so
                            // they run once each slider has finished moving back.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                                    .setDuration(250).withEndAction(new VisibilityTask(this, 2)).start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                    .setDuration(250).withEndAction(new CollapseEndAction(this, 29)).start();
                            SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                    .setDuration(250).withEndAction(new VisibilityUpdateTask(this, 5)).start();
                            expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();

                            expanded = false;
                        }
                        break;

                    case 1:
                        if (!expanded) {
                            // Side 1 mirrors side 0 by using negative offsets, so the sliders open
                            // toward the screen interior from the end edge.
                            Helpers.animateByOffset(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.25f, 1f, 1f)
                                    .setDuration(250).withStartAction(new ViewVisibilityRunnable(this, 3)).start();
                            Helpers.animateByOffset(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 1f, 1f)
                                    .setDuration(250).withStartAction(new AlarmStartAction2(this, 23)).start();
                            Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.75f, 1f, 1f)
                                    .setDuration(250).withStartAction(new RelativeVisibilityTask(this, 2)).start();
                            expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();

                            expanded = true;
                        } else {
                            // Side 1 collapses with positive offsets, back toward the end edge,
                            // ending at the same alpha and scale that onReset sets.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                    .setDuration(250).withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 1)).start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                    .setDuration(250).withEndAction(new ViewStateRunnable(this, 3)).start();
                            SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                    .setDuration(250).withEndAction(new VisibilityRunnable(this, 29)).start();
                            expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();

                            expanded = false;
                        }
                        break;
                }
                break;
        }

        // Any click, including one on an unmatched id, cancels and restarts the countdown, so it
        // runs again from its full length.
        timer.cancel();
        timer.start();
    }
}
