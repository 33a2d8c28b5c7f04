package network;

/**
 * Stand-in for Crashlytics' HttpResponse (not usable from outside its library), which
 * HttpGetRequest.execute returns: the status code and the body.
 */
public final class DismissStartListener {
    public final int code;
    public final String body;

    public DismissStartListener(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
