package com.yandex.mobile.ads.impl;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a Yandex Mobile Ads internal class under its minified name (the SDK is not served):
 * b runs a Kotlin block handed to it, the step volume.controls.VisibilityRunnable calls.
 */
public final class r9_2 {
    public static void b(Function0 block) {
        block.invoke();
    }
}
