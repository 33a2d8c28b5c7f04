package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxError (see MaxAd for why): the error's code and message.
 */
public interface MaxError {
    int getCode();

    String getMessage();
}
