/*
 * Builds a volume panel of two round icon cards and four level cards with sliders, placed by
 * relative rules that refer to the view ids set in the constructor. bindProgressListener gives
 * each slider a listener that swaps its icon to an off image at position 0 and shows the position
 * as text. onClick handles taps from the two icon cards. The top card steps the inherited
 * menuState through three icons, and the other card toggles the inherited expanded flag while
 * sliding three sliders left and back. The ids are also switch keys in the listener and in
 * onClick, so an id must stay the same everywhere it appears.
 */
package app.control;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityTask;
import animation.AnimUtils;
import app.tasks.ActionRunnable;
import app.tasks.VisibilityRunnable;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.ui2.VolumeIconCard;
import app.volume.ui2.VolumeLevelCard;
import app.volume5.TouchScaleListener;
import actions.AlarmEndRunnable;
import callbacks.AlarmStartAction2;

/**
 * Several names are not declared here and come from ScaledLayout or its parents: the sizes
 * (iconSize, margin, padding, topOffset, smallMargin, innerPadding, buttonSpacing), the params
 * fields, menuState, expanded and loadIcon.
 */
public final class ControlPanel extends ScaledLayout implements View.OnClickListener {
	public static final int DEFAULT_STATE = 0;
	public VolumeIconCard flyCard;
	public VolumeIconCard leftFlyCard;
	public VolumeLevelCard alarmSlider;
	public VolumeLevelCard callSlider;
	public VolumeLevelCard ringSlider;
	public VolumeLevelCard volumeSlider;

	public ControlPanel(Context context) {
		super(context);
		flyCard = new VolumeIconCard(context);
		flyCard.setId(1313);
		flyCard.setOnClickListener(this);
		flyCard.setRadius(topOffset);
		flyCard.setCardElevation(10f);
		flyCard.getImgV().setPadding(padding, padding, padding, padding);
		flyCard.getImgV().setImageBitmap(loadIcon("not_fly"));
		// flyCard's params are held in callParams, and the other params fields do not share their
		// cards' names either, so pair them through the addView calls.
		callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		callParams.setMargins(margin, margin, margin, margin);
		flyCard.setOnTouchListener(new TouchScaleListener(flyCard, 3));
		// Each slider gets max 100, its own start position (70, 50, 60 and 80 in turn) and a label
		// set from that position, so the number matches the thumb before the first change.
		volumeSlider = new VolumeLevelCard(context, iconSize);
		volumeSlider.setId(111);
		volumeSlider.setRadius(smallMargin);
		volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
		volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		volumeSlider.getSeekbarTheme().setMax(100);
		volumeSlider.getSeekbarTheme().setPos(70);
		volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
		volumeSlider.getTextView().setTextSize(12f);
		volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		volumeParams.setMargins(margin, margin, margin, margin);
		bindProgressListener(volumeSlider);
		alarmSlider = new VolumeLevelCard(context, iconSize);
		alarmSlider.setId(222);
		alarmSlider.setRadius(smallMargin);
		alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
		alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		alarmSlider.getSeekbarTheme().setMax(100);
		alarmSlider.getSeekbarTheme().setPos(50);
		alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
		alarmSlider.getTextView().setTextSize(12f);
		alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		alarmParams.setMargins(margin, margin, margin, margin);
		bindProgressListener(alarmSlider);
		ringSlider = new VolumeLevelCard(context, iconSize);
		ringSlider.setId(333);
		ringSlider.setRadius(smallMargin);
		ringSlider.getImg().setImageBitmap(loadIcon("not_white"));
		ringSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		ringSlider.getSeekbarTheme().setMax(100);
		ringSlider.getSeekbarTheme().setPos(60);
		ringSlider.getTextView().setText(String.valueOf(ringSlider.getSeekbarTheme().getPos()));
		ringSlider.getTextView().setTextSize(12f);
		notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		notificationParams.setMargins(margin, margin, margin, margin);
		bindProgressListener(ringSlider);
		callSlider = new VolumeLevelCard(context, iconSize);
		callSlider.setId(444);
		callSlider.setRadius(smallMargin);
		callSlider.getImg().setImageBitmap(loadIcon("call_white"));
		callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
		callSlider.getSeekbarTheme().setMax(100);
		callSlider.getSeekbarTheme().setPos(80);
		callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
		callSlider.getTextView().setTextSize(12f);
		ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		ringerParams.setMargins(margin, margin, margin, margin);
		bindProgressListener(callSlider);
		leftFlyCard = new VolumeIconCard(context);
		leftFlyCard.setId(1414);
		leftFlyCard.setOnClickListener(this);
		leftFlyCard.setRadius(topOffset);
		leftFlyCard.setCardElevation(10f);
		leftFlyCard.getImgV().setImageBitmap(loadIcon("left_fly"));
		leftFlyCard.getImgV().setPadding(padding, padding, padding, padding);
		muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		muteParams.setMargins(margin, margin, margin, margin);
		leftFlyCard.setOnTouchListener(new TouchScaleListener(leftFlyCard, 3));
		// From left to right the row is volume 111, alarm 222, ring 333, call 444; each card is
		// END_OF the one before, and all four are BELOW 1313. leftFlyCard goes BELOW 111, under
		// the volume slider.
		volumeParams.addRule(BELOW, 1313);
		alarmParams.addRule(END_OF, 111);
		alarmParams.addRule(BELOW, 1313);
		notificationParams.addRule(END_OF, 222);
		notificationParams.addRule(BELOW, 1313);
		ringerParams.addRule(END_OF, 333);
		ringerParams.addRule(BELOW, 1313);
		muteParams.addRule(BELOW, 111);
		// At equal elevation, later children draw over earlier ones, so the volume slider, the
		// last of the four added, covers the sliders that slide onto it.
		addView(flyCard, callParams);
		addView(callSlider, ringerParams);
		addView(ringSlider, notificationParams);
		addView(alarmSlider, alarmParams);
		addView(volumeSlider, volumeParams);
		addView(leftFlyCard, muteParams);
	}

	/**
	 * Each listener chooses which slider field to refresh by the card's id, so only cards with ids
	 * 111 to 444 are refreshed; a card with any other id only scales on press and release.
	 */
	public final void bindProgressListener(final VolumeLevelCard volumeLevelCard) {
		volumeLevelCard.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
			@Override
			public final void onProgressChanged(int i) {
				// i is ignored and the position is read back from the slider. At 0 the card gets
				// its off icon (volume_white_off for 111), at any other value the normal one, and
				// the label shows the number.
				switch (volumeLevelCard.getId()) {
					case 111:
						if (volumeSlider.getSeekbarTheme().getPos() == 0) {
							volumeSlider.getImg().setImageBitmap(loadIcon("volume_white_off"));
						} else {
							volumeSlider.getImg().setImageBitmap(loadIcon("volume_white"));
						}
						volumeSlider.getTextView().setText(String.valueOf(volumeSlider.getSeekbarTheme().getPos()));
						break;
					case 222:
						if (alarmSlider.getSeekbarTheme().getPos() == 0) {
							alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white_off"));
						} else {
							alarmSlider.getImg().setImageBitmap(loadIcon("alarm_white"));
						}
						alarmSlider.getTextView().setText(String.valueOf(alarmSlider.getSeekbarTheme().getPos()));
						break;
					case 333:
						if (ringSlider.getSeekbarTheme().getPos() == 0) {
							ringSlider.getImg().setImageBitmap(loadIcon("not_white_off"));
						} else {
							ringSlider.getImg().setImageBitmap(loadIcon("not_white"));
						}
						ringSlider.getTextView().setText(String.valueOf(ringSlider.getSeekbarTheme().getPos()));
						break;
					case 444:
						if (callSlider.getSeekbarTheme().getPos() == 0) {
							callSlider.getImg().setImageBitmap(loadIcon("call_white_off"));
						} else {
							callSlider.getImg().setImageBitmap(loadIcon("call_white"));
						}
						callSlider.getTextView().setText(String.valueOf(callSlider.getSeekbarTheme().getPos()));
						break;
					default:
						break;
				}
			}

			@Override
			public final void onPress() {
				// animate() starts on the next frame without a start() call; the card grows to 1.1
				// on press and returns to 1.0 on release.
				volumeLevelCard.animate().scaleX(1.1f).scaleY(1.1f);
			}

			@Override
			public final void onRelease() {
				volumeLevelCard.animate().scaleX(1.0f).scaleY(1.0f);
			}
		});
	}

	@Override
	public final void onClick(View view) {
		// 1313 cycles the ringer icon, 1414 folds or unfolds the sliders
		if (view.getId() == 1313) {
			// The cycle is 0 to 1 (vibrate_fly), 1 to 2 (not_fly), then 2 to 0 (not_fly_off); any
			// other value changes nothing. The constructor's not_fly icon matches state 2.
			if (menuState == 2) {
				flyCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
				menuState = 0;
			} else if (menuState == 0) {
				flyCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
				menuState = 1;
			} else if (menuState == 1) {
				flyCard.getImgV().setImageBitmap(loadIcon("not_fly"));
				menuState = 2;
			}
		} else if (view.getId() == 1414) {
			if (!expanded) {
				// The call, ring and alarm sliders move left by three, two and one steps of margin
				// + iconSize, and the farther ones end fainter and smaller. With margin 8 and
				// iconSize 48 that is -168, -112 and -56, at alpha 0.25, 0.5 and 0.75. Each task
				// object runs when its 250 ms animation ends.
				ViewPropertyAnimator duration = AnimUtils.translateAlphaScale(callSlider.animate(), -(margin * 3) - (iconSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250);
				final PanelStepTask run = new PanelStepTask(this, 23);
				duration.withEndAction(run).start();
				ViewPropertyAnimator animate2 = AnimUtils.translateAlphaScale(ringSlider.animate(), -(margin * 2) - (iconSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250);
				final PanelVisibilityTask run2 = new PanelVisibilityTask(this, 21);
				animate2.withEndAction(run2).start();
				ViewPropertyAnimator animate3 = AnimUtils.translateAlphaScale(alarmSlider.animate(), -margin - iconSize, 0.75f, 0.97f, 0.97f).setDuration(250);
				final AlarmStartAction2 run3 = new AlarmStartAction2(this, 13);
				animate3.withEndAction(run3).start();
				// This branch sets rotationY to 180 while the other branch adds 180, so the icon
				// turns 0 to 180, then 180 to 360, then 360 back to 180 on the next fold.
				ViewPropertyAnimator animate4 = leftFlyCard.getImgV().animate();
				animate4.rotationY(180f).setDuration(250).start();
			} else {
				// Here the task objects are start actions, so they run as the sliders begin moving
				// back rather than when they arrive.
				ViewPropertyAnimator animate5 = callSlider.animate();
				// Returns the sliders to their home place: translation 0, alpha and scale 1.
				AnimUtils.translateAlphaScale(animate5, 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ActionRunnable(this, 20)).start();
				AnimUtils.translateAlphaScale(ringSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new AlarmEndRunnable(this, 20)).start();
				AnimUtils.translateAlphaScale(alarmSlider.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new VisibilityRunnable(this, 21)).start();
				ViewPropertyAnimator animate6 = leftFlyCard.getImgV().animate();
				animate6.rotationYBy(180f).setDuration(250).start();
			}
			// The flag flips at once, not when the animations end, so a quick second tap animates
			// from wherever the cards are at that moment.
			expanded = !expanded;
		}
	}
}
