package ui.volume4;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.volume12.VolumePanel2;
import app.view.card.OutlinedImageCard;
import animation.PressScale;
import sc.VolumeWidgetView;

// Scales the touched card up while it is pressed and back down when it is released
public final class IconTouchListener implements View.OnTouchListener {
   public final int kind;
   public final CardView card;

   /**
    * kind picks the card class: 0 OutlinedImageCard, 1 app.ui.cards2.ImageCard, 2
    * ralvevel.ImageCard, any other value ui.card2.ImageCard. A card of another type throws
    * ClassCastException on its first touch.
    */
   public IconTouchListener(CardView card, int kind) {
      this.kind = kind;
      this.card = card;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      OutlinedImageCard card1;
      switch (this.kind) {
         case 0:
            card1 = (OutlinedImageCard) this.card;
            switch (event.getAction()) {
               // Action 0 is ACTION_DOWN and 1 is ACTION_UP, here and in each case below. Cancel
               // (3) returns to 1.0 like up. Move and all other actions change nothing.
               case 0:
                  PressScale.scaleTo(card1.animate(), 1.1f, 1.1f, 150L);
                  break;
               case 1:
               case 3:
                  PressScale.scaleTo(card1.animate(), 1.0f, 1.0f, 150L);
                  break;
               default:
                  return false;
            }
            break;
         case 1:
            app.ui.cards2.ImageCard card3 = (app.ui.cards2.ImageCard) this.card;
            // Reads the panel's static field, which initializes that class
            switch (VolumePanel2.INITIAL_MODE) {
            }
            switch (event.getAction()) {
               case 0:
                  PressScale.scaleTo(card3.animate(), 1.1f, 1.1f, 150L);
                  break;
               case 1:
               case 3:
                  PressScale.scaleTo(card3.animate(), 1.0f, 1.0f, 150L);
                  break;
               default:
                  return false;
            }
            break;
         case 2:
            ralvevel.ImageCard card2 = (ralvevel.ImageCard) this.card;
            switch (VolumeWidgetView.DEFAULT_STATE) {
            }
            switch (event.getAction()) {
               case 0:
                  PressScale.scaleTo(card2.animate(), 1.1f, 1.1f, 150L);
                  break;
               case 1:
               case 3:
                  PressScale.scaleTo(card2.animate(), 1.0f, 1.0f, 150L);
                  break;
               default:
                  return false;
            }
            break;
         default:
            ui.card2.ImageCard card4 = (ui.card2.ImageCard) this.card;
            switch (ui.volume5.VolumePanel2.DEFAULT_STATE) {
            }
            switch (event.getAction()) {
               case 0:
                  PressScale.scaleTo(card4.animate(), 1.1f, 1.1f, 150L);
                  break;
               case 1:
               case 3:
                  PressScale.scaleTo(card4.animate(), 1.0f, 1.0f, 150L);
                  break;
               default:
                  return false;
            }
      }
      // Every path returns false, so the event still reaches the view's own handling, such as its
      // click listener.
      return false;
   }
}
