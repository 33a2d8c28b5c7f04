package com.applovin.exoplayer2.a;

import deferred.DeferredValue;
import deferred.ValueProvider;
import nativesession.DeferredNativeComponent;
import nativesession.NativeComponent;

/**
 * Stand-in for Crashlytics' "native component now available" handler, which R8 merged into this
 * package (no part of AppLovin, and no such class is served): it hands the component that arrived
 * to the DeferredNativeComponent.
 */
public final class o0_2 implements DeferredValue.Handler {
    public final DeferredNativeComponent owner;

    public o0_2(DeferredNativeComponent owner) {
        this.owner = owner;
    }

    @Override
    public void handle(ValueProvider provider) {
        owner.delegate.set((NativeComponent) provider.get());
    }
}
