/*
 * Round-trips a sign-in configuration through an Android Parcel. The real SignInConfiguration
 * writes itself into the parcel, the parcel is rewound, and SignInConfigurationCreator must
 * rebuild an equal object from the same bytes. Robolectric supplies the Parcel on the JVM.
 */
package app.signin;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInConfigurationCreatorTest {
    /** Reads back what the real SignInConfiguration writes: its package name and sign-in options. */
    @Test
    public void createFromParcelReadsWrittenConfiguration() {
        GoogleSignInOptions options =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        SignInConfiguration written = new SignInConfiguration("com.example.app", options);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the cursor at the end of the data, so without this rewind the creator
        // would start reading past everything written.
        parcel.setDataPosition(0);

        Object read = new SignInConfigurationCreator().createFromParcel(parcel);
        assertEquals(written, read);
        parcel.recycle();
    }
}
