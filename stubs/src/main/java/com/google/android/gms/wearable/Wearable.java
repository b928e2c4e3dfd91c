/* Stand-in for the Wearable data layer client (play-services-wearable): the served clients reach a watch through
 * Google Play services, which is not on this machine (every call fails with API_UNAVAILABLE). Wearable and its
 * MessageClient, NodeClient and DataClient are replaced here (the stubs come first on the class path) and talk to
 * stubs.wear.Watch; the served data classes (PutDataRequest, DataMap, MessageEvent, WearableListenerService) stay.
 * Only the members the app calls. */
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static MessageClient getMessageClient(Context context, WearableOptions options) {
        return new MessageClient();
    }

    public static NodeClient getNodeClient(Context context, WearableOptions options) {
        return new NodeClient();
    }

    public static DataClient getDataClient(Context context, WearableOptions options) {
        return new DataClient();
    }

    public static final class WearableOptions {
        public static class Builder {
            public WearableOptions build() {
                return new WearableOptions();
            }
        }
    }
}
