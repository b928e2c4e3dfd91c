/* Stand-in for the Wearable data layer client (play-services-wearable): the served clients reach a watch through
 * Google Play services, which is not on this machine (every call fails with API_UNAVAILABLE). Wearable and its
 * MessageClient, NodeClient and DataClient are replaced here (the stubs come first on the class path) and talk to
 * stubs.wear.Watch; the served data classes (PutDataRequest, DataMap, MessageEvent, WearableListenerService) stay.
 * Only the members the app calls. */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import stubs.wear.Watch;

public class MessageClient {
    public interface OnMessageReceivedListener extends MessageApi.MessageListener {
        @Override
        void onMessageReceived(MessageEvent messageEvent);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        Watch.phoneListeners().add(listener);
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Tasks.forResult(Watch.phoneListeners().remove(listener));
    }

    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        int requestId = Watch.receive(nodeId, path, data);
        if (requestId < 0) {
            return Tasks.forException(new ApiException(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED)));
        }
        return Tasks.forResult(requestId);
    }
}
