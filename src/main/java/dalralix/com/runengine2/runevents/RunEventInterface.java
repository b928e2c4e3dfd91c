package dalralix.com.runengine2.runevents;

import io.reactivex.Completable;

import org.reactivestreams.Subscriber;

public interface RunEventInterface {

    /**
     * The queue sends QUEUED on add, FIRED when fired, IGNORED if disabled at its turn, FINISHED
     * once the completable completes, and UNKNOWN if cleared while still queued.
     */
    enum RunEventStatus {UNKNOWN, QUEUED, FIRED, IGNORED, FINISHED}

    String getId();

    /**
     * Get status notifications from the subscriber returned by getRunEventStatusSubscriber.
     *
     * @return a Completable to indicate completion of the event.
     */
    Completable getEventCompletable();

    /** Called by the run queue to indicate that all is finished
     *  with this event
     */
    void cleanup();

    RunEventInfo getRunEventInfo();

    // a disabled event is ignored by the queue instead of being fired
    boolean isEnabled();

    /**
     * Subscribe to this to get notified of the overall status of the event.
     *
     * @return a subscriber that takes RunEventStatus notifications. Compare these with the result
     * from calling getEventCompletable to note e.g. disabled events.
     */
    Subscriber<RunEventStatus> getRunEventStatusSubscriber();

}
