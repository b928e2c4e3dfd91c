// A plain stand-in for Firebase Crashlytics, a crash-reporting service that this machine can't
// reach: it writes what the app reports to the log instead of sending it.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void log(String message) {
        if (collectionEnabled) Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "recorded", throwable);
    }
}
