package uj;

import inject.Provider;

/**
 * Stand-in for javax.inject.Provider under its minified name; the same interface as inject.Provider.
 */
public interface a_2 extends Provider {
}
