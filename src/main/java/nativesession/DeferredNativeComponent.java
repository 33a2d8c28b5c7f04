/*
 * Stands in for a NativeComponent that becomes available later through a DeferredValue. While the
 * delegate reference holds null, the query methods return a shared no-op listener or false. Once
 * it is set, those calls pass straight through to the delegate. openSession does not read
 * delegate; it always queues a DeferredOpenSession on the provider, which runs the call against
 * the provided component.
 */
package nativesession;

import android.util.Log;

import androidx.lifecycle.s_2;

import com.applovin.exoplayer2.a.o0_2;

import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredValue;
import model.SessionData;
import provider.OptionalDeferred;

public final class DeferredNativeComponent implements NativeComponent {
    /**
     * One shared instance is returned for every sessionId while no delegate is set.
     */
    public static final NoOpSession noOpSession = new NoOpSession();
    public final DeferredValue<NativeComponent> deferredProvider;
    /**
     * An AtomicReference, so the query methods can read the delegate without locking while another
     * thread may set it.
     */
    public final AtomicReference<NativeComponent> delegate = new AtomicReference<>(null);

    public static final class NoOpSession implements HideRotateListener {
    }

    public DeferredNativeComponent(DeferredValue<NativeComponent> deferredProvider) {
        this.deferredProvider = deferredProvider;
        ((OptionalDeferred) deferredProvider).addHandler(new o0_2(this));
    }

    @Override
    public final HideRotateListener getSessionListener(String sessionId) {
        NativeComponent component = this.delegate.get();
        return component == null ? noOpSession : component.getSessionListener(sessionId);
    }

    @Override
    public final boolean hasCurrentSession() {
        NativeComponent component = this.delegate.get();
        return component != null && component.hasCurrentSession();
    }

    @Override
    public final boolean hasSessionFor(String sessionId) {
        NativeComponent component = this.delegate.get();
        return component != null && component.hasSessionFor(sessionId);
    }

    @Override
    public final void openSession(String sessionId, String generator, long startedAt, SessionData sessionData) {
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for the FirebaseCrashlytics tag.
        String message = s_2.c("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((OptionalDeferred) this.deferredProvider).addHandler(new DeferredOpenSession(sessionId, generator, startedAt, sessionData));
    }
}
