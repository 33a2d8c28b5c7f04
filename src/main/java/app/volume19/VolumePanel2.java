/*
 * Builds a volume panel made of a ringer-mode button, four stream sliders for media, alarm,
 * notification and call volume, and an arrow button that slides the three hidden sliders out
 * beside the media slider and back. The base class's hooks split the work: the constructor creates
 * views and layout params, onShow attaches them, onHide adds positioning rules, onReset restores
 * the collapsed look and current volumes, onUpdate wires each slider to its audio stream, and
 * onStart collapses an expanded panel. The expanded flag and app.panelSide (0 anchors to the left
 * edge, 1 to the right) pick the animation direction in onStart and onClick. Each click on either
 * button restarts the shared timer.
 */
package app.volume19;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.LayoutVisibilityInverseTask;
import animation.LayoutVisibilityTask;
import animation.SetProvider;
import animation.ViewAnimUtils;
import animation.ViewVisibilityInverseTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelVisibilityTask;

import app.volume.light.PlainIconCard;
import app.volume.light.TextWelroFen;
import app.volume14.VolumeMonitor;
import app.tasks.ActionRunnable;
import app.tasks.AnimationEndListener;
import app.tasks.LottieRunnable;
import app.tasks.MediaRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.volume18.TouchScaleListener;
import app.view2.VolumePanelBase;

import tasks.SliderVisibilityTask;
import com.welnotix.customvolume.volumecontrol.MyApplication;

/**
 * Lint's ViewConstructor check is silenced because the only constructor takes a timer and an
 * application object besides the Context, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public final class VolumePanel2 extends VolumePanelBase implements View.OnClickListener {
	public static final int MODE_NONE = 0;

	/**
	 * Card with id 505; its icon follows the current ringer mode, and onHide places every slider
	 * row below it by that id.
	 */
	public PlainIconCard ringerButton;
	/**
	 * Ids 100 to 103 go to media, alarm, notification and call in that order; onUpdate binds each
	 * slider to the matching AudioManager stream.
	 */
	public TextWelroFen callSlider, notificationSlider, alarmSlider, mediaSlider;
	/**
	 * Card with id 555; onClick uses that id to toggle the expanded state.
	 */
	public PlainIconCard expandButton;

	/**
	 * Only builds views and layout params; nothing is attached here, so the views appear only
	 * after onShow adds them.
	 */
	public VolumePanel2(Context context, CountDownTimer timer, MyApplication ma) {
		super(context, timer, ma);
		//prepare ringer mode button
		ringerButton = new PlainIconCard(context);
		ringerButton.setId(505);
		ringerButton.setOnClickListener(this);
		ringerButton.setRadius(topOffset);
		ringerButton.setCardBackgroundColor(Color.WHITE);
		ringerButton.setCardElevation(smallSpacing);
		ringerButton.getImgV().setPadding(padding, padding, padding, padding);
		// Square params for the ringer button; its alignment rules are added later in onHide.
		fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		ringerButton.setOnTouchListener(new TouchScaleListener(ringerButton, 1));
		//prepare sliders
		mediaSlider = new TextWelroFen(context, buttonSize);
		mediaSlider.setId(100);
		mediaSlider.setRadius(iconSize);
		mediaSlider.muteBitmap = loadIcon("volume_red_off");
		mediaSlider.volumeBitmap = loadIcon("volume_red");
		mediaSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		// Slider params are buttonSize wide and margin tall, with the same smallSpacing margin on
		// every side as the buttons.
		firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		alarmSlider = new TextWelroFen(context, buttonSize);
		alarmSlider.setId(101);
		alarmSlider.setRadius(iconSize);
		alarmSlider.muteBitmap = loadIcon("alarm_red_off");
		alarmSlider.volumeBitmap = loadIcon("alarm_red");
		alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

		secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		notificationSlider = new TextWelroFen(context, buttonSize);
		notificationSlider.setId(102);
		notificationSlider.setRadius(iconSize);
		notificationSlider.muteBitmap = loadIcon("not_red_off");
		notificationSlider.volumeBitmap = loadIcon("not_red");
		notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

		thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

		callSlider = new TextWelroFen(context, buttonSize);
		callSlider.setId(103);
		callSlider.setRadius(iconSize);
		callSlider.muteBitmap = loadIcon("call_red_off");
		callSlider.volumeBitmap = loadIcon("call_red");
		callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

		fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
		fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		//arrow button
		expandButton = new PlainIconCard(context);
		expandButton.setId(555);
		expandButton.setOnClickListener(this);
		expandButton.setRadius(topOffset);
		expandButton.setCardBackgroundColor(Color.WHITE);
		expandButton.setCardElevation(smallSpacing);
		expandButton.getImgV().setPadding(padding, padding, padding, padding);
		sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
		sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
		expandButton.setOnTouchListener(new TouchScaleListener(expandButton, 1));
		// Seeds the ringer icon from the current mode so it is right before the first click; a
		// mode value outside these three leaves the icon unset.
		int ringerMode = audioManager.getRingerMode();
		if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
			ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
		} else if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
			ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
		} else if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
			ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
		}
	}

	@Override
	public final void onShow() {
		// mediaSlider and alarmSlider are attached with the same secondParams object, so every
		// rule later added to it applies to both views.
		addView(ringerButton, fifthParams);
		addView(callSlider, fourthParams);
		addView(notificationSlider, thirdParams);
		addView(alarmSlider, secondParams);
		addView(mediaSlider, secondParams);
		addView(expandButton, sixthParams);
	}

	@Override
	public final void onHide() {
		// Rules are added to the params objects the attached views already hold: each slider row
		// goes below the ringer button (505) and the arrow goes below the media slider (100).
		firstParams.addRule(RelativeLayout.BELOW, 505);
		secondParams.addRule(RelativeLayout.BELOW, 505);
		thirdParams.addRule(RelativeLayout.BELOW, 505);
		fourthParams.addRule(RelativeLayout.BELOW, 505);
		sixthParams.addRule(RelativeLayout.BELOW, 100);
		// panelSide 0 pins every params object to the left edge and 1 to the right; any other
		// value adds no horizontal rule.
		switch (app.panelSide) {
			case 0:
				fifthParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				firstParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				secondParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				thirdParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				fourthParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				sixthParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				break;
			case 1:
				fifthParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				firstParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				secondParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				thirdParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				fourthParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				sixthParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				break;
		}
	}

	@Override
	public final void onReset() {
		// Collapsed state: only the ringer button, media slider and arrow are visible.
		ringerButton.setVisibility(View.VISIBLE);
		callSlider.setVisibility(View.GONE);
		notificationSlider.setVisibility(View.GONE);
		alarmSlider.setVisibility(View.GONE);
		mediaSlider.setVisibility(View.VISIBLE);
		expandButton.setVisibility(View.VISIBLE);
		updateExpandIcon();
		// Hidden sliders fade and shrink with distance: alarm 0.75/0.97, notification 0.5/0.95,
		// call 0.25/0.93, the same values the collapse animations end at, so a reset looks like a
		// finished collapse.
		callSlider.setAlpha(.25f);
		callSlider.setScaleX(.93f);
		callSlider.setScaleY(.93f);

		notificationSlider.setAlpha(.5f);
		notificationSlider.setScaleX(.95f);
		notificationSlider.setScaleY(.95f);

		alarmSlider.setAlpha(.75f);

		alarmSlider.setScaleX(.97f);
		alarmSlider.setScaleY(.97f);
		// Each slider shows its stream's current index as read from AudioManager.
		mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
		notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
		callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
	}

	@Override
	public final void onUpdate() {
		// Each call creates a fresh VolumeMonitor per stream and stores it in the base class
		// field; bindSeekbar then registers an observer on it.
		firstSlider = new VolumeMonitor(getContext());
		bindSeekbar(AudioManager.STREAM_MUSIC, audioManager, firstSlider, mediaSlider);
		secondSlider = new VolumeMonitor(getContext());
		bindSeekbar(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
		thirdSlider = new VolumeMonitor(getContext());
		bindSeekbar(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
		fourthSlider = new VolumeMonitor(getContext());
		bindSeekbar(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
	}

	@Override
	public final void onStop() {
		// Only the media slider is refreshed here, from STREAM_MUSIC.
		mediaSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/**
	 * Sets the seekbar's maximum to the stream's maximum index and its position to the current
	 * index, then registers a StreamVolumeListener on the seekbar and a StreamVolumeSync on the
	 * monitor for the same stream. Example: a stream with maximum 15 at volume 7 gives a bar with
	 * max 15 at position 7.
	 */
	public final void bindSeekbar(int streamMusic, AudioManager audioManager, VolumeMonitor firstSlider, TextWelroFen slider) {
		slider.getSeekbarTheme().setMax(audioManager.getStreamMaxVolume(streamMusic));
		slider.getSeekbarTheme().setPos(audioManager.getStreamVolume(streamMusic));
		slider.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, streamMusic, slider));
		firstSlider.registerObserver(streamMusic, new StreamVolumeSync(slider, audioManager, streamMusic, 0));
	}

	/**
	 * A left-anchored panel gets the right_red arrow and a right-anchored one gets left_red; other
	 * panelSide values leave the icon unchanged.
	 */
	public final void updateExpandIcon() {
		switch (app.panelSide) {
			case 0:
				expandButton.getImgV().setImageBitmap(loadIcon("right_red"));
				break;
			case 1:
				expandButton.getImgV().setImageBitmap(loadIcon("left_red"));
				break;
		}
	}

	@Override
	public final void onStart() {
		// The 100 ms collapse runs only when expanded. Each slider moves back by one, two or three
		// steps of smallSpacing + buttonSize; with buttonSize 40 and smallSpacing 4 the call
		// slider moves 3 × 44 = 132 px. Case 0 moves by negative amounts, toward the left, and
		// case 1 by positive ones.
		switch (app.panelSide) {
			case 0:
				if (expanded) {
					SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
							.setDuration(100)
							.withEndAction(new ViewVisibilityInverseTask(this, 25))
							.start();
					SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .5f, .95f, .95f)
							.setDuration(100)
							.withEndAction(new LayoutVisibilityTask(this, 23))
							.start();
					SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
							.setDuration(100)
							.withEndAction(new MediaRunnable(this, 26))
							.start();
					AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), 180f, 100);
				}
				break;
			case 1:
				if (expanded) {
					SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
							.setDuration(100)
							.withEndAction(new AnimationEndListener(this, 24))
							.start();
					SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, .5f, .95f, .95f)
							.setDuration(100)
							.withEndAction(new LayoutVisibilityInverseTask(this, 23))
							.start();
					SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
							.setDuration(100)
							.withEndAction(new SliderVisibilityTask(this, 24))
							.start();
					AnimStringUtils.rotateYAndStart(expandButton.getImgV().animate(), -180f, 100);
				}
				break;
		}
		// Runs whether or not anything was expanded, so the arrow bitmap always matches the
		// current panelSide and expanded ends false.
		updateExpandIcon();
		expanded = false;
	}

	@Override
	public final void onClick(View v) {
		// The ids compared here are the ones set on the two cards in the constructor.
		int id = v.getId();
		if (id == 555) {
			switch (app.panelSide) {
				case 0:
					// A left-anchored panel expands rightwards: alarm, notification and call slide
					// out by one, two and three steps of smallSpacing + buttonSize over 250 ms,
					// and their start actions run before the motion begins.
					if (!expanded) {
						ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1, 1, 1)
								.setDuration(250)
								.withStartAction(new tasks.PanelStepTask(this, 29))
								.start();
						ViewAnimUtils.showTransformMap(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, 1, 1, 1)
								.setDuration(250)
								.withStartAction(new PanelVisibilityTask(this, 27))
								.start();
						ViewAnimUtils.showTransformMap(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, 1, 1, 1)
								.setDuration(250)
								.withStartAction(new transitions.AlarmStartAction2(this, 18))
								.start();
						expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
						// expanded flips as soon as the animations start, so a second click during
						// the 250 ms takes the collapse branch.
						expanded = true;
					} else {
						// Collapse reverses the expand offsets and returns each slider to the
						// alpha and scale that onReset sets; the end actions run after the motion.
						SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, .75f, .97f, .97f)
								.setDuration(250)
								.withEndAction(new ActionRunnable(this, 26))
								.start();
						SetProvider.animateTranslationBy(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .5f, .95f, .95f)
								.setDuration(250)
								.withEndAction(new effects.AlarmEndRunnable(this, 25))
								.start();
						SetProvider.animateTranslationBy(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .25f, .93f, .93f)
								.setDuration(250)
								.withEndAction(new VisibilityRunnable(this, 27))
								.start();
						expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
						expanded = false;
					}
					break;
				case 1:
					// A right-anchored panel mirrors the left case: negative offsets move the
					// hidden sliders out to the left of the media slider.
					if (!expanded) {
						Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, .25f, 1, 1)
								.setDuration(250)
								.withStartAction(new animation.VisibilityRunnable(this, 23))
								.start();
						Helpers.animateByOffset(notificationSlider.animate(), -smallSpacing * 2 - buttonSize * 2, .5f, 1, 1)
								.setDuration(250)
								.withStartAction(new ViewRunnable(this, 26))
								.start();
						Helpers.animateByOffset(callSlider.animate(), -smallSpacing * 3 - buttonSize * 3, .75f, 1, 1)
								.setDuration(250)
								.withStartAction(new locale.VisibilityRunnable(this, 24))
								.start();
						expandButton.getImgV().animate().rotationY(180).setDuration(250).start();
						expanded = true;
					} else {
						// Positive offsets return the sliders rightwards to their stacked place
						// under the media slider.
						SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, .75f, .97f, .97f)
								.setDuration(250)
								.withEndAction(new LottieRunnable(this, 26))
								.start();
						SetProvider.animateTranslationBy(notificationSlider.animate(), smallSpacing * 2 + buttonSize * 2, .5f, .95f, .95f)
								.setDuration(250)
								.withEndAction(new tasks.SliderVisibilityAction(this, 24))
								.start();
						SetProvider.animateTranslationBy(callSlider.animate(), smallSpacing * 3 + buttonSize * 3, .25f, .93f, .93f)
								.setDuration(250)
								.withEndAction(new callbacks.AlarmEndAction(this, 24))
								.start();
						expandButton.getImgV().animate().rotationYBy(180).setDuration(250).start();
						expanded = false;
					}
					break;
			}
		} else if (id == 505) {
			// cycle ringer mode: normal -> silent -> vibrate -> normal
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				// Only one branch runs per click because of the else-if chain, so each click
				// advances the ringer mode one step even though the mode is re-read.
				audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				ringerButton.getImgV().setImageBitmap(loadIcon("not_red_off"));
			} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_red"));
				// Entering vibrate sets the notification slider to 0 and leaving it sets the
				// slider to 1; entering silent leaves the slider as it was.
				notificationSlider.setVolume(0);
			} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				ringerButton.getImgV().setImageBitmap(loadIcon("not_red"));
				notificationSlider.setVolume(1);
			}
		}
		// Cancelling before starting makes the countdown begin again from its full length on every
		// click.
		timer.cancel();
		timer.start();
	}
}
