/*
 * Builds a small volume panel out of a ringer button, four slider cards and an expand button,
 * arranged relative to one another. The constructor styles each view, assigns it a fixed id, lays
 * it out and registers listeners. Drags on a slider go through attachSeekListener, which keeps
 * that card's icon and number label in step with its position. Clicks go through onClick, which
 * uses the same ids to tell the two buttons apart. The ringer icon cycle reads and writes the
 * inherited menuState, and the slide animation does the same with expanded.
 */
package app.volume10;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepTask;
import tasks.PanelVisibilityTask;

import animation.AnimUtils;

import actions.AlarmStartAction2;
import app.tasks.ActionRunnable;
import app.tasks.CollapseEndAction;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.widget3.IconCard;
import app.widget3.TextWelroFen;

import callbacks.AlarmEndRunnable;

/**
 * iconSize, margin, padding, topOffset, menuState, expanded, loadIcon and the four LayoutParams
 * fields are inherited from ScaledLayout.
 */
public final class VolumePanelLayout extends ScaledLayout implements View.OnClickListener {
    /**
     * Each bar is matched by id in attachSeekListener (111 to 444) and each button in onClick
     * (1313, 1414), so changing an id means changing the matching switch case as well.
     */
    public TextWelroFen alarmBar;
    public TextWelroFen callBar;
    public TextWelroFen notifyBar;
    public TextWelroFen volumeBar;
    public IconCard expandButton;
    public IconCard ringerButton;

    public VolumePanelLayout(Context context) {
        super(context);
        // The ringer button has no layout rules, so it sits at the top start corner and every bar
        // is placed below it.
        this.ringerButton = new IconCard(context);
        this.ringerButton.setId(1313);
        this.ringerButton.setOnClickListener(this);
        this.ringerButton.setRadius(topOffset);
        this.ringerButton.setCardElevation(10.0f);
        this.ringerButton.getImgV().setPadding(padding, padding, padding, padding);
        this.ringerButton.getImgV().setImageBitmap(loadIcon("not_green"));
        // callParams lays out the ringer button as an iconSize square.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        this.ringerButton.setOnTouchListener(new TouchFeedbackListener(this.ringerButton, 0));

        // A bar is iconSize wide and buttonSpacing tall, with its position running from 0 to 100;
        // the label is filled in here from the starting position of 70.
        volumeBar = new TextWelroFen(context, iconSize);
        volumeBar.setId(111);
        volumeBar.setRadius(smallMargin);
        volumeBar.getImg().setImageBitmap(loadIcon("volume_white"));
        volumeBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        volumeBar.getSeekbarTheme().setMax(100);
        volumeBar.getSeekbarTheme().setPos(70);
        volumeBar.getTextView().setText(String.valueOf(volumeBar.getSeekbarTheme().getPos()));
        volumeBar.getTextView().setTextSize(12.0f);
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);
        attachSeekListener(volumeBar);

        // Alarm, notification and call bars repeat the volume bar's setup, starting at 50, 60 and
        // 80.
        alarmBar = new TextWelroFen(context, iconSize);
        alarmBar.setId(222);
        alarmBar.setRadius(smallMargin);
        alarmBar.getImg().setImageBitmap(loadIcon("alarm_white"));
        alarmBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmBar.getSeekbarTheme().setMax(100);
        alarmBar.getSeekbarTheme().setPos(50);
        alarmBar.getTextView().setText(String.valueOf(alarmBar.getSeekbarTheme().getPos()));
        alarmBar.getTextView().setTextSize(12.0f);
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        attachSeekListener(alarmBar);

        notifyBar = new TextWelroFen(context, iconSize);
        notifyBar.setId(333);
        notifyBar.setRadius(smallMargin);
        notifyBar.getImg().setImageBitmap(loadIcon("not_white"));
        notifyBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notifyBar.getSeekbarTheme().setMax(100);
        notifyBar.getSeekbarTheme().setPos(60);
        notifyBar.getTextView().setText(String.valueOf(notifyBar.getSeekbarTheme().getPos()));
        notifyBar.getTextView().setTextSize(12.0f);
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        attachSeekListener(notifyBar);

        callBar = new TextWelroFen(context, iconSize);
        callBar.setId(444);
        callBar.setRadius(smallMargin);
        callBar.getImg().setImageBitmap(loadIcon("call_white"));
        callBar.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callBar.getSeekbarTheme().setMax(100);
        callBar.getSeekbarTheme().setPos(80);
        callBar.getTextView().setText(String.valueOf(callBar.getSeekbarTheme().getPos()));
        callBar.getTextView().setTextSize(12.0f);
        // ringerParams holds the call bar's layout.
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        attachSeekListener(callBar);

        // The expand button goes below the volume bar, and a click on it (id 1414) slides the
        // other bars.
        this.expandButton = new IconCard(context);
        this.expandButton.setId(1414);
        this.expandButton.setOnClickListener(this);
        this.expandButton.setRadius(topOffset);
        this.expandButton.setCardElevation(10.0f);
        this.expandButton.getImgV().setImageBitmap(loadIcon("left_green"));
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        this.expandButton.getImgV().setPadding(padding, padding, padding, padding);
        this.expandButton.setOnTouchListener(new TouchFeedbackListener(this.expandButton, 0));

        // Rule 3 places a view below the anchor, rule 17 places it at the anchor's end.
        volumeParams.addRule(RelativeLayout.BELOW, this.ringerButton.getId());
        // Together these rules form one row below the ringer button: volume, alarm, notify, call,
        // each at the previous bar's end.
        alarmParams.addRule(RelativeLayout.END_OF, this.volumeBar.getId());
        alarmParams.addRule(RelativeLayout.BELOW, this.ringerButton.getId());
        notificationParams.addRule(RelativeLayout.END_OF, this.alarmBar.getId());
        notificationParams.addRule(RelativeLayout.BELOW, this.ringerButton.getId());
        ringerParams.addRule(RelativeLayout.END_OF, this.notifyBar.getId());
        ringerParams.addRule(RelativeLayout.BELOW, this.ringerButton.getId());
        muteParams.addRule(RelativeLayout.BELOW, this.volumeBar.getId());
        // RelativeLayout resolves anchors by id when it lays out its children, so the add order
        // need not follow the rules. Every id must already be set before addRule, because getId()
        // is read at that moment.
        addView(this.ringerButton, callParams);
        addView(callBar, ringerParams);
        addView(notifyBar, notificationParams);
        addView(alarmBar, alarmParams);
        addView(volumeBar, volumeParams);
        addView(this.expandButton, muteParams);
    }

    /**
     * The listener is created per card and captures it. It dispatches on the card's id, so it only
     * reacts for the four ids given in the constructor. An unknown id still gets the press scaling
     * but no icon or label update.
     */
    public final void attachSeekListener(final TextWelroFen card) {
        card.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Each case reads the bar's own position instead of the progress argument.
                // Position 0 switches to the "_off" icon and any other value restores the normal
                // one; the label always shows the position.
                switch (card.getId()) {
                    case 111:
                        if (volumeBar.getSeekbarTheme().getPos() == 0) {
                            volumeBar.getImg().setImageBitmap(loadIcon("volume_white_off"));
                        } else {
                            volumeBar.getImg().setImageBitmap(loadIcon("volume_white"));
                        }
                        volumeBar.getTextView().setText(String.valueOf(volumeBar.getSeekbarTheme().getPos()));
                        return;
                    case 222:
                        if (alarmBar.getSeekbarTheme().getPos() == 0) {
                            alarmBar.getImg().setImageBitmap(loadIcon("alarm_white_off"));
                        } else {
                            alarmBar.getImg().setImageBitmap(loadIcon("alarm_white"));
                        }
                        alarmBar.getTextView().setText(String.valueOf(alarmBar.getSeekbarTheme().getPos()));
                        return;
                    case 333:
                        if (notifyBar.getSeekbarTheme().getPos() == 0) {
                            notifyBar.getImg().setImageBitmap(loadIcon("not_white_off"));
                        } else {
                            notifyBar.getImg().setImageBitmap(loadIcon("not_white"));
                        }
                        notifyBar.getTextView().setText(String.valueOf(notifyBar.getSeekbarTheme().getPos()));
                        return;
                    case 444:
                        if (callBar.getSeekbarTheme().getPos() == 0) {
                            callBar.getImg().setImageBitmap(loadIcon("call_white_off"));
                        } else {
                            callBar.getImg().setImageBitmap(loadIcon("call_white"));
                        }
                        callBar.getTextView().setText(String.valueOf(callBar.getSeekbarTheme().getPos()));
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onPress() {
                // No duration is set, so the default animator duration applies. onRelease undoes
                // the 1.1 scale.
                card.animate().scaleX(1.1f).scaleY(1.1f);
            }

            @Override
            public void onRelease() {
                card.animate().scaleX(1.0f).scaleY(1.0f);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Only the two buttons register this listener.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 1313:
                // Cycles the ringer icon: off -> vibrate -> normal -> off.
                if (menuState == 2) {
                    this.ringerButton.getImgV().setImageBitmap(loadIcon("not_green_off"));
                    menuState = 0;
                    return;
                } else if (menuState == 0) {
                    this.ringerButton.getImgV().setImageBitmap(loadIcon("vibrate_green"));
                    menuState = 1;
                    return;
                } else if (menuState == 1) {
                    this.ringerButton.getImgV().setImageBitmap(loadIcon("not_green"));
                    menuState = 2;
                    return;
                } else {
                    return;
                }
            case 1414:
                // Each moving bar's distance scales with its column: alarm moves 1 step, notify 2
                // and call 3, where a step is margin + iconSize. With margin 8 and iconSize 48,
                // call moves 168, notify 112 and alarm 56. Expanding returns the bars home
                // (translation 0, alpha and scale 1).
                if (expanded) {
                    // Start actions run as each animation begins; the collapse branch below
                    // attaches end actions that run when it finishes.
                    AnimUtils.translateAlphaScale(this.callBar.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new AlarmStartAction2(this, 14)).start();
                    AnimUtils.translateAlphaScale(this.notifyBar.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new ActionRunnable(this, 21)).start();
                    AnimUtils.translateAlphaScale(this.alarmBar.animate(), 0, 1.0f, 1.0f, 1.0f).setDuration(250).withStartAction(new AlarmEndRunnable(this, 21)).start();
                    // Collapse sets an absolute rotationY of 180, which mirrors the arrow. Expand
                    // adds 180 on top, giving 360 and the original facing. The next collapse
                    // animates back from 360 to 180.
                    this.expandButton.getImgV().animate().rotationYBy(180.0f).setDuration(250).start();
                } else {
                    AnimUtils.translateAlphaScale(this.callBar.animate(), -((margin * 3) + (iconSize * 3)), 0.25f, 0.93f, 0.93f).setDuration(250).withEndAction(new CollapseEndAction(this, 19)).start();
                    AnimUtils.translateAlphaScale(this.notifyBar.animate(), -((margin * 2) + (iconSize * 2)), 0.5f, 0.95f, 0.95f).setDuration(250).withEndAction(new PanelStepTask(this, 24)).start();
                    AnimUtils.translateAlphaScale(this.alarmBar.animate(), -(margin + iconSize), 0.75f, 0.97f, 0.97f).setDuration(250).withEndAction(new PanelVisibilityTask(this, 22)).start();
                    this.expandButton.getImgV().animate().rotationY(180.0f).setDuration(250).start();
                }
                // The flag flips as soon as the animations start, so a second click during the 250
                // ms runs the opposite branch from wherever the bars currently are.
                expanded = !expanded;
                return;
            default:
                return;
        }
    }
}
