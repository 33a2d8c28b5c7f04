package push;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging's proxy-notification set-up (app.tasks.ActionRunnable kind 4):
 * makes Google Play services the notification delegate when enabled, or stops it being one when
 * not, records that the set-up ran, and completes the task source.
 */
public final class ProxyNotificationRunnable implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource<Void> completion;

    public ProxyNotificationRunnable(Context context, boolean enabled, TaskCompletionSource<Void> completion) {
        this.context = context;
        this.enabled = enabled;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                manager.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            completion.trySetResult(null);
        }
    }
}
