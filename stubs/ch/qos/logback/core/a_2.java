package ch.qos.logback.core;

import app.div.patch.NoopCancellable;
import app.div.patch.NoopCancellableProvider;

/**
 * Stand-in for the no-op load-reference holder that R8 merged into this package (the class is no
 * part of logback, and no such class is served): it hands out request handles that cancel nothing.
 */
public final class a_2 implements NoopCancellableProvider {
    @Override
    public NoopCancellable createNoop() {
        return new NoopCancellable();
    }
}
