/*
 * Checks that wrapComponents replaces each named component with one whose factory is a
 * TracedComponent, while keeping the name, the provided interfaces and the value the factory
 * builds. Unnamed components are returned as the same instance at the same position.
 */
package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.Component;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {
    static Component<String> component(String name, String value) {
        // Provides String with no dependencies, and its factory ignores the container and returns
        // the fixed value.
        return new Component<>(name, Collections.singleton(String.class), Collections.emptySet(), 0, 0,
                container -> value, Collections.emptySet());
    }

    /** A named component gets a traced factory that still builds its value; an unnamed one is kept. */
    @Test
    public void wrapsNamedComponentsOnly() {
        Component<String> named = component("fire-core", "made");
        Component<String> unnamed = component(null, "other");
        // The registrar takes a supplier of the list, not the list itself.
        List<Component<?>> wrapped = new TracingComponentRegistrar().wrapComponents(() -> List.of(named, unnamed));

        Component<?> traced = wrapped.get(0);
        assertEquals(TracedComponent.class, traced.factory.getClass());
        assertEquals("fire-core", traced.name);
        // The wrapper reuses the original component's set of interfaces rather than a copy.
        assertSame(named.providedInterfaces, traced.providedInterfaces);
        // Passing a null container works only because the test factory never reads it.
        assertEquals("made", traced.factory.create(null));
        // An unnamed component stays the very same object and keeps its position after the named
        // one.
        assertSame(unnamed, wrapped.get(1));
    }
}
