package com.google.firebase.messaging;

import android.content.Context;

/**
 * Stand-in for Firebase Messaging's entry class (see RemoteMessage for why the package is a
 * stand-in): d is the context it was made with, which app.tasks.ActionRunnable kind 4 reads.
 */
public final class FirebaseMessaging {
    public final Context d;

    public FirebaseMessaging(Context context) {
        this.d = context;
    }
}
