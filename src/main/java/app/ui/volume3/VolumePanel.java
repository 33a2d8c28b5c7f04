/*
 * Builds a volume panel pinned to one side of its parent. It holds a ringer-mode card, four stream
 * sliders (music, alarm, notification and voice call) and a gear card that fans three of the
 * sliders out or folds them back. The constructor only creates and styles the views and their
 * layout params. onHide then gives those params their below and edge rules from app.panelSide, and
 * onShow attaches the views with them. onUpdate binds each slider to its stream through
 * setupSeekbar, onReset restores the folded look and current volumes, and onStart quickly folds an
 * expanded panel. The shared expanded flag decides what a gear click does, and each click handled
 * here restarts the timer.
 */
package app.ui.volume3;

import actions.CollapseEndAction;

import animation.AnimStringUtils;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.Helpers;
import animation.ViewAnimUtils;
import animation.ViewVisibilityTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;

import app.ui.ralvevel.DarkImageCard;
import app.ui.ralvevel.DarkWelroFen;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;

import callbacks.AlarmStartAction2;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import listeners.AlarmEndAction;

import runners.AlarmEndRunnable;

/**
 * The panel is only ever built in code from a Context, a timer and the application object, so it
 * lacks the constructor that XML inflation looks for; the lint suppression covers that.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener
{
    /**
     * The ringer card cycles the ringer mode and the gear card folds or unfolds the sliders; both
     * use this panel as click listener and onClick tells them apart by id.
     */
    public DarkImageCard gearCard, ringerCard;
    /**
     * Sliders for the music, alarm, notification and voice-call streams, in the order onUpdate
     * binds them; alarm, ring and call are the three the gear card moves.
     */
    public DarkWelroFen musicSlider, alarmSlider, ringSlider, callSlider;

    /**
     * Sizes such as buttonSize, margin, smallSpacing and padding are inherited fields read only
     * after super has run. Nothing is attached to the panel here; that waits for onShow.
     */
    public VolumePanel(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        ringerCard = new DarkImageCard(context);
        // The slider params are placed below this id in onHide, and onClick matches it for the
        // ringer cycle.
        ringerCard.setId(R.id.volumePanelCard1);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // Square params for the ringer card; they get their edge rule only when onHide runs.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 0));

        musicSlider = new DarkWelroFen(context, buttonSize);
        // The gear card's params are placed below this id in onHide.
        musicSlider.setId(R.id.volumeControlCard1);
        musicSlider.setRadius(iconSize);
        // Each slider carries an off bitmap and an on bitmap, loaded by name from the base class
        // helper.
        musicSlider.offBitmap = loadIcon("volume_white_off");
        musicSlider.onBitmap = loadIcon("volume_white");
        musicSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Slider params are buttonSize wide and margin tall, unlike the square card params.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new DarkWelroFen(context, buttonSize);
        alarmSlider.setId(R.id.volumeControlCard2);
        alarmSlider.setRadius(iconSize);
        alarmSlider.offBitmap = loadIcon("alarm_white_off");
        alarmSlider.onBitmap = loadIcon("alarm_white");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringSlider = new DarkWelroFen(context, buttonSize);
        ringSlider.setId(R.id.volumeControlCard3);
        ringSlider.setRadius(iconSize);
        ringSlider.offBitmap = loadIcon("not_white_off");
        ringSlider.onBitmap = loadIcon("not_white");
        ringSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new DarkWelroFen(context, buttonSize);
        callSlider.setId(R.id.volumeControlCard4);
        callSlider.setRadius(iconSize);
        callSlider.offBitmap = loadIcon("call_white_off");
        callSlider.onBitmap = loadIcon("call_white");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        gearCard = new DarkImageCard(context);
        // Second card id, matched in onClick to fold or unfold the sliders.
        gearCard.setId(R.id.volumePanelCard2);
        gearCard.setOnClickListener(this);
        gearCard.setRadius(topOffset);
        gearCard.setCardElevation(smallSpacing);
        gearCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        gearCard.setOnTouchListener(new TouchScaleListener(gearCard, 0));

        // The first icon follows the current ringer mode, using the same three bitmaps the click
        // cycle sets, so icon and mode agree from the start. A mode outside these three sets no
        // icon here.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));
        }
    }

    /**
     * Attaches all six views with the param objects prepared earlier, so the rules onHide puts on
     * those objects decide where each view sits.
     */
    @Override
    public void onShow()
    {
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(ringSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(musicSlider, secondParams);
        addView(gearCard, sixthParams);
    }

    /**
     * Puts every slider below the ringer card and the gear card below the music slider, then
     * aligns all six to the edge picked by app.panelSide. Any side value other than 0 or 1 adds no
     * edge rule. addRule keeps one anchor per rule kind, so repeating a call with the same side
     * sets the same rules again.
     */
    @Override
    public void onHide()
    {
        firstParams.addRule(RelativeLayout.BELOW, R.id.volumePanelCard1);
        secondParams.addRule(RelativeLayout.BELOW, R.id.volumePanelCard1);
        thirdParams.addRule(RelativeLayout.BELOW, R.id.volumePanelCard1);
        fourthParams.addRule(RelativeLayout.BELOW, R.id.volumePanelCard1);
        sixthParams.addRule(RelativeLayout.BELOW, R.id.volumeControlCard1);
        // mode 0 anchors the panel to the start edge, mode 1 to the end edge
        if (app.panelSide == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);

            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    /**
     * Folds an expanded panel back in 100 ms instead of the 250 ms a gear click takes, using the
     * same distances and end values. Then it refreshes the gear icon and clears expanded. On a
     * panel that is already folded, only the icon refresh and the flag reset happen.
     */
    @Override
    public void onStart()
    {
        if (app.panelSide == 0) {
            if (expanded) {
                // Moves the alarm, ring and call sliders back by one, two and three slot widths
                // (smallSpacing + buttonSize) in the negative direction. With smallSpacing 8 and
                // buttonSize 48 that is 56, 112 and 168 pixels. The other numbers match the alpha
                // and scale onReset gives each slider: 0.75 and 0.97, 0.5 and 0.95, 0.25 and 0.93.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100L)
                        .withEndAction(new LayoutVisibilityTask(this, 22))
                        .start();
                SetProvider.animateTranslationBy(ringSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100L)
                        .withEndAction(new MediaRunnable(this, 25))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100L)
                        .withEndAction(new AnimationEndListener(this, 23))
                        .start();
                AnimStringUtils.rotateYAndStart(gearCard.getImgV().animate(), 180, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                // Mirror of the start-side case, with the same distances in the positive
                // direction, because on this side a gear click unfolds the sliders in the negative
                // direction.
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100L)
                        .withEndAction(new LayoutVisibilityInverseTask(this, 22))
                        .start();
                SetProvider.animateTranslationBy(ringSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100L)
                        .withEndAction(new SliderVisibilityTask(this, 23))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100L)
                        .withEndAction(new CollapseEndAction(this, 24))
                        .start();
                AnimStringUtils.rotateYAndStart(gearCard.getImgV().animate(), -180, 100);
            }
        }
        // Runs even when nothing was expanded, so after onStart the gear arrow matches
        // app.panelSide whenever the side is 0 or 1.
        updateGearIcon();
        expanded = false;
    }

    /**
     * Only the music slider is resynced here, from the current level of STREAM_MUSIC; onReset
     * refreshes all four.
     */
    @Override
    public void onStop() {
        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Returns the panel to its folded look without animation. The three movable sliders are hidden
     * with the alpha and scale the fold animations end on, while the music slider, ringer card and
     * gear card stay visible. Every slider is then set to its stream's current volume.
     */
    @Override
    public void onReset() {
        ringerCard.setVisibility(VISIBLE);
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        ringSlider.setVisibility(GONE);
        ringSlider.setAlpha(0.5f);
        ringSlider.setScaleX(0.95f);
        ringSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        musicSlider.setVisibility(VISIBLE);
        gearCard.setVisibility(VISIBLE);
        updateGearIcon();
        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        ringSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    /**
     * Each call creates a new VolumeMonitor per stream and stores it in the inherited slot fields,
     * replacing any earlier ones. It then binds slider and stream through setupSeekbar; ringSlider
     * is bound to STREAM_NOTIFICATION.
     */
    @Override
    public void onUpdate() {
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, musicSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, ringSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Wires one slider to one stream in both directions. The progress listener gets this panel,
     * the stream id and the slider, and the observer registered on the monitor carries that
     * stream's changes back to the slider. Bounds and position come from the same stream, so a
     * stream with maximum 15 and level 7 starts the slider at 7 of 15.
     */
    public void setupSeekbar(int streamId, AudioManager audioManager, VolumeMonitor observable, DarkWelroFen seekCard) {
        seekCard.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamId));
        seekCard.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamId));
        seekCard.getSeekbarTheme().setOnProgressChangeListener(new VolumeSeekListener(this, streamId, seekCard));
        observable.registerObserver(streamId, new StreamVolumeSync(seekCard, audioManager, streamId));
    }

    /**
     * Chooses the gear bitmap by side: right_gold for side 0 and left_gold for side 1. Any other
     * value leaves the current icon in place.
     */
    public void updateGearIcon() {
        if (app.panelSide == 0) {
            gearCard.getImgV().setImageBitmap(loadIcon("right_gold"));
        } else if (app.panelSide == 1) {
            gearCard.getImgV().setImageBitmap(loadIcon("left_gold"));
        }
    }

    /**
     * Dispatches on view id to the ringer or gear handling. Whatever the id, the countdown timer
     * is restarted at the end.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Cycles silent to vibrate to normal and back to silent, setting the matching icon
            // each time. Entering vibrate sets the ring slider to 0 and entering normal sets it to
            // 1, while entering silent leaves its value alone. A mode outside these three changes
            // nothing.
            case R.id.volumePanelCard1: {
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_gold"));
                    ringSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold"));
                    ringSlider.setVolume(1);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_gold_off"));
                }
                break;
            }

            // The expanded flag picks the direction. Unfolding moves the three sliders out by one,
            // two and three slot widths, and folding moves them back with the alpha and scale that
            // onReset uses. The flag is flipped right away, without waiting for the animations to
            // finish.
            case R.id.volumePanelCard2: {
                if (app.panelSide == 0) {
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new ViewRunnable(this, 25))
                                .start();
                        ViewAnimUtils.showTransformMap(ringSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new locale.VisibilityRunnable(this, 23))
                                .start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new LottieRunnable(this, 25))
                                .start();
                        // Unfolding rotates the icon to an absolute 180, while folding adds 180.
                        // After one unfold and one fold the icon sits at 360, which looks the same
                        // as 0, and the next unfold turns it back to 180.
                        gearCard.getImgV().animate().rotationY(180).setDuration(250L).start();
                        expanded = true;
                    } else {
                        // Folding on the start side reverses the positive unfold distances, using
                        // the same negative offsets and end values as onStart but over 250 ms.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L)
                                .withEndAction(new tasks.SliderVisibilityAction(this, 23))
                                .start();
                        SetProvider.animateTranslationBy(ringSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250L)
                                .withEndAction(new AlarmEndAction(this, 23))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250L)
                                .withEndAction(new ViewVisibilityTask(this, 25))
                                .start();
                        gearCard.getImgV().animate().rotationYBy(180).setDuration(250L).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On the end side the sliders unfold in the negative direction, the
                        // reverse of the start side, by the same one, two and three slot widths.
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new PanelVisibilityTask(this, 26))
                                .start();
                        Helpers.animateByOffset(ringSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new AlarmStartAction2(this, 17))
                                .start();
                        Helpers.animateByOffset(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.75f, 1f, 1f)
                                .setDuration(250L)
                                .withStartAction(new ActionRunnable(this, 25))
                                .start();
                        gearCard.getImgV().animate().rotationY(180).setDuration(250L).start();
                        expanded = true;
                    } else {
                        // Folding on the end side moves back in the positive direction by the
                        // distances used to unfold.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L)
                                .withEndAction(new AlarmEndRunnable(this, 24))
                                .start();
                        SetProvider.animateTranslationBy(ringSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250L)
                                .withEndAction(new VisibilityRunnable(this, 26))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250L)
                                .withEndAction(new animation.VisibilityRunnable(this, 22))
                                .start();
                        gearCard.getImgV().animate().rotationYBy(180).setDuration(250L).start();
                        expanded = false;
                    }
                }
                break;
            }

        }
        // Cancelling and then starting runs the countdown again from its full length, so each tap
        // on either card pushes back the point where the timer finishes.
        timer.cancel();
        timer.start();
    }

}
