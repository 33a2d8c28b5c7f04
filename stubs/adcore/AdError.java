package adcore;

/**
 * Stand-in for the ads/billing SDK's ad error (not served): its code, message and domain, and the
 * cause if one is known.
 */
public final class AdError {
    public final int code;
    public final String message;
    public final String domain;
    public final Object cause;

    public AdError(int code, String message, String domain, Object cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
}
