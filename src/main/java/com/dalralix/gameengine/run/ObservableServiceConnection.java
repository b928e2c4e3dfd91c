/*
 * Turns an Android service binding into a single RxJava emission. When the bound service connects,
 * its binder is unwrapped to an ActiveRunService, emitted, and the emitter is completed. If the
 * emitter has already been collected, the connection unbinds itself from the activity instead. A
 * disconnect reports an error to the emitter if it still exists. Both references are weak, so this
 * connection does not keep the activity or the subscriber reachable.
 */
package com.dalralix.gameengine.run;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

public class ObservableServiceConnection implements ServiceConnection {
    private final WeakReference<Activity> activityReference;
    private final WeakReference<ObservableEmitter<ActiveRunService>> emitterReference;
    private boolean isConnected;

    public ObservableServiceConnection(Activity activity, ObservableEmitter<ActiveRunService> emitter) {
        this.activityReference = new WeakReference<>(activity);
        this.emitterReference = new WeakReference<>(emitter);
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast throws ClassCastException if the binder is not an
        // ActiveRunService.RunServiceBinder.
        ActiveRunService runService = ((ActiveRunService.RunServiceBinder)service).getService();

        ObservableEmitter<ActiveRunService> emitter = emitterReference.get();
        if (emitter != null) {
            // This is set before onNext, so a subscriber that checks isConnected() while handling
            // the emission already sees true.
            isConnected = true;
            emitter.onNext(runService);
            emitter.onComplete();
        } else {
            Activity activity = activityReference.get();
            if (activity != null) {
                // Unbinding requires this same ServiceConnection instance, so the service is not
                // left bound with nobody to receive it.
                activity.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        ObservableEmitter<ActiveRunService> emitter = emitterReference.get();
        if (emitter != null) {
            emitter.onError(new RuntimeException("can't find the service"));
        }
        isConnected = false;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
