/*
 * Builds a volume panel with a ringer-mode button, four stream sliders (music, alarm, notification
 * and voice call) and an expand button, laid out in a RelativeLayout. The constructor creates the
 * views and their layout params. onShow adds the views, onHide attaches the position rules to
 * those same params, onReset restores the collapsed resting state, and onUpdate binds each slider
 * to its audio stream. The inherited expanded flag is shared by onClick and onStart. onClick
 * toggles it while sliding the alarm, notification and call sliders out from the music slider's
 * spot or back, and onStart slides them back. Every click restarts the inherited countdown timer.
 */
package volume.controls;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;
import app.volume2.DelayedViewTask;
import app.volume2.LayoutVisibilityTask;
import app.volume2.VisibilityTask;
import app.volume2.VisibilityUpdateTask;
import app.panel2.RelativeVisibilityTask;
import app.panel2.ViewStateTask;
import app.volume14.VolumeMonitor;
import app.view2.VolumePanelBase;
import ui.volume2.ViewHideRunnable;
import ui.volume2.VisibilityRunnable;
import tasks.AlarmStartAction2;
import app.volume10.TouchFeedbackListener;
import app.volumepanel.InterstitialRequestRunnable;
import app.volumepanel.LayoutVisibilityRunnable;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import app.volumepanel.ViewActionRunnable;
import app.volumepanel.ViewVisibilityRunnable;
import widgets.IconCard;
import widgets.SeekbarCard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * The only constructor takes a timer and the application object, not the standard View constructor
 * signatures, so lint's ViewConstructor check is silenced.
 */
@SuppressLint("ViewConstructor")
public final class VolumeControlView extends VolumePanelBase implements View.OnClickListener{

    public static final int DEFAULT_MODE = 0;

    /**
     * The four sliders get ids 100 to 103 in the constructor. The music slider's id 100 is the
     * anchor the expand button is placed below.
     */
    public SeekbarCard musicSlider;
    public SeekbarCard alarmSlider;
    public SeekbarCard ringSlider;
    public SeekbarCard callSlider;

    /**
     * The ringer button has id 505 and the expand button has id 555. onClick dispatches on these
     * ids, and 505 is also the anchor the sliders sit below.
     */
    public IconCard ringerCard;
    public IconCard expandCard;

    /**
     * Each view gets its own layout params field from the base class. Buttons are square at
     * buttonSize, and sliders are buttonSize wide and margin tall. Position rules are added later
     * in onHide, not here.
     */
    public VolumeControlView(Context context, CountDownTimer countDownTimer, MyApplication application) {
        super(context, countDownTimer, application);

        // Both buttons share the same look: corner radius sliderOffset, elevation smallSpacing and
        // inner padding on the icon image.
        ringerCard = new IconCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // The touch listener is set on the card itself, alongside the click listener, so both
        // receive the card's events.
        ringerCard.setOnTouchListener(new TouchFeedbackListener(ringerCard, 1));

        musicSlider = new SeekbarCard(context);
        musicSlider.setId(100);
        // All four slider params get identical sizes and margins. With the rules from onHide they
        // also get identical positions, so the sliders overlap until translated apart.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new SeekbarCard(context);
        alarmSlider.setId(101);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        ringSlider = new SeekbarCard(context);
        ringSlider.setId(102);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new SeekbarCard(context);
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
        expandCard.setOnTouchListener(new TouchFeedbackListener(expandCard, 1));

        // The first icon mirrors the ringer mode at construction time. If getRingerMode returns
        // anything other than these three modes, the button keeps no icon until a click sets one.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
            ringerCard.getImgV().setImageBitmap(loadIcon("not_silver"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
            ringerCard.getImgV().setImageBitmap(loadIcon("not_silver_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_silver"));
        }
    }

    @Override
    public final void onShow() {
        // Children are drawn in the order they are added. musicSlider is added after the other
        // three sliders, so it is drawn on top of them where they overlap in the collapsed state.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(ringSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(musicSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // These params are the same objects passed to addView in onShow, so the rules here move
        // those views. Every slider, music included, is placed below the ringer button.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        // The expand button is placed below the music slider (id 100), so it stays next to the one
        // slider that is always visible.
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // panelSide 0 aligns every view to the parent's start edge and 1 to its end edge. Any
        // other value adds no horizontal rule.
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
        switch (app.panelSide) {
            case 0:
                // Collapses an expanded panel in 100 ms, faster than the 250 ms click animation.
                // Each slider moves back by the same offset onClick moved it out. The alpha and
                // scale arguments (0.75/0.97, 0.5/0.95, 0.25/0.93) match the resting values set in
                // onReset. On side 0 the offsets are negative and on side 1 positive, mirroring
                // the expand direction.
                if (expanded) {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                            .setDuration(100)
                            .withEndAction(new ViewVisibilityRunnable(this, 1))
                            .start();

                    SetProvider.animateTranslationBy(ringSlider.animate(), -(smallSpacing * 2 + buttonSize * 2), 0.5f, 0.95f, 0.95f)
                            .setDuration(100)
                            .withEndAction(new ViewStateTask(this, 2))
                            .start();

                    SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3 + buttonSize * 3), 0.25f, 0.93f, 0.93f)
                            .setDuration(100)
                            .withEndAction(new ThemeBackgroundRunnable(this, 1))
                            .start();
                    // The 180 on side 0 and the -180 on side 1 turn the expand icon back along
                    // with the sliders. Both calls pass a 100 ms duration.
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180,100);
                }
                break;
            case 1:
                if (expanded) {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), (smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                            .setDuration(100)
                            .withEndAction(new ViewHideRunnable(this, 2))
                            .start();

                    SetProvider.animateTranslationBy(ringSlider.animate(), (smallSpacing * 2 + buttonSize * 2), 0.5f, 0.95f, 0.95f)
                            .setDuration(100)
                            .withEndAction(new LayoutVisibilityRunnable(this, 1))
                            .start();

                    SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3 + buttonSize * 3), 0.25f, 0.93f, 0.93f)
                            .setDuration(100)
                            .withEndAction(new InterstitialRequestRunnable(this, 1))
                            .start();
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180,100);
                }
                break;
        }
        // Runs whether or not the panel was expanded. The arrow is reset for the current side, and
        // expanded is cleared even when no animation ran.
        updateExpandIcon();
        expanded = false;
    }
    /**
     * Only the music slider is refreshed, from the current STREAM_MUSIC volume. The two bitmaps
     * are the muted and unmuted icons passed to setVolume.
     */
    @Override
    public final void onStop() {
        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_silver_off"), loadIcon("volume_silver"));
    }
    /**
     * Sets the collapsed state directly, without animation. The ringer button, music slider and
     * expand button are visible. The other three sliders are GONE and pre-faded and pre-shrunk,
     * with deeper sliders fainter and smaller: alarm 0.75/0.97, notification 0.5/0.95 and call
     * 0.25/0.93.
     */
    @Override
    public final void onReset() {
        ringerCard.setVisibility(View.VISIBLE);
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);

        ringSlider.setVisibility(View.GONE);
        ringSlider.setAlpha(0.5f);
        ringSlider.setScaleX(0.95f);
        ringSlider.setScaleY(0.95f);

        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);

        musicSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);

        // Refreshes the arrow for the current side, then pulls each slider's value from its stream
        // so the panel shows live volumes when it appears.
        updateExpandIcon();

        musicSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                loadIcon("volume_silver_off"), loadIcon("volume_silver"));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                loadIcon("alarm_silver_off"), loadIcon("alarm_silver"));
        // The slider named ringSlider is driven by STREAM_NOTIFICATION, not the ring stream.
        ringSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                loadIcon("not_silver_off"), loadIcon("not_silver"));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                loadIcon("call_silver_off"), loadIcon("call_silver"));
    }
    /**
     * Each call creates four new VolumeMonitor objects and stores them in the inherited slider
     * fields. Each one then goes through setupSeekbar with its stream and its slider.
     */
    @Override
    public final void onUpdate() {
        firstSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, musicSlider);

        secondSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, ringSlider);

        fourthSlider = new VolumeMonitor(getContext());
        setupSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    // Binds a slider to a stream and keeps it in sync with outside volume changes.
    public final void setupSeekbar(final int stream, final AudioManager am, VolumeMonitor observer, final SeekbarCard slider) {
        // The range comes from the stream's own maximum, so one slider step is one stream volume
        // index. The starting position is the current volume.
        slider.getSeekbarTheme().setMax(am.getStreamMaxVolume(stream));
        slider.getSeekbarTheme().setPos(am.getStreamVolume(stream));

        // The change listener gets this panel, the stream and the slider. The VolumeSyncTask
        // registered next gets the slider, the AudioManager and the stream, which lets outside
        // volume changes reach the slider.
        slider.getSeekbarTheme().setOnProgressChangeListener(new SeekbarChangeListener(this, stream, slider));
        observer.registerObserver(stream, new VolumeSyncTask(slider, am, stream, 0));
    }

    /**
     * The expand button shows a right arrow on side 0 and a left arrow on side 1. Any other
     * panelSide leaves the current bitmap untouched.
     */
    public final void updateExpandIcon(){
        switch (app.panelSide){
            case 0:
                expandCard.getImgV().setImageBitmap(loadIcon("right_silver"));
                break;
            case 1:
                expandCard.getImgV().setImageBitmap(loadIcon("left_silver"));
                break;
        }
    }

    /**
     * Only the two icon cards register this listener. The ringer card (505) cycles the ringer
     * mode, and the expand card (555) toggles the expanded state.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()){
            case 505:
                // Cycles the ringer: normal -> silent -> vibrate -> normal.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL){
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_silver_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT){
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_silver"));
                    // Entering vibrate moves the notification slider to 0 with its off icon. Going
                    // from normal to silent leaves the slider unchanged.
                    ringSlider.getSeekbarTheme().setPos(0);
                    ringSlider.getSeekbarTheme().setIcon(loadIcon("not_silver_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_silver"));
                    // Returning to normal sets the notification slider to position 1 with its on
                    // icon. This is a fixed value, not the stream's stored volume.
                    ringSlider.getSeekbarTheme().setPos(1);
                    ringSlider.getSeekbarTheme().setIcon(loadIcon("not_silver"));
                }
                break;
            // Expand and collapse are chosen first by panelSide, then by the expanded flag. The
            // flag is flipped as soon as the animations start, not when they end.
            case 555:
                switch (app.panelSide){
                    case 0:
                        if (!expanded){
                            // Expanding on side 0 moves each hidden slider by a multiple of
                            // smallSpacing + buttonSize. For example, with smallSpacing 8 and
                            // buttonSize 100, alarm moves 108, notification 216 and call 324. The
                            // trailing 1f arguments are the same for all three. Start actions run
                            // when each animation begins, not after it ends.
                            ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new VisibilityRunnable(this, 1))
                                    .start();

                            ViewAnimUtils.showTransformMap(ringSlider.animate(), smallSpacing*2 + buttonSize*2, 1f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new VisibilityTask(this, 6))
                                    .start();

                            ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing*3 + buttonSize*3, 1f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new app.volume.ui.ViewVisibilityRunnable(this, 5))
                                    .start();
                            // Expand sets an absolute rotationY of 180, while collapse adds 180
                            // with rotationYBy. For example, 0 goes to 180, then to 360, and the
                            // next expand animates from 360 back to 180.
                            expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            // Collapsing reverses the expand offsets exactly, so the net
                            // translation after one expand and one collapse is zero. It uses the
                            // same alpha and scale arguments as onStart and onReset. End actions
                            // run once each slide has finished.
                            SetProvider.animateTranslationBy(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                                    .setDuration(250)
                                    .withEndAction(new BannerVisibilityRunnable(this, 1))
                                    .start();

                            SetProvider.animateTranslationBy(ringSlider.animate(), -(smallSpacing * 2 + buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                    .setDuration(250)
                                    .withEndAction(new LayoutVisibilityTask(this, 7))
                                    .start();

                            SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3 + buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                    .setDuration(250)
                                    .withEndAction(new DelayedViewTask(this, 7))
                                    .start();
                            expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                    case 1:
                        // Side 1 mirrors side 0 with negative offsets, using
                        // Helpers.animateByOffset. The first float argument differs per slider
                        // here (0.25, 0.5, 0.75), while side 0 passes 1f for all three.
                        if (!expanded) {
                            Helpers.animateByOffset(alarmSlider.animate(), -(smallSpacing + buttonSize), 0.25f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new VisibilityRunnable(this, 1))
                                    .start();

                            Helpers.animateByOffset(ringSlider.animate(), -(smallSpacing * 2 + buttonSize * 2), 0.5f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new VisibilityUpdateTask(this, 6))
                                    .start();

                            Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3 + buttonSize * 3), 0.75f, 1f, 1f)
                                    .setDuration(250)
                                    .withStartAction(new app.volume.ui.ViewVisibilityRunnable(this, 5))
                                    .start();
                            expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            SetProvider.animateTranslationBy(alarmSlider.animate(), (smallSpacing + buttonSize), 0.75f, 0.97f, 0.97f)
                                    .setDuration(250)
                                    .withEndAction(new AlarmStartAction2(this, 25))
                                    .start();

                            SetProvider.animateTranslationBy(ringSlider.animate(), (smallSpacing * 2 + buttonSize * 2), 0.5f, 0.95f, 0.95f)
                                    .setDuration(250)
                                    .withEndAction(new RelativeVisibilityTask(this, 4))
                                    .start();

                            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3 + buttonSize * 3), 0.25f, 0.93f, 0.93f)
                                    .setDuration(250)
                                    .withEndAction(new app.ui.panel2.LayoutVisibilityTask(this, 3))
                                    .start();
                            expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                }
                break;
        }
        // The countdown is cancelled and started again after every click, whichever branch ran.
        // Any interaction with the panel buys it a full new countdown.
        timer.cancel();
        timer.start();
    }
}
