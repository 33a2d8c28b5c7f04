/*
 * Builds a volume panel with a ringer-mode button, four sliders for the music, alarm, notification
 * and voice call streams, and an expand button, on top of the lifecycle callbacks of
 * VolumePanelBase. The constructor creates the views, onShow attaches them, onHide adds placement
 * rules that depend on app.panelSide, and onUpdate binds each slider to its stream through
 * StreamVolumeListener and a VolumeMonitor. Clicks cycle the ringer mode or fan the alarm,
 * notification and call sliders out beside the music slider and back, with expanded as the flag
 * that onClick and onStart share. Every click also restarts the inherited countdown timer.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import animation.SlideStep;

import anim.AnimatorHelper;

import animation.AnimStringUtils;

import app.panel2.RelativeVisibilityTask;
import app.panel2.VisibilityTask;
import app.panel2.ViewStateTask;
import app.ui.cards.TouchScaleListener;
import app.ui.panel2.LayoutVisibilityTask;
import app.view2.VolumePanelBase;
import app.volume.ui.ViewStateRunnable;
import app.volume.ui.ViewVisibilityRunnable;
import app.volume14.VolumeMonitor;
import app.volume2.VisibilityUpdateTask;
import app.volumepanel.BannerVisibilityRunnable;
import app.volumepanel.ThemeBackgroundRunnable;
import app.volumepanel.ViewActionRunnable;

import com.welnotix.customvolume.volumecontrol.MyApplication;
import com.welnotix.customvolume.volumecontrol.R;

import tasks.AlarmStartAction2;

import ui.volume.black.ImageCard;
import ui.volume.black.ZalreRia;
import ui.volume2.ViewHideRunnable;
import ui.volume2.VisibilityRunnable;

import volume.panel2.SeekbarSyncRunnable;

    /**
     * VolumePanel: Layout a custom volume/ringtone panel that
     * allows setting the volume for
     *      - Music
     *      - Alarm
     *      - Notification
     *      - Call
     */
    @SuppressLint("ViewConstructor")
    public final class VolumePanel extends VolumePanelBase implements View.OnClickListener {

        public final static int defaultState = 0;

        public ImageCard ringerCard;

        public ZalreRia callSlider;
        public ZalreRia notificationSlider;
        public ZalreRia alarmSlider;
        public ZalreRia volumeSlider;

        public ImageCard expandCard;

        /**
         * Construct this panel.
         * @param context Context
         */
        public VolumePanel(Context context, CountDownTimer timer, MyApplication application) {
            super(context, timer, application);

            //Init default Image
            ringerCard = new ImageCard(context);
            // Ids 100 to 103 are what StreamVolumeListener switches on, and 505 and 555 are what
            // onClick switches on and what onHide anchors rules to, so these numbers must stay in
            // step across both classes.
            ringerCard.setId(505);
            ringerCard.setOnClickListener(this);
            ringerCard.setRadius(iconSize);
            ringerCard.setCardElevation(smallSpacing);
            ringerCard.getImgV().setPadding(padding, padding, padding, padding);

            // fifthParams is the ringer card's square buttonSize box; each slider's params below
            // are buttonSize wide and margin tall.
            fifthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            fifthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
            ringerCard.setOnTouchListener(new TouchScaleListener(ringerCard,5));

            //Init Volume
            volumeSlider = new ZalreRia(context, buttonSize, smallSpacing);
            volumeSlider.setId(100);
            volumeSlider.mutedBitmap = loadIcon("volume_fly_off");
            volumeSlider.unmutedBitmap = loadIcon("volume_fly");
            volumeSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            firstParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            firstParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

            //Init Alarm
            alarmSlider = new ZalreRia(context, buttonSize, smallSpacing);
            alarmSlider.setId(101);
            alarmSlider.mutedBitmap = loadIcon("alarm_fly_off");
            alarmSlider.unmutedBitmap = loadIcon("alarm_fly");
            alarmSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            secondParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            secondParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

            //Init Notification
            notificationSlider = new ZalreRia(context, buttonSize, smallSpacing);
            notificationSlider.setId(102);
            notificationSlider.mutedBitmap = loadIcon("not_fly_off");
            notificationSlider.unmutedBitmap = loadIcon("not_fly");
            notificationSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            thirdParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            thirdParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

            //Init call
            callSlider = new ZalreRia(context, buttonSize, smallSpacing);
            callSlider.setId(103);
            callSlider.mutedBitmap = loadIcon("call_fly_off");
            callSlider.unmutedBitmap = loadIcon("call_fly");
            callSlider.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
            fourthParams = new RelativeLayout.LayoutParams(buttonSize, margin);
            fourthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);

            //init expand btn
            expandCard = new ImageCard(context);
            expandCard.setId(555);
            expandCard.setOnClickListener(this);
            expandCard.setRadius(iconSize);
            expandCard.setCardElevation(smallSpacing);
            expandCard.getImgV().setPadding(padding, padding, padding, padding);

            sixthParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            sixthParams.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
            expandCard.setOnTouchListener(new TouchScaleListener(expandCard,5));

            // Only alarm and notification get their backgrounds here; the volume and call
            // backgrounds depend on panelSide and are set in updateExpandIcon.
            alarmSlider.setBackgroundResource(R.drawable.bg_black_center);
            notificationSlider.setBackgroundResource(R.drawable.bg_black_center);
                    
            // The ringer icon starts from the current system ringer mode; if getRingerMode returns
            // none of these three modes, the card gets no icon here.
            if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
            } else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                ringerCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
            } else if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
            }
        }

        @Override
        public final void onShow() {
            // Positions come from the rules onHide adds to these same params objects, not from the
            // order of adding. volumeSlider is added with secondParams, the same object
            // alarmSlider uses, so any rule put on secondParams reaches both sliders, and
            // firstParams is attached to no view here.
            addView(ringerCard, fifthParams);
            addView(callSlider, fourthParams);
            addView(notificationSlider, thirdParams);
            addView(alarmSlider, secondParams);
            addView(volumeSlider, secondParams);
            addView(expandCard, sixthParams);
        }
        
        @Override
        public final void onHide() {
            // Every slider is placed below the ringer card (505) and the expand card below the
            // music slider (100). No END_OF rule chains the sliders, so they share one spot
            // against a single parent edge, which is why onClick moves them by whole multiples of
            // buttonSize.
            firstParams.addRule(RelativeLayout.BELOW, 505);
            secondParams.addRule(RelativeLayout.BELOW, 505);
            thirdParams.addRule(RelativeLayout.BELOW, 505);
            fourthParams.addRule(RelativeLayout.BELOW, 505);

            sixthParams.addRule(RelativeLayout.BELOW, 100);
            // panelSide 0 aligns everything to the parent's start edge and 1 to its end edge; any
            // other value adds no alignment rule. Rules are only ever added, so if panelSide
            // changes between calls a params object can end up carrying both START and END
            // alignment.
            if(app.panelSide==0) {
                fifthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                firstParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                secondParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                thirdParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                fourthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                sixthParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            } else if (app.panelSide==1) {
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
            // Folds the panel back if it was left expanded, with the same offsets as a collapse
            // click but 100 ms slides instead of 250 ms, taking the direction from panelSide. It
            // then resets the backgrounds and arrow icon and clears expanded in every case,
            // including when panelSide is neither 0 nor 1.
            if(app.panelSide==0) {
                if (expanded) {
                    SlideStep.slide(
                        alarmSlider.animate(), -buttonSize,
                        0.75f, 100L
                    ).withEndAction(new LayoutVisibilityTask(this,5)).start();
                    SlideStep.slide(
                        notificationSlider.animate(), -(buttonSize * 2), 
                        0.5f, 100L
                    ).withEndAction(new ViewStateRunnable(this,6)).start();
                    SlideStep.slide(
                        callSlider.animate(), -(buttonSize * 3),
                        0.25f, 100L
                    ).withEndAction(new BannerVisibilityRunnable(this,3)).start();

                    // rotateYAndStart gets 180f on side 0 and -180f on side 1.
                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), 180f, 100L);
                }
            } else if(app.panelSide==1) {
                if (expanded) {
                    SlideStep.slide(
                        alarmSlider.animate(), buttonSize,
                        0.75f, 100L
                    ).withEndAction(new ViewStateTask(this,4)).start();
                    SlideStep.slide(
                        notificationSlider.animate(), buttonSize * 2, 
                        0.5f, 100L
                    ).withEndAction(new ThemeBackgroundRunnable(this,3)).start();
                    SlideStep.slide(
                        callSlider.animate(), buttonSize * 3,
                        0.25f, 100L
                    ).withEndAction(new ViewHideRunnable(this,4)).start();

                    AnimStringUtils.rotateYAndStart(expandCard.getImgV().animate(), -180f, 100L);
                }
            }
            updateExpandIcon();
            expanded = false;
        }

        @Override
        public final void onStop() {
            // Only the music slider is resynced from STREAM_MUSIC here; onReset refreshes all
            // four.
            volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }

        @Override
        public final void onReset() {
            // Returns the panel to its collapsed look: only the ringer card, music slider and
            // expand card stay visible, and the other three sliders are GONE with alphas 0.25, 0.5
            // and 0.75, the same values the side-0 collapse passes as third arguments for call,
            // notification and alarm. Each slider then takes its stream's current volume.
            ringerCard.setVisibility(View.VISIBLE);
            callSlider.setVisibility(View.GONE);
            callSlider.setAlpha(0.25f);
            notificationSlider.setVisibility(View.GONE);
            notificationSlider.setAlpha(0.5f);
            alarmSlider.setVisibility(View.GONE);
            alarmSlider.setAlpha(0.75f);
            volumeSlider.setVisibility(View.VISIBLE);
            expandCard.setVisibility(View.VISIBLE);
            updateExpandIcon();
            volumeSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            alarmSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
            notificationSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            callSlider.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        }
        
    @Override
    public final void onUpdate() {
        // Creates a fresh VolumeMonitor for each of the four streams, stores it in the inherited
        // slot field and binds it: music with volumeSlider, alarm with alarmSlider, notification
        // with notificationSlider, voice call with callSlider.
        firstSlider = new VolumeMonitor(getContext());
        initStreamSlider(AudioManager.STREAM_MUSIC, audioManager, firstSlider, volumeSlider);
        secondSlider = new VolumeMonitor(getContext());
        initStreamSlider(AudioManager.STREAM_ALARM, audioManager, secondSlider, alarmSlider);
        thirdSlider = new VolumeMonitor(getContext());
        initStreamSlider(AudioManager.STREAM_NOTIFICATION, audioManager, thirdSlider, notificationSlider);
        fourthSlider = new VolumeMonitor(getContext());
        initStreamSlider(AudioManager.STREAM_VOICE_CALL, audioManager, fourthSlider, callSlider);
    }

    /**
     * Binds one slider to one stream both ways. The range comes from the stream's maximum and the
     * position from its current volume; for example a stream with maximum 15 and current volume 7
     * gives a 0 to 15 slider at 7. The progress listener is attached only after that setPos, so
     * the initial position cannot reach StreamVolumeListener and be written back. The monitor is
     * handed a SeekbarSyncRunnable built from the same slider, AudioManager and stream type.
     */
    public final void initStreamSlider(int streamType, AudioManager audio,
                                  VolumeMonitor observer, ZalreRia slider) {
        slider.getSeekbarTheme().setMax(audio.getStreamMaxVolume(streamType));
        slider.getSeekbarTheme().setPos(audio.getStreamVolume(streamType));
        slider.getSeekbarTheme().setOnProgressChangeListener(new StreamVolumeListener(this, streamType, slider));
        observer.registerObserver(streamType, new SeekbarSyncRunnable(slider, audio, streamType, 2));
    }

        /**
         * Gives the music slider its full background and picks the call slider's background and
         * the arrow icon by panelSide: right_fly for side 0 and left_fly for side 1. For any other
         * panelSide nothing changes.
         */
        public final void updateExpandIcon() {
            if(app.panelSide==0) {
                volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                callSlider.setBackgroundResource(R.drawable.bg_black_right);
                expandCard.getImgV().setImageBitmap(loadIcon("right_fly"));
            } else if (app.panelSide==1) {
                volumeSlider.setBackgroundResource(R.drawable.bg_black_full);
                callSlider.setBackgroundResource(R.drawable.bg_black_left);
                expandCard.getImgV().setImageBitmap(loadIcon("left_fly"));
            }
        }

        /**
         * Process on click event.
         */
        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                // Each click advances the system ringer mode one step, NORMAL to SILENT to VIBRATE
                // to NORMAL, and updates the icon to match. The else-if chain keeps it to one step
                // per click even though getRingerMode is read again after a change; any other mode
                // matches no branch.
                case 505:
                    AudioManager audio = audioManager;
                    if(audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_fly_off"));
                    } else if(audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_fly"));
                        // Setting the notification slider to 0 on entering vibrate lines up with
                        // StreamVolumeListener, which itself switches to vibrate when that
                        // slider's position reaches 0.
                        notificationSlider.setVolume(0);
                    } else if(audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        ringerCard.getImgV().setImageBitmap(loadIcon("not_fly"));
                        notificationSlider.setVolume(1);
                    }
                    break;
                case 555:
                        // Side 0: expanding moves alarm, notification and call by 1, 2 and 3 times
                        // buttonSize, for example 60, 120 and 180 when buttonSize is 60, so the
                        // stacked sliders line up edge to edge beside the music slider; collapsing
                        // passes the negated offsets. expanded flips when the slides start, so a
                        // second click mid-animation reverses at once.
                        if(app.panelSide==0) {
                        if (expanded) {
                            SlideStep.slide(
                                    alarmSlider.animate(), -buttonSize,
                                    0.75f, 250L
                            ).withEndAction(new ViewVisibilityRunnable(this,7)).start();
                            SlideStep.slide(
                                    notificationSlider.animate(), -(buttonSize * 2),
                                    0.5f, 250L
                            ).withEndAction(new AlarmStartAction2(this,27)).start();
                            SlideStep.slide(
                                    callSlider.animate(), -(buttonSize * 3),
                                    0.25f, 250L
                            ).withEndAction(new RelativeVisibilityTask(this,6)).start();

                            expandCard.getImgV().animate()
                                    .rotationYBy(180f)
                                    .setDuration(250L)
                                    .start();

                            expanded = false; 
                        } else {
                            // Expanding uses start actions, so each task runs as its slide begins;
                            // collapsing uses end actions that run after the slide finishes.
                            animation.SlideStep.slide(
                                    alarmSlider.animate(), buttonSize,
                                    // Animate it to the right
                                    1f, 250L
                            ).withStartAction(new VisibilityTask(this,4)).start();
                            animation.SlideStep.slide(
                                    notificationSlider.animate(), buttonSize * 2,
                                    // Animate it to another right
                                    1f, 250L
                            ).withStartAction(new ViewActionRunnable(this,3)).start();
                            animation.SlideStep.slide(
                                    callSlider.animate(), buttonSize * 3,
                                    // Last item should be translated to cover all
                                    1f, 250L
                            ).withStartAction(new VisibilityUpdateTask(this,8)).start();

                            // rotationY sets the arrow to exactly 180, while collapsing adds 180
                            // with rotationYBy, so the angle goes 180, 360, then back to 180 on
                            // the next expand.
                            expandCard.getImgV().animate()
                                    .rotationY(180f)
                                    .setDuration(250L)
                                    .start();

                            expanded = true;
                        }
                    } else if (app.panelSide==1) {
                        if(expanded) {
                            SlideStep.slide(
                                    alarmSlider.animate(), buttonSize, 
                                    0.75f, 250L
                            ).withEndAction(new app.volumepanel.ViewVisibilityRunnable(this,3)).start();
                            SlideStep.slide(
                                    notificationSlider.animate(), buttonSize * 2,
                                    0.5f, 250L
                            ).withEndAction(new app.volume2.LayoutVisibilityTask(this,9)).start();
                            SlideStep.slide(
                                    callSlider.animate(), buttonSize * 3,
                                    0.25f, 250L
                            ).withEndAction(new app.volume2.DelayedViewTask(this,9)).start();

                            expandCard.getImgV().animate()
                                    .rotationYBy(180f)
                                    .setDuration(250L)
                                    .start();

                            expanded = false; 
                        } else {
                            AnimatorHelper.slide(
                                    alarmSlider.animate(), -buttonSize,
                                    0.25f, 250L
                            ).withStartAction(new VisibilityRunnable(this,3)).start();
                            AnimatorHelper.slide(
                                    notificationSlider.animate(), -(buttonSize * 2),
                                    0.5f, 250L
                            ).withStartAction(new app.volume2.VisibilityTask(this,8)).start();
                            AnimatorHelper.slide(
                                    callSlider.animate(), -(buttonSize * 3),
                                    0.75f, 250L
                            ).withStartAction(new app.volumepanel.VisibilityRunnable(this,3)).start();

                            expandCard.getImgV().animate()
                                    .rotationY(180f)
                                    .setDuration(250L)
                                    .start();

                            expanded = true; 
                        }
                    }
                    break;
            }
            //Reset timer
            timer.cancel();
            // Every click on either button cancels the inherited countdown and starts it again
            // from its full length, so the countdown always runs from the latest click.
            timer.start();
        }
    }
