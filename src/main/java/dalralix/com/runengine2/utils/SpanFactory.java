package dalralix.com.runengine2.utils;

/**
 * Builds a span of one kind from a value in that kind's default units.
 */
public interface SpanFactory<T extends Span> {
    T defaultUnitFactory(double valueDefaultUnits);
}
