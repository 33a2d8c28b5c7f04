/*
 * Keeps the SignInHubActivity it is built with in a final field and implements
 * LoaderSupport.Callbacks without adding any callback code of its own.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import loader.LoaderSupport;

public final class SignInHubActivityHolder implements LoaderSupport.Callbacks {
    public final SignInHubActivity activity;

    public SignInHubActivityHolder(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }
}
