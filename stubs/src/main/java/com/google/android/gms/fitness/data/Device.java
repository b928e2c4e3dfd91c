// Stand-in for play-services-fitness (Google Fit), which is not served here and whose service is
// not reachable from this machine. The device that data comes from.
package com.google.android.gms.fitness.data;

import android.content.Context;
import android.os.Build;

public final class Device {
    private final String manufacturer;
    private final String model;

    private Device(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public static Device getLocalDevice(Context context) {
        return new Device(Build.MANUFACTURER, Build.MODEL);
    }
}
