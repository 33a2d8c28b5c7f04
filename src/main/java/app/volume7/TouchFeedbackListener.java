/*
 * Variant 0 casts the stored card to ImageCardView and any other value casts it to ImageCard; a
 * card of a different type makes the cast throw ClassCastException on the first touch. Apart from
 * the cast, both branches animate the same way through PressScale.scaleTo with 150L.
 */
package app.volume7;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import app.ui.seekbar.ImageCardView;
import ui.volume.dark.ImageCard;

// Scales the card up while it is pressed and back when it is released.
public final class TouchFeedbackListener implements View.OnTouchListener {
   public final int variant;

   public final CardView card;

   public TouchFeedbackListener(CardView card, int variant) {
      this.variant = variant;
      this.card = card;
   }

   /**
    * Always returns false, so the event is not consumed and the view's own touch handling,
    * including click listeners, still runs. The view argument is ignored, and the card stored at
    * construction is the one animated.
    */
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int variant = this.variant;
      float scale = 1.0F;
      CardView card = this.card;
      switch (variant) {
         case 0: {
            // ControlPanel builds this listener with variant 0 for its two ImageCardView buttons.
            View target = (ImageCardView) card;
            int action = event.getAction();
            ViewPropertyAnimator animator;
            // Down (0) passes scale 1.1 and up (1) or cancel (3) passes 1.0. Every other action
            // returns before PressScale.c is called.
            if (action != 0) {
               if (action != 1 && action != 3) {
                  return false;
               }
               animator = target.animate();
            } else {
               animator = target.animate();
               scale = 1.1F;
            }
            // The same value goes in for x and y, so the card keeps its proportions while it
            // scales.
            PressScale.scaleTo(animator, scale, scale, 150L);
            return false;
         }
         default: {
            View target = (ImageCard) card;
            int state = ui.control.ControlPanel.DEFAULT_STATE;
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
