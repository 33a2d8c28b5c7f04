package com.airbnb.lottie;

/**
 * Stand-in for Lottie's LottieListener under its minified name: a(result) is told a result.
 */
public interface f0_2<T> {
    void a(T result);
}
