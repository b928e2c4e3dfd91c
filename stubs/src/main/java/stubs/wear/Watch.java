/* Stand-in for a paired Wear OS watch, the device at the other end of the Wearable data layer stand-in
 * (com.google.android.gms.wearable.Wearable and its clients). A watch is a device, so none is here until one is
 * paired: it then shows as a connected nearby node, keeps the messages and data items the phone sends it, and its
 * messages go to the listeners the phone registered, as the host delivers them. */
package stubs.wear;

import android.net.Uri;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Watch {
    public static final String NODE_ID = "watch";
    private static final String PHONE_NODE_ID = "phone";

    private static volatile boolean paired;
    private static final AtomicInteger requestIds = new AtomicInteger();
    private static final List<MessageClient.OnMessageReceivedListener> phoneListeners = new CopyOnWriteArrayList<>();
    private static final List<MessageEvent> messages = new CopyOnWriteArrayList<>();
    private static final List<DataItem> dataItems = new CopyOnWriteArrayList<>();

    private Watch() {
    }

    /** A new watch comes in range: nothing received yet, no phone listener from an earlier start. */
    public static void pair() {
        phoneListeners.clear();
        messages.clear();
        dataItems.clear();
        paired = true;
    }

    /** The messages the phone sent to the watch, oldest first. */
    public static List<MessageEvent> messages() {
        return new ArrayList<>(messages);
    }

    /** Each change of a data item the phone put, as the watch saw it, oldest first. */
    public static List<DataItem> dataItems() {
        return new ArrayList<>(dataItems);
    }

    /** The watch sends a message: it reaches every listener the phone has registered. */
    public static void send(MessageEvent event) {
        for (MessageClient.OnMessageReceivedListener listener : phoneListeners) {
            listener.onMessageReceived(event);
        }
    }

    public static List<MessageClient.OnMessageReceivedListener> phoneListeners() {
        return phoneListeners;
    }

    public static List<Node> connectedNodes() {
        if (!paired) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Collections.singletonList(new Node() {
            @Override
            public String getId() {
                return NODE_ID;
            }

            @Override
            public String getDisplayName() {
                return "Watch";
            }

            @Override
            public boolean isNearby() {
                return true;
            }
        }));
    }

    /** A message from the phone to a node; the request id, or -1 when that node is not connected. */
    public static int receive(String nodeId, String path, byte[] data) {
        if (!paired || !NODE_ID.equals(nodeId)) {
            return -1;
        }
        int requestId = requestIds.incrementAndGet();
        messages.add(new MessageEvent() {
            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public String getPath() {
                return path;
            }

            @Override
            public byte[] getData() {
                return data;
            }

            @Override
            public String getSourceNodeId() {
                return PHONE_NODE_ID;
            }
        });
        return requestId;
    }

    /** A data item the phone put; the data layer keeps it under the phone's node. */
    public static DataItem sync(Uri uri, byte[] data) {
        DataItem item = new Item(uri.buildUpon().authority(PHONE_NODE_ID).build(), data);
        dataItems.add(item);
        return item;
    }

    private static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;

        Item(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            return Collections.emptyMap();
        }

        @Override
        public DataItem freeze() {
            return this;
        }

        @Override
        public boolean isDataValid() {
            return true;
        }
    }
}
