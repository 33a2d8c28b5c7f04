package nativesession;

import model.SessionData;

/**
 * Stand-in for Crashlytics' native (NDK) component (not usable from outside its library): the
 * native crash sessions.
 */
public interface NativeComponent {
    HideRotateListener getSessionListener(String sessionId);

    boolean hasCurrentSession();

    boolean hasSessionFor(String sessionId);

    void openSession(String sessionId, String generator, long startedAt, SessionData sessionData);
}
