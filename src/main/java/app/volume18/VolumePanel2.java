/*
 * Builds a floating volume panel with a ringer-mode button, four stream sliders (music, alarm,
 * notification, voice call) and an expand button, and drives their layout, animation and audio
 * sync. The constructor creates and styles the views. onShow adds them to the layout, and onHide
 * attaches RelativeLayout rules that align them by app.panelSide. onReset restores the collapsed
 * look and reads the current volumes, and onUpdate binds each slider to its stream through
 * bindSeekBar. onClick either cycles the ringer mode or fans the three lower sliders out from
 * under the music slider, recording this in the shared expanded flag; onStart collapses them again
 * and clears that flag.
 */
package app.volume18;

import animation.AnimStringUtils;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewVisibilityTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.view2.VolumePanelBase;
import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;

/**
 * Panel whose view ids (505 ringer card, 100 to 103 sliders, 555 expand button) are set in the
 * constructor and then reused as literals by onHide's layout rules and by onClick's switch, so
 * changing one id means changing every use.
 */
@SuppressLint({"ViewConstructor"})
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {

    // Call = Stream voice call (0)
    // Alarm = Stream alarm (4)
    // Notification = Stream notification (5)
    // Music = Stream music (3)

    public app.seekbar.WelroFenBase ringerCard;
    // The call, notification and alarm sliders stay hidden while collapsed; only the music slider
    // is always shown.
    public app.seekbar.WelroFen callSlider;
    public app.seekbar.WelroFen notificationSlider;
    public app.seekbar.WelroFen alarmSlider;
    public app.seekbar.WelroFen musicSlider;
    // Square button that toggles the expanded state; its icon is picked by updateExpandIcon and
    // flipped by a Y rotation.
    public app.seekbar.WelroFenBase expandButton;

    // The base constructor must run first because the sizes, audioManager, app and the inherited
    // layout-param fields used below come from it.
    public VolumePanel2(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        // --- Configure Ringer Card ---
        ringerCard = new app.seekbar.WelroFenBase(context);
        // onClick only handles 505 and 555, so only the ringer card and expand button register
        // this panel as their click listener.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#619765"));
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer card is a square of buttonSize on each side, while each slider below uses
        // buttonSize by margin.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 0));

        // --- Configure Music Slider ---
        musicSlider = new app.seekbar.WelroFen(context, buttonSize, smallSpacing);
        // Id 100 is the anchor that onHide places the expand button below.
        musicSlider.setId(100);
        musicSlider.setRadius(sliderSize);
        musicSlider.mutedIcon = loadIcon("volume_pink_1_off");
        musicSlider.volumeIcon = loadIcon("volume_pink_1");
        musicSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Each slider gets its own params object because onHide adds rules to each of them
        // separately.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // --- Configure Alarm Slider ---
        alarmSlider = new app.seekbar.WelroFen(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(sliderSize);
        alarmSlider.mutedIcon = loadIcon("alarm_pink_1_off");
        alarmSlider.volumeIcon = loadIcon("alarm_pink_1");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // --- Configure Notification Slider ---
        notificationSlider = new app.seekbar.WelroFen(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(sliderSize);
        notificationSlider.mutedIcon = loadIcon("not_pink_1_off");
        notificationSlider.volumeIcon = loadIcon("not_pink_1");
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // --- Configure Call Slider ---
        callSlider = new app.seekbar.WelroFen(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(sliderSize);
        callSlider.mutedIcon = loadIcon("call_pink_1_off");
        callSlider.volumeIcon = loadIcon("call_pink_1");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        // --- Configure Expand Button ---
        expandButton = new app.seekbar.WelroFenBase(context);
        expandButton.setId(555);
        expandButton.setOnClickListener(this);
        expandButton.setRadius(sliderOffset);
        expandButton.setCardBackgroundColor(Color.parseColor("#619765"));
        expandButton.setCardElevation(smallSpacing);
        expandButton.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 0));

        // --- Set Initial Ringer Mode Icon ---
        int ringerMode = audioManager.getRingerMode();
        // Values 2, 0 and 1 are the AudioManager ringer modes normal, silent and vibrate. Any
        // other value leaves the card without an icon until the first click.
        if (ringerMode == 2) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1"));
        } else if (ringerMode == 0) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1_off"));
        } else if (ringerMode == 1) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_pink_1"));
        }
    }

    @Override
    public final void onShow() {
        // RelativeLayout draws children in the order they are added. The music slider is added
        // after the other sliders that share its spot, so it is drawn on top of them while they
        // are collapsed.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(musicSlider, firstParams);
        addView(expandButton, sixthParams);
    }

    @Override
    public final void onHide() {
        // All four sliders sit at the same spot under the ringer
        // card and are separated only by translation.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand button is anchored under the music slider (id 100), not under the ringer
        // card, so it sits one slider height lower.
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // Side 0 pins every view to the parent's start edge and side 1 to its end edge. Any other
        // value adds no horizontal rule.
        switch (app.panelSide) {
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
    public final void onStart() {
        // Collapses the panel if it is expanded, using the same offsets and target alpha and scale
        // values as the collapse branch of onClick, but in 100 ms instead of 250 ms.
        int d = app.panelSide;
        if (d == 0) {
            if (expanded) {
                // Side 0 expands toward positive translation, so collapsing moves each slider back
                // by a negative amount. Alarm, notification and call move by one, two and three
                // steps of smallSpacing plus buttonSize; for example, with buttonSize 100 and
                // smallSpacing 10 that is -110, -220 and -330.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100L)
                        .withEndAction(new LayoutVisibilityTask(this, 6))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), (-(smallSpacing * 2)) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                        .setDuration(100L)
                        .withEndAction(new MediaRunnable(this, 9))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), (-(smallSpacing * 3)) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                        .setDuration(100L)
                        .withEndAction(new AnimationEndListener(this, 8))
                        .start();
                // Rotating by 180 degrees undoes the half turn the expand click gave the arrow
                // image.
                AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180.0f, 100L);
            }
        } else if (d == 1 && expanded) {
            // Side 1 expands toward negative translation, so the collapse offsets here are
            // positive.
            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                    .setDuration(100L)
                    .withEndAction(new LayoutVisibilityInverseTask(this, 6))
                    .start();
            SetProvider.animateTranslationBy(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                    .setDuration(100L)
                    .withEndAction(new SliderVisibilityTask(this, 7))
                    .start();
            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                    .setDuration(100L)
                    .withEndAction(new callend.CallEndAction2(this, 7))
                    .start();
            AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180.0f, 100L);
        }

        // The icon is reset and expanded is cleared even when nothing was expanded, so the panel
        // always leaves onStart in its collapsed state.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here, since it is the only slider that stays visible
        // while collapsed.
        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // The alpha and scale values below are the same targets the collapse animations end on, so
        // a reset panel matches one that was collapsed by animation.
        ringerCard.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        // Call is the farthest slider and gets the lowest alpha and scale (0.25 and 0.93), then
        // notification (0.5 and 0.95) and alarm (0.75 and 0.97).
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5f);
        notificationSlider.setScaleX(0.95f);
        notificationSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        musicSlider.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.VISIBLE);

        // The icon depends on app.panelSide, so it is set again on every reset.
        updateExpandIcon();

        // Reads each stream's current volume so the sliders match any change made while the panel
        // was not shown.
        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // A new VolumeMonitor is created for each stream on every call and stored in the inherited
        // slider fields.
        firstSlider = new app.volume14.VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, musicSlider);

        secondSlider = new app.volume14.VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new app.volume14.VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new app.volume14.VolumeMonitor(getContext());
        bindSeekBar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    // --- Helper: Bind Audio Stream to Seek Bar ---
    public final void bindSeekBar(int streamType,
                                  AudioManager audioManager,
                                  app.volume14.VolumeMonitor volumeMonitor,
                                  app.seekbar.WelroFen seekBar) {
        // The slider range is taken from the stream, so a stream with a maximum of 15 gives
        // positions 0 to 15 that map one to one onto volume steps.
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        seekBar.getAndroidSeekbar().setMax(maxVolume);
        seekBar.getAndroidSeekbar().setPos(audioManager.getStreamVolume(streamType));
        // Changes made on the slider go to the stream through SliderProgressHandler, which gets
        // this panel, the stream type and the slider.
        seekBar.getAndroidSeekbar().setOnProgressChangeListener(new SliderProgressHandler(this, streamType, seekBar));
        // The monitor watches the same stream and updates the slider through SliderSync when the
        // volume changes elsewhere, keeping both directions in step.
        volumeMonitor.registerObserver(streamType, new SliderSync(seekBar, audioManager, streamType, 0));
    }

    // --- Helper: Update Expand Icon ---
    public final void updateExpandIcon() {
        // Side 0 shows the right arrow and side 1 the left arrow, pointing the way the sliders
        // will fan out.
        switch (app.panelSide) {
            case 0:
                expandButton.getImgV().setImageBitmap(loadIcon("right_pink_1"));
                return;
            case 1:
                expandButton.getImgV().setImageBitmap(loadIcon("left_pink_1"));
                return;
            // For any other side value the current image is left unchanged.
            default:
        }
    }

    @Override
    public final void onClick(View view) {

        // Only ids 505 and 555 are handled; any other view still reaches the timer restart at the
        // end.
        switch (view.getId()) {
            case 505:
                // The ringer cycles normal, then silent, then vibrate, then back to normal. Each
                // branch reads the mode again, so the mode shown on the card always follows from
                // the system state rather than from a stored field.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_pink_1"));
                    // Entering vibrate passes 0 to the notification slider's setVolume, and
                    // returning to normal passes 1.
                    notificationSlider.setVolume(0);
                } else {
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_pink_1"));
                        notificationSlider.setVolume(1);
                    }
                }
                break;
            case 555:
                // Expand and collapse mirror each other. Side 0 moves the sliders by positive
                // steps and side 1 by negative steps; for example, with buttonSize 100 and
                // smallSpacing 10, side 0 sends the alarm, notification and call sliders to
                // offsets 110, 220 and 330.
                switch (app.panelSide) {
                    case 0:
                        if (!expanded) {
                            // The start actions run when each animation begins, so work they do on
                            // the slider happens before it slides out.
                            animation.ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new ViewRunnable(this, 7))
                                    .start();
                            animation.ViewAnimUtils.showTransformMap(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 1.0f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new locale.VisibilityRunnable(this, 6))
                                    .start();
                            animation.ViewAnimUtils.showTransformMap(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 1.0f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new LottieRunnable(this, 8))
                                    .start();
                            // The expand branches set an absolute Y rotation of 180 degrees, while
                            // the collapse branches rotate by a further 180 degrees.
                            expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            expanded = true;
                        } else {
                            // Collapsing animates back to the reduced alpha and scale values that
                            // onReset also assigns, so both paths give the same look.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                    .setDuration(250L)
                                    .withEndAction(new tasks.SliderVisibilityAction(this, 7))
                                    .start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), (-(smallSpacing * 2)) - (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                    .setDuration(250L)
                                    .withEndAction(new alarmend.AlarmEndAction(this, 6))
                                    .start();
                            SetProvider.animateTranslationBy(callSlider.animate(), (-(smallSpacing * 3)) - (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                    .setDuration(250L)
                                    .withEndAction(new ViewVisibilityTask(this, 7))
                                    .start();
                            expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            expanded = false;
                        }
                        break;
                    case 1:
                        if (!expanded) {
                            // On side 1 the sliders fan out toward negative offsets using a
                            // different helper, with the alpha argument rising from 0.25 for the
                            // alarm slider to 0.75 for the call slider.
                            animation.Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new PanelVisibilityTask(this, 11))
                                    .start();
                            animation.Helpers.animateByOffset(notificationSlider.animate(), (-(smallSpacing * 2)) - (buttonSize * 2), 0.5f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new alarmstart.AlarmStartAction2(this, 7))
                                    .start();
                            animation.Helpers.animateByOffset(callSlider.animate(), (-(smallSpacing * 3)) - (buttonSize * 3), 0.75f, 1.0f, 1.0f)
                                    .setDuration(250L)
                                    .withStartAction(new ActionRunnable(this, 11))
                                    .start();
                            expandButton.getImgV().animate().rotationY(180.0f).setDuration(250L).start();
                            expanded = true;
                        } else {
                            // The collapse on side 1 moves each slider by positive steps, undoing
                            // the negative expansion offsets.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                    .setDuration(250L)
                                    .withEndAction(new alarmtasks.AlarmEndRunnable(this, 8))
                                    .start();
                            SetProvider.animateTranslationBy(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                    .setDuration(250L)
                                    .withEndAction(new VisibilityRunnable(this, 8))
                                    .start();
                            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                    .setDuration(250L)
                                    .withEndAction(new animation.VisibilityRunnable(this, 5))
                                    .start();
                            expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250L).start();
                            expanded = false;
                        }
                        break;
                }
        }
        // Cancelling before starting restarts the countdown from its full length, so the panel's
        // timeout runs again after each click.
        timer.cancel();
        timer.start();
    }
}
