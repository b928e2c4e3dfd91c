package dalralix.com.runengine2.utils;

/**
 * A measured extent (time, distance, weight). Arithmetic works on default units and gives a span
 * of this span's kind, in default units.
 */
public abstract class Span<T extends Span<T>> {

    public abstract double getValueDefaultUnits();

    public abstract SpanFactory<T> getFactory();

    public T add(Span span) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() + span.getValueDefaultUnits());
    }

    public T minus(Span span) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() - span.getValueDefaultUnits());
    }
}
