/*
 * A single void method with no arguments, so the caller passes no level and gets nothing back.
 */
package sync;

/**
 * Told by a stream's VolumeObserver that the stream's level changed, so it can follow it.
 */
public interface Syncable {
    void sync();
}
