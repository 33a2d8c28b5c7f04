/*
 * Touch listener that animates its stored card to 1.1 on ACTION_DOWN and back to 1.0 on ACTION_UP
 * or ACTION_CANCEL. It does this by passing 1.1F or 1.0F for both axes and 150L to
 * PressScale.scaleTo. Every kind, including values with no case, runs the same code, so kind does
 * not change the result.
 */
package animation;

import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class ScaleTouchListener implements View.OnTouchListener {
  /**
   * This card is the one that scales; it is animated even when the listener is set on a view other
   * than the v passed to onTouch.
   */
  public final CardView view;

  /**
   * Chooses the branch of onTouch; values other than 0 to 3 take default.
   */
  public final int kind;

  public ScaleTouchListener(CardView view, int kind) {
      this.kind = kind;
      this.view = view;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
      switch (this.kind) {
          case 3:
              // Only DOWN, UP and CANCEL are handled; CANCEL returns to 1.0F like UP. Other
              // actions, moves included, make no call.
              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      animation.PressScale.scaleTo(view.animate(), 1.1F, 1.1F, 150L);
                      break;
                  case MotionEvent.ACTION_UP:
                  case MotionEvent.ACTION_CANCEL:
                      animation.PressScale.scaleTo(view.animate(), 1.0F, 1.0F, 150L);
                      break;
              }
              break;
          case 1:
              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      animation.PressScale.scaleTo(view.animate(), 1.1F, 1.1F, 150L);
                      break;
                  case MotionEvent.ACTION_UP:
                  case MotionEvent.ACTION_CANCEL:
                      animation.PressScale.scaleTo(view.animate(), 1.0F, 1.0F, 150L);
                      break;
              }
              break;
          // default covers kinds other than 0 to 3; its place among the cases does not affect
          // matching.
          default:
              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      animation.PressScale.scaleTo(view.animate(), 1.1F, 1.1F, 150L);
                      break;
                  case MotionEvent.ACTION_UP:
                  case MotionEvent.ACTION_CANCEL:
                      animation.PressScale.scaleTo(view.animate(), 1.0F, 1.0F, 150L);
                      break;
              }
              break;
          case 0:
              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      animation.PressScale.scaleTo(view.animate(), 1.1F, 1.1F, 150L);
                      break;
                  case MotionEvent.ACTION_UP:
                  case MotionEvent.ACTION_CANCEL:
                      animation.PressScale.scaleTo(view.animate(), 1.0F, 1.0F, 150L);
                      break;
              }
              break;
          case 2:
              switch (event.getAction()) {
                  case MotionEvent.ACTION_DOWN:
                      animation.PressScale.scaleTo(view.animate(), 1.1F, 1.1F, 150L);
                      break;
                  case MotionEvent.ACTION_UP:
                  case MotionEvent.ACTION_CANCEL:
                      animation.PressScale.scaleTo(view.animate(), 1.0F, 1.0F, 150L);
                      break;
              }
              break;
      }
      return false;
  }
}
