package components;

/**
 * Stand-in for Firebase's ComponentFactory (its real members are not usable): builds a component
 * from the container's dependencies.
 */
public interface ProviderFactory {
    Object create(DependencyContainer container);
}
