/* Stand-in for the Wearable data layer client (play-services-wearable): the served clients reach a watch through
 * Google Play services, which is not on this machine (every call fails with API_UNAVAILABLE). Wearable and its
 * MessageClient, NodeClient and DataClient are replaced here (the stubs come first on the class path) and talk to
 * stubs.wear.Watch; the served data classes (PutDataRequest, DataMap, MessageEvent, WearableListenerService) stay.
 * Only the members the app calls. */
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import stubs.wear.Watch;

public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(Watch.connectedNodes());
    }
}
