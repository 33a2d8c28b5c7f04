package components;

import java.util.Set;

/**
 * Stand-in for Firebase's ComponentContainer (its real members are not usable): hands a factory
 * every registered instance of a type.
 */
public interface DependencyContainer {
    <T> Set<T> getAll(Class<T> type);
}
