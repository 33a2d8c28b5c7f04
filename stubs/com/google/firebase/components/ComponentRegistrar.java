package com.google.firebase.components;

import java.util.List;

import registry.Component;

/**
 * Stand-in for Firebase's ComponentRegistrar (its components are registry.Component here, since the
 * real Component's fields are private): the components a library registers.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
