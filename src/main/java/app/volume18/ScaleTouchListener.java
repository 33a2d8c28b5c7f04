/*
 * Touch listener that gives a card a press effect. On DOWN it asks PressScale.scaleTo to scale the
 * card to 1.1, and on UP or CANCEL back to 1, both with the value 150L. kind only decides which
 * card type the target is cast to; all three branches behave the same. It always returns false, so
 * the view's own touch handling, including click listeners, still runs.
 */
package app.volume18;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import app.volume5.CallCard;
import app.volume.dark.DarkIconCard;
import app.seekbar.WelroFenBase;

import animation.PressScale;

/**
 * Scales the card up while it is pressed and back when it is released.
 */
public final class ScaleTouchListener implements View.OnTouchListener {
    /**
     * kind chooses the cast for target: 0 WelroFenBase, 1 CallCard, anything else DarkIconCard.
     * A target of another type throws ClassCastException on its first touch.
     */
    public final int kind;
    public final CardView target;

    public ScaleTouchListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The touched view v is ignored; the animation always runs on the stored target.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewPropertyAnimator animation = null;
        // Defaults to 1, the scale used for UP and CANCEL; only DOWN raises it to 1.1.
        float scale = 1f;
        switch (kind) {
            case 0: {
                WelroFenBase vv = (WelroFenBase) target;
                // Only DOWN (scale 1.1) and UP or CANCEL (scale 1) reach PressScale.c; MOVE and other
                // actions return false with no change.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        animation = vv.animate();
                        scale = 1.1f;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        animation = vv.animate();
                        break;
                    }
                    default:
                        return false;
                }
                PressScale.scaleTo(animation, scale, scale, 150L);
                break;
            }
            // Same press and release handling as kind 0, with the target cast to CallCard.
            case 1: {
                CallCard vv = (CallCard) target;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        animation = vv.animate();
                        scale = 1.1f;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        animation = vv.animate();
                        break;
                    }
                    default:
                        return false;
                }
                PressScale.scaleTo(animation, scale, scale, 150L);
                break;
            }
            // Any kind other than 0 or 1 lands here, so the target must then be a DarkIconCard.
            default: {
                DarkIconCard vv = (DarkIconCard) target;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        animation = vv.animate();
                        scale = 1.1f;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        animation = vv.animate();
                        break;
                    }
                    default:
                        return false;
                }
                PressScale.scaleTo(animation, scale, scale, 150L);
                break;
            }
        }
        // The view must claim the DOWN event itself, for example by being clickable, for the UP or
        // CANCEL that restores scale 1 to reach this listener.
        return false;
    }
}
