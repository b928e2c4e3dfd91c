package dalralix.com.runengine2.runevents;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.SpanFactory;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Defines the command for when and where RunEvents should fire.
 */

public class RunEventPrompt<T extends Span> {

    /**
     * A smaller key ranks earlier, so HIGHEST (0) sorts before LOWEST (10000). getEnum maps null
     * to null and throws for any other unlisted value.
     */
    public enum Priority {LOWEST(10000), LOW(1000), NORMAL(100), HIGH(10), HIGHEST(0);
        private final Integer key;
        Priority(Integer key){this.key = key;}
        Integer getValue(){return key;}
        static Priority getEnum(Integer value) {
            if (value == null) return null;
            for (Priority priority : Priority.values()) {
                if (priority.getValue().equals(value)) return priority;
            }
            throw new IllegalArgumentException("unrecognised enum " + value);
        }
    }

    /**
     * With zero leeway the min and max both equal the span, so the event is overdue as soon as it
     * is in range.
     */
    public static final TimeSpan NO_LEEWAY_TIME = new TimeSpan(TimeUnit.SECONDS, 0L);
    public static final DistanceSpan NO_LEEWAY_DISTANCE = new DistanceSpan(DistanceUnit.METERS, 0.0);

    private final T mSpan;
    private final T mSpanMin;
    private final T mSpanMax;
    private final Priority mPriority;
    private final boolean mIsBlocking;

    /**
     * for constructing a prompt for an event to fire
     *
     * @param leeway represents the position that leads up to the given
     *               span or time. Measurement is in the same units as those
     *               in the target span or time. The min value of mSpan represents where the build-up
     *               to the event begins, whilst the max value represents where the tail-off
     *               ends. For example, if mSpan = 10km, and leeway is specified as 100m, then the min of mSpan will be
     *               at 9,975m (10km - 25% of leeway), and the max of mSpan will be at 10,075m (10km + 75% of leeway).
     */
    public RunEventPrompt(T newSpan, T leeway, Priority priority, boolean isBlocking) {
        this.mSpan = newSpan;
        this.mPriority = priority;
        this.mIsBlocking = isBlocking;
        SpanFactory factory = newSpan.getFactory();
        // Leeway is read in default units, so it must be the same kind of span as the target. For
        // a 60 s target with 20 s leeway, min is 55 s and max is 75 s. The cast assumes the
        // factory returns the span's own type.
        this.mSpanMin = (T) factory.defaultUnitFactory(newSpan.getValueDefaultUnits() - (leeway.getValueDefaultUnits() * .25));
        this.mSpanMax = (T) factory.defaultUnitFactory(newSpan.getValueDefaultUnits() + (leeway.getValueDefaultUnits() * .75));
    }

    public Priority getPriority() {
        return mPriority;
    }

    public T getSpan() {
        return mSpan;
    }

    public T getSpanMin() {
        return mSpanMin;
    }

    public T getSpanMax() {
        return mSpanMax;
    }

    public boolean isBlocking() {
        return mIsBlocking;
    }

    @Override
    public String toString() {
        return "<"+ mSpan.toString() + " priority=" + mPriority + " isBlocking=" + mIsBlocking + ">";
    }
}
