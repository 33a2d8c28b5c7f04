package com.zipoapps.premiumhelper.util;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBindings.findChildViewById, which the ads/billing SDK's
 * shrinker merged into this name (viewbinding is not served): the view with that id under root.
 */
public final class z_2 {
    public static View a(int id, View root) {
        // Unlike findChildViewById, which searches only the children, this can return root itself.
        return root.findViewById(id);
    }
}
