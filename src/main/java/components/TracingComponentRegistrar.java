/*
 * Rebuilds each component a registrar lists, keeping its order and all of its fields but giving
 * named components a TracedComponent as their factory.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import registry.Component;
import registry.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        List<Component<?>> list = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.name;
            // Components with a null name go into the list as they are, with no trace wrapping.
            if (name != null) {
                TracedComponent c = new TracedComponent(name, component);
                component = new Component<>(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, c, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }
}
