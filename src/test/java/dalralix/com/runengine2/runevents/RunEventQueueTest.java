/*
 * Drives a RunEventQueue with test events, feeding distance covered and elapsed time through
 * processCurrentSpan and recording the ids it emits on its fired-events flow. Each test event logs
 * the statuses the queue pushes to its subscriber and completes only when a test calls onComplete
 * on its CompletableSubject, which is how a test lets the queue move past a playing event. The
 * tests pin the prompt window, ordering by priority and by lateness, blocking, ties on whole
 * units, disabled events and clearing.
 */
package dalralix.com.runengine2.runevents;

import static org.junit.Assert.assertEquals;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.runevents.RunEventInterface.RunEventStatus;
import dalralix.com.runengine2.runevents.RunEventPrompt.Priority;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class RunEventQueueTest {

    private final RunEventQueue queue = new RunEventQueue();
    /**
     * Ids in the order the queue emitted them, filled by the subscription made before each test.
     */
    private final List<String> fired = new ArrayList<>();

    private static class Event implements RunEventInterface {
        final String id;
        final boolean enabled;
        final CompletableSubject done = CompletableSubject.create();
        final List<RunEventStatus> statuses = new ArrayList<>();

        Event(String id, boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        @Override public String getId() { return id; }
        @Override public Completable getEventCompletable() { return done; }
        @Override public void cleanup() { }
        @Override public RunEventInfo getRunEventInfo() { return null; }
        @Override public boolean isEnabled() { return enabled; }

        @Override
        public Subscriber<RunEventStatus> getRunEventStatusSubscriber() {
            return new Subscriber<RunEventStatus>() {
                @Override public void onSubscribe(Subscription s) { }
                @Override public void onNext(RunEventStatus status) { statuses.add(status); }
                @Override public void onError(Throwable t) { }
                @Override public void onComplete() { }
            };
        }
    }

    @Before
    public void listen() {
        // JUnit makes a new instance for each test method, so each test gets its own queue and
        // list, subscribed before any event is added.
        queue.getFiredEventsFlow().subscribe(event -> fired.add(event.getId()));
    }

    private static DistanceSpan m(double meters) {
        return new DistanceSpan(DistanceUnit.METERS, meters);
    }

    private static TimeSpan s(long seconds) {
        return new TimeSpan(TimeUnit.SECONDS, seconds);
    }

    /**
     * T keeps span and leeway the same kind of Span, distance or time, for the prompt wrapped in a
     * RunQueueNode.
     */
    private <T extends Span> Event add(String id, T span, T leeway, Priority priority, boolean blocking, boolean enabled) {
        Event event = new Event(id, enabled);
        queue.addRunEvent(new RunQueueNode(event, new RunEventPrompt<>(span, leeway, priority, blocking)));
        return event;
    }

    /**
     * Reports the run's position; tests repeat the same values after completing an event so the
     * queue checks again with nothing else changed.
     */
    private void at(double meters, long seconds) {
        queue.processCurrentSpan(m(meters), s(seconds));
    }

    @Test
    public void promptWindowStartsAQuarterBeforeAndEndsThreeQuartersAfter() {
        RunEventPrompt<TimeSpan> time = new RunEventPrompt<>(s(60), s(10), Priority.NORMAL, false);
        // 60 s with 10 s leeway: 60 − 10/4 = 57.5 and 60 + 10·3/4 = 67.5, kept as whole seconds 57
        // and 67; 10 km with 100 m leeway gives 10000 − 25 = 9975 m to 10000 + 75 = 10075 m.
        assertEquals(57, time.getSpanMin().getValue());
        assertEquals(67, time.getSpanMax().getValue());
        RunEventPrompt<DistanceSpan> distance = new RunEventPrompt<>(
                new DistanceSpan(DistanceUnit.KILOMETERS, 10), m(100), Priority.NORMAL, false);
        assertEquals(m(9975), distance.getSpanMin());
        assertEquals(m(10075), distance.getSpanMax());
    }

    @Test
    public void inRangeEventsFireOneAtATimeHighestPriorityFirst() {
        Event low = add("low", m(100), m(100), Priority.LOW, false, true);
        Event high = add("high", s(60), s(40), Priority.HIGH, false, true);
        // low's window is 75..175 m and high's 50..90 s, so at 74 m and 49 s neither is in range.
        at(74, 49);
        assertEquals(Collections.emptyList(), fired);
        // Both windows are open here, but only high fires.
        at(75, 50);
        assertEquals(Collections.singletonList("high"), fired);
        // low is still in its window, yet nothing more fires while high has not completed.
        at(110, 65);
        assertEquals(Collections.singletonList("high"), fired);
        high.done.onComplete();
        at(110, 65);
        assertEquals(Arrays.asList("high", "low"), fired);
        // high got QUEUED when added, FIRED when emitted and FINISHED after its subject completed;
        // low has not finished.
        assertEquals(Arrays.asList(RunEventStatus.QUEUED, RunEventStatus.FIRED, RunEventStatus.FINISHED), high.statuses);
        assertEquals(Arrays.asList(RunEventStatus.QUEUED, RunEventStatus.FIRED), low.statuses);
    }

    @Test
    public void equalPriorityFiresTheEventFurthestBehindItsTargetFirst() {
        // Windows are 560..640 s and 1800..2200 m, so at 2000 m and 600 s both are in range at
        // equal priority; distance, 100 m past 1900, fires alone ahead of time, 20 s past 580.
        add("time", s(580), s(80), Priority.NORMAL, false, true);
        add("distance", m(1900), m(400), Priority.NORMAL, false, true);
        at(2000, 600);
        assertEquals(Collections.singletonList("distance"), fired);
    }

    @Test
    public void overdueEventsFireAlongsideActiveOnesUnlessOneBlocks() {
        add("first", m(100), RunEventPrompt.NO_LEEWAY_DISTANCE, Priority.NORMAL, false, true);
        at(100, 0);
        assertEquals(Collections.singletonList("first"), fired);
        add("second", s(10), RunEventPrompt.NO_LEEWAY_TIME, Priority.NORMAL, false, true);
        // second fires though first has not completed, unlike low in the first test, which waited
        // for high.
        at(100, 10);
        assertEquals(Arrays.asList("first", "second"), fired);

        Event blocking = add("blocking", m(150), RunEventPrompt.NO_LEEWAY_DISTANCE, Priority.NORMAL, true, true);
        at(150, 10);
        add("after", s(20), RunEventPrompt.NO_LEEWAY_TIME, Priority.NORMAL, false, true);
        // after's 20 s target passed 10 s ago, but it waits because blocking was added with
        // blocking true and has not completed.
        at(150, 30);
        assertEquals(Arrays.asList("first", "second", "blocking"), fired);
        blocking.done.onComplete();
        at(150, 30);
        assertEquals(Arrays.asList("first", "second", "blocking", "after"), fired);
    }

    @Test
    public void spansTieOnWholeUnitsAndThenRankByPriority() {
        add("low", m(99.6), RunEventPrompt.NO_LEEWAY_DISTANCE, Priority.LOW, false, true);
        add("high", m(100.4), RunEventPrompt.NO_LEEWAY_DISTANCE, Priority.HIGH, false, true);
        // At 100.4 m both targets, 99.6 m and 100.4 m, count as 100 whole metres, so both fire in
        // one pass, HIGH before LOW.
        at(100.4, 0);
        assertEquals(Arrays.asList("high", "low"), fired);
    }

    @Test
    public void disabledEventIsIgnoredAndClearedEventsAreUnknown() {
        Event disabled = add("disabled", m(50), RunEventPrompt.NO_LEEWAY_DISTANCE, Priority.NORMAL, false, false);
        Event queued = add("queued", s(500), RunEventPrompt.NO_LEEWAY_TIME, Priority.NORMAL, false, true);
        // disabled's 50 m target is passed at 60 m, but it gets IGNORED instead of firing.
        at(60, 0);
        assertEquals(Collections.emptyList(), fired);
        assertEquals(Arrays.asList(RunEventStatus.QUEUED, RunEventStatus.IGNORED), disabled.statuses);
        // stopAndClear sends UNKNOWN to events still queued, and reaching 600 s afterwards, past
        // queued's 500 s target, fires nothing.
        queue.stopAndClear();
        assertEquals(Arrays.asList(RunEventStatus.QUEUED, RunEventStatus.UNKNOWN), queued.statuses);
        at(60, 600);
        assertEquals(Collections.emptyList(), fired);
    }
}
