// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. Google Fit knows no signed-in account here: every
// client call fails with SIGN_IN_REQUIRED, as the real clients do without an account.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Fitness {
    static final String SCOPE_PREFIX = "https://www.googleapis.com/auth/fitness.";

    public static final Scope SCOPE_ACTIVITY_READ_WRITE = new Scope(SCOPE_PREFIX + "activity.write");
    public static final Scope SCOPE_LOCATION_READ_WRITE = new Scope(SCOPE_PREFIX + "location.write");
    public static final Scope SCOPE_BODY_READ_WRITE = new Scope(SCOPE_PREFIX + "body.write");

    private Fitness() {
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient();
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return new SessionsClient();
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) {
        return new SensorsClient();
    }

    static <T> Task<T> signInRequired() {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account is signed in to Google Fit.")));
    }
}
