// A plain stand-in for Firebase Analytics, an analytics service that this machine can't reach:
// it keeps the user id and properties and writes each event to the log instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the user id and properties in memory and logs each event only while collection is enabled.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "Analytics";
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * Ignores the duration, where Firebase Analytics uses it to end idle sessions.
     */
    public void setSessionTimeoutDuration(long milliseconds) {
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Log.d(TAG, name + " " + params + " user=" + userId + " " + userProperties);
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String LOGIN = "login";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
    }
}
