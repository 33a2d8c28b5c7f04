package com.google.android.material.timepicker;

/**
 * Stand-in for a Material time-picker class under its minified name (no class of Material 1.4.0
 * answers to it): r() is the step app.tasks.ActionRunnable kind 3 posts; it does nothing here.
 */
public final class c_2 {
    public void r() {
    }
}
