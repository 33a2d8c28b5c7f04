package com.zipoapps.ads.config;

/**
 * Stand-in for the ads/billing SDK's banner size (not served): the size kinds that are named.
 */
public final class PHAdSize {
    public enum SizeType {
        ADAPTIVE,
        MEDIUM_RECTANGLE
    }
}
