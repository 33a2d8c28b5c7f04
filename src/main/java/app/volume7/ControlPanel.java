/*
 * Builds a panel with a ringer button, four volume sliders in a row and an expand button, and
 * reacts to touches by swapping icons, updating number labels and animating the sliders. The
 * constructor gives each child a fixed id. Those ids are used in the RelativeLayout rules and in
 * the switch statements of the progress listener and onClick, so an id changed in one place must
 * change in all of them. bindSeekbar attaches one listener per slider. onClick cycles the ringer
 * icon, or moves the three right-hand sliders between their laid-out places and a shifted, faded,
 * shrunk state. Sizes, layout params, the expanded flag, menuState and loadIcon come from
 * ScaledLayout.
 */
package app.volume7;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import actions.AlarmStartAction2;
import animation.AnimUtils;
import callbacks.AlarmEndRunnable;
import app.ui.seekbar.ImageCardView;
import app.ui.seekbar.ZalreRiaView;
import app.tasks.ActionRunnable;
import app.tasks.ViewRunnable;
import app.tasks.VisibilityRunnable;
import app.view2.ScaledLayout;
import app.view2.VolumeSlider;

public final class ControlPanel extends ScaledLayout implements View.OnClickListener {
   public ImageCardView ringerButton;
   public ZalreRiaView mediaSlider;
   public ZalreRiaView alarmSlider;
   public ZalreRiaView notificationSlider;
   public ZalreRiaView callSlider;
   public ImageCardView expandButton;

   /**
    * Creates the six children and sets their ids and looks, then adds the layout rules, and adds
    * the views last. Each slider gets max 100 and a start position (media 70, alarm 50,
    * notification 60, call 80), and its label is set from that position so a number shows before
    * any drag.
    */
   public ControlPanel(Context context) {
      super(context);
      this.ringerButton = new ImageCardView(context);
      // Id 1313 is the anchor that all four sliders are placed BELOW, and onClick uses it to
      // recognise the ringer button.
      this.ringerButton.setId(1313);
      this.ringerButton.setOnClickListener(this);
      // Both round buttons use topOffset as corner radius, while the sliders use buttonSpacing.
      this.ringerButton.setRadius((float)this.topOffset);
      // As a color int, -1 is 0xFFFFFFFF, opaque white.
      this.ringerButton.setCardBackgroundColor(-1);
      this.ringerButton.setCardElevation(10.0F);
      this.ringerButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
      // This starting icon is the same one onClick sets when it moves menuState to 2.
      this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_red"));
      // callParams holds the ringer button's layout: a square of iconSize by iconSize with margin
      // on every side.
      this.callParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
      this.callParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      // The touch listener only animates scale and returns false, so the tap still reaches the
      // click handling that calls onClick.
      this.ringerButton.setOnTouchListener(new TouchFeedbackListener(this.ringerButton, 0));
      this.mediaSlider = new ZalreRiaView(context, this.iconSize);
      this.mediaSlider.setId(111);
      this.mediaSlider.setRadius((float)this.buttonSpacing);
      this.mediaSlider.getImg().setImageBitmap(this.loadIcon("volume_red"));
      this.mediaSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
      this.mediaSlider.getSeekbarTheme0().setMax(100);
      this.mediaSlider.getSeekbarTheme0().setPos(70);
      // The label is set once here; after this, only the listener from bindSeekbar rewrites it.
      this.mediaSlider.getTextView().setText(String.valueOf(this.mediaSlider.getSeekbarTheme0().getPos()));
      this.mediaSlider.getTextView().setTextSize(12.0F);
      // Sliders are iconSize wide and buttonSpacing tall.
      this.volumeParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
      this.volumeParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      // The listener matches on the id at callback time, so 111 here must stay equal to the case
      // in bindSeekbar and to the END_OF and BELOW rules further down.
      this.bindSeekbar(this.mediaSlider);
      this.alarmSlider = new ZalreRiaView(context, this.iconSize);
      this.alarmSlider.setId(222);
      this.alarmSlider.setRadius((float)this.buttonSpacing);
      this.alarmSlider.getImg().setImageBitmap(this.loadIcon("alarm_red"));
      this.alarmSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
      this.alarmSlider.getSeekbarTheme0().setMax(100);
      this.alarmSlider.getSeekbarTheme0().setPos(50);
      this.alarmSlider.getTextView().setText(String.valueOf(this.alarmSlider.getSeekbarTheme0().getPos()));
      this.alarmSlider.getTextView().setTextSize(12.0F);
      this.alarmParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
      this.alarmParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      this.bindSeekbar(this.alarmSlider);
      this.notificationSlider = new ZalreRiaView(context, this.iconSize);
      this.notificationSlider.setId(333);
      this.notificationSlider.setRadius((float)this.buttonSpacing);
      this.notificationSlider.getImg().setImageBitmap(this.loadIcon("not_red"));
      this.notificationSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
      this.notificationSlider.getSeekbarTheme0().setMax(100);
      this.notificationSlider.getSeekbarTheme0().setPos(60);
      this.notificationSlider.getTextView().setText(String.valueOf(this.notificationSlider.getSeekbarTheme0().getPos()));
      this.notificationSlider.getTextView().setTextSize(12.0F);
      this.notificationParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
      this.notificationParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      this.bindSeekbar(this.notificationSlider);
      this.callSlider = new ZalreRiaView(context, this.iconSize);
      this.callSlider.setId(444);
      this.callSlider.setRadius((float)this.buttonSpacing);
      this.callSlider.getImg().setImageBitmap(this.loadIcon("call_red"));
      this.callSlider.getImg().setPadding(this.innerPadding, this.innerPadding, this.innerPadding, this.innerPadding);
      this.callSlider.getSeekbarTheme0().setMax(100);
      this.callSlider.getSeekbarTheme0().setPos(80);
      this.callSlider.getTextView().setText(String.valueOf(this.callSlider.getSeekbarTheme0().getPos()));
      this.callSlider.getTextView().setTextSize(12.0F);
      // ringerParams holds the call slider's layout, and muteParams further down holds the expand
      // button's.
      this.ringerParams = new RelativeLayout.LayoutParams(this.iconSize, this.buttonSpacing);
      this.ringerParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      this.bindSeekbar(this.callSlider);
      this.expandButton = new ImageCardView(context);
      this.expandButton.setId(1414);
      this.expandButton.setOnClickListener(this);
      this.expandButton.setRadius((float)this.topOffset);
      this.expandButton.setCardBackgroundColor(-1);
      this.expandButton.setCardElevation(10.0F);
      this.expandButton.getImgV().setImageBitmap(this.loadIcon("left_red"));
      this.expandButton.getImgV().setPadding(this.padding, this.padding, this.padding, this.padding);
      this.muteParams = new RelativeLayout.LayoutParams(this.iconSize, this.iconSize);
      this.muteParams.setMargins(this.margin, this.margin, this.margin, this.margin);
      this.expandButton.setOnTouchListener(new TouchFeedbackListener(this.expandButton, 0));
      // All four sliders sit below the ringer
      // button, each one after the previous, and the expand button sits below the media slider.
      this.volumeParams.addRule(RelativeLayout.BELOW, 1313);
      // END_OF chains alarm after media (111), notification after alarm (222) and call after
      // notification (333), with the margins of both neighbours between each pair.
      this.alarmParams.addRule(RelativeLayout.END_OF, 111);
      this.alarmParams.addRule(RelativeLayout.BELOW, 1313);
      this.notificationParams.addRule(RelativeLayout.END_OF, 222);
      this.notificationParams.addRule(RelativeLayout.BELOW, 1313);
      this.ringerParams.addRule(RelativeLayout.END_OF, 333);
      this.ringerParams.addRule(RelativeLayout.BELOW, 1313);
      // Placing the expand button BELOW 111 ties it to the media slider, which is the one slider
      // that onClick never moves.
      this.muteParams.addRule(RelativeLayout.BELOW, 111);
      // RelativeLayout resolves rules by id, not by add order, but children are drawn in add
      // order: the call slider first and the media slider last. When onClick shifts the sliders so
      // they overlap, the nearer ones are drawn over the farther ones.
      this.addView(this.ringerButton, this.callParams);
      this.addView(this.callSlider, this.ringerParams);
      this.addView(this.notificationSlider, this.notificationParams);
      this.addView(this.alarmSlider, this.alarmParams);
      this.addView(this.mediaSlider, this.volumeParams);
      this.addView(this.expandButton, this.muteParams);
   }

   /**
    * Keeps a slider's icon and number label in step with its position. At 0 it shows the _off
    * icon, and otherwise the normal one. This listener changes only the display, never a system
    * volume.
    */
   public final void bindSeekbar(final ZalreRiaView card) {
      card.getSeekbarTheme0().setOnProgressChangeListener(new VolumeSlider.ProgressListener() {
         @Override
         public final void onProgressChanged(int progress) {
            ImageView img;
            TextView textView;
            // An id that matches none of the four cases leaves icon and label unchanged.
            switch(card.getId()) {
            case 111:
               // The position is read back from the slider field, not taken from the progress
               // argument.
               if (ControlPanel.this.mediaSlider.getSeekbarTheme0().getPos() == 0) {
                  img = ControlPanel.this.mediaSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("volume_red_off"));
               } else {
                  img = ControlPanel.this.mediaSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("volume_red"));
               }

               textView = ControlPanel.this.mediaSlider.getTextView();
               textView.setText(String.valueOf(ControlPanel.this.mediaSlider.getSeekbarTheme0().getPos()));
               break;
            case 222:
               if (ControlPanel.this.alarmSlider.getSeekbarTheme0().getPos() == 0) {
                  img = ControlPanel.this.alarmSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("alarm_red_off"));
               } else {
                  img = ControlPanel.this.alarmSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("alarm_red"));
               }

               textView = ControlPanel.this.alarmSlider.getTextView();
               textView.setText(String.valueOf(ControlPanel.this.alarmSlider.getSeekbarTheme0().getPos()));
               break;
            case 333:
               if (ControlPanel.this.notificationSlider.getSeekbarTheme0().getPos() == 0) {
                  img = ControlPanel.this.notificationSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("not_red_off"));
               } else {
                  img = ControlPanel.this.notificationSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("not_red"));
               }

               textView = ControlPanel.this.notificationSlider.getTextView();
               textView.setText(String.valueOf(ControlPanel.this.notificationSlider.getSeekbarTheme0().getPos()));
               break;
            case 444:
               if (ControlPanel.this.callSlider.getSeekbarTheme0().getPos() == 0) {
                  img = ControlPanel.this.callSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("call_red_off"));
               } else {
                  img = ControlPanel.this.callSlider.getImg();
                  img.setImageBitmap(ControlPanel.this.loadIcon("call_red"));
               }

               textView = ControlPanel.this.callSlider.getTextView();
               textView.setText(String.valueOf(ControlPanel.this.callSlider.getSeekbarTheme0().getPos()));
            }

         }

         @Override
         public final void onPress() {
            // No duration is set, so the animator's default applies; onRelease brings the card
            // back to scale 1.0.
            card.animate().scaleX(1.1F).scaleY(1.1F);
         }

         @Override
         public final void onRelease() {
            card.animate().scaleX(1.0F).scaleY(1.0F);
         }
      });
   }

   /**
    * Acts only on the ringer button (1313) and the expand button (1414); clicks from any other id
    * do nothing.
    */
   @Override
   public final void onClick(View view) {
      int id = view.getId();
      // Stays false on the closing path, so the flag flips on every expand-button click.
      boolean nowExpanded = false;
      if (id != 1313) {
         if (id == 1414) {
            if (!this.expanded) {
               // Moves each right-hand slider by a negative offset of its slot count times (margin
               // + iconSize), and fades and shrinks the farther ones more. Call moves 3 slots with
               // alpha 0.25 and scale 0.93, notification 2 slots with 0.5 and 0.95, alarm 1 slot
               // with 0.75 and 0.97. With margin 10 and iconSize 60 the offsets are -210, -140 and
               // -70.
               AnimUtils.translateAlphaScale(this.callSlider.animate(), -(this.margin * 3) - this.iconSize * 3, 0.25F, 0.93F, 0.93F).setDuration(250L)
                     .withEndAction(new AlarmStartAction2(this, 12)).start();
               AnimUtils.translateAlphaScale(this.notificationSlider.animate(), -(this.margin * 2) - this.iconSize * 2, 0.5F, 0.95F, 0.95F).setDuration(250L)
                     .withEndAction(new ActionRunnable(this, 19)).start();
               AnimUtils.translateAlphaScale(this.alarmSlider.animate(), -this.margin - this.iconSize, 0.75F, 0.97F, 0.97F).setDuration(250L)
                     .withEndAction(new AlarmEndRunnable(this, 19)).start();
               // rotationY(180) sets an absolute angle, while the closing path adds 180 with
               // rotationYBy. After one open and close the icon is at 360, which looks like 0, and
               // the next open animates from 360 back to 180.
               this.expandButton.getImgV().animate().rotationY(180.0F).setDuration(250L).start();
               nowExpanded = true;
            } else {
               ViewPropertyAnimator animator = this.callSlider.animate();
               // Moves the three sliders back home (translation 0, alpha and scale 1). Here the
               // actions run as the movement starts, not when it ends.
               AnimUtils.translateAlphaScale(animator, 0, 1.0F, 1.0F, 1.0F).setDuration(250L)
                     .withStartAction(new VisibilityRunnable(this, 20)).start();
               ViewPropertyAnimator animator1 = this.notificationSlider.animate();
               AnimUtils.translateAlphaScale(animator1, 0, 1.0F, 1.0F, 1.0F).setDuration(250L)
                     .withStartAction(new animation.VisibilityRunnable(this, 16)).start();
               AnimUtils.translateAlphaScale(this.alarmSlider.animate(), 0, 1.0F, 1.0F, 1.0F).setDuration(250L)
                     .withStartAction(new ViewRunnable(this, 19)).start();
               this.expandButton.getImgV().animate().rotationYBy(180.0F).setDuration(250L).start();
            }

            // The flag is written only when the expand button is handled, so ringer taps never
            // change it.
            this.expanded = nowExpanded;
         }
      } else {
         // Cycles the ringer button through its three icons
         int state = this.menuState;
         // The order is 0 → 1 (vibrate_red), 1 → 2 (not_red), 2 → 0 (not_red_off). Any other value
         // leaves both the icon and the state unchanged.
         if (state == 2) {
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_red_off"));
            this.menuState = 0;
         } else if (state == 0) {
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("vibrate_red"));
            this.menuState = 1;
         } else if (state == 1) {
            this.ringerButton.getImgV().setImageBitmap(this.loadIcon("not_red"));
            this.menuState = 2;
         }
      }

   }
}
