/*
 * Builds a volume panel from a ringer-mode card, four stream sliders for music, alarm,
 * notification and voice call, and a card that slides the alarm, notification and call sliders in
 * and out. The constructor creates the views and their layout parameters; onShow adds them, onHide
 * attaches RelativeLayout rules, onReset restores the collapsed look and reads stream volumes, and
 * onUpdate ties each slider to its stream. Clicks on the two cards and presses on a slider cancel
 * and restart the shared timer. The expanded flag records whether the extra sliders are out and
 * picks the direction of the next animation.
 */
package app.ui.cards;

import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimStringUtils;
import animation.SetProvider;
import animation.Helpers;
import animation.LayoutVisibilityTask;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;
import animation.ViewVisibilityTask;
import animation.ViewVisibilityTask2;

import app.tasks.AnimEndCallback;
import app.tasks.AnimationEndListener;
import app.tasks.ExpandStartAction;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.VisibilityRunnable;
import app.tasks.ViewRunnable;

import app.view2.VolumePanelBase;
import app.volume14.VolumeMonitor;
import app.widget2.ImageCardView;
import app.widget2.WelroFenView;

import actions.CallEndAction2;
import runnables.ActionRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;

public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

    /**
     * Id 505; its icon follows the ringer mode, set in the constructor, in onClick, and by
     * VolumeSeekListener when the notification slider reaches or leaves 0.
     */
    public ImageCardView ringerCard;

    /**
     * Ids 100 to 103 tie each slider to a case in VolumeSeekListener.onProgressChanged, which
     * picks the icon by id.
     */
    public WelroFenView mediaSlider;
    public WelroFenView alarmSlider;
    public WelroFenView notifySlider;
    public WelroFenView callSlider;
    /**
     * Id 555; onClick uses this id to move the alarm, notification and call sliders out or back.
     */
    public ImageCardView expandCard;

    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication myApplication) {
        super(context, countDownTimer, myApplication);
        ringerCard = new ImageCardView(context);
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        // -1 is the ARGB value of opaque white.
        ringerCard.setCardBackgroundColor(-1);
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // The ringer and expand cards get square buttonSize params, while each slider gets params
        // buttonSize wide by margin tall.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        // Mode 0 matches the ImageCardView cast in TouchScaleListener, and that listener returns
        // false, so the click listener set above still fires.
        ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard, 0));
        mediaSlider = new WelroFenView(context, buttonSize, smallSpacing);
        mediaSlider.setId(100);
        mediaSlider.setRadius(iconSize);
        // The off and on icons are stored on the slider itself; VolumeSeekListener loads the same
        // names again when it changes the image.
        mediaSlider.iconOff = loadIcon("volume_red_off");
        mediaSlider.iconOn = loadIcon("volume_red");
        mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        alarmSlider = new WelroFenView(context, buttonSize, smallSpacing);
        alarmSlider.setId(101);
        alarmSlider.setRadius(iconSize);
        alarmSlider.iconOff = loadIcon("alarm_red_off");
        alarmSlider.iconOn = loadIcon("alarm_red");
        alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        notifySlider = new WelroFenView(context, buttonSize, smallSpacing);
        notifySlider.setId(102);
        notifySlider.setRadius(iconSize);
        notifySlider.iconOff = loadIcon("not_red_off");
        notifySlider.iconOn = loadIcon("not_red");
        notifySlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        callSlider = new WelroFenView(context, buttonSize, smallSpacing);
        callSlider.setId(103);
        callSlider.setRadius(iconSize);
        callSlider.iconOff = loadIcon("call_red_off");
        callSlider.iconOn = loadIcon("call_red");
        callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard = new ImageCardView(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(-1);
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new TouchScaleListener(expandCard, 0));
        // Sets the first ringer icon from the current mode; a mode outside the three checked
        // leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
        }
    }

    @Override
    public final void onShow() {
        // Children added later are drawn later, so at equal elevation the media slider is drawn
        // over alarm, notification and call where they overlap.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notifySlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(mediaSlider, firstParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // All four sliders are placed below the ringer card (505),
        // and the expand card below the media slider (100). Because the sliders share one anchor,
        // they overlap until they are translated.
        firstParams.addRule(RelativeLayout.BELOW, 505);
        secondParams.addRule(RelativeLayout.BELOW, 505);
        thirdParams.addRule(RelativeLayout.BELOW, 505);
        fourthParams.addRule(RelativeLayout.BELOW, 505);
        sixthParams.addRule(RelativeLayout.BELOW, 100);
        // Align everything to the start or the end of the parent depending on the panel side
        int i;
        // A side other than 0 or 1 returns
        // after only the BELOW rules, leaving no horizontal alignment.
        if (app.panelSide == 0) {
            // Only the ringer card gets a parent rule for its own position; the others are placed
            // from it through the BELOW rules added above.
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            // 20 and 21 are the values of RelativeLayout.ALIGN_PARENT_START and ALIGN_PARENT_END,
            // so the remaining views line up on the same side as the ringer card.
            i = 20;
        } else if (app.panelSide != 1) {
            return;
        } else {
            fifthParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            i = 21;
        }
        firstParams.addRule(i);
        secondParams.addRule(i);
        thirdParams.addRule(i);
        fourthParams.addRule(i);
        sixthParams.addRule(i);
    }

    @Override
    public final void onStart() {
        // When expanded, the three extra sliders move back over 100 ms, each by one more step of
        // buttonSize plus smallSpacing; with buttonSize 48 and smallSpacing 8 that is -56, -112
        // and -168 on side 0, and the same amounts with a positive sign on side 1.
        if (app.panelSide == 0) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new tasks.SliderVisibilityTask(this, 3)).start();
                SetProvider.animateTranslationBy(notifySlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new CallEndAction2(this, 3)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new tasks.PanelStepAction(this, 7)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180.0f, 100);
            }
        } else if (app.panelSide == 1) {
            if (expanded) {
                SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new AnimEndCallback(this, 5)).start();
                SetProvider.animateTranslationBy(notifySlider.animate(), buttonSize * 2 + smallSpacing * 2, 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new ExpandStartAction(this, 5)).start();
                SetProvider.animateTranslationBy(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new ActionRunnable(this, 6)).start();
                AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180.0f, 100);
            }
        }
        // The icon and flag are reset even when nothing was expanded, so onStart always leaves the
        // panel marked as collapsed; the flag is cleared only after the branches above have read
        // it.
        updateExpandIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here; onReset also sets the alarm, notification and
        // call sliders.
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void onReset() {
        // The alpha and scale values match the collapse targets (alarm 0.75/0.97, notify 0.5/0.95, call 0.25/0.93), so a reset panel looks like
        // one that was collapsed by animation.
        ringerCard.setVisibility(View.VISIBLE);
        // The three extra sliders start GONE, so the panel opens collapsed; onReset does not touch
        // the expanded flag, which onStart clears.
        callSlider.setVisibility(View.GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notifySlider.setVisibility(View.GONE);
        notifySlider.setAlpha(0.5f);
        notifySlider.setScaleX(0.95f);
        notifySlider.setScaleY(0.95f);
        alarmSlider.setVisibility(View.GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        mediaSlider.setVisibility(View.VISIBLE);
        expandCard.setVisibility(View.VISIBLE);
        updateExpandIcon();
        mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        notifySlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }

    @Override
    public final void onUpdate() {
        // Each stream gets a new VolumeMonitor stored in the base-class field; calling onUpdate
        // again creates fresh monitors and registers new observers, and nothing here releases the
        // earlier ones.
        firstSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);
        secondSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notifySlider);
        fourthSlider = new VolumeMonitor(getContext());
        bindSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    public final void bindSlider(int i, AudioManager audioManager, VolumeMonitor volumeMonitor, WelroFenView welroFenView) {
        // The maximum is applied before the position, so the current volume is placed on a slider
        // that already has this stream's range.
        welroFenView.getAndroidSeekbar().setMax(audioManager.getStreamMaxVolume(i));
        welroFenView.getAndroidSeekbar().setPos(audioManager.getStreamVolume(i));
        // The progress listener is attached after the first position is set, so if setPos reports
        // progress, that report does not go through VolumeSeekListener and its setStreamVolume
        // call.
        welroFenView.getAndroidSeekbar().setOnProgressChangeListener(new VolumeSeekListener(this, i, welroFenView));
        volumeMonitor.registerObserver(i, new SeekbarSyncListener(welroFenView, audioManager, i, 0));
    }

    public final void updateExpandIcon() {
        // Side 0 shows the right-pointing icon and side 1 the left one; any other side leaves the
        // image as it was.
        if (app.panelSide == 0) {
            expandCard.getImgV().setImageBitmap(loadIcon("right_red"));
        } else if (app.panelSide == 1) {
            expandCard.getImgV().setImageBitmap(loadIcon("left_red"));
        }
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        // The three checks below each read the ringer mode again, but as an else-if chain only the
        // first match runs, so one click moves exactly one step even though the mode changes
        // inside the branch.
        if (view.getId() == 505) {
            // Cycle the ringer: normal -> silent -> vibrate -> normal
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                // Vibrate sets the notification slider to 0, and the step back to normal sets it
                // to 1; silent leaves the slider where it is.
                notifySlider.setVolume(0);
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
                notifySlider.setVolume(1);
            }
        } else if (view.getId() == 555) {
            if (app.panelSide == 0) {
                // On side 0, expanding moves alarm, notification and call by one, two and three
                // steps of buttonSize plus smallSpacing in the positive direction over 250 ms.
                // Collapsing subtracts the same amounts, so repeated toggles bring each slider
                // back to where it started.
                if (!expanded) {
                    ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewVisibilityTask(this, 3)).start();
                    ViewAnimUtils.showTransformMap(notifySlider.animate(), buttonSize * 2 + smallSpacing * 2, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewVisibilityTask2(this, 3)).start();
                    ViewAnimUtils.showTransformMap(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewVisibilityInverseTask(this, 3)).start();
                    expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    z = true;
                } else {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new LayoutVisibilityTask(this, 3)).start();
                    SetProvider.animateTranslationBy(notifySlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new MediaRunnable(this, 6)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new AnimationEndListener(this, 4)).start();
                    expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                }
                // z stays false in the collapse branch, so this one assignment records both
                // directions.
                expanded = z;
            } else if (app.panelSide == 1) {
                if (!expanded) {
                    // Side 1 mirrors side 0, with negative offsets for expanding and positive
                    // offsets for collapsing.
                    Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1.0f, 1.0f).setDuration(250).withStartAction(new VisibilityRunnable(this, 4)).start();
                    Helpers.animateByOffset(notifySlider.animate(), -(smallSpacing * 2) - buttonSize * 2, 0.5f, 1.0f, 1.0f).setDuration(250).withStartAction(new animation.VisibilityRunnable(this, 1)).start();
                    Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - buttonSize * 3, 0.75f, 1.0f, 1.0f).setDuration(250).withStartAction(new ViewRunnable(this, 3)).start();
                    expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                    z = true;
                    expanded = z;
                } else {
                    SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new locale.VisibilityRunnable(this, 3)).start();
                    SetProvider.animateTranslationBy(notifySlider.animate(), buttonSize * 2 + smallSpacing * 2, 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new LottieRunnable(this, 5)).start();
                    SetProvider.animateTranslationBy(callSlider.animate(), buttonSize * 3 + smallSpacing * 3, 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new tasks.SliderVisibilityAction(this, 4)).start();
                    expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                    expanded = false;
                }
            }
        }
        // Every click, including one on a view with neither id, cancels the timer and starts it
        // again, so its countdown restarts from its full length.
        timer.cancel();
        timer.start();
    }
}
