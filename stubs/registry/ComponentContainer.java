package registry;

/**
 * Stand-in for Firebase's ComponentContainer; components.TracedComponent only passes it on.
 */
public interface ComponentContainer {
}
