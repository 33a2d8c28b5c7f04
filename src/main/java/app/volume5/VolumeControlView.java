/*
 * A floating volume panel built on VolumePanelBase: a ringer-mode card, four sliders for the
 * music, alarm, notification and voice-call streams, and an expand card that slides the three
 * secondary sliders out or back. The constructor creates the views and their layout params. onShow
 * attaches them and onHide attaches placement rules to those same params. onUpdate ties each
 * slider to its stream in both directions, and onReset and onStop copy the current stream volumes
 * back into the sliders. The shared `expanded` flag records whether the secondary sliders are out.
 * It decides which animation the expand card plays, and onStart and onReset return the panel to
 * its collapsed state.
 */
package app.volume5;

import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.ScaleTouchListener;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.AnimStringUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import com.welnotix.customvolume.volumecontrol.MyApplication;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import runnables.ActionRunnable;
import locale.VisibilityRunnable;
import callbacks.AlarmEndAction;
import app.volume14.VolumeMonitor;
import app.view2.VolumePanelBase;
import zalreria.ImageCard;
import zalreria.VolumeZalreRia;

public final class VolumeControlView extends VolumePanelBase implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    
    /**
     * The ringer card (id 505) is the anchor for every slider's BELOW rule. The expand card (id
     * 555) toggles the secondary sliders. Both ids are also matched in onClick.
     */
    public ImageCard ringerCard, expandCard;
    /**
     * The main slider keeps id 100, and the expand card is placed below it. Ids 101 to 103 belong
     * to the alarm, notification and call sliders, which start hidden behind it.
     */
    public VolumeZalreRia volumeSlider, alarmSlider, notificationSlider, callSlider;

    public VolumeControlView(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        ringerCard = new ImageCard(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        // Both cards use `topOffset` as their corner radius, `smallSpacing` as their elevation and
        // margin, and a `buttonSize` square. Sliders are `buttonSize` wide and `margin` tall.
        ringerCard.setRadius(topOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(smallSpacing);
        
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // The touch listener gives press feedback, while the click itself is still handled by
        // onClick through setOnClickListener above.
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 1));

        // Volume Slider (Main)
        volumeSlider = new VolumeZalreRia(context, buttonSize, smallSpacing);
        volumeSlider.setId(100);
        volumeSlider.setRadius(iconSize);
        volumeSlider.offBitmap = loadIcon("volume_green_3_off");
        volumeSlider.onBitmap = loadIcon("volume_green_3");
        // All four slider params share one size and margin, so after onHide they resolve to the
        // same spot under the ringer card. Only the translation applied in onClick separates them.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new VolumeZalreRia(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.offBitmap = loadIcon("alarm_green_3_off");
        alarmSlider.onBitmap = loadIcon("alarm_green_3");
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notificationSlider = new VolumeZalreRia(context, buttonSize, smallSpacing);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        notificationSlider.offBitmap = loadIcon("not_green_3_off");
        notificationSlider.onBitmap = loadIcon("not_green_3");
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new VolumeZalreRia(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.offBitmap = loadIcon("call_green_3_off");
        callSlider.onBitmap = loadIcon("call_green_3");
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new ImageCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(smallSpacing);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 1));

        // Initial Icon
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
        }
    }

    @Override
    public final void onShow() {
        // Children are added in this order so that the main volume slider comes after call,
        // notification and alarm in the child list. The three sliders share its position while
        // collapsed.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // Rules are added to the same params objects that onShow passed to addView, so the
        // placement is read on the next layout. Sliders go below the ringer card (505), and the
        // expand card goes below the main slider (100).
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        int mode = app.panelSide;
        // A panelSide of 0 pins every view to the parent's start edge and 1 pins them to the end
        // edge. Any other value adds no horizontal rule.
        if (mode == 0) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (mode == 1) {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    @Override
    public final void onStart() {
        int mode = app.panelSide;
        if (mode == 0) {
            // A collapse runs only if the sliders are out. It reverses the slide-out from onClick
            // with a shorter 100 ms duration. The alpha and scale targets match the values onReset
            // applies to hidden sliders.
            if (expanded) {
                // Offsets grow one slot per slider. With smallSpacing 8 and buttonSize 48, alarm
                // moves 56, notification 112 and call 168. Translations are relative, so they only
                // undo an earlier expand of the same side and amounts.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100)
                        .withEndAction(new tasks.PanelStepAction(this, 5))
                        .start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100)
                        .withEndAction(new AnimEndCallback(this, 3))
                        .start();
                SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100)
                        .withEndAction(new app.tasks.ExpandStartAction(this, 3))
                        .start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100L);
            }
        } else if (mode == 1) {
            // The end-aligned side mirrors the start side. The signs are flipped because expanding
            // on this side moved the sliders in the negative direction.
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                        .setDuration(100).withEndAction(new ActionRunnable(this, 4)).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                        .setDuration(100).withEndAction(new PanelStepRunnable(this, 5)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                        .setDuration(100).withEndAction(new PanelVisibilityAction(this, 5)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180f, 100L);
            }
        }
        // The toggle icon is reset and the flag cleared whether or not an animation ran, so the
        // next expand-card click always starts from an expand.
        updateToggleIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the main slider is refreshed here, from the music stream.
        int progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSlider.setVolume(progress);
    }

    @Override
    public final void onReset() {
        // Restores the collapsed layout directly, without animation. The secondary sliders are set
        // to GONE with the partial alpha and scale that the collapse animations end at, so a later
        // expand starts from the same values.
        ringerCard.setVisibility(View.VISIBLE);

        callSlider.setVisibility(View.GONE);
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

        volumeSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);

        updateToggleIcon();

        // After the visual reset, all four sliders are reloaded from their streams so they show
        // volume changes made while the panel was away.
        volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // A fresh VolumeMonitor is built for each stream on every call. The monitor objects are
        // stored in the inherited slider fields.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);

        secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Ties one slider to one stream in both directions. The listener pushes user changes to
     * `type`, and the monitor's observer pulls outside changes for `type` back into the slider.
     */
    public final void bindSlider(int type, AudioManager manager, VolumeMonitor monitor, VolumeZalreRia slider) {
        // The maximum is set before the position, so the position is placed within this stream's
        // range.
        slider.getAndroidSeekbar().setMax(manager.getStreamMaxVolume(type));
        slider.getAndroidSeekbar().setPos(manager.getStreamVolume(type));
        slider.getAndroidSeekbar().setOnProgressChangeListener(new SliderVolumeListener(this, type, slider));
        monitor.registerObserver(type, new VolumeSyncTask(slider, manager, type, 0));
    }

    /**
     * The expand arrow depends on the side the panel is docked to. Any panelSide other than 0 or 1
     * leaves the current bitmap unchanged.
     */
    public final void updateToggleIcon() {
        int mode = app.panelSide;
        if (mode == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_green_3"));
        } else if (mode == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_green_3"));
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 505:
                // Cycle ringer mode: normal -> silent -> vibrate -> normal
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
                    // Entering vibrate sets the notification slider to 0, and returning to normal
                    // sets it to 1.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
                    notificationSlider.setVolume(1);
                }
                break;
            case 555:
                // The expand and collapse actions depend on the docking side and the `expanded`
                // flag. Each branch slides the alarm, notification and call sliders by one, two
                // and three slots of `smallSpacing + buttonSize`.
                int mode = app.panelSide;
                if (mode == 0) {
                    // The expand uses start actions, which run before the 250 ms slide begins, so
                    // the runnables can act on the sliders before they move into view.
                    if (!expanded) {
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new ViewVisibilityInverseTask(this, 1))
                                .start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new LayoutVisibilityTask(this, 1))
                                .start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new MediaRunnable(this, 4))
                                .start();
                        // The expand sets an absolute rotation of 180 degrees, while the collapse
                        // below adds 180 degrees relative to the current angle.
                        expandCard.getImgV().animate().rotationY(180f).setDuration(250L).start();
                        expanded = true;
                    } else {
                        // Collapsing on the start side moves each slider back by the same amount
                        // it moved out. The completion runnables passed here run after the slide
                        // ends.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L)
                                .withEndAction(new AnimationEndListener(this, 2))
                                .start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250L)
                                .withEndAction(new LayoutVisibilityInverseTask(this, 1))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250L)
                                .withEndAction(new tasks.SliderVisibilityTask(this, 2))
                                .start();
                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250L).start();
                        expanded = false;
                    }
                } else if (mode == 1) {
                    if (!expanded) {
                        // On the end side the sliders expand toward negative offsets, since the
                        // panel is pinned to the end edge.
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new VisibilityRunnable(this, 1))
                                .start();
                        Helpers.animateByOffset(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, 0.5f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new LottieRunnable(this, 3))
                                .start();
                        Helpers.animateByOffset(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, 0.75f, 1f, 1f)
                                .setDuration(250)
                                .withStartAction(new tasks.SliderVisibilityAction(this, 2))
                                .start();
                        expandCard.getImgV().animate().rotationY(180f).setDuration(250L).start();
                        expanded = true;
                    } else {
                        // The collapse on the end side reverses the negative expand offsets with
                        // positive ones.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f)
                                .setDuration(250L)
                                .withEndAction(new AlarmEndAction(this, 2))
                                .start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 0.5f, 0.95f, 0.95f)
                                .setDuration(250L)
                                .withEndAction(new ViewVisibilityTask(this, 1))
                                .start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 0.25f, 0.93f, 0.93f)
                                .setDuration(250L)
                                .withEndAction(new ViewVisibilityTask2(this, 1))
                                .start();
                        expandCard.getImgV().animate().rotationYBy(180f).setDuration(250L).start();
                        expanded = false;
                    }
                }
                break;
        }
        // Every click, including one that matched neither id, restarts the inherited countdown
        // from its full length, so the panel's timer keeps counting from the last interaction.
        timer.cancel();
        timer.start();
    }
}
