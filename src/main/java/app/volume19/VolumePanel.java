/*
 * Builds a floating panel of four vertical volume tiles, a ringer button and an expand button,
 * using sizes, layout params and state fields inherited from the scaled layout. The tiles only
 * refresh their own icon and number label as they move, and nothing here touches AudioManager. The
 * ringer button cycles menuState through three icons. The expand button slides three tiles left
 * over the first and flips its arrow, with expanded recording which way the next click goes. Each
 * view id is shared by the layout rules, the click switch and the progress switch, so changing one
 * id means changing all of its uses.
 */
package app.volume19;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import tasks.PanelStepAction;
import tasks.PanelStepRunnable;
import tasks.PanelVisibilityAction;
import animation.AnimUtils;
import app.actions.ActionRunnable;
import app.tasks.AnimEndAction;
import app.tasks.AnimEndCallback;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;
import app.volume.light.PlainIconCard;
import app.volume.light.TextWelroFen;
import volume.panel2.ScaleTouchListener;

public final class VolumePanel extends ScaledLayout
        implements View.OnClickListener
{
    public static final int TYPE;

    static
    {
        TYPE = 0;
    }

    // Botão da notificação
    public PlainIconCard ringerCard;

    // Barras do canto direito;
    public TextWelroFen volumeTile,
            alarmTile,
            notifyTile,
            callTile;

    // Botão lateral para expandir o menu
    public PlainIconCard expandCard;

    public VolumePanel(Context context)
    {
        super(context);

        // Botão que alterna o modo de toque
        ringerCard = new PlainIconCard(context);
        // 1313 is referenced by the BELOW rules of all four tiles and by the click switch.
        ringerCard.setId(1313);
        ringerCard.setOnClickListener(this);
        ringerCard.setRadius(topOffset);
        ringerCard.setCardBackgroundColor(Color.WHITE);
        ringerCard.setCardElevation(10);
        ringerCard.getImgV().setPadding(padding, padding, padding, padding);
        ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
        // callParams holds the ringer card's square layout; with no position rule, the card sits
        // at the top-left of the layout.
        callParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        callParams.setMargins(margin, margin, margin, margin);
        ringerCard.setOnTouchListener(new ScaleTouchListener(ringerCard, 2));

        // Slider de controle do volume
        volumeTile = new TextWelroFen(context, iconSize);
        // 111 is used by alarmTile's END_OF rule, by expandCard's BELOW rule and by the progress
        // switch.
        volumeTile.setId(111);
        volumeTile.setRadius(smallMargin);
        volumeTile.getImg().setImageBitmap(loadIcon("volume_red"));
        volumeTile.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        // Initial positions are fixed display values (70, 50, 60 and 80 for the four tiles), not
        // read from any audio stream; the label is then set from getPos so that it starts in step
        // with the slider.
        volumeTile.getSeekbarTheme().setMax(100);
        volumeTile.getSeekbarTheme().setPos(70);
        volumeTile.getTextView().setText(String.valueOf(volumeTile.getSeekbarTheme().getPos()));
        volumeTile.getTextView().setTextSize(12f);
        // Each tile is iconSize wide and buttonSpacing tall, with margin on every side.
        volumeParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        volumeParams.setMargins(margin, margin, margin, margin);

        bindProgressListener(volumeTile);

        // Slider de controle do alarme
        alarmTile = new TextWelroFen(context, iconSize);
        alarmTile.setId(222);
        alarmTile.setRadius(smallMargin);
        alarmTile.getImg().setImageBitmap(loadIcon("alarm_red"));
        alarmTile.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        alarmTile.getSeekbarTheme().setMax(100);
        alarmTile.getSeekbarTheme().setPos(50);
        alarmTile.getTextView().setText(String.valueOf(alarmTile.getSeekbarTheme().getPos()));
        alarmTile.getTextView().setTextSize(12f);
        alarmParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        alarmParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(alarmTile);

        // Slider de controle da notificação
        notifyTile = new TextWelroFen(context, iconSize);
        notifyTile.setId(333);
        notifyTile.setRadius(smallMargin);
        notifyTile.getImg().setImageBitmap(loadIcon("not_red"));
        notifyTile.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        notifyTile.getSeekbarTheme().setMax(100);
        notifyTile.getSeekbarTheme().setPos(60);
        notifyTile.getTextView().setText(String.valueOf(notifyTile.getSeekbarTheme().getPos()));
        notifyTile.getTextView().setTextSize(12f);
        notificationParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        notificationParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(notifyTile);

        // Slider de controle de chamadas
        callTile = new TextWelroFen(context, iconSize);
        callTile.setId(444);
        callTile.setRadius(smallMargin);
        callTile.getImg().setImageBitmap(loadIcon("call_red"));
        callTile.getImg().setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        callTile.getSeekbarTheme().setMax(100);
        callTile.getSeekbarTheme().setPos(80);
        callTile.getTextView().setText(String.valueOf(callTile.getSeekbarTheme().getPos()));
        callTile.getTextView().setTextSize(12f);
        ringerParams = new RelativeLayout.LayoutParams(iconSize, buttonSpacing);
        ringerParams.setMargins(margin, margin, margin, margin);
        bindProgressListener(callTile);

        // Botão que expande o menu
        expandCard = new PlainIconCard(context);
        expandCard.setId(1414);
        expandCard.setOnClickListener(this);
        expandCard.setRadius(topOffset);
        expandCard.setCardBackgroundColor(Color.WHITE);

        expandCard.setCardElevation(10);
        expandCard.getImgV().setImageBitmap(loadIcon("left_red"));
        expandCard.getImgV().setPadding(padding, padding, padding, padding);
        // muteParams holds the expand card's layout, and its BELOW 111 rule puts the card under
        // volumeTile.
        muteParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        muteParams.setMargins(margin, margin, margin, margin);
        expandCard.setOnTouchListener(new ScaleTouchListener(expandCard, 2));

        // Leiauti lá
        volumeParams.addRule(RelativeLayout.BELOW, 1313);
        alarmParams.addRule(RelativeLayout.END_OF, 111);
        alarmParams.addRule(RelativeLayout.BELOW, 1313);
        notificationParams.addRule(RelativeLayout.END_OF, 222);
        notificationParams.addRule(RelativeLayout.BELOW, 1313);
        ringerParams.addRule(RelativeLayout.END_OF, 333);
        ringerParams.addRule(RelativeLayout.BELOW, 1313);
        muteParams.addRule(RelativeLayout.BELOW, 111);

        // RelativeLayout orders children by their rule dependencies, so the add order does not
        // change positions. It does set drawing order: later views draw on top, so volumeTile
        // covers alarmTile, which covers notifyTile, which covers callTile when they slide over
        // one another.
        addView(ringerCard, callParams);
        addView(callTile, ringerParams);
        addView(notifyTile, notificationParams);
        addView(alarmTile, alarmParams);
        addView(volumeTile, volumeParams);
        addView(expandCard, muteParams);
    }

    /**
     * Gives a tile a listener that grows it to 110% while pressed and restores it on release.
     * Unlike StreamVolumeListener, it neither changes a stream volume nor touches a timer.
     */
    public final void bindProgressListener(TextWelroFen tile)
    {
        tile.getSeekbarTheme().setOnProgressChangeListener(new VolumeSlider.ProgressListener()
        {
            @Override
            public void onRelease()
            {
                tile.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f);
            }

            @Override
            public void onPress()
            {
                tile.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f);
            }

            @Override
            public void onProgressChanged(int progress)
            {
                // The id picks which named tile field to refresh, and that field's getPos is read
                // instead of progress; any id other than the four tile ids does nothing. Binding
                // volumeTile before alarmTile is assigned still works, because the fields are read
                // when the callback runs.
                switch (tile.getId())
                {
                    case 111:
                        // Muda o ícone se for 0
                        if (volumeTile.getSeekbarTheme().getPos() == 0)
                            volumeTile.getImg().setImageBitmap(loadIcon("volume_red_off"));
                        else
                            volumeTile.getImg().setImageBitmap(loadIcon("volume_red"));
                        volumeTile.getTextView().setText(String.valueOf(volumeTile.getSeekbarTheme().getPos()));
                        break;
                    case 222:
                        if (alarmTile.getSeekbarTheme().getPos() == 0)
                            alarmTile.getImg().setImageBitmap(loadIcon("alarm_red_off"));
                        else
                            alarmTile.getImg().setImageBitmap(loadIcon("alarm_red"));
                        alarmTile.getTextView().setText(String.valueOf(alarmTile.getSeekbarTheme().getPos()));
                        break;
                    case 333:
                        if (notifyTile.getSeekbarTheme().getPos() == 0)
                            notifyTile.getImg().setImageBitmap(loadIcon("not_red_off"));
                        else
                            notifyTile.getImg().setImageBitmap(loadIcon("not_red"));
                        notifyTile.getTextView().setText(String.valueOf(notifyTile.getSeekbarTheme().getPos()));
                        break;
                    case 444:
                        if (callTile.getSeekbarTheme().getPos() == 0)
                            callTile.getImg().setImageBitmap(loadIcon("call_red_off"));
                        else
                            callTile.getImg().setImageBitmap(loadIcon("call_red"));
                        callTile.getTextView().setText(String.valueOf(callTile.getSeekbarTheme().getPos()));
                        break;
                }
            }
        });
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            // Botão que alterna o modo de toque
            case 1313:
                // The else-if chain keeps each click to one step: with separate ifs, state 2 would
                // become 0 and then 1 in the same click. The cycle is 0 to 1 (vibrate_red), 1 to 2
                // (not_red) and 2 to 0 (not_red_off). Any other value leaves the icon and the
                // state unchanged, and only the icon changes, never the ringer mode.
                if (menuState == 2)
                {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_red_off"));
                    menuState = 0;
                } else if (menuState == 0)
                {
                    ringerCard.getImgV().setImageBitmap(loadIcon("vibrate_red"));
                    menuState = 1;
                } else if (menuState == 1)
                {
                    ringerCard.getImgV().setImageBitmap(loadIcon("not_red"));
                    menuState = 2;
                }
                break;
            // Botão que expande o menu
            case 1414:
                // Essa parte é responsável por lidar com o estado expandido
                if (!expanded)
                {
                    // Tiles farther from volumeTile move farther, fade more and shrink more. With
                    // iconSize 100 and margin 10, callTile moves by -330 at 1/4, notifyTile by
                    // -220 at 1/2 and alarmTile by -110 at 3/4, with scales of 0.93, 0.95 and
                    // 0.97.
                    AnimUtils.translateAlphaScale(callTile.animate(),
                                    -(iconSize * 3) - (margin * 3), 1 / 4f, 0.93f, 0.93f)
                            .setDuration(250L)
                            .withEndAction(new PanelStepAction(this, 29))
                            .start();
                    AnimUtils.translateAlphaScale(notifyTile.animate(),
                                    -(iconSize * 2) - (margin * 2), 1 / 2f, 0.95f, 0.95f)
                            .setDuration(250L)
                            .withEndAction(new AnimEndCallback(this, 25))
                            .start();
                    AnimUtils.translateAlphaScale(alarmTile.animate(),
                                    -iconSize - margin, 3 / 4f, 0.97f, 0.97f)
                            .setDuration(250L)
                            .withEndAction(new AnimEndAction(this, 23))
                            .start();
                    // rotationY sets an absolute 180 degrees, while collapsing uses rotationYBy to
                    // add 180. The first cycle therefore goes 0 to 180 to 360, and every later
                    // expand turns from 360 back down to 180.
                    expandCard.getImgV().animate()
                            .rotationY(180f)
                            .setDuration(250L)
                            .start();
                    // expanded is flipped only here and in the collapse branch, and the next click
                    // reads it to choose the direction; a click during a running slide starts the
                    // opposite animation from wherever the tiles currently are.
                    expanded = true;
                } else
                {
                    // Reverse slide back home: translation 0, alpha and scale 1.
                    AnimUtils.translateAlphaScale(callTile.animate(),
                                    0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new ActionRunnable(this, 29))
                            .start();
                    AnimUtils.translateAlphaScale(notifyTile.animate(),
                                    0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new PanelStepRunnable(this, 29))
                            .start();
                    AnimUtils.translateAlphaScale(alarmTile.animate(),
                                    0, 1.0f, 1.0f, 1.0f)
                            .setDuration(250L)
                            .withStartAction(new PanelVisibilityAction(this, 28))
                            .start();
                    expandCard.getImgV().animate()
                            .rotationYBy(180f)
                            .setDuration(250L)
                            .start();
                    expanded = false;
                }
                break;
        }
    }
}
