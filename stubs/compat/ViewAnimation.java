package compat;

/**
 * Stand-in for AndroidX's ViewPropertyAnimatorCompat, the value type of ViewSupport.animations.
 */
public final class ViewAnimation {
}
