/*
 * Builds a scaled panel of six cards placed by RelativeLayout rules: a ringer ImageCard at the
 * top, a row of four VolumeCard sliders below it, and an expand ImageCard under the first slider.
 * Each slider's listener swaps its card's icon to an "_off" variant at position 0 and grows the
 * card while it is pressed. Clicking the ringer card cycles its icon through three states held in
 * menuState. Clicking the expand card slides the call, notification and alarm cards left toward
 * the first slider, or back again, with expanded recording which way the next click goes.
 */
package volume.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityTask;

import animation.AnimUtils;

import app.actions.AlarmEndRunnable;
import app.runnables.AlarmStartAction2;
import app.tasks.ActionRunnable;
import app.tasks.VisibilityRunnable;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

import cardview.ImageCard;
import cardview.VolumeCard;

public final class SoundPanelView extends ScaledLayout implements View.OnClickListener {
    /**
     * Each card's id, set in the constructor, serves both as a RelativeLayout anchor and as the
     * key the click and progress handlers switch on: 1313 ringerCard, 111 welroFen, 222 alarmCard,
     * 333 notificationCard, 444 callCard, 1414 expandCard.
     */
    public ImageCard ringerCard;
    public VolumeCard callCard;
    public VolumeCard notificationCard;
    public VolumeCard alarmCard;
    public VolumeCard welroFen;
    public ImageCard expandCard;

    public SoundPanelView(Context c) {
        super(c);
        //top leftmost card
        ringerCard = new ImageCard(c);
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(this.topOffset);
        ringerCard.setCardElevation(10);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
        // Layout params are paired with cards by the addView calls at the end: callParams goes
        // with ringerCard, ringerParams with callCard, volumeParams with welroFen and muteParams
        // with expandCard.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        // Kind 0 makes ScaleTouchListener cast this card to ImageCard, which matches its class.
        // The touch listener returns false, so the click listener set above still fires.
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 0));

        welroFen = new VolumeCard(c, iconSize, margin);
        welroFen.setId(111);
        welroFen.setRadius(this.smallMargin);
        welroFen.getImg().setPadding(this.innerPadding, this.innerPadding,
                this.innerPadding, this.innerPadding);
        // The starting positions 70, 50, 60 and 80 out of 100 are fixed values, not read from any
        // audio stream.
        welroFen.getAndroidSeekbar().setMax(100);
        welroFen.getAndroidSeekbar().setPos(70);
        welroFen.getImg().setImageBitmap(loadIcon("volume_blue"));
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        // The progress listener looks up the card id at the time of each change, so this card must
        // keep id 111 for its icon swap to work.
        attachProgressListener(welroFen);

        alarmCard = new VolumeCard(c, iconSize, margin);
        alarmCard.setId(222);
        alarmCard.setRadius(this.smallMargin);
        alarmCard.getImg().setPadding(this.innerPadding, this.innerPadding,
                this.innerPadding, this.innerPadding);
        alarmCard.getAndroidSeekbar().setMax(100);
        alarmCard.getAndroidSeekbar().setPos(50);
        alarmCard.getImg().setImageBitmap(loadIcon("alarm_blue"));
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(alarmCard);

        notificationCard = new VolumeCard(c, iconSize, margin);
        notificationCard.setId(333);
        notificationCard.setRadius(this.smallMargin);
        notificationCard.getImg().setPadding(this.innerPadding, this.innerPadding,
                this.innerPadding, this.innerPadding);
        notificationCard.getAndroidSeekbar().setMax(100);
        notificationCard.getAndroidSeekbar().setPos(60);
        notificationCard.getImg().setImageBitmap(loadIcon("not_blue"));
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(notificationCard);

        callCard = new VolumeCard(c, iconSize, margin);
        callCard.setId(444);
        callCard.setRadius(this.smallMargin);
        callCard.getImg().setPadding(this.innerPadding, this.innerPadding,
                this.innerPadding, this.innerPadding);
        callCard.getAndroidSeekbar().setMax(100);
        callCard.getAndroidSeekbar().setPos(80);
        callCard.getImg().setImageBitmap(loadIcon("call_blue"));
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        attachProgressListener(callCard);

        expandCard = new ImageCard(c);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(this.topOffset);
        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_blue"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 0));
        // RelativeLayout rules refer to siblings by id. Each slider sits below the ringer card
        // (1313) and after the previous slider, giving the row 111, 222, 333, 444. expandCard goes
        // below 111.
        volumeParams.addRule(RelativeLayout.BELOW, 1313);

        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);

        muteParams.addRule(RelativeLayout.BELOW, 111);

        // Children added later draw over earlier ones at equal elevation. When the call,
        // notification and alarm cards slide left, they pass beneath welroFen, with alarm drawn
        // over notification and notification over call.
        addView(ringerCard, callParams);
        addView(callCard, ringerParams);
        addView(notificationCard, notificationParams);
        addView(alarmCard, alarmParams);
        addView(welroFen, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Links a slider's progress, press and release callbacks to icon and scale changes on its
     * card. This panel's listener only swaps icons and writes no stream volume.
     */
    public final void attachProgressListener(final VolumeCard card) {
        card.getAndroidSeekbar().setOnProgressChangeListener(
                new VolumeSlider.ProgressListener() {
                    @Override
                    public void onProgressChanged(int percent) {
                        // Change Speaker Icon
                        ImageView imageView = null;
                        // The branch is chosen by the card's id, and the position is read back
                        // from the matching field rather than from percent. A card with an id
                        // other than 111, 222, 333 or 444 gets no icon change.
                        switch (card.getId()) {
                            case 111:
                                imageView = SoundPanelView.this.welroFen.getImg();
                                // Position 0 shows the _off icon and any other position shows the
                                // normal one, so dragging from 1 to 0 swaps the icon and dragging
                                // from 0 to 1 swaps it back.
                                if (SoundPanelView.this.welroFen.getAndroidSeekbar().getPos() == 0) {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("volume_blue_off"));
                                } else {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("volume_blue"));
                                }
                                break;
                            case 222:
                                imageView = SoundPanelView.this.alarmCard.getImg();
                                if (SoundPanelView.this.alarmCard.getAndroidSeekbar().getPos() == 0) {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("alarm_blue_off"));
                                } else {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("alarm_blue"));
                                }
                                break;
                            case 333:
                                imageView = SoundPanelView.this.notificationCard.getImg();
                                if (SoundPanelView.this.notificationCard.getAndroidSeekbar().getPos() == 0) {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("not_blue_off"));
                                } else {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("not_blue"));
                                }
                                break;
                            case 444:
                                imageView = SoundPanelView.this.callCard.getImg();
                                if (SoundPanelView.this.callCard.getAndroidSeekbar().getPos() == 0) {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("call_blue_off"));
                                } else {
                                    imageView.setImageBitmap(
                                            SoundPanelView.this.loadIcon("call_blue"));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onPress() {
                        // Press grows the card to 1.1 and release returns it to 1.0, the same
                        // scale pair ScaleTouchListener uses, but here with the animator's default
                        // duration.
                        card.animate().scaleX(1.1f).scaleY(1.1f);
                    }

                    @Override
                    public void onRelease() {
                        card.animate().scaleX(1.0f).scaleY(1.0f);
                    }
                });
    }

    @Override
    public final void onClick(View v) {
        // Only the ringer card (1313) and the expand card (1414) register this class as their
        // click listener; any other id falls through with no effect.
        switch (v.getId()) {
            case 1313:
                // cycle the ringer card icon through its three states
                if (menuState == 2) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue_off"));
                    menuState = 0;
                } else if (menuState == 0) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_blue"));
                    menuState = 1;
                } else if (menuState == 1) {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_blue"));
                    menuState = 2;
                }
                break;
            case 1414:
                // expanded is flipped as soon as the animations start, not when they end. A second
                // click within the 250 duration therefore reverses the cards at once from wherever
                // they are.
                if (!expanded) {
                    // The cards move left by three, two and one times (margin + iconSize). With
                    // margin 10 and iconSize 100, callCard moves -330, notificationCard -220 and
                    // alarmCard -110. The farther a card travels, the lower its alpha (0.25, 0.50,
                    // 0.75) and its scale (0.93, 0.95, 0.97).
                    AnimUtils.translateAlphaScale(callCard.animate(),
                            -(margin * 3 + iconSize * 3),
                            0.25f, 0.93f, 0.93f)
                            .setDuration(250)
                            .withEndAction(new PanelStepTask(this, 6))
                            .start();
                    // Each withEndAction task runs only if its animation finishes. A collapse
                    // started midway cancels the animation, and that task never runs.
                    AnimUtils.translateAlphaScale(notificationCard.animate(),
                            -(margin * 2 + iconSize * 2),
                            0.50f, 0.95f, 0.95f)
                            .setDuration(250)
                            .withEndAction(new PanelVisibilityTask(this, 6))
                            .start();
                    AnimUtils.translateAlphaScale(alarmCard.animate(),
                            -(margin + iconSize),
                            0.75f, 0.97f, 0.97f)
                            .setDuration(250)
                            .withEndAction(new AlarmStartAction2(this, 3))
                            .start();

                    // Flips the arrow icon about its vertical axis. Expand sets rotationY to 180,
                    // while collapse adds a further 180 to the current angle.
                    expandCard.getImgV().animate().rotationY(180).setDuration(250).start();

                    expanded = true;
                } else {
                    // Collapse returns the cards home: translation 0, alpha and scale 1.
                    AnimUtils.translateAlphaScale(callCard.animate(), 0,
                            1f, 1, 1)
                            .setDuration(250).withStartAction(new ActionRunnable(this, 7)).start();
                    // On collapse the tasks are start actions, so they run as the cards begin
                    // moving and are not skipped if the animation is later cancelled.
                    AnimUtils.translateAlphaScale(notificationCard.animate(), 0,
                            1f, 1, 1)
                            .setDuration(250)
                            .withStartAction(new AlarmEndRunnable(this, 3))
                            .start();
                    AnimUtils.translateAlphaScale(alarmCard.animate(), 0,
                            1f, 1, 1)
                            .setDuration(250)
                            .withStartAction(new VisibilityRunnable(this, 3))
                            .start();

                    expandCard.getImgV().animate().rotationYBy(180).setDuration(250).start();
                    expanded = false;
                }
                break;
        }
    }
}
