package registry;

import java.util.Set;

/**
 * Stand-in for Firebase's Component (its fields are private in the real library): a named component
 * definition with the interfaces it provides, its dependencies, when it is made, its type, its
 * factory and the events it publishes.
 */
public final class Component<T> {
    public final String name;
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory<T> factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies,
                     int instantiation, int type, ComponentFactory<T> factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
