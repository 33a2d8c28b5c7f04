package androidx.lifecycle;

/**
 * The service's state holder (an app class despite its package). The service only creates it and
 * null-checks it when it is destroyed; nothing reads it.
 */
public final class v0_2 {
}
