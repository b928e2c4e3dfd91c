/*
 * Schedules run events against the runner's current distance and elapsed time and publishes each
 * one as it fires. addRunEvent subscribes to the event's completable and routes the node into a
 * distance or a duration queue by span type. processCurrentSpan walks both queues and drops
 * disabled nodes as IGNORED. It fires any node already past its span maximum, gathers nodes past
 * their span minimum as candidates, and fires the best candidate by priority and progress. Fired
 * nodes stay in mActiveNodes until their completable ends and cleanup removes them. stopAndClear
 * ends both flows and releases everything.
 */
package dalralix.com.runengine2.runevents;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Maintains queues of RunQueueNodes, ordered by the values in their RunEventPrompts, and gives
 * consumers subscribing to a Flowable the opportunity to be notified of each successive fired
 * RunEvent in turn.
 * Once a RunEvent's completable completes, it is removed from the set of active events.
 */

public class RunEventQueue {

    private static final String TAG = "RunEventQueue";
    /**
     * Both queues share the span-then-priority ordering; addRunEvent decides which one a node
     * joins from the runtime type of its span.
     */
    private final PriorityBlockingQueue<RunQueueNode> mDistanceEventQueue = new PriorityBlockingQueue<>(20, new QueueNodeComparator());
    private final PriorityBlockingQueue<RunQueueNode> mDurationEventQueue = new PriorityBlockingQueue<>(20, new QueueNodeComparator());
    /**
     * Nodes that have fired but whose completable has not yet ended. Any blocking member makes
     * processCurrentSpan return at once, and any member at all stops new candidates from firing,
     * though overdue nodes still fire.
     */
    private final Set<RunQueueNode> mActiveNodes = Collections.synchronizedSet(new HashSet<>(5));

    /**
     * One completable subscription per node, disposed and dropped by cleanup or stopAndClear so
     * that FINISHED is not reported after teardown.
     */
    private final ConcurrentHashMap<RunQueueNode, Disposable> mEventDisposables
            = new ConcurrentHashMap<>(10);
    /**
     * A BehaviorProcessor replays its latest item to each new subscriber, so a late subscriber
     * first sees the most recently fired event.
     */
    private final BehaviorProcessor<RunEventInterface> mFiredEventsSubject;
    private final BehaviorProcessor<Set<RunQueueNode>>mQueuedNodesSubject;

    public RunEventQueue(){
        mFiredEventsSubject = BehaviorProcessor.create();
        mQueuedNodesSubject = BehaviorProcessor.create();
    }

    /**
     * Advances the iterator by at most one node. A disabled node is reported IGNORED, completed,
     * removed from its queue and cleaned up, and null is returned for this pass. So null means
     * either exhausted or skipped, and the caller's loop carries on while either iterator has
     * more.
     */
    private RunQueueNode getValidNode(Iterator<RunQueueNode> it){
        RunQueueNode ret = null;
        if(it.hasNext()){
            RunQueueNode candidate = it.next();
            if(!candidate.getRunEvent().isEnabled()){
                candidate.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.IGNORED);
                candidate.getRunEvent().getRunEventStatusSubscriber().onComplete();
                it.remove();
                cleanup(candidate);
            }
            else{
                ret = candidate;
            }
        }
        return ret;
    }

    private class QueueNodeComparator implements Comparator<RunQueueNode>{
        @Override
        public int compare(RunQueueNode o1, RunQueueNode o2) {
            // Spans are rounded before comparing, so 1000.4 and 999.6 both become 1000 and the tie
            // is settled by priority.
            long u1 = Math.round(o1.getPrompt().getSpan().getValueDefaultUnits());
            long u2 = Math.round(o2.getPrompt().getSpan().getValueDefaultUnits());
            if (u1 == u2){
                return comparePriority(o1, o2);
            }
            else {
                return Long.compare(u1, u2);
            }
        }

        private int comparePriority(RunQueueNode o1, RunQueueNode o2) {

            //note that priorities with a smaller integer value (e.g. HIGHEST) are made to rank before
            //those with higher values (e.g. LOW)
            return Integer.compare(o1.getPrompt().getPriority().getValue(), o2.getPrompt().getPriority().getValue());
        }
    }

    private class DualCandidateNodeComparator implements Comparator<RunQueueNode>{
        final private double time;
        final private double distance;
        /**
         * Clamping to 0.1 keeps percentComplete from dividing by zero at the start of a run.
         */
        public DualCandidateNodeComparator(double distance, double time){
            if(time < 0.1) time = 0.1;
            if(distance < 0.1) distance = 0.1;
            this.time = time; this.distance = distance;
        }
        @Override
        public int compare(RunQueueNode o1, RunQueueNode o2) {
            //note that priorities with a smaller integer value (e.g. HIGHEST) are made to rank before
            //those with higher values (e.g. LOW)
            int p1 = o1.getPrompt().getPriority().getValue();
            int p2 = o2.getPrompt().getPriority().getValue();
            if (p1 == p2) {
                return compareUnits(o1, o2);
            } else {
                return Integer.compare(p1, p2);
            }
        }

        private int compareUnits(RunQueueNode o1, RunQueueNode o2) {
            double u1 = percentComplete(o1.getPrompt().getSpan());
            double u2 = percentComplete(o2.getPrompt().getSpan());
            return Double.compare(u1, u2);
        }

        /**
         * Divides the prompt's span by the current progress of the same kind. For example, a
         * distance target of 9975 at distance 10000 gives 0.9975, and a time target of 600 at time
         * 500 gives 1.2, so among equal priorities the distance node sorts first.
         */
        private double percentComplete(Span s){
            double ret;
            if(s instanceof DistanceSpan){
                ret = s.getValueDefaultUnits() / this.distance;
            }
            else{
                ret = s.getValueDefaultUnits() / this.time;
            }
            return ret;
        }
    }

    /**
     * Shared by the ignore path, completion and error. It drops the node from the active set and
     * disposes its completable subscription; the node's queue membership is handled by the
     * callers.
     */
    private void cleanup(RunQueueNode node){
        mActiveNodes.remove(node);
        Disposable d = mEventDisposables.get(node);
        if(d!=null && !d.isDisposed()){
            d.dispose();
        }
        mEventDisposables.remove(node);
    }

    /**
     * Fires the node only when the current value has reached its rounded span maximum, regardless
     * of other non-blocking active nodes. It returns true only if a node fired and is blocking,
     * which tells the caller to stop.
     */
    private boolean fireOverdueNode(RunQueueNode node, Span span, PriorityBlockingQueue queue) {
        boolean ret = false;
        if(node!=null) {
            long roundedSpanMax = Math.round(node.getPrompt().getSpanMax().getValueDefaultUnits());
            // With a 10km span and 100m leeway the maximum is 10075, so the node is overdue from
            // 10075m on.
            if(span.getValueDefaultUnits() >= roundedSpanMax) {
                mActiveNodes.add(node);
                RunEventInterface event = node.getRunEvent();
                if(event.getRunEventInfo()!=null){
                    event.getRunEventInfo().setStartTime(new Date());
                }
                event.getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.FIRED);
                mFiredEventsSubject.onNext(event);
                queue.remove(node);
                ret = node.getPrompt().isBlocking();
            }
        }
        return ret;
    }

    public synchronized void processCurrentSpan(DistanceSpan distance, TimeSpan time) {
        //first look to see if there are any active blocking events; in this case return immediately
        for(RunQueueNode n : new ArrayList<>(mActiveNodes)){
            // A blocking event holds the whole queue until its completable ends and cleanup
            // removes it from the active set.
            if(n.getPrompt().isBlocking()){
                return;
            }
        }
        if (mDistanceEventQueue.isEmpty() && mDurationEventQueue.isEmpty()) return;
        else {//check the top entries in both queues against the current distance and time
            List<RunQueueNode> candidates = new ArrayList<>(10);
            boolean haltProcessing = false;
            Iterator<RunQueueNode> distanceIt = mDistanceEventQueue.iterator();
            Iterator<RunQueueNode> timeIt = mDurationEventQueue.iterator();
            // Each pass takes the next node from each queue. It stops when both queues are
            // exhausted, or when a blocking overdue node has fired.
            do {
                RunQueueNode distanceNode = getValidNode(distanceIt);
                RunQueueNode timeNode = getValidNode(timeIt);
                boolean distInRange = false;
                boolean timeInRange = false;
                if(distanceNode!=null) {
                    // Same example: the minimum 9975 is reached at 9975m, so from 9975m to 10074m
                    // the node is only a candidate, not overdue.
                    distInRange = Math.round(distanceNode.getPrompt().getSpanMin().getValueDefaultUnits()) <= distance.getValueDefaultUnits();
                }
                if(timeNode!=null) {
                    timeInRange = Math.round(timeNode.getPrompt().getSpanMin().getValueDefaultUnits()) <= time.getValueDefaultUnits();
                }
                // Overdue checks run before candidate gathering, so a blocking overdue node
                // discards any candidates already gathered in earlier passes.
                if(distInRange || timeInRange){
                    if (fireOverdueNode(distanceNode, distance, mDistanceEventQueue)) {
                        //a blocking node fired: drop the candidates and stop
                        candidates.clear();
                        haltProcessing = true;
                    } else if (fireOverdueNode(timeNode, time, mDurationEventQueue)) {
                        //a blocking node fired: drop the candidates and stop
                        candidates.clear();
                        haltProcessing = true;
                    } else if (mActiveNodes.size() == 0) {
                        // Candidates are gathered only while nothing is active, including nodes
                        // fired as overdue earlier in this same call.
                        if (distanceNode != null && distInRange) {
                            candidates.add(distanceNode);
                        }
                        if (timeNode != null && timeInRange) {
                            candidates.add(timeNode);
                        }
                    }
                }
                else if(!distanceIt.hasNext() && !timeIt.hasNext()){
                    // Reached only when neither node is in range; the loop otherwise keeps
                    // scanning, since a node further along one iterator may still be in range.
                    break;
                }
            } while (!haltProcessing);

            if (candidates.size() == 0) return;

            // Sorted by priority first (smaller value first), then by the ratio of target span to
            // current progress.
            Collections.sort(candidates, new DualCandidateNodeComparator(distance.getValueDefaultUnits(), time.getValueDefaultUnits()));
            boolean blockingNodeEncountered = false;
            ListIterator<RunQueueNode> it = candidates.listIterator();
            while(it.hasNext()){
                RunQueueNode node = it.next();
                // Once the first candidate fires, mActiveNodes is non-empty, so the remaining
                // candidates normally stay queued for a later call, unless that event finished and
                // was cleaned up during onNext.
                if(!blockingNodeEncountered && mActiveNodes.size() == 0){
                    mActiveNodes.add(node);
                    node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.FIRED);
                    mFiredEventsSubject.onNext(node.getRunEvent());//fire and forget
                if (node.getPrompt().getSpan() instanceof DistanceSpan) {
                    mDistanceEventQueue.remove(node);
                } else {
                        mDurationEventQueue.remove(node);
                    }
                    it.remove();
                    if(node.getPrompt().isBlocking()) {
                        blockingNodeEncountered = true;
                    }
                }
            }
        }
    }

    /**
     * Subscribes to the completable before queuing: completion cleans up and reports FINISHED,
     * while an error only cleans up. A span that is neither a TimeSpan nor a DistanceSpan is
     * subscribed to but never queued or reported QUEUED.
     */
    public void addRunEvent(RunQueueNode node) {
        Disposable d = node.getRunEvent().getEventCompletable().subscribe(new Action() {
            @Override
            public void run() throws Exception {
                cleanup(node);
                node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.FINISHED);
                node.getRunEvent().getRunEventStatusSubscriber().onComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cleanup(node);
            }
        });
        mEventDisposables.put(node, d);
        Span span = node.getPrompt().getSpan();
        if (span instanceof TimeSpan) {
            node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.QUEUED);
            synchronized (mDurationEventQueue) {
                mDurationEventQueue.add(node);
            }
        } else if (span instanceof DistanceSpan) {
            node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.QUEUED);
            synchronized (mDistanceEventQueue) {
                mDistanceEventQueue.add(node);
            }
        }
        //publish a fresh snapshot of all queued nodes
        Set<RunQueueNode> queuedNodes = new HashSet<>(mDurationEventQueue);
        queuedNodes.addAll(mDistanceEventQueue);
        // The queued-node snapshot is published only here, so removals by firing or ignoring show
        // up only with the next addition.
        mQueuedNodesSubject.onNext(queuedNodes);
    }

    public void stopAndClear() {
        // Completing first means any later onNext on the fired flow is ignored. Queued nodes are
        // then completed with UNKNOWN status rather than FINISHED.
        mFiredEventsSubject.onComplete();
        while(!mDistanceEventQueue.isEmpty()){
            RunQueueNode node = mDistanceEventQueue.poll();
            node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.UNKNOWN);
            node.getRunEvent().getRunEventStatusSubscriber().onComplete();
        }
        while(!mDurationEventQueue.isEmpty()){
            RunQueueNode node = mDurationEventQueue.poll();
            node.getRunEvent().getRunEventStatusSubscriber().onNext(RunEventInterface.RunEventStatus.UNKNOWN);
            node.getRunEvent().getRunEventStatusSubscriber().onComplete();
        }
        mDistanceEventQueue.clear();
        mDurationEventQueue.clear();
        for(RunQueueNode n: new ArrayList<>(mActiveNodes)){
            // Active events have already fired, so they receive the interface's cleanup call
            // instead of a status.
            n.getRunEvent().cleanup();
        }
        mActiveNodes.clear();
        for(Disposable d: mEventDisposables.values()){
            // Disposing every subscription stops pending completables from calling cleanup or
            // reporting FINISHED after the clear.
            if(d!=null && !d.isDisposed()){
                d.dispose();
            }
        }
        mEventDisposables.clear();
        mQueuedNodesSubject.onComplete();
    }

    /**
     * Emits each event as it fires, with no status attached; subscribe to the event's own status
     * subscriber to see IGNORED or FINISHED.
     */
    public Flowable<RunEventInterface> getFiredEventsFlow() {
        return mFiredEventsSubject;
    }

    public Flowable<Set<RunQueueNode>> getQueuedNodesFlow() {
        return mQueuedNodesSubject;
    }
}
