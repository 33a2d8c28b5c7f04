/*
 * Scales a card to 1.1 on press and back to 1.0 on release or cancel, through PressScale.scaleTo
 * over 150 ms. The four branches differ only in the type that target is cast to. Every path
 * returns false, so the touch is never consumed and the view's own touch and click handling still
 * runs afterwards.
 */
package app.volume.panel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import animation.PressScale;

import ralvevel.ImageCardView;

import ui.iosseekbar.ImageCard;

import app.view.label.FilledImageCard;


/**
 * kind picks the class target is cast to: 0 ImageCardView, 1 ImageCard, 2 FilledImageCard,
 * anything else widget.ImageCardView. A mismatched kind throws ClassCastException on the first touch event.
 */
public final class TouchScaleListener implements View.OnTouchListener {
  /**
   * Fixed at construction, so a given listener always casts target to the same type.
   */
  public final int kind;
  public final CardView target;

  /**
   * The second argument becomes kind, and any value outside 0 to 2 selects the
   * widget.ImageCardView branch.
   */
  public TouchScaleListener(CardView view, int i) {
    kind = i;
    target = view;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (kind) {
      case 0 -> {
        ImageCardView card = (ImageCardView) target;

        ViewPropertyAnimator animator;
        float scale;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; press uses scale 1.1 and release or cancel
        // (3) 1.0, and other actions leave the card alone.
        switch (event.getAction()) {
          case 0 -> {
            animator = card.animate();
            scale = 1.1F;
          }
          case 1, 3 -> {
            animator = card.animate();
            scale = 1.0F;
          }
          default -> {
            return false;
          }
        }
        // The animation is run on the view cast from target, not on the view argument, so the card
        // passed to the constructor is the one that scales.
        PressScale.scaleTo(animator, scale, scale, 150L);
        return false;
      }
      case 1 -> {
        ImageCard card = (ImageCard) target;

        ViewPropertyAnimator animator;
        float scale;
        switch (event.getAction()) {
          case 0 -> {
            animator = card.animate();
            scale = 1.1F;
          }
          case 1, 3 -> {
            animator = card.animate();
            scale = 1.0F;
          }
          default -> {
            return false;
          }
        }
        PressScale.scaleTo(animator, scale, scale, 150L);
        return false;
      }
      case 2 -> {
        FilledImageCard card = (FilledImageCard) target;

        ViewPropertyAnimator animator;
        float scale;
        switch (event.getAction()) {
          case 0 -> {
            animator = card.animate();
            scale = 1.1F;
          }
          case 1, 3 -> {
            animator = card.animate();
            scale = 1.0F;
          }
          default -> {
            return false;
          }
        }
        PressScale.scaleTo(animator, scale, scale, 150L);
        return false;
      }
      default -> {
        // Every kind other than 0, 1 and 2 takes this branch, and it needs a widget.ImageCardView
        // target.
        widget.ImageCardView card = (widget.ImageCardView) target;

        ViewPropertyAnimator animator;
        float scale;
        switch (event.getAction()) {
          case 0 -> {
            animator = card.animate();
            scale = 1.1F;
          }
          case 1, 3 -> {
            animator = card.animate();
            scale = 1.0F;
          }
          default -> {
            return false;
          }
        }
        PressScale.scaleTo(animator, scale, scale, 150L);
        return false;
      }
    }

  }
}
