/*
 * Builds a side volume panel from a ringer-mode button, a tall music control, an expand button and
 * four horizontal stream sliders for music, alarm, notification and voice call. The constructor
 * creates the views and their layout params. onHide adds the RelativeLayout stacking rules and
 * parks the sliders off-screen toward the panel's side, and onShow adds every view to the layout.
 * onUpdate binds each control to its AudioManager stream and a VolumeMonitor, while onReset and
 * onStop copy current stream volumes back into the controls. The inherited expanded flag is set in
 * onClick and cleared in onStart, and it decides whether an expand click runs the expand or the
 * collapse animations.
 */
package app.volume9;

import animation.AnimStringUtils;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import tasks.PanelStepAction;
import tasks.PanelStepRunnable;
import tasks.PanelStepTask;
import tasks.PanelVisibilityAction;

import app.actions.ActionRunnable;
import app.card2.HorizontalWelroFen;
import app.card2.ImageCard;
import app.card2.VerticalWelroFen;
import app.tasks.AnimEndCallback;
import app.tasks.CollapseEndAction;
import app.tasks.ExpandStartAction;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.volume5.VolumeSyncTask;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import ui.SliderView;
import ui.panel.TouchScaleListener;

/**
 * The params fields firstParams to sixthParams, the sizes (buttonSize, smallSpacing, padding and
 * the rest), audioManager, app, timer and expanded are inherited from VolumePanelBase, and this
 * class fills and reads them. An app.panelSide of 0 aligns the panel to the parent's start edge
 * and 1 to its end edge; any other value skips every side-specific step below.
 */
public final class VolumeMenuView extends VolumePanelBase implements View.OnClickListener {
    public static final int MODE_NONE = 0;
    public VerticalWelroFen mainWelroFen;
    public RelativeLayout.LayoutParams mainParams;
    public HorizontalWelroFen topSliderCard;
    public HorizontalWelroFen alarmSliderCard;
    public HorizontalWelroFen notificationSliderCard;
    public HorizontalWelroFen callSliderCard;
    public ImageCard ringerCard;
    public ImageCard expandCard;

    public VolumeMenuView(Context context, CountDownTimer timer, MyApplication application) {
        super(context, timer, application);

        ringerCard = new ImageCard(context);
        // These ids matter. 505 and 555 are matched in onClick, and 505, 555 and 100 to 103 are
        // the anchors of the BELOW and ABOVE rules in onHide, so changing an id here means
        // changing it there too.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer button is a buttonSize square with smallSpacing on every side, and it sits
        // first in the column that onHide builds.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 1));

        mainWelroFen = new VerticalWelroFen(context, buttonSize, smallSpacing);
        mainWelroFen.setId(1100);
        mainWelroFen.setRadius(iconSize);
        mainWelroFen.offBitmap = loadIcon("volume_green_off");
        mainWelroFen.onBitmap = loadIcon("volume_green");
        mainWelroFen.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // The tall control uses the inherited margin value as its height, not as a margin. It is
        // stretched between the ringer and expand buttons by the rules added in onHide.
        mainParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        mainParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new ImageCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 1));

        topSliderCard = new HorizontalWelroFen(context, buttonSize, smallSpacing);
        topSliderCard.setId(100);
        topSliderCard.offBitmap = loadIcon("volume_green_off");
        topSliderCard.onBitmap = loadIcon("volume_green");
        topSliderCard.setBackgroundResource(R.drawable.bg_back_top_5);
        topSliderCard.getImg().setPadding(padding, padding, padding, padding);
        // Each stream slider is 4.25 button widths wide, truncated to int, so a buttonSize of 100
        // gives 425. This same width plus two smallSpacing margins is the off-screen offset used
        // in onHide, onStart and onClick.
        firstParams = new RelativeLayout.LayoutParams((int) (4.25f * buttonSize), buttonSize);
        // The top slider keeps its top margin but drops the bottom one. The middle sliders drop
        // both and the call slider drops its top one, so the four sit flush in one block with
        // separate top and bottom background drawables.
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, 0);

        alarmSliderCard = new HorizontalWelroFen(context, buttonSize, smallSpacing);
        alarmSliderCard.setId(101);
        alarmSliderCard.setCardBackgroundColor(Color.BLACK);
        alarmSliderCard.offBitmap = loadIcon("alarm_green_off");
        alarmSliderCard.onBitmap = loadIcon("alarm_green");
        alarmSliderCard.getImg().setPadding(padding, padding, padding, padding);
        secondParams = new RelativeLayout.LayoutParams((int) (4.25f * buttonSize), buttonSize);
        secondParams.setMargins(smallSpacing, 0, smallSpacing, 0);

        notificationSliderCard = new HorizontalWelroFen(context, buttonSize, smallSpacing);
        notificationSliderCard.setId(102);
        notificationSliderCard.offBitmap = loadIcon("not_green_off");
        notificationSliderCard.onBitmap = loadIcon("not_green");
        notificationSliderCard.setCardBackgroundColor(Color.BLACK);
        notificationSliderCard.getImg().setPadding(padding, padding, padding, padding);
        thirdParams = new RelativeLayout.LayoutParams((int) (4.25f * buttonSize), buttonSize);
        thirdParams.setMargins(smallSpacing, 0, smallSpacing, 0);

        callSliderCard = new HorizontalWelroFen(context, buttonSize, smallSpacing);
        callSliderCard.setId(103);
        callSliderCard.offBitmap = loadIcon("call_green_off");
        callSliderCard.onBitmap = loadIcon("call_green");
        callSliderCard.setBackgroundResource(R.drawable.bg_back_bot_5);
        callSliderCard.getImg().setPadding(padding, padding, padding, padding);
        fourthParams = new RelativeLayout.LayoutParams((int) (4.25f * buttonSize), buttonSize);
        fourthParams.setMargins(smallSpacing, 0, smallSpacing, smallSpacing);

        // The initial ringer icon mirrors the current ringer mode. A mode that matches none of the
        // three branches leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_green"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_green_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green"));
        }
    }

    @Override
    public final void onUpdate() {
        // The music monitor is stored in the inherited firstSlider and serves both music controls.
        // Each of the other streams gets its own monitor, stored in secondSlider to fourthSlider.
        VolumeMonitor volumeMonitor = new VolumeMonitor(getContext());
        firstSlider = volumeMonitor;
        VerticalWelroFen verticalWelroFen = mainWelroFen;
        // The range and position are read from STREAM_MUSIC now, so a stream whose maximum is 15
        // and whose current volume is 6 yields max 15 and pos 6.
        verticalWelroFen.getSk().setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        verticalWelroFen.getSk().setPos(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        verticalWelroFen.getSk().setOnProgressChangeListener(new StreamVolumeListener(this, verticalWelroFen));
        // The observer keeps the tall control in step when the music volume changes from
        // elsewhere.
        volumeMonitor.registerObserver(AudioManager.STREAM_MUSIC, new VolumeSyncCallback(verticalWelroFen, AudioManager.STREAM_MUSIC, audioManager)
        );

        HorizontalWelroFen horizontalWelroFen = topSliderCard;
        // The top slider is bound to the same music monitor, so it registers a second STREAM_MUSIC
        // observer on that monitor next to the tall control's observer.
        setupSlider(audioManager, volumeMonitor, horizontalWelroFen.getSk(), horizontalWelroFen, AudioManager.STREAM_MUSIC);

        VolumeMonitor alarmMonitor = new VolumeMonitor(getContext());
        secondSlider = alarmMonitor;
        setupSlider(audioManager, alarmMonitor, alarmSliderCard.getSk(), alarmSliderCard, AudioManager.STREAM_ALARM);

        VolumeMonitor ringMonitor = new VolumeMonitor(getContext());
        thirdSlider = ringMonitor;
        setupSlider(audioManager, ringMonitor, notificationSliderCard.getSk(), notificationSliderCard, AudioManager.STREAM_NOTIFICATION);

        VolumeMonitor callMonitor = new VolumeMonitor(getContext());
        fourthSlider = callMonitor;
        setupSlider(audioManager, callMonitor, callSliderCard.getSk(), callSliderCard, AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public final void onReset() {
        // The expand icon is refreshed first because panelSide may have changed since the last
        // reset. Then all five controls take the live stream volumes, with the tall and top
        // controls both reading STREAM_MUSIC.
        updateExpandIcon();
        VerticalWelroFen welroFen = mainWelroFen;
        welroFen.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        HorizontalWelroFen topCard = topSliderCard;
        topCard.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        HorizontalWelroFen alarmCard = alarmSliderCard;
        alarmCard.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        HorizontalWelroFen notifCard = notificationSliderCard;
        notifCard.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        HorizontalWelroFen callCard = callSliderCard;
        callCard.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onStart() {
        // This collapses the panel only when it is currently expanded. The sliders are sent back
        // off-screen toward the panel's side and the expand icon is turned back.
        if (app.panelSide == 0) {
            if (expanded) {
                // Slides each stream slider back past its own width plus both side margins, so it
                // ends fully off the start edge; with buttonSize 100 and smallSpacing 10 that is -(20 +
                // 425) = -445. Only the top slider carries the end action.
                topSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)))
                        .withEndAction(new CollapseEndAction(this, 10))
                        .setDuration(250)
                        .start();
                alarmSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)))
                        .setDuration(250)
                        .start();
                notificationSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)))
                        .setDuration(250)
                        .start();
                callSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)))
                        .setDuration(250)
                        .start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100L);
            }
        } else if (app.panelSide == 1 && expanded) {
            // This mirrors the side-0 collapse with a positive offset, kept as a float here, so a
            // buttonSize of 100 and a smallSpacing of 10 give 445.
            topSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2))
                    .withEndAction(new PanelStepTask(this, 15))
                    .setDuration(250)
                    .start();
            alarmSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2))
                    .setDuration(250)
                    .start();
            notificationSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2))
                    .setDuration(250)
                    .start();
            callSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2))
                    .setDuration(250)
                    .start();
            AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180f, 100L);
        }
        // The icon is reset and expanded is cleared even when nothing was animated, so after
        // onStart the next expand click always takes the expand branch.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the two music controls are refreshed here. The alarm, notification and call sliders
        // keep their values until onReset runs or their own observers fire.
        VerticalWelroFen welroFen = mainWelroFen;
        welroFen.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        HorizontalWelroFen topCard = topSliderCard;
        topCard.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onHide() {
        // The rules go onto the same params objects that onShow passes to addView. They form one
        // column from top to bottom: ringer (505), music slider (100), alarm (101), notification
        // (102), call (103), expand (555). The tall control spans from below the ringer to above
        // the expand button.
        mainParams.addRule(RelativeLayout.BELOW, 505);
        mainParams.addRule(RelativeLayout.ABOVE, 555);
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 100);
        thirdParams.addRule(RelativeLayout.BELOW, 101);
        fourthParams.addRule(RelativeLayout.BELOW, 102);
        sixthParams.addRule(RelativeLayout.BELOW, 103);
        // The stream sliders start pushed off-screen on the panel's side
        if (app.panelSide == 0) {
            // On side 0 every view aligns to the start edge and each slider sits one full slider
            // width plus two margins further toward that edge, so 445 px off with a buttonSize of
            // 100 and a smallSpacing of 10.
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            topSliderCard.setTranslationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)));
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            alarmSliderCard.setTranslationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)));
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            notificationSliderCard.setTranslationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)));
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            callSliderCard.setTranslationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize)));
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (app.panelSide == 1) {
            // Side 1 mirrors this against the end edge with a positive offset of the same size.
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            firstParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            topSliderCard.setTranslationX(smallSpacing * 2 + (int) (4.25f * buttonSize));
            secondParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            alarmSliderCard.setTranslationX(smallSpacing * 2 + (int) (4.25f * buttonSize));
            thirdParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            notificationSliderCard.setTranslationX(smallSpacing * 2 + (int) (4.25f * buttonSize));
            fourthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            callSliderCard.setTranslationX(smallSpacing * 2 + (int) (4.25f * buttonSize));
            sixthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        // INVISIBLE keeps each slider's layout space, so the column's BELOW chain still resolves
        // while the sliders draw nothing.
        topSliderCard.setVisibility(View.INVISIBLE);
        alarmSliderCard.setVisibility(View.INVISIBLE);
        notificationSliderCard.setVisibility(View.INVISIBLE);
        callSliderCard.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onShow() {
        // Each view is paired with the params built for it: fifthParams for the ringer, mainParams
        // for the tall control, first to fourth for the sliders in stream order, and sixthParams
        // for the expand button.
        addView(ringerCard, fifthParams);
        addView(mainWelroFen, mainParams);
        addView(topSliderCard, firstParams);
        addView(alarmSliderCard, secondParams);
        addView(notificationSliderCard, thirdParams);
        addView(callSliderCard, fourthParams);
        addView(expandCard, sixthParams);
    }

    /**
     * The range and position come from the given stream, so a maximum of 7 and a volume of 5 put
     * the slider at 5 of 7. The listener is set on card.getSk(), which every caller also passes in
     * as sliderView. The observer then keeps the card in step with outside volume changes.
     */
    public final void setupSlider(AudioManager audioManager, VolumeMonitor volumeMonitor, SliderView sliderView, HorizontalWelroFen card, int streamVolume) {
        sliderView.setMax(audioManager.getStreamMaxVolume(streamVolume));
        sliderView.setPos(audioManager.getStreamVolume(streamVolume));
        card.getSk().setListener(new RingerSeekListener(this, streamVolume, card));
        volumeMonitor.registerObserver(streamVolume, new VolumeSyncTask(card, audioManager, streamVolume, 1));
    }

    @Override
    public final void onClick(View view) {
        // z holds the new expanded state and stays false on both collapse branches. If panelSide
        // is neither 0 nor 1, expanded is not touched.
        boolean z = false;
        int id = view.getId();
        if (id == 555) {
            if (app.panelSide == 0) {
                if (!expanded) {
                    // Expanding on side 0 moves the tall control to an absolute offset of
                    // -(buttonSize + smallSpacing), so -110 with sizes 100 and 10. The animator
                    // runs the start action when it begins and the end action when it finishes.
                    this.mainWelroFen.animate().translationX(-(buttonSize + smallSpacing)).setDuration(250).withStartAction(new ActionRunnable(this, 14)).withEndAction(new PanelStepRunnable(this, 14)).start();
                    expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                    z = true;
                } else {
                    ViewPropertyAnimator rotationYBy;
                    // Collapsing on side 0 sends all four sliders to the same off-screen offset
                    // that onHide uses. Only the top slider's animation carries an end action.
                    topSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize))).withEndAction(new PanelVisibilityAction(this, 13)).setDuration(250).start();
                    alarmSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize))).setDuration(250).start();
                    notificationSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize))).setDuration(250).start();
                    callSliderCard.animate().translationX(-(smallSpacing * 2 + (int) (4.25f * buttonSize))).setDuration(250).start();
                    rotationYBy = expandCard.getImgV().animate();
                    rotationYBy.rotationYBy(180f).setDuration(250).start();
                }
                expanded = z;
            } else if (app.panelSide == 1) {
                if (!expanded) {
                    // Expanding on side 1 uses translationXBy, which shifts the tall control by
                    // +(buttonSize + smallSpacing) from its current position rather than to a
                    // fixed spot. The icon here is set to an absolute rotationY of 180.
                    this.mainWelroFen.animate().translationXBy(buttonSize + smallSpacing).setDuration(250).withStartAction(new PanelStepAction(this, 15)).withEndAction(new AnimEndCallback(this, 12)).start();
                    expandCard.getImgV().animate().rotationY(180f).setDuration(250).start();
                    z = true;
                } else {
                    // Collapsing on side 1 returns the sliders to the positive off-screen offset,
                    // with the end action again only on the top slider.
                    topSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2)).withEndAction(new ExpandStartAction(this, 12)).setDuration(250).start();
                    alarmSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2)).setDuration(250).start();
                    notificationSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2)).setDuration(250).start();
                    callSliderCard.animate().translationX((float) (4.25f * buttonSize + smallSpacing * 2)).setDuration(250).start();
                    expandCard.getImgV().animate().rotationYBy(180f).setDuration(250).start();
                }
                expanded = z;
            }
            // After either toggle, the two music controls are refreshed from STREAM_MUSIC.
            onStop();
        } else if (id == 505) {
            // Cycle the ringer mode: normal -> silent -> vibrate -> normal
            if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                // The icon is changed right after the mode, so it follows the mode the code just
                // set.
                ringerCard.getImgV().setImageBitmap(loadIcon("not_green_off"));
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green"));
            } else if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                this.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_green"));
            }
        }
        // Because cancel is followed by start, the CountDownTimer from the constructor restarts
        // from its full length on every click, whichever view was clicked.
        this.timer.cancel();
        this.timer.start();
    }

    public final void updateExpandIcon() {
        // On side 0 the icon is set to right_green and on side 1 to left_green; any other value
        // leaves the icon unchanged. Both onReset and onStart call this.
        int side = app.panelSide;
        if (side == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_green"));
        } else if (side == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_green"));
        }
    }

}
