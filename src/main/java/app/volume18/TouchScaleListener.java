/*
 * Touch listener that gives a card a press effect. DOWN scales the target to 1.1, and UP or CANCEL
 * back to 1, through PressScale.scaleTo with the value 150L; other actions are ignored. kind picks
 * one of four card types for the cast, and every branch runs the same steps. It always returns
 * false, so the view's own handling such as clicks still runs, and the view must claim DOWN itself
 * for the restoring UP to arrive.
 */
package app.volume18;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

import app.seekbar.WelroFenBase;
import widgets.IconCard;
import app.widget.ImageCard;
import app.volume.light.PlainIconCard;

import animation.PressScale;

/**
 * button animation
 */
public final class TouchScaleListener implements View.OnTouchListener {
    /**
     * kind chooses the cast for target: 0 WelroFenBase, 1 PlainIconCard, 2 IconCard, anything
     * else ImageCard. A target of another type throws ClassCastException on its first touch.
     */
    public final int kind;
    public final CardView target;

    public TouchScaleListener(CardView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * v is not used; the stored target is what gets animated.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewPropertyAnimator animation = null;
        // Starts at 1, the release scale; DOWN alone changes it to 1.1.
        float scale = 1f;
        switch (kind) {
            case 0: {
                WelroFenBase vv = (WelroFenBase) target;
                // DOWN passes scale 1.1 and UP or CANCEL passes 1 to PressScale.c with 150L; MOVE and
                // every other action return false without calling it.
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
            // Same steps as kind 0, with the target cast to PlainIconCard.
            case 1: {
                PlainIconCard vv = (PlainIconCard) target;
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
            // Same steps, with the target cast to IconCard.
            case 2: {
                IconCard vv = (IconCard) target;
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
            // Any kind other than 0, 1 or 2 arrives here and needs an ImageCard target.
            default: {
                ImageCard vv = (ImageCard) target;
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
            }
        }
        // Returning false in every path leaves the event to the view's onTouchEvent.
        return false;
    }
}
