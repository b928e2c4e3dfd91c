package dalralix.com.runengine2.tracking.trackers;

import io.reactivex.Flowable;

/**
 * A source of run progress updates: {@link android.location.Location}s or
 * {@link dalralix.com.runengine2.tracking.Movement}s.
 */
public interface Tracker<T> {

    /**
     * 1 for location trackers, 2 for constant pace (distance movements), 3 for step counts.
     */
    int getTrackerType();

    Class<T> getTrackerClassType();

    Flowable<T> getTrackerUpdateFlow();

    void warmup();

    void start();

    void pause();

    void resume();

    void stop();
}
