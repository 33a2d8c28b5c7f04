/*
 * Builds the main volume panel on VolumePanelBase: a ringer card, four sliders for the music,
 * alarm, notification and call streams, and an arrow card. The arrow card fans the last three
 * sliders out beside the first or folds them back. The constructor only creates the views and
 * their LayoutParams; onShow adds them, onHide gives the params their BELOW and side rules, and
 * onUpdate ties each slider to its stream through bindVolumeSlider, SliderProgressListener and a
 * StreamVolumeSync observer. onReset and onStart return the panel to its folded state.
 * app.panelSide chooses the start or end edge, and so both the alignment and the direction the
 * sliders travel, while the shared expanded flag records whether the three extra sliders are out.
 */
package app.volume8;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.AnimStringUtils;
import animation.Helpers;
import animation.SetProvider;
import animation.ViewAnimUtils;

import touch.CardPressListener;
import com.welnotix.customvolume.volumecontrol.MyApplication;
import app.volume14.VolumeMonitor;
import app.view2.VolumePanelBase;
import sliders.IconSlider;
import app.volume19.StreamVolumeSync;
import widgets.EmojiSeekbar;
import widgets.IconCard;

@SuppressLint("ViewConstructor")
public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public EmojiSeekbar volumeSlider;
    public EmojiSeekbar alarmSlider;
    public EmojiSeekbar notSlider;
    public EmojiSeekbar callSlider;
    public IconCard ringerCard;
    public IconCard expandCard;

    /**
     * Only creates and styles the views: none is added to the panel here, and their LayoutParams
     * carry margins but no position rules until onHide adds them.
     */
    public VolumePanel(Context context, CountDownTimer countDownTimer, MyApplication application) {
        super(context, countDownTimer, application);

        ringerCard = new IconCard(context);
        // 505 is the ringer card's id, used by the BELOW rules in onHide and by onClick.
        ringerCard.setId(505);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(sliderOffset);
        ringerCard.setCardBackgroundColor(Color.parseColor("#FCC01D"));
        ringerCard.setCardElevation(smallSpacing);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        // fifthParams sizes the ringer card as a buttonSize square; sixthParams does the same for
        // expandCard.
        fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        ringerCard.setOnTouchListener(new CardPressListener(ringerCard, 4));

        volumeSlider = new EmojiSeekbar(context);
        // Slider ids 100 to 103 are what SliderProgressListener switches on, and 100 is also the
        // anchor for the arrow card's BELOW rule.
        volumeSlider.setId(100);
        volumeSlider.setRadius(sliderSize);
        // Each slider's params are buttonSize wide and margin tall. onHide gives the sliders no
        // END_OF rule, so all four share one spot below the ringer card and translation spreads
        // them apart.
        firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        alarmSlider = new EmojiSeekbar(context);
        alarmSlider.setId(101);
        alarmSlider.setRadius(sliderSize);
        secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        notSlider = new EmojiSeekbar(context);
        notSlider.setId(102);
        notSlider.setRadius(sliderSize);
        thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        callSlider = new EmojiSeekbar(context);
        callSlider.setId(103);
        callSlider.setRadius(sliderSize);
        fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
        fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

        expandCard = new IconCard(context);
        expandCard.setId(555);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(sliderOffset);
        expandCard.setCardBackgroundColor(Color.parseColor("#FCC01D"));
        expandCard.setCardElevation(smallSpacing);
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
        expandCard.setOnTouchListener(new CardPressListener(expandCard, 4));

        // The card's first icon follows the current ringer mode; each else-if calls getRingerMode
        // again, and a mode outside the three leaves the image unset.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
        }
    }

    @Override
    public final void onShow() {
        // Views are added ringer card first, with volumeSlider and expandCard last. Later children
        // draw above earlier ones, so the folding sliders pass under volumeSlider, and call, added
        // earliest of the sliders, draws under all of them.
        addView(ringerCard, fifthParams);
        addView(callSlider, fourthParams);
        addView(notSlider, thirdParams);
        addView(alarmSlider, secondParams);
        addView(volumeSlider, secondParams);
        addView(expandCard, sixthParams);
    }

    @Override
    public final void onHide() {
        // These rules go onto the same LayoutParams objects onShow passed to addView, so they
        // change those views' placement at the next layout pass.
        firstParams.addRule(RelativeLayout.BELOW, 505);

        secondParams.addRule(RelativeLayout.BELOW, 505);

        thirdParams.addRule(RelativeLayout.BELOW, 505);

        fourthParams.addRule(RelativeLayout.BELOW, 505);

        // The arrow card goes under the volume slider, id 100, not under the ringer card.
        sixthParams.addRule(RelativeLayout.BELOW, 100);

        // panelSide 0 pins every view to the parent's start edge and 1 pins them to the end edge;
        // any other value adds no horizontal rule.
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
        // If the sliders are out, folds them back with the same distances, alpha and scale as the
        // click handler's fold, but over 100 ms. In both cases the arrow icon is then reset and
        // expanded cleared.
        switch (app.panelSide) {
            case 0:
                if (expanded) {
                    // On side 0 the fold passes -1, -2 and -3 times (smallSpacing + buttonSize),
                    // the negation of the distances onClick uses to open on that side.
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), -this.smallSpacing - this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(this.notSlider.animate(), -(this.smallSpacing * 2) - (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            notSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(this.callSlider.animate(), -(this.smallSpacing * 3) - (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(GONE);
                        }
                    }).start();
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), 180.0f, 100L);
                }
                break;
            case 1:
                if (expanded) {
                    // Side 1 opens with negative distances, so folding here uses the same
                    // magnitudes with a positive sign.
                    SetProvider.animateTranslationBy(this.alarmSlider.animate(), this.smallSpacing + this.buttonSize, 0.75f, 0.97f, 0.97f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            alarmSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(this.notSlider.animate(), (this.smallSpacing * 2) + (this.buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            notSlider.setVisibility(GONE);
                        }
                    }).start();
                    SetProvider.animateTranslationBy(this.callSlider.animate(), (this.smallSpacing * 3) + (this.buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            callSlider.setVisibility(GONE);
                        }
                    }).start();
                    AnimStringUtils.rotateYAndStart(this.expandCard.getImgV().animate(), -180.0f, 100L);
                }
                break;
        }
        // expanded is cleared while the 100 ms fold animations are still running, so a click right
        // after this opens rather than folds.
        updateIcon();
        expanded = false;
    }

    @Override
    public final void onStop() {
        // Only the music slider is refreshed here, from STREAM_MUSIC, with its off and normal
        // icons passed to setLevel.
        this.volumeSlider.setLevel(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_white_off"), this.loadIcon("volume_white"));
    }

    @Override
    public final void onReset() {
        // Puts the panel in its folded state without animation. Alarm, notification and call go
        // GONE with the same alpha and scale the fold animations are given (0.75/0.97, 0.5/0.95,
        // 0.25/0.93), so the next opening starts from the look a fold leaves.
        ringerCard.setVisibility(VISIBLE);
        callSlider.setVisibility(GONE);
        callSlider.setAlpha(0.25f);
        callSlider.setScaleX(0.93f);
        callSlider.setScaleY(0.93f);
        notSlider.setVisibility(GONE);
        notSlider.setAlpha(0.5f);
        notSlider.setScaleX(0.95f);
        notSlider.setScaleY(0.95f);
        alarmSlider.setVisibility(GONE);
        alarmSlider.setAlpha(0.75f);
        alarmSlider.setScaleX(0.97f);
        alarmSlider.setScaleY(0.97f);
        this.volumeSlider.setVisibility(VISIBLE);

        expandCard.setVisibility(VISIBLE);

        // Each slider then takes its stream's current volume: music, alarm, notification and voice
        // call, in that order.
        updateIcon();
        this.volumeSlider.setLevel(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), this.loadIcon("volume_white_off"), this.loadIcon("volume_white"));
        this.alarmSlider.setLevel(this.audioManager.getStreamVolume(AudioManager.STREAM_ALARM), this.loadIcon("alarm_white_off"), this.loadIcon("alarm_white"));
        this.notSlider.setLevel(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), this.loadIcon("not_white_off"), this.loadIcon("not_white"));
        this.callSlider.setLevel(this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), this.loadIcon("call_white_off"), this.loadIcon("call_white"));
    }

    @Override
    public final void onUpdate() {
        // Makes a new VolumeMonitor for each slider and binds it. The stream numbers 3, 4, 5 and 0
        // are AudioManager's STREAM_MUSIC, STREAM_ALARM, STREAM_NOTIFICATION and
        // STREAM_VOICE_CALL, the same streams onReset reads for these sliders.
        firstSlider = new VolumeMonitor(getContext());
        this.bindVolumeSlider(this.audioManager, firstSlider, this.volumeSlider.getVerEmoji(), this.volumeSlider, 3);
        secondSlider = new VolumeMonitor(getContext());
        this.bindVolumeSlider(this.audioManager, secondSlider, this.alarmSlider.getVerEmoji(), this.alarmSlider, 4);
        thirdSlider = new VolumeMonitor(getContext());
        this.bindVolumeSlider(this.audioManager, thirdSlider, this.notSlider.getVerEmoji(), this.notSlider, 5);
        fourthSlider = new VolumeMonitor(getContext());
        this.bindVolumeSlider(this.audioManager, fourthSlider, this.callSlider.getVerEmoji(), this.callSlider, 0);
    }

    /**
     * Sets the slider's range to the stream's own maximum and its position to the current volume.
     * Slider positions are therefore volume indices that SliderProgressListener can pass straight
     * to setStreamVolume; e.g. a stream with max 15 at volume 7 gives a 0..15 slider at 7.
     * onUpdate passes each slider's getVerEmoji() as iconSlider, so the range, position and
     * listener all land on the same control.
     */
    public final void bindVolumeSlider(final AudioManager audioManager, VolumeMonitor volumeMonitor, final IconSlider iconSlider, final EmojiSeekbar emojiSlider, int stream) {
        iconSlider.setMax(audioManager.getStreamMaxVolume(stream));
        iconSlider.setPos(audioManager.getStreamVolume(stream));
        emojiSlider.getVerEmoji().setOnProgressChangeListener(new SliderProgressListener(this, stream, emojiSlider));
        volumeMonitor.registerObserver(stream, new StreamVolumeSync(emojiSlider, audioManager, stream, 2));
    }

    /**
     * Points the arrow by panel side: right_white on side 0 and left_white on side 1; any other
     * value leaves the image unchanged.
     */
    public final void updateIcon() {
        switch (app.panelSide) {
            case 1:
                expandCard.getImgV().setImageBitmap(loadIcon("left_white"));
                break;
            case 0:
                expandCard.getImgV().setImageBitmap(loadIcon("right_white"));
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Only one branch runs per click, because the else-if chain stops at the first match
            // even though that branch has just changed the mode; a mode outside the three changes
            // nothing.
            case 505:
                // Cycles the ringer mode: normal, silent, vibrate.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_white"));
                    // Entering vibrate puts the notification slider at 0 with its off icon, and
                    // going back to normal sets it to 1. The slider thus agrees with
                    // SliderProgressListener, which treats a notification position of 0 as
                    // vibrate.
                    notSlider.getVerEmoji().setPos(0);
                    notSlider.getVerEmoji().setIcon(loadIcon("not_white_off"));
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_white"));
                    notSlider.getVerEmoji().setPos(1);
                    notSlider.getVerEmoji().setIcon(loadIcon("not_white"));
                }
                break;
            // The arrow card opens or folds alarm, notification and call in 250 ms, and panelSide
            // decides the direction.
            case 555:
                switch (app.panelSide) {
                    case 0:
                        if (!expanded) {
                            // On side 0, opening moves alarm, notification and call by +1, +2 and
                            // +3 times (smallSpacing + buttonSize); e.g. smallSpacing 8 and
                            // buttonSize 60 give 68, 136 and 204. Each slider turns VISIBLE in its
                            // start action so the slide can be seen.
                            ViewAnimUtils.showTransformMap(alarmSlider.animate(), smallSpacing + buttonSize, 1, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    alarmSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            ViewAnimUtils.showTransformMap(notSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 1, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    notSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            ViewAnimUtils.showTransformMap(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 1, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    callSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            SetProvider.animateTranslationBy(alarmSlider.animate(), -smallSpacing - buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    alarmSlider.setVisibility(GONE);
                                }
                            }).start();
                            SetProvider.animateTranslationBy(notSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    notSlider.setVisibility(GONE);
                                }
                            }).start();
                            SetProvider.animateTranslationBy(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    callSlider.setVisibility(GONE);
                                }
                            }).start();
                            // Folding adds another 180 degrees with rotationYBy, while opening
                            // sets an absolute 180.
                            expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                    case 1:
                        if (!expanded) {
                            // Side 1 mirrors side 0. The panel is pinned to the end edge there, so
                            // opening passes negative distances and folding passes the same
                            // magnitudes as positive numbers.
                            Helpers.animateByOffset(alarmSlider.animate(), -smallSpacing - buttonSize, 0.25f, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    alarmSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            Helpers.animateByOffset(notSlider.animate(), -(smallSpacing * 2) - (buttonSize * 2), 0.5f, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    notSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            Helpers.animateByOffset(callSlider.animate(), -(smallSpacing * 3) - (buttonSize * 3), 0.75f, 1, 1).setDuration(250).withStartAction(new Runnable() {
                                @Override
                                public void run() {
                                    callSlider.setVisibility(VISIBLE);
                                }
                            }).start();
                            expandCard.getImgV().animate().rotationY(180).setDuration(250).start();
                            expanded = true;
                        } else {
                            SetProvider.animateTranslationBy(alarmSlider.animate(), smallSpacing + buttonSize, 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    alarmSlider.setVisibility(GONE);
                                }
                            }).start();
                            SetProvider.animateTranslationBy(notSlider.animate(), (smallSpacing * 2) + (buttonSize * 2), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    notSlider.setVisibility(GONE);
                                }
                            }).start();
                            SetProvider.animateTranslationBy(callSlider.animate(), (smallSpacing * 3) + (buttonSize * 3), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    callSlider.setVisibility(GONE);
                                }
                            }).start();
                            expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                            expanded = false;
                        }
                        break;
                }
                break;
        }
        // Every click on either card cancels the panel's timer and starts it again.
        timer.cancel();
        timer.start();
    }
}
