package model;

/**
 * Stand-in for Crashlytics' static session data (not usable from outside its library); it is only
 * passed on.
 */
public final class SessionData {
}
