package nativesession;

/**
 * Stand-in for Crashlytics' native session file provider (not usable from outside its library); no
 * member of it is called.
 */
public interface HideRotateListener {
}
