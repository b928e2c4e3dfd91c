/*
 * Counts time as ticks of one unit of the given TimeUnit. The interval stream starts with start
 * and is disposed by stop. It passes ticks only while the state is RUNNING, increments an atomic
 * counter and publishes the new total as a TimeSpan. Starting again after stop resumes from the
 * current count, and the first new tick comes one full unit later.
 */
package dalralix.com.runengine2.utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class Stopwatch {

    final private TimeUnit mTimeUnit;
    private Flowable<Long> mFlowable;
    private Disposable mSubscription;

    private byte STOPPED = 0;
    private byte RUNNING = 1;
    /**
     * Volatile because the tick filter reads it on the interval's scheduler thread, not the
     * caller's.
     */
    private volatile byte mState = STOPPED;

    private AtomicLong elapsedTime = new AtomicLong(0L);
    /**
     * Has no initial value, so subscribers see nothing until the first tick and then get the
     * latest total.
     */
    private BehaviorProcessor<TimeSpan> elapsedTimeProcessor = BehaviorProcessor.create();

    public Stopwatch(TimeUnit timeUnit) {
        mTimeUnit = timeUnit;
        mFlowable = Flowable.interval(1, timeUnit)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long tick) throws Exception {
                        return mState == RUNNING;
                    }
                })
                .onBackpressureDrop()
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // With SECONDS, stopping 2.7 s after start leaves the count at 2; the
                        // partial unit is lost.
                        elapsedTimeProcessor.onNext(new TimeSpan(mTimeUnit, elapsedTime.incrementAndGet()));
                    }
                });
    }

    public void start() {
        mSubscription = mFlowable.subscribe();
        mState = RUNNING;
    }

    public void stop() {
        mState = STOPPED;
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    public void reset() {
        stop();
        // The processor is not updated here, so flow subscribers keep the old total until a tick
        // arrives after the next start.
        elapsedTime.set(0L);
    }

    public long getCurrentValue() {
        return elapsedTime.get();
    }

    public TimeSpan getCurrentSpan() {
        return new TimeSpan(mTimeUnit, elapsedTime.get());
    }

    public Flowable<TimeSpan> getElapsedTimeFlow() {
        return elapsedTimeProcessor;
    }
}
