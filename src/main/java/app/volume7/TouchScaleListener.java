/*
 * Press feedback with the card type chosen by variant: 0 casts the stored card to ImageCardView, 1
 * to VolumeIconCard, and any other value to CallCard. If the card is not of the type its variant
 * expects, the cast throws ClassCastException on the first touch. Each branch sends down to scale
 * 1.1 and up or cancel to 1.0 through PressScale.scaleTo with 150L, and ignores all other actions.
 */
package app.volume7;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import app.volume5.CallCard;
import app.ui.panel2.VolumePanelView;
import app.ui.seekbar.ImageCardView;
import app.volume.ui2.VolumeIconCard;

// Scales the card up while it is pressed and back when it is released.
public final class TouchScaleListener implements View.OnTouchListener {
   public final int variant;

   public final CardView card;

   public TouchScaleListener(CardView card, int variant) {
      this.variant = variant;
      this.card = card;
   }

   /**
    * Returns false on every path, so the touch goes on to the view's own handling and its click
    * listeners. The view argument is not used; the stored card is the one animated.
    */
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int variant = this.variant;
      float scale = 1.0F;
      CardView card = this.card;
      switch (variant) {
         case 0: {
            View target = (ImageCardView) card;
            int action = event.getAction();
            ViewPropertyAnimator animator;
            // getAction() is compared without masking. Pointer events carry index bits, so none of
            // them equals 0, 1 or cancel (3) and all return early.
            if (action != 0) {
               if (action != 1 && action != 3) {
                  return false;
               }
               animator = target.animate();
            } else {
               animator = target.animate();
               scale = 1.1F;
            }
            // The scale is 1.0 unless the branch above saw a down event, in which case it is 1.1.
            PressScale.scaleTo(animator, scale, scale, 150L);
            return false;
         }
         case 1: {
            View target = (VolumeIconCard) card;
            int mode = app.control.VolumeControlView.DEFAULT_MODE;
            int action = event.getAction();
            ViewPropertyAnimator animator;
            if (action != 0) {
               if (action != 1 && action != 3) {
                  return false;
               }
               animator = target.animate();
            } else {
               animator = target.animate();
               scale = 1.1F;
            }
            // This branch differs from the others only in the VolumeIconCard cast.
            PressScale.scaleTo(animator, scale, scale, 150L);
            return false;
         }
         default: {
            View target = (CallCard) card;
            int mode = VolumePanelView.DEFAULT_MODE;
            int action = event.getAction();
            ViewPropertyAnimator animator;
            if (action != 0) {
               if (action != 1 && action != 3) {
                  return false;
               }
               animator = target.animate();
            } else {
               animator = target.animate();
               scale = 1.1F;
            }
            PressScale.scaleTo(animator, scale, scale, 150L);
            return false;
         }
      }
   }
}
