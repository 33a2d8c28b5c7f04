/*
 * Builds a panel of six cards in a RelativeLayout: a ringer card on top, a row of four sliders
 * (volume, alarm, notification, call) under it, and an expand card under the first slider.
 * Everything it does is visual. The slider listeners switch each card's icon to its "_off" bitmap
 * at position 0. The ringer card cycles three icons through the inherited menuState. The expand
 * card slides three sliders and flips its arrow, storing the result in the inherited expanded
 * flag. No audio setting is read or written here.
 */
package volume.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;

import anim.AnimatorHelper;

import app.tasks.AnimEndCallback;
import app.tasks.ExpandStartAction;
import app.ui.card.IconCardView;
import app.ui.card.VolumeSliderCard;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import handlers.PanelRunnable;

import animation.SlideStep;
import com.welnotix.customvolume.volumecontrol.R;

/**
 * The ids set in the constructor serve twice: as RelativeLayout anchors and as the keys that
 * onClick and the slider listener dispatch on.
 */
public final class ControlPanel extends ScaledLayout implements View.OnClickListener {

	public IconCardView ringerCard;

	public VolumeSliderCard volumeSlider;

	public VolumeSliderCard alarmSlider;

	public VolumeSliderCard notificationSlider;

	public VolumeSliderCard callSlider;

	public IconCardView expandCard;

	/**
	 * Builds and places all six views in one pass. Sizes and spacing come from inherited fields,
	 * and each slider gets a 100-step range with a preset start position (70, 50, 60, 80).
	 */
	public ControlPanel(Context context) {
		super(context);
		ringerCard = new IconCardView(context);
		ringerCard.setId(1313);
		ringerCard.setRadius(topOffset);
		ringerCard.setOnClickListener(this);
		// -16777216 is 0xFF000000, which is opaque black in ARGB.
		ringerCard.setCardBackgroundColor(-16777216);
		ringerCard.setCardElevation(10.0f);
		ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
		callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		IconCardView iconCardView = ringerCard;
		iconCardView.setOnTouchListener(new TouchScaleListener(iconCardView, 0));
		volumeSlider = new VolumeSliderCard(context, iconSize, margin);
		volumeSlider.setId(111);
		volumeSlider.setBackgroundResource(R.drawable.bg_back_left_5);
		volumeSlider.getRealmeSeekbar().setMax(100);
		volumeSlider.getRealmeSeekbar().setPos(70);
		volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3"));
		// Sliders are iconSize wide and buttonSpacing tall. Only the volume slider, first in the
		// row, gets a left margin; the other three get top and bottom margins only, so each meets
		// its neighbour.
		volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		RelativeLayout.LayoutParams layoutParams = volumeParams;
		int i = margin;
		layoutParams.setMargins(i, i, 0, i);
		// The listener reads the slider's id when an event arrives, so the id must already be set,
		// as it is above.
		bindSliderIcon(volumeSlider);
		alarmSlider = new VolumeSliderCard(context, iconSize, margin);
		alarmSlider.setId(222);
		alarmSlider.setBackgroundResource(R.drawable.bg_back_center_5);
		alarmSlider.getRealmeSeekbar().setMax(100);
		alarmSlider.getRealmeSeekbar().setPos(50);
		alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3"));
		alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		RelativeLayout.LayoutParams layoutParams2 = alarmParams;
		int i2 = margin;
		layoutParams2.setMargins(0, i2, 0, i2);
		bindSliderIcon(alarmSlider);
		notificationSlider = new VolumeSliderCard(context, iconSize, margin);
		notificationSlider.setId(333);
		notificationSlider.setBackgroundResource(R.drawable.bg_back_center_5);
		notificationSlider.getRealmeSeekbar().setMax(100);
		notificationSlider.getRealmeSeekbar().setPos(60);
		notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3"));
		notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		RelativeLayout.LayoutParams layoutParams3 = notificationParams;
		int i3 = margin;
		layoutParams3.setMargins(0, i3, 0, i3);
		bindSliderIcon(notificationSlider);
		callSlider = new VolumeSliderCard(context, iconSize, margin);
		callSlider.setId(444);
		callSlider.setBackgroundResource(R.drawable.bg_back_right_5);
		callSlider.getRealmeSeekbar().setMax(100);
		callSlider.getRealmeSeekbar().setPos(80);
		callSlider.getImg().setImageBitmap(loadIcon("call_green_3"));
		ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
		RelativeLayout.LayoutParams layoutParams4 = ringerParams;
		int i4 = margin;
		layoutParams4.setMargins(0, i4, 0, i4);
		bindSliderIcon(callSlider);
		expandCard = new IconCardView(context);
		expandCard.setId(1414);
		expandCard.setOnClickListener(this);
		expandCard.setRadius(topOffset);
		expandCard.setBackgroundResource(R.drawable.bg_back_full_5);
		expandCard.setCardElevation(10.0f);
		expandCard.getImgV().setImageBitmap(loadIcon("left_green_3"));
		muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
		IconCardView iconCardView2 = expandCard;
		// Argument 0 selects TouchScaleListener's IconCardView branch, which scales the card to
		// 1.1 while it is pressed.
		iconCardView2.setOnTouchListener(new TouchScaleListener(iconCardView2, 0));
		// Every slider sits under the ringer card and each
		// follows the previous one, giving volume, alarm, notification, call; the expand card sits
		// under the volume slider. callParams holds the ringer card and ringerParams the call
		// slider.
		volumeParams.addRule(RelativeLayout.BELOW, 1313);
		alarmParams.addRule(RelativeLayout.END_OF, 111);
		alarmParams.addRule(RelativeLayout.BELOW, 1313);
		notificationParams.addRule(RelativeLayout.END_OF, 222);
		notificationParams.addRule(RelativeLayout.BELOW, 1313);
		ringerParams.addRule(RelativeLayout.END_OF, 333);
		ringerParams.addRule(RelativeLayout.BELOW, 1313);
		muteParams.addRule(RelativeLayout.BELOW, 111);
		// Views are added call-first and volume-last. RelativeLayout resolves the BELOW and END_OF
		// rules by id, not by the order of addView.
		addView(ringerCard, callParams);
		addView(callSlider, ringerParams);
		addView(notificationSlider, notificationParams);
		addView(alarmSlider, alarmParams);
		addView(volumeSlider, volumeParams);
		addView(expandCard, muteParams);
	}

	/**
	 * Only progress changes matter; press and release do nothing. The icon is chosen from the
	 * slider's own position rather than the callback argument, and only zero counts as off. For
	 * example, dragging the alarm slider from 1 to 0 shows alarm_green_3_off, and moving it back
	 * to 1 restores alarm_green_3.
	 */
	public final void bindSliderIcon(final VolumeSliderCard slider) {
		slider.getRealmeSeekbar().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {

			@Override
			public final void onPress() {
			}

			@Override
			public final void onRelease() {
			}

			@Override
			public final void onProgressChanged(int i) {
				// Dispatches on the card's id, so each listener updates the field whose id matches
				// its slider. Any other id is ignored.
				switch (slider.getId()) {

					case 111: {
						if (volumeSlider.getRealmeSeekbar().getPos() == 0) {
							volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3_off"));
							return;
						}
						volumeSlider.getImg().setImageBitmap(loadIcon("volume_green_3"));
						return;
					}
					case 222: {
						if (alarmSlider.getRealmeSeekbar().getPos() == 0) {
							alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3_off"));
							return;
						}
						alarmSlider.getImg().setImageBitmap(loadIcon("alarm_green_3"));
						return;
					}
					case 333: {
						if (notificationSlider.getRealmeSeekbar().getPos() == 0) {
							notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3_off"));
							return;
						}
						notificationSlider.getImg().setImageBitmap(loadIcon("not_green_3"));
						return;
					}
					case 444: {
						if (callSlider.getRealmeSeekbar().getPos() == 0) {
							callSlider.getImg().setImageBitmap(loadIcon("call_green_3_off"));
							return;
						}
						callSlider.getImg().setImageBitmap(loadIcon("call_green_3"));
						return;
					}
					default:
						return;
				}
			}
		});
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		boolean z2 = false;
		if (id != 1313) {
			if (id == 1414) {
				if (!expanded) {
					// Expand: each slider gets a negative offset of a multiple of iconSize minus
					// innerPadding, largest for the call slider. With iconSize 100 and
					// innerPadding 10, the call slider moves -290, notification -190 and alarm
					// -90. Each task runs when its slide ends.
					SlideStep.slide(callSlider.animate(), -((iconSize * 3) - innerPadding), 0.25f, 250L).withEndAction(new tasks.PanelStepAction(this, 12)).start();
					SlideStep.slide(notificationSlider.animate(), -((iconSize * 2) - innerPadding), 0.5f, 250L).withEndAction(new AnimEndCallback(this, 9)).start();
					SlideStep.slide(alarmSlider.animate(), -(iconSize - innerPadding), 0.75f, 250L).withEndAction(new ExpandStartAction(this, 9)).start();
					expandCard.getImgV().animate().rotationY(180.0f).setDuration(250).start();
					z2 = true;
				} else {
					// Collapse uses the same three distances with a positive sign. Here each task
					// runs as its animation starts, not when it ends.
					AnimatorHelper.translateAndStart(callSlider.animate(), (iconSize * 3) - innerPadding, 0.75f, 250L).withStartAction(new PanelRunnable(this, 11)).start();
					AnimatorHelper.translateAndStart(notificationSlider.animate(), (iconSize * 2) - innerPadding, 0.5f, 250L).withStartAction(new PanelStepRunnable(this, 12)).start();
					AnimatorHelper.translateAndStart(alarmSlider.animate(), iconSize - innerPadding, 0.25f, 250L).withStartAction(new PanelVisibilityAction(this, 11)).start();
					expandCard.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
				}
				// expanded is set as soon as the animations are started, not when they finish.
				expanded = z2;
				return;
			}
			return;
		}
		// Cycles the ringer icon: normal -> silent -> vibrate -> normal
		if (menuState == 2) {
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3_off"));
			menuState = 0;
		} else if (menuState == 0) {
			ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_green_3"));
			menuState = 1;
		} else if (menuState == 1) {
			ringerCard.getImgV().setImageBitmap(loadIcon("not_green_3"));
			menuState = 2;
		}
	}
}
