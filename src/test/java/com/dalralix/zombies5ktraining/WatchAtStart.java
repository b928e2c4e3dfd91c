package com.dalralix.zombies5ktraining;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.pm.PackageInfo;
import com.google.android.gms.wearable.MessageEvent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubs.wear.Watch;

/**
 * A watch is there when the app starts (@Config(shadows = WatchAtStart.class)): Wear OS's companion app is
 * installed and a watch paired before MainApplication.onCreate runs, which then goes on as it is.
 */
@Implements(MainApplication.class)
public class WatchAtStart extends ShadowApplication {
    @RealObject MainApplication app;

    @Implementation
    public void onCreate() {
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.google.android.wearable.app";
        shadowOf(app.getPackageManager()).installPackage(companion);
        Watch.pair();
        reflector(Start.class, app).onCreate();
    }

    @ForType(MainApplication.class)
    interface Start {
        @Direct
        void onCreate();
    }

    /** A message from the watch, as the host hands it over. */
    public static MessageEvent message(String path, byte[] data) {
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return data; }
            public String getSourceNodeId() { return Watch.NODE_ID; }
        };
    }
}
