/* Stand-in for the device's Google Play services, as a Robolectric shadow of the served GoogleApiAvailability
 * (play-services-base): Play services are part of a phone, not of the app, and this machine's Android host has none.
 * The host stands for a phone that has them, so the check answers SUCCESS; nothing else is changed. Registered for
 * every test and the start command in src/test/resources/robolectric.properties. */
package stubs.gms;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
