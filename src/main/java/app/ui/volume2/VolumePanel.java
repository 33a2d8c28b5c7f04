/*
 * Builds a volume panel with a ringer-mode card, four LED sliders bound to the music, alarm,
 * notification and voice-call streams, and a speaker card that slides the alarm, notification and
 * call sliders out or back. The constructor creates the views, their icons and their layout params
 * once. The lifecycle hooks from VolumePanelBase then attach the views, add placement rules based
 * on panelSide, wire each slider to its stream, and reset or collapse the panel. The inherited
 * expanded flag records whether the extra sliders are out; onClick and onStart both read and write
 * it. View ids 505, 555 and 100 tie the constructor to the layout rules and the click dispatch,
 * and every click restarts the inherited timer.
 */
package app.ui.volume2;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import welrofen.ImageCard;
import welrofen.LedWelroFen;

import tasks.SliderVisibilityTask;
import touch.CardPressListener;
import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * Handles clicks for its own two cards. The five views and six param objects are made once here
 * and reused by every hook, so the params keep any rules added to them.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    public ImageCard ringerButton;
    public RelativeLayout.LayoutParams ringerParams;
    public LedWelroFen volumeSlider;
    public RelativeLayout.LayoutParams speakerButtonParams;
    public ImageCard speakerButton;
    public LedWelroFen alarmSlider;
    public LedWelroFen notificationSlider;
    public LedWelroFen callSlider;
    public RelativeLayout.LayoutParams volumeParams;
    public RelativeLayout.LayoutParams callParams;
    public RelativeLayout.LayoutParams notificationParams;
    public RelativeLayout.LayoutParams alarmParams;

    /**
     * Reads the size fields and audioManager inherited from the base class, so these must already
     * hold their values once super returns. Every view and param below is sized from them, and the
     * ringer icon is chosen from the current ringer mode.
     */
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication app) {
        super(context, countDownTimer, app);
        ringerButton = new ImageCard(context);
        // Id 505 is what onClick switches on and what onHide uses as the anchor for the sliders;
        // the speaker card's 555 is used by onClick the same way.
        ringerButton.setId(505);
        ringerButton.setOnClickListener(this);
        ringerButton.setRadius(topOffset);
        ringerButton.setCardElevation(smallSpacing);
        ImageView ringerImgV = ringerButton.getImgV();
        int paddingRinger = padding;
        ringerImgV.setPadding(paddingRinger, paddingRinger, paddingRinger, paddingRinger);
        ringerParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        ringerParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerButton.setOnTouchListener(new CardPressListener(ringerButton, 1));
        // Each slider goes through the same steps: create it with buttonSize and smallSpacing,
        // give it an id from 100 to 103, store its off and on icons, pad its image, and make
        // params that are buttonSize wide and margin tall.
        volumeSlider = new LedWelroFen(context, buttonSize, smallSpacing);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        LedWelroFen volumeSlider = this.volumeSlider;
        Bitmap bmpOut = loadIcon("volume_green_off");
        Bitmap bmpIn = loadIcon("volume_green");
        volumeSlider.offBitmap = bmpOut;
        volumeSlider.onBitmap = bmpIn;
        View volumeImg = this.volumeSlider.getImg();
        int innerPadK1 = innerPadding;
        volumeImg.setPadding(innerPadK1, innerPadK1, innerPadK1, innerPadK1);
        volumeParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        volumeParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        alarmSlider = new LedWelroFen(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        LedWelroFen alarmSlider = this.alarmSlider;
        Bitmap bmpOut2 = loadIcon("alarm_green_off");
        Bitmap bmpIn2 = loadIcon("alarm_green");
        alarmSlider.offBitmap = bmpOut2;
        alarmSlider.onBitmap = bmpIn2;
        View alarmImg = this.alarmSlider.getImg();
        int innerPadK2 = innerPadding;
        alarmImg.setPadding(innerPadK2, innerPadK2, innerPadK2, innerPadK2);
        alarmParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        alarmParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        notificationSlider = new LedWelroFen(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        LedWelroFen notifSlider = this.notificationSlider;
        Bitmap bmpOut3 = loadIcon("not_green_off");
        Bitmap bmpIn3 = loadIcon("not_green");
        notifSlider.offBitmap = bmpOut3;
        notifSlider.onBitmap = bmpIn3;
        View notifImg = this.notificationSlider.getImg();
        int innerPadK3 = innerPadding;
        notifImg.setPadding(innerPadK3, innerPadK3, innerPadK3, innerPadK3);
        notificationParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        notificationParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        callSlider = new LedWelroFen(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        LedWelroFen callSlider = this.callSlider;
        Bitmap bmpOut4 = loadIcon("call_green_off");
        Bitmap bmpIn4 = loadIcon("call_green");
        callSlider.offBitmap = bmpOut4;
        callSlider.onBitmap = bmpIn4;
        View callImg = this.callSlider.getImg();
        int innerPadK4 = innerPadding;
        callImg.setPadding(innerPadK4, innerPadK4, innerPadK4, innerPadK4);
        callParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        callParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        speakerButton = new ImageCard(context);
        speakerButton.setId(555);
        speakerButton.setOnClickListener(this);
        speakerButton.setRadius(topOffset);
        speakerButton.setCardElevation(smallSpacing);
        ImageView speakerImgV = speakerButton.getImgV();
        int paddingSpeaker = padding;
        speakerImgV.setPadding(paddingSpeaker, paddingSpeaker, paddingSpeaker, paddingSpeaker);
        speakerButtonParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        speakerButtonParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        speakerButton.setOnTouchListener(new CardPressListener(speakerButton, 1));
        // Ringer modes: 2 = normal, 0 = silent, 1 = vibrate
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // The mode is read again in each test. If none of the three matches, no icon is set
            // here.
            ImageView ringerIcon = ringerButton.getImgV();
            // The ringer card reuses the notification slider's two icons for normal and silent, so
            // changing those assets changes both.
            Bitmap ringerBitmap = loadIcon("not_green");
            ringerIcon.setImageBitmap(ringerBitmap);
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ImageView ringerIcon = ringerButton.getImgV();
            Bitmap ringerBitmap = loadIcon("not_green_off");
            ringerIcon.setImageBitmap(ringerBitmap);
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ImageView ringerIcon = ringerButton.getImgV();
            Bitmap ringerBitmap = loadIcon("vibrate_green");
            ringerIcon.setImageBitmap(ringerBitmap);
        }
    }

    @Override
    public final void onShow() {
        // Positions come from the rules that onHide puts on these same param objects; the add
        // order only sets the drawing order.
        addView(ringerButton, ringerParams);
        addView(callSlider, callParams);
        addView(notificationSlider, notificationParams);
        addView(alarmSlider, alarmParams);
        addView(volumeSlider, alarmParams);
        addView(speakerButton, speakerButtonParams);
    }

    @Override
    public final void onHide() {
        // The sliders hang under the view with id 505
        // (ringerButton), so that id must stay in step with the constructor.
        volumeParams.addRule(RelativeLayout.BELOW, 505);
        alarmParams.addRule(RelativeLayout.BELOW, 505);
        notificationParams.addRule(RelativeLayout.BELOW, 505);
        callParams.addRule(RelativeLayout.BELOW, 505);
        // The speaker card goes below id 100, the music slider, rather than below the ringer card,
        // so it sits under the first slider.
        speakerButtonParams.addRule(RelativeLayout.BELOW, 100);
        // panelSide 0 aligns every view to the start edge and 1 to the end edge; any other value
        // adds no horizontal rule. addRule only adds, so rules from an earlier call stay on the
        // params.
        if (app.panelSide == 0) {
            // align to parent start
            ringerParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            volumeParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            alarmParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            notificationParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            callParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            speakerButtonParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            // align to parent end
            ringerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            volumeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            alarmParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            notificationParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            callParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            speakerButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override
    public final void onStart() {
        // Collapses the three extra sliders if they are out, using the same moves as the collapse
        // in onClick but over 100 ms instead of 250 ms. It then refreshes the speaker icon and
        // clears expanded, whatever the side value.
        int mode = app.panelSide;
        if (mode == 0) {
            if (expanded) {
                // Offsets grow by one step of smallSpacing + buttonSize per slider. With
                // smallSpacing 8 and buttonSize 48, the alarm, notification and call sliders move
                // by -56, -112 and -168, and the trailing numbers 0.75/0.97, 0.5/0.95 and
                // 0.25/0.93 are the ones onReset sets.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new LayoutVisibilityInverseTask(this, 3)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new SliderVisibilityTask(this, 4)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new callbacks.CallEndAction2(this, 4)).start();
                AnimStringUtils.rotateYAndStart(speakerButton.getImgV().animate(), 180.0F, 100L);
            }
        } else if (mode == 1 && expanded) {
            // On side 1 the same offsets are positive, mirroring side 0, and the speaker image
            // turns by -180 instead of 180.
            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75F, 0.97F, 0.97F).setDuration(100L).withEndAction(new tasks.PanelStepAction(this, 8)).start();
            SetProvider.animateTranslationBy(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(100L).withEndAction(new AnimEndCallback(this, 6)).start();
            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(100L).withEndAction(new ExpandStartAction(this, 6)).start();
            AnimStringUtils.rotateYAndStart(speakerButton.getImgV().animate(), -180.0F, 100L);
        }
        updateSpeakerIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here; onReset reads all four streams.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Puts the panel in its collapsed state. The ringer card, music slider and speaker card
        // are visible, and the three extra sliders are gone and set to the same numbers the
        // collapse calls in onStart and onClick pass, so both routes leave them alike.
        ringerButton.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25F);
        callSlider.setScaleX(0.93F);
        callSlider.setScaleY(0.93F);
        notificationSlider.setVisibility(View.GONE);
        notificationSlider.setAlpha(0.5F);
        notificationSlider.setScaleX(0.95F);
        notificationSlider.setScaleY(0.95F);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75F);
        alarmSlider.setScaleX(0.97F);
        alarmSlider.setScaleY(0.97F);
        volumeSlider.setVisibility(View.VISIBLE);
        speakerButton.setVisibility(View.VISIBLE);
        // Refreshes the speaker icon for the current side, then reads each of the four streams so
        // the sliders show the live volumes.
        updateSpeakerIcon();
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Each call builds four new VolumeMonitor objects and stores them in the inherited fields,
        // replacing any from an earlier call. Each monitor is given one stream and one slider
        // through setupSeekBar.
        firstSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
        secondSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        setupSeekBar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Sizes the slider's bar to the stream's maximum and moves it to the current volume. It then
     * hands changes on the bar to a SliderProgressListener carrying the stream type, and registers
     * a StreamVolumeSync for the same stream with the monitor. For a stream with max 15 at volume
     * 7, the bar gets max 15 and position 7.
     */
    public final void setupSeekBar(int streamType, AudioManager audioManager, VolumeMonitor volumeMonitor, LedWelroFen slider) {
        slider.getLedSeekbar().setMax(audioManager.getStreamMaxVolume(streamType));
        slider.getLedSeekbar().setPos(audioManager.getStreamVolume(streamType));
        slider.getLedSeekbar().setOnProgressChangeListener(new SliderProgressListener(this, streamType, slider));
        StreamVolumeSync volumeSync = new StreamVolumeSync(slider, audioManager, streamType, 0);
        volumeMonitor.registerObserver(streamType, volumeSync);
    }

    /**
     * Side 0 shows right_green and side 1 shows left_green; any other side value leaves the icon
     * as it was.
     */
    public final void updateSpeakerIcon() {
        if (app.panelSide == 0) {
            speakerButton.getImgV().setImageBitmap(loadIcon("right_green"));
        } else if (app.panelSide == 1) {
            speakerButton.getImgV().setImageBitmap(loadIcon("left_green"));
        }
    }

    @Override
    public final void onClick(View view) {
        boolean nowExpanded;
        // Only the ringer (505) and speaker (555) cards register this listener in the constructor;
        // any other id goes straight to the timer restart.
        switch (view.getId()) {
            case 505:
                // Cycle ringer mode: normal -> silent -> vibrate -> normal
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ImageView ringerIcon = ringerButton.getImgV();
                    Bitmap ringerBitmap = loadIcon("not_green_off");
                    ringerIcon.setImageBitmap(ringerBitmap);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ImageView ringerIcon = ringerButton.getImgV();
                    Bitmap ringerBitmap = loadIcon("vibrate_green");
                    ringerIcon.setImageBitmap(ringerBitmap);
                    // Entering vibrate shows the notification slider at 0 and returning to normal
                    // shows it at 1; the silent step leaves the slider as it is.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ImageView ringerIcon = ringerButton.getImgV();
                    Bitmap ringerBitmap = loadIcon("not_green");
                    ringerIcon.setImageBitmap(ringerBitmap);
                    notificationSlider.setVolume(1);
                }
                break;
            case 555:
                // Expand or collapse the extra stream sliders
                if (app.panelSide == 0) {
                    // Expanding on side 0 moves the sliders by +1, +2 and +3 steps of smallSpacing
                    // + buttonSize with 1.0 for the trailing numbers, and its actions run as each
                    // move begins. Collapsing moves them back by the same steps to the onReset
                    // numbers, and its actions run when each move ends.
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new actions.AlarmEndRunnable(this, 5)).start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new VisibilityRunnable(this, 5)).start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 1.0F, 1.0F, 1.0F).setDuration(250L).withStartAction(new animation.VisibilityRunnable(this, 2)).start();
                        // Expand sets rotationY to an absolute 180, while collapse adds 180 with
                        // rotationYBy. After one expand and collapse the image therefore stands at
                        // 360 rather than 0, which looks the same.
                        speakerButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                        nowExpanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new ViewRunnable(this, 4)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new locale.VisibilityRunnable(this, 4)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new LottieRunnable(this, 6)).start();
                        speakerButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                        nowExpanded = false;
                    }
                    // expanded flips only when panelSide is 0 or 1; for any other value a click on
                    // this card changes nothing but the timer.
                    expanded = nowExpanded;
                } else if (app.panelSide == 1) {
                    // Side 1 mirrors side 0: expand uses negative offsets and collapse uses
                    // positive ones of the same size.
                    if (!expanded) {
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewVisibilityTask(this, 4)).start();
                        Helpers.animateByOffset(notificationSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewVisibilityTask2(this, 4)).start();
                        Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.75F, 1.0F, 1.0F).setDuration(250L).withStartAction(new ViewVisibilityInverseTask(this, 4)).start();
                        speakerButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
                        nowExpanded = true;
                    } else {
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75F, 0.97F, 0.97F).setDuration(250L).withEndAction(new LayoutVisibilityTask(this, 4)).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5F, 0.95F, 0.95F).setDuration(250L).withEndAction(new MediaRunnable(this, 7)).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25F, 0.93F, 0.93F).setDuration(250L).withEndAction(new AnimationEndListener(this, 5)).start();
                        speakerButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
                        nowExpanded = false;
                    }
                    expanded = nowExpanded;
                }
                break;
        }
        // Every click cancels and then starts the inherited CountDownTimer, so its countdown
        // begins again from its full length on each press.
        CountDownTimer timer = this.timer;
        timer.cancel();
        timer.start();
    }
}
