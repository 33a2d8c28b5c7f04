package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging's RemoteMessage. The package is a stand-in as a whole, because
 * app.tasks.ActionRunnable reads FirebaseMessaging's context field, which the served class keeps
 * private. The message is its bundle, as push.messaging.RemoteMessageCreator reads it from a parcel.
 */
public final class RemoteMessage {
    /**
     * Firebase hides this bundle behind getters such as getData.
     */
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
