/*
 * Captures the arguments of one openSession call so it can run later, when the deferred provider
 * hands over its NativeComponent.
 */
package nativesession;

import deferred.DeferredValue;
import deferred.ValueProvider;
import model.SessionData;

public final class DeferredOpenSession implements DeferredValue.Handler {
    public final String generator;
    public final SessionData settings;
    public final long startedAt;
    public final String sessionId;

    public DeferredOpenSession(String sessionId, String generator, long startedAt, SessionData settings) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.settings = settings;
    }

    @Override
    public final void handle(ValueProvider provider) {
        ((NativeComponent) provider.get()).openSession(this.sessionId, this.generator, this.startedAt, this.settings);
    }
}
