/*
 * Builds a volume panel from a ringer-mode button, four stream sliders (music, alarm,
 * notification, voice call) and an expand button, all laid out by RelativeLayout rules inherited
 * from the base panel. The constructor creates the views and their layout params, onHide adds the
 * side-dependent positioning rules, onShow attaches the views, and onUpdate binds each slider to
 * its AudioManager stream through a seekbar listener and a volume monitor observer. When
 * collapsed, the three extra sliders sit hidden and shrunk under the music slider. Tapping the
 * expand button slides them sideways, and the shared expanded flag decides whether the next tap or
 * onStart collapses them.
 */
package app.panel2;

import animation.AnimStringUtils;
import animation.SetProvider;
import animation.Helpers;
import animation.LayoutVisibilityTask;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;
import app.tasks.CollapseEndAction;
import app.view2.VolumePanelBase;
import app.volume.panel2.PressScaleTouchListener;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.volume14.VolumeMonitor;
import app.widget.CallCard;
import app.widget.SeekbarRow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import tasks.SliderVisibilityAction;
import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {
    public final static int DEFAULT_STATE = 0;
    /**
     * All four slider rows get the same BELOW rule in onHide, so they overlap at one spot; only
     * horizontal translation separates them, with row k (alarm 1, notification 2, call 3) moved by
     * k*(smallSpacing+buttonSize), e.g. 56, 112 and 168 px for spacing 8 and button 48.
     */
    public SeekbarRow alarmSlider;
    public CallCard expandCard;
    public SeekbarRow callSlider;
    public CallCard ringerCard;
    public SeekbarRow volumeSlider;
    public SeekbarRow notificationSlider;

    public VolumePanel2(Context context, CountDownTimer countDownTimer, MyApplication myApp) {
        super(context, countDownTimer, myApp);
        ringerCard = new CallCard(context);
        // This id is the anchor every slider's BELOW rule points at in onHide, and onClick
        // compares against it to recognise ringer taps, so both places must change together.
        ringerCard.setId(505);

        ringerCard.setOnClickListener(this);
        ringerCard.setRadius((float) sliderOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);

        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer card is square, buttonSize on each side, while the slider rows below are
        // buttonSize wide and margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ViewGroup.MarginLayoutParams p = fifthParams;
        int i = smallSpacing;
        p.setMargins(i, i, i, i);
        ringerCard.setOnTouchListener(new PressScaleTouchListener(ringerCard, 4));
        volumeSlider = new SeekbarRow(context);
        volumeSlider.setId(100);
        // Slider ids 100 to 103 are what the layout can refer to; onHide anchors the expand card
        // below id 100, the music slider.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new SeekbarRow(context);
        alarmSlider.setId(101);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new SeekbarRow(context);
        notificationSlider.setId(102);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new SeekbarRow(context);
        callSlider.setId(103);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new CallCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius((float) sliderOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);

        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new PressScaleTouchListener(expandCard, 4));

        // The ringer icon is chosen from the current ringer mode so the button matches the system
        // state when the panel is built; each branch is the constructor's last step, so the
        // returns skip nothing.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
            return;
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
            return;
        } else if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
            return;
        } else {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onHide() {
        // 3 = below, 20/21 = align parent start/end
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand card is placed below the music slider rather than below the ringer, so it
        // sits directly under the stacked rows.
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        int side = app.panelSide;
        // panelSide 0 pins every view to the parent's start edge and 1 to its end edge; any other
        // value returns early, leaving only the BELOW rules.
        if (side != 0) {
            if (side != 1) {
                return;
            }
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        }
    }

    @Override
    public final void onReset() {
        // Returns the panel to its collapsed look: only ringer, music slider and expand button are
        // visible, and each hidden row gets the same alpha and scale figures that the collapse
        // animations in onStart and onClick pass for it, so a reset panel matches an animated
        // collapse.
        ringerCard.setVisibility(View.VISIBLE);
        volumeSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75F);
        alarmSlider.setScaleX(0.97F);
        alarmSlider.setScaleY(0.97F);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5F);
        notificationSlider.setScaleX(0.95F);
        notificationSlider.setScaleY(0.95F);
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25F);
        callSlider.setScaleX(0.93F);
        callSlider.setScaleY(0.93F);
        updateExpandIcon();
        // Each slider is refreshed from the live stream volume, with an off and an on icon passed
        // so the row can show the one matching that volume.
        volumeSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
        alarmSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM), loadIcon("alarm_white_off"), loadIcon("alarm_white"));
        notificationSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), loadIcon("not_white_off"), loadIcon("not_white"));
        callSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), loadIcon("call_white_off"), loadIcon("call_white"));
    }

    public final void updateExpandIcon() {

        // Only sides 0 and 1 pick an arrow icon; any other panelSide leaves the current image.
        int side = app.panelSide;
        if (side == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_white"));
        } else if (side == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
        }
    }

    @Override
    public final void onShow() {
        // Children added later draw on top, so in the collapsed stack the music slider covers
        // alarm, which covers notification, which covers call.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onStart() {
        // Collapses an expanded panel quickly (100 ms instead of the 250 ms click animation)
        // before the panel starts, reversing the translation that onClick applied for this side.
        int side = app.panelSide;
        if (side != 0) {
            if (side == 1) {
                if (expanded) {
                    // Side 1 expanded toward negative x, so collapsing moves each row back by a
                    // positive k*(smallSpacing+buttonSize).
                    SetProvider.animateTranslationBy(alarmSlider.animate(), (float) (smallSpacing * 1 + buttonSize * 1), 0.75F, 0.97F, 0.97F).setDuration(100).withEndAction(new ViewVisibilityTask2(this, 28)).start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), (float) (smallSpacing * 2 + buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100).withEndAction(new ViewVisibilityInverseTask(this, 29)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), (float) (smallSpacing * 3 + buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100).withEndAction(new LayoutVisibilityTask(this, 27)).start();
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180.0F, 100L);
                }
            }
        } else if (expanded) {
            // Side 0 expanded toward positive x, so the offsets here are negative, e.g. -56, -112
            // and -168 for spacing 8 and button 48.
            SetProvider.animateTranslationBy(alarmSlider.animate(), (float) (-smallSpacing * 1 - buttonSize * 1), 0.75F, 0.97F, 0.97F).setDuration(100).withEndAction(new SliderVisibilityAction(this, 27)).start();
            SetProvider.animateTranslationBy(notificationSlider.animate(), (float) (-smallSpacing * 2 - buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100).withEndAction(new app.actions.AlarmEndAction(this, 27)).start();
            SetProvider.animateTranslationBy(callSlider.animate(), (float) (-smallSpacing * 3 - buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100).withEndAction(new ViewVisibilityTask(this, 28)).start();
            AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180.0F, 100L);
        }
        // The arrow icon is reset and the flag cleared even when nothing was expanded, so the next
        // expand tap always takes the expand branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {

        // Only the music slider is resynced here; the other three rows keep whatever they last
        // showed.
        volumeSlider.updateVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), loadIcon("volume_white_off"), loadIcon("volume_white"));
    }

    @Override
    public final void onUpdate() {
        // A new VolumeMonitor is created for every stream on each call, and each is registered
        // with its own observer in setupSeekbar.
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    public final void setupSeekbar(final int streamType, final AudioManager audioManager, VolumeMonitor volumeMonitor, final SeekbarRow seekbarRow) {
        // The seekbar range comes from the stream's maximum before the current volume is applied
        // as its position, so the position is read against the stream's real scale.
        seekbarRow.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        seekbarRow.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        // User drags go to the stream through the listener, while the observer registered next
        // pushes external volume changes back into the same row.
        seekbarRow.getSeekbarTheme().setOnProgressChangeListener(new SeekListener(this, streamType, seekbarRow));
        volumeMonitor.registerObserver(streamType, new VolumeSyncTask(seekbarRow, audioManager, streamType, 0));
    }

    @Override
    public final void onClick(View view) {
        // Only the ringer card (505) and expand card (555) have this listener. Ringer taps step
        // the ringer mode, expand taps toggle the slider stack, and both reach the timer restart
        // at the end.
        int id = view.getId();

        if (id != 505) {
            if (id == 555) {
                int side = app.panelSide;
                if (side != 0) {
                    if (side == 1) {
                        if (!expanded) {
                            // On the end side the rows fan out toward negative x; start actions
                            // run as each animation begins, before the rows move.
                            Helpers.animateByOffset(alarmSlider.animate(), (float) (-smallSpacing * 1 - buttonSize * 1), 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new RelativeVisibilityTask(this, 0)).start();
                            Helpers.animateByOffset(notificationSlider.animate(), (float) (-smallSpacing * 2 - buttonSize * 2), 0.5F, 1.0F, 1.0F).setDuration(250L).withStartAction(new app.runnables.AlarmEndRunnable(this, 29)).start();
                            Helpers.animateByOffset(callSlider.animate(), (float) (-smallSpacing * 3 - buttonSize * 3), 0.75F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewStateRunnable(this, 1)).start();
                            // Expanding sets an absolute 180 degree flip while collapsing adds 180
                            // more, so one full cycle goes 0, 180, 360 and the icon ends the cycle
                            // facing its original way.
                            expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                            expanded = true;
                        } else {
                            // Collapse on the end side returns each row by the same positive
                            // offset it moved out, and the end actions run only after the 250 ms
                            // animation finishes.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), (float) (smallSpacing * 1 + buttonSize * 1), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new animation.VisibilityRunnable(this, 27)).start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), (float) (smallSpacing * 2 + buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new ViewStateTask(this, 0)).start();
                            SetProvider.animateTranslationBy(callSlider.animate(), (float) (smallSpacing * 3 + buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new locale.VisibilityRunnable(this, 28)).start();
                            expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                            expanded = false;
                        }
                    }
                } else if (!expanded) {
                    // On the start side the rows fan out toward positive x,
                    // k*(smallSpacing+buttonSize) each, and reach full alpha and scale.
                    ViewAnimUtils.showTransformMap(alarmSlider.animate(), (float) (smallSpacing * 1 + buttonSize * 1), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new app.volume2.LayoutVisibilityTask(this, 3)).start();
                    ViewAnimUtils.showTransformMap(notificationSlider.animate(), (float) (smallSpacing * 2 + buttonSize * 2), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new app.volume2.DelayedViewTask(this, 3)).start();
                    ViewAnimUtils.showTransformMap(callSlider.animate(), (float) (smallSpacing * 3 + buttonSize * 3), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new VisibilityTask(this, 0)).start();
                    expandCard.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                    expanded = true;
                } else {

                    // Collapse on the start side reverses those positive offsets and shrinks the
                    // rows back to the figures onReset uses.
                    SetProvider.animateTranslationBy(alarmSlider.animate(), (float) (-smallSpacing * 1 - buttonSize * 1), 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new CollapseEndAction(this, 27)).start();
                    SetProvider.animateTranslationBy(notificationSlider.animate(), (float) (-smallSpacing * 2 - buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new app.volume2.VisibilityUpdateTask(this, 3)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), (float) (-smallSpacing * 3 - buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new ViewVisibilityRunnable(this, 1)).start();
                    expandCard.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                    expanded = false;
                }
            }
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // Ringer button cycles normal -> silent -> vibrate -> normal
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            // Going to silent changes only the ringer icon; the notification slider is left as it
            // was.
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
            // Entering vibrate sets the notification slider to position 0 with its off icon,
            // keeping that row in step with the muted notification sound.
            notificationSlider.getSeekbarTheme().setPos(0);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
            // Back in normal mode the notification slider is set to position 1 with its on icon,
            // not to the stream's actual volume.
            notificationSlider.getSeekbarTheme().setPos(1);
            notificationSlider.getSeekbarTheme().setIcon(loadIcon("not_white"));
        }

        // Every handled click restarts the countdown from its full length, so interacting with the
        // panel postpones whatever the timer does when it finishes.
        timer.cancel();
        timer.start();
    }
}
