/*
 * Builds a volume panel with a ringer-mode card, four stream sliders (music, alarm, notification,
 * voice call) and an expand card, using sizes, audioManager, timer and app inherited from
 * VolumePanelBase. The constructor creates the views and their layout params, onHide adds position
 * rules to those params, and onShow attaches the views with them. The shared expanded flag decides
 * whether a click on the expand card slides the alarm, notification and call sliders out or back,
 * and app.panelSide (0 or 1) picks the direction. onReset puts those three sliders in the alpha
 * and scale they are left in after a collapse. onUpdate ties each slider to its audio stream, and
 * every click restarts the countdown timer.
 */
package app.ui.controls;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.cards.SeekbarSyncListener;
import app.ui.cards.TouchScaleListener;
import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import volume.cards.IconCardView;
import volume.cards.WelroFenView;

import com.welnotix.customvolume.volumecontrol.MyApplication;

@SuppressLint("ViewConstructor")
public final class VolumePanelView extends VolumePanelBase implements View.OnClickListener {
    /**
     * The app.panelSide value that aligns the panel to the parent's start edge and slides sliders
     * out in the positive direction; 1 means the end edge, and any other value gets no alignment
     * rule, expand icon or expand animation.
     */
    public static final int STATE_DEFAULT = 0;

    /**
     * ringerCard and expandCard are told apart in onClick only by the ids 505 and 555 set below.
     */
    public IconCardView ringerCard;
    /**
     * onUpdate binds each slider to one stream: media to STREAM_MUSIC, alarm to STREAM_ALARM,
     * notification to STREAM_NOTIFICATION and call to STREAM_VOICE_CALL.
     */
    public WelroFenView mediaSlider, alarmSlider, notificationSlider, callSlider;
    public IconCardView expandCard;

    /**
     * Creates all six children and their params but adds none of them, because the params still
     * need the rules onHide adds and the views are attached in onShow.
     */
    public VolumePanelView(Context context, CountDownTimer timer, MyApplication app) {
        super(context, timer, app);

        ringerCard = new IconCardView(context);
        // The case 505 in onClick depends on this id, and onHide uses it as the anchor for the
        // sliders' BELOW rules, so it must stay unique among the siblings.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The two cards get square buttonSize params, while each slider's params are buttonSize
        // wide and margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 2));

        //WelroFenView mediaSlider
        mediaSlider = new WelroFenView(context, buttonSize);
        // Ids 100 to 103 let RelativeLayout resolve rules against the sliders; mediaSlider's id
        // anchors the expand card's BELOW rule in onHide.
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        Bitmap b3m_off = loadIcon("volume_white_off");
        Bitmap b3m = loadIcon("volume_white");
        // Each slider holds a muted and an unmuted bitmap of the same symbol.
        mediaSlider.mutedIcon = b3m_off;
        mediaSlider.unmutedIcon = b3m;
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        //WelroFenView alarmSlider
        alarmSlider = new WelroFenView(context, buttonSize);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        Bitmap b4m_off = loadIcon("alarm_white_off");
        Bitmap b4m = loadIcon("alarm_white");
        alarmSlider.mutedIcon = b4m_off;
        alarmSlider.unmutedIcon = b4m;
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        //WelroFenView notificationSlider
        notificationSlider = new WelroFenView(context, buttonSize);
        notificationSlider.setId(102);
        notificationSlider.setRadius(iconSize);
        Bitmap b5m_off = loadIcon("not_white_off");
        Bitmap b5m = loadIcon("not_white");
        notificationSlider.mutedIcon = b5m_off;
        notificationSlider.unmutedIcon = b5m;
        notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        //WelroFenView callSlider
        callSlider = new WelroFenView(context, buttonSize);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        Bitmap b0m_off = loadIcon("call_white_off");
        Bitmap b0m = loadIcon("call_white");
        callSlider.mutedIcon = b0m_off;
        callSlider.unmutedIcon = b0m;
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        //IconCardView expandCard
        expandCard = new IconCardView(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 2));

        // The starting icon follows the current ringer mode. If the mode matches none of the three
        // constants, no image is set until a click.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_violet"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_violet"));
        }
    }

    @Override
    public final void onShow() {
        // Later children draw over earlier ones. All sliders get the same BELOW and alignment
        // rules, so mediaSlider sits on top of the call, notification and alarm sliders in one
        // slot until expanding moves them aside.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notificationSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // The sliders stack under the ringer card and the expand card goes under mediaSlider, so
        // the ids set in the constructor must already be in place.
        firstParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        secondParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        thirdParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        fourthParams.addRule(RelativeLayout.BELOW, ringerCard.getId());
        sixthParams.addRule(RelativeLayout.BELOW, mediaSlider.getId());
        // Every param gets the same horizontal anchor, so the whole column sits on the side that
        // panelSide names.
        if (app.panelSide == STATE_DEFAULT) {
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

    @Override
    public final void onStart() {
        // Collapses only when the panel is left expanded, in 100 ms rather than the click path's
        // 250 ms. Start-side offsets are negative so they undo the positive offsets that expanding
        // added.
        if (app.panelSide == STATE_DEFAULT) {
            if (expanded) {
                // Each later slider moves one slot further: for example, with smallSpacing 8 and
                // buttonSize 48 the alarm, notification and call sliders move 56, 112 and 168
                // pixels.
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(
                        () -> alarmSlider.setVisibility(View.GONE)
                ).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing*2 - buttonSize*2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(
                        () -> notificationSlider.setVisibility(View.GONE)
                ).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing*3 - buttonSize*3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(
                        () -> callSlider.setVisibility(View.GONE)
                ).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(
                        () -> alarmSlider.setVisibility(View.GONE)
                ).start();
                SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing*2 + buttonSize*2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(
                        () -> notificationSlider.setVisibility(View.GONE)
                ).start();
                SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing*3 + buttonSize*3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(
                        () -> callSlider.setVisibility(View.GONE)
                ).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180, 100);
            }
        }
        // Resets the icon and flag even when nothing was expanded, so the next expand-card click
        // always starts by expanding.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Re-reads only the music stream. The other sliders are refreshed in onReset or by their
        // monitors.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // Puts the hidden sliders in the collapsed pose, with the same alpha and scale values
        // (0.75/0.97, 0.5/0.95, 0.25/0.93) that the collapse animations pass.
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
        mediaSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();

        // Sets each slider from the current system volume so the panel matches changes made while
        // it was not showing.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Each call replaces the four monitor fields with new VolumeMonitor instances and
        // reattaches the listeners.
        firstSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);

        secondSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);

        thirdSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);

        fourthSlider = new VolumeMonitor(getContext());
        setupSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Wires one slider to one stream in both directions. User drags go to VolumeSeekListener,
     * and system volume changes reach the slider through the monitor's SeekbarSyncListener.
     */
    public final void setupSlider(int streamType, AudioManager audioManager, VolumeMonitor monitor, WelroFenView slider) {
        // The range comes from the stream's own maximum, so sliders for different streams can have
        // different step counts.
        slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamType));
        slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamType));
        slider.getSeekbarTheme().setOnProgressChangeListener(new VolumeSeekListener(this, streamType, slider));
        // The sync listener gets the same audioManager and stream as the seek listener, so both
        // directions act on one stream.
        monitor.registerObserver(streamType, new SeekbarSyncListener(slider, audioManager, streamType, 2));
    }

    public final void updateExpandIcon() {
        // Shows the arrow that points away from the panel's edge; panelSide values other than 0 or
        // 1 leave the image unchanged.
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_violet"));
        } else if (app.panelSide == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_violet"));
        }
    }

    @Override
    public final void onClick(View v) {
        // Any id other than 505 or 555 skips both cases but still restarts the timer below.
        switch (v.getId()) {
            case 505:
                // Cycles normal → silent → vibrate → normal, and swaps the card icon to match the
                // mode just set.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_violet_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_violet"));
                    // Vibrate sets the notification slider to 0 and a return to normal sets it to
                    // 1, so the slider follows the notification stream that the ringer change
                    // affects.
                    notificationSlider.setVolume(0);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_violet"));
                    notificationSlider.setVolume(1);
                }
                break;
            case 555:
                if (app.panelSide == STATE_DEFAULT) {
                    if (!expanded) {
                        // On the start side, expanding moves the alarm, notification and call
                        // sliders by one, two and three slots of smallSpacing plus buttonSize,
                        // with full scale. A start action makes each one visible before it moves.
                        ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1f, 1f, 1f).setDuration(250).withStartAction(
                                () -> alarmSlider.setVisibility(View.VISIBLE)
                        ).start();
                        ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1f, 1f, 1f).setDuration(250).withStartAction(
                                () -> notificationSlider.setVisibility(View.VISIBLE)
                        ).start();
                        ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1f, 1f, 1f).setDuration(250).withStartAction(
                                () -> callSlider.setVisibility(View.VISIBLE)
                        ).start();
                        // Expanding sets the icon's Y rotation to 180 absolutely, while collapsing
                        // below adds 180 relative to the current angle.
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // These use the same offsets as expanding, negated, and the end action
                        // hides each slider only once its move has finished.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(
                                () -> alarmSlider.setVisibility(View.GONE)
                        ).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing*2 - buttonSize*2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(
                                () -> notificationSlider.setVisibility(View.GONE)
                        ).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing*3 - buttonSize*3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(
                                () -> callSlider.setVisibility(View.GONE)
                        ).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                } else if (app.panelSide == 1) {
                    if (!expanded) {
                        // On the end side the offsets are negative, so the sliders fan out toward
                        // the start edge, away from the anchored side.
                        Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1.00f, 1.00f).setDuration(250).withStartAction(
                                () -> alarmSlider.setVisibility(View.VISIBLE)
                        ).start();
                        Helpers.animateByOffset(notificationSlider.animate(), -smallSpacing*2 - buttonSize*2, 0.5f, 1.00f, 1.00f).setDuration(250).withStartAction(
                                () -> notificationSlider.setVisibility(View.VISIBLE)
                        ).start();
                        Helpers.animateByOffset(callSlider.animate(), -smallSpacing*3 - buttonSize*3, 0.75f, 1.00f, 1.00f).setDuration(250).withStartAction(
                                () -> callSlider.setVisibility(View.VISIBLE)
                        ).start();
                        expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                        expanded = true;
                    } else {
                        // Positive offsets here undo the negative expand offsets used on the end
                        // side.
                        SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(
                                () -> alarmSlider.setVisibility(View.GONE)
                        ).start();
                        SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing*2 + buttonSize*2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(
                                () -> notificationSlider.setVisibility(View.GONE)
                        ).start();
                        SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing*3 + buttonSize*3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(
                                () -> callSlider.setVisibility(View.GONE)
                        ).start();
                        expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                        expanded = false;
                    }
                }
                break;
        }
        // Any click, including one on an unknown id, restarts the countdown passed to the
        // constructor.
        timer.cancel();
        timer.start();
    }
}
