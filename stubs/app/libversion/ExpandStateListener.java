package app.libversion;

/**
 * Stand-in for Firebase platforminfo's UserAgentPublisher (not usable from outside its library):
 * describes the registered library versions as one user-agent string.
 */
public interface ExpandStateListener {
    String getDescription();
}
