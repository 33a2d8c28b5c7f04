/*
 * Builds and runs a volume panel with a ringer-mode button, four sliders for the music, alarm,
 * notification and voice-call streams, and a button that slides the alarm, notification and call
 * sliders out or back. The constructor creates the views and their layout params. onShow attaches
 * the views with those params, onHide adds RelativeLayout rules to the same params objects,
 * onReset sets the collapsed state with current stream levels, and onUpdate binds each slider to
 * its stream. The expanded flag and app.panelSide decide which animation onClick and onStart run,
 * and every click restarts the shared countdown timer.
 */
package app.ui.panel2;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;
import animation.VisibilityRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.actions.AlarmEndAction;
import app.control.VolumeSync;
import app.runnables.AlarmStartAction2;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityUpdateTask;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.panel2.RelativeVisibilityTask;
import app.panel2.VisibilityTask;
import app.volume7.TouchScaleListener;
import app.volume5.CallCard;
import app.volume5.SeekbarRow;

import tasks.SliderVisibilityAction;
import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * The ringer card has id 505 and the expand card has id 555. onClick dispatches on these ids
     * and the row params are placed below 505, so the ids must match those uses.
     */
    public CallCard expandCard, ringerCard;
    /**
     * The rows have ids 100 to 103 in the order volume, alarm, notification, call. In this class
     * only 100 is referenced again, as the anchor the expand card is placed below.
     */
    public SeekbarRow callRow, notificationRow, alarmRow, volumeRow;

    public VolumePanelView(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);

        ringerCard = new CallCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.getClass();
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer card is square, buttonSize on each side. Each row further down gets width
        // buttonSize and height margin.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 2));

        volumeRow = new SeekbarRow(context);
        volumeRow.setId(100);
        // All four row params share one size, one set of margins and, after onHide, the same
        // rules, so the rows sit on top of each other until onClick translates three of them
        // sideways.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmRow = new SeekbarRow(context);
        alarmRow.setId(101);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationRow = new SeekbarRow(context);
        notificationRow.setId(102);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callRow = new SeekbarRow(context);
        callRow.setId(103);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new CallCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.getClass();
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 2));

        // The starting icon follows the ringer mode.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            // A ringer mode other than these three leaves the image unset here.
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        // Children draw in the order they are added. The volume row comes after the call,
        // notification and alarm rows that share its position, so it covers them wherever they
        // overlap. The expand card is added last.
        addView(ringerCard, fifthParams);
        addView(callRow, fourthParams);
        addView(notificationRow, thirdParams);
        addView(alarmRow, secondParams);
        addView(volumeRow, firstParams);
        addView(expandCard, sixthParams);
    }

    /**
     * Mutates the params objects the views were added with. Every row goes below the ringer card
     * (505) and the expand card goes below the volume row (100). A panelSide other than 0 or 1
     * adds no horizontal alignment rule at all.
     */
    @Override
    public final void onHide() {
        //row 1
        firstParams.addRule(RelativeLayout.BELOW, 505);
        //row 2
        secondParams.addRule(RelativeLayout.BELOW, 505);
        //row 3
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        //row 4
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        //toggle button
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // side 0 aligns the panel to the start edge, side 1 to the end edge
        if (app.panelSide == 1) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else if (app.panelSide == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    /**
     * Collapses the panel without a click. If it is expanded, the alarm, notification and call
     * rows slide back by one, two and three steps of smallSpacing + buttonSize over 100 ms, in the
     * opposite direction to onClick's expand. For example, smallSpacing 8 and buttonSize 48 give
     * 56, 112 and 168. The trailing alpha and scale values match the ones onReset assigns.
     */
    @Override
    public final void onStart() {
        if (app.panelSide == 0) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmRow.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                   .setDuration(100L).withEndAction(new LottieRunnable(this, 29)).start();

                SetProvider.animateTranslationBy(notificationRow.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                   .setDuration(100L).withEndAction(new SliderVisibilityAction(this, 28)).start();

                SetProvider.animateTranslationBy(callRow.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                   .setDuration(100L).withEndAction(new AlarmEndAction(this, 28)).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100L);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmRow.animate(), +smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                   .setDuration(100L).withEndAction(new ViewVisibilityTask(this, 29)).start();

                SetProvider.animateTranslationBy(notificationRow.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                   .setDuration(100L).withEndAction(new ViewVisibilityTask2(this, 29)).start();

                SetProvider.animateTranslationBy(callRow.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                   .setDuration(100L).withEndAction(new LayoutBackgroundTask(this, 0)).start();

                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180f, 100L);
            }
        }
        // The icon and flag are reset even when the panel was not expanded, so expanded is false
        // after every onStart.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Refreshes only the music row from the current STREAM_MUSIC volume, passing both its off
        // and on icons.
        volumeRow.setVolumeLevel(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Puts the panel in its collapsed state. The three movable rows are hidden with the same
        // alpha and scale the collapse animations end on, so the next expand starts from the same
        // values either way.
        ringerCard.setVisibility(VISIBLE);

        callRow.setVisibility(GONE);
        callRow.setAlpha(0.25f);
        callRow.setScaleX(0.93f);
        callRow.setScaleY(0.93f);

        notificationRow.setVisibility(GONE);
        notificationRow.setAlpha(0.5f);
        notificationRow.setScaleX(0.95f);
        notificationRow.setScaleY(0.95f);

        alarmRow.setVisibility(GONE);
        alarmRow.setAlpha(0.75f);
        alarmRow.setScaleX(0.97f);
        alarmRow.setScaleY(0.97f);

        volumeRow.setVisibility(VISIBLE);
        expandCard.setVisibility(VISIBLE);

        updateExpandIcon();

        // Each row gets its stream's current level plus its off and on icons. The notification row
        // shares its icon names with the ringer card.
        volumeRow.setVolumeLevel(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmRow.setVolumeLevel(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationRow.setVolumeLevel(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_white"));
        callRow.setVolumeLevel(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Every call creates four new VolumeMonitor objects and registers a new observer on each,
        // replacing the references in the slider fields. The order matches the rows: music, alarm,
        // notification, voice call.
        firstSlider = new VolumeMonitor(getContext());
        bindSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeRow);
        secondSlider = new VolumeMonitor(getContext());
        bindSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmRow);
        thirdSlider = new VolumeMonitor(getContext());
        bindSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationRow);
        fourthSlider = new VolumeMonitor(getContext());
        bindSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callRow);
    }

    /**
     * Links one row to one stream. The seekbar's range and position come from the stream's maximum
     * and current volume, and a VolumeSync built from the row, the manager and the stream is
     * registered as the monitor's observer for that stream.
     */
    public final void bindSeekbar(int streamType, AudioManager audioManager, VolumeMonitor volumeMonitor, SeekbarRow seekbarRow) {
        seekbarRow.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        seekbarRow.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        // The listener receives the stream type and the row, so one listener class serves all four
        // streams.
        seekbarRow.getSeekbarTheme().setOnProgressChangeListener(new SeekbarVolumeListener(this, streamType, seekbarRow));
        volumeMonitor.registerObserver(streamType, new VolumeSync(seekbarRow, audioManager, streamType, 1));
    }

    /**
     * Panel side 1 gets the left arrow and side 0 the right arrow. Any other side leaves the
     * current image unchanged.
     */
    public final void updateExpandIcon() {
        if (app.panelSide == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        } else if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_white"));
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Toggles expansion. On side 0, expanding moves the alarm, notification and call rows
            // by positive offsets of one, two and three steps to full alpha and scale, and runs
            // the start actions as the 250 ms animation begins. Collapsing applies the negative
            // offsets, returns the rows to the onReset alpha and scale, and runs the end actions
            // when the animation finishes.
            case 555:
                if (app.panelSide == 0) {
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmRow.animate(), +smallSpacing + buttonSize, 1f, 1f, 1f)
                           .setDuration(250L).withStartAction(new ExpandStartAction(this, 28)).start();

                        ViewAnimUtils.showTransformMap(notificationRow.animate(), (smallSpacing * 2) + (buttonSize * 2), 1f, 1f, 1f)
                           .setDuration(250L).withStartAction(new LayoutVisibilityTask(this, 4)).start();

                        ViewAnimUtils.showTransformMap(callRow.animate(), (smallSpacing * 3) + (buttonSize * 3), 1f, 1f, 1f)
                           .setDuration(250L).withStartAction(new DelayedViewTask(this, 4)).start();

                        // rotationY sets an absolute 180 degrees while the collapse uses
                        // rotationYBy. After one expand and collapse the image is at 360 degrees,
                        // and the next expand turns it back to 180.
                        expandCard.getImgV().animate().rotationY(180f).setDuration(250L).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmRow.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                           .setDuration(250L).withEndAction(new VisibilityTask(this, 1)).start();

                        SetProvider.animateTranslationBy(notificationRow.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                           .setDuration(250L).withEndAction(new CollapseEndAction(this, 28)).start();

                        SetProvider.animateTranslationBy(callRow.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                           .setDuration(250L).withEndAction(new VisibilityUpdateTask(this, 4)).start();

                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250L).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On side 1 the signs are reversed: expanding uses negative offsets and
                        // collapsing uses positive ones, mirroring the movement against the end
                        // edge.
                        Helpers.animateByOffset(alarmRow.animate(), -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                           .setDuration(250L).withStartAction(new ViewVisibilityRunnable(this, 2)).start();

                        Helpers.animateByOffset(notificationRow.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 1f, 1f)
                           .setDuration(250L).withStartAction(new AlarmStartAction2(this, 22)).start();

                        Helpers.animateByOffset(callRow.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.75f, 1f, 1f)
                           .setDuration(250L).withStartAction(new RelativeVisibilityTask(this, 1)).start();

                        expandCard.getImgV().animate().rotationY(180f).setDuration(250L).start();
                        expanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmRow.animate(), +smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                           .setDuration(250L).withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 0)).start();

                        SetProvider.animateTranslationBy(notificationRow.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                           .setDuration(250L).withEndAction(new ViewStateRunnable(this, 2)).start();

                        SetProvider.animateTranslationBy(callRow.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                           .setDuration(250L).withEndAction(new VisibilityRunnable(this, 28)).start();

                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250L).start();
                        expanded = false;
                    }
                }
                break;
            // Cycles the ringer mode from normal to silent to vibrate and back to normal. Each
            // branch rereads the mode, so the else-if chain keeps a click to one step; separate if
            // statements would also match the mode just set and advance again.
            case 505:
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    // Entering vibrate moves the notification slider to 0 with its off icon, and
                    // returning to normal sets it to 1 with its on icon. Going from normal to
                    // silent leaves the slider as it is.
                    notificationRow.getSeekbarTheme().setPos(0);
                    notificationRow.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    notificationRow.getSeekbarTheme().setPos(1);
                    notificationRow.getSeekbarTheme().setIcon(loadIcon("not_white"));
                }
                break;
        }
        // A click on either card cancels the countdown and starts it again from its full length.
        timer.cancel();
        timer.start();
    }
}
