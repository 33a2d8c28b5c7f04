/*
 * Groups two empty marker interfaces for failure and success callbacks.
 */
package app.ads;

public interface Callbacks {
    interface FailureCallback {

    }

    interface SuccessCallback {

    }
}
