/*
 * Closeable resource type with a shared NO_OP instance for callers that need one doing nothing.
 */
package core.util;

import java.io.Closeable;

public interface ReleasableResource extends AutoCloseable, Closeable {
    NoOpResource NO_OP = new NoOpResource();
}
