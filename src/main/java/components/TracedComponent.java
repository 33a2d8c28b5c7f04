/*
 * A factory wrapper that runs the wrapped component's factory inside an android.os.Trace section
 * named after the component.
 */
package components;

import android.os.Trace;

import registry.Component;
import registry.ComponentContainer;
import registry.ComponentFactory;

public final class TracedComponent implements ComponentFactory {
    public final Component delegate;

    public final String name;

    public TracedComponent(String name, Component delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String name = this.name;
        Component delegate = this.delegate;
        try {
            Trace.beginSection(name);
            return delegate.factory.create(container);
        } finally {
            // finally ends the section even when the factory throws, keeping begin and end paired
            // on this thread.
            Trace.endSection();
        }
    }
}
