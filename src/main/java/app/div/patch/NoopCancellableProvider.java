/*
 * Contract for a component that supplies NoopCancellable request objects on demand.
 */
package app.div.patch;

public interface NoopCancellableProvider {
    NoopCancellable createNoop();

    ch.qos.logback.core.a_2 instance = new ch.qos.logback.core.a_2();
}
