/*
 * ReleasableResource whose close does nothing, held as the shared NO_OP instance.
 */
package core.util;

public final class NoOpResource implements ReleasableResource {
    @Override
    public void close() {
    }
}
