package registry;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar's components into the ones
 * that get registered.
 */
public interface ComponentRegistrarProcessor {
    List<Component<?>> wrapComponents(ComponentRegistrar registrar);
}
