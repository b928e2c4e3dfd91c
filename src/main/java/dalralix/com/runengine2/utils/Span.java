package dalralix.com.runengine2.utils;

/**
 * A measured extent (time, distance, weight). Arithmetic works on default units and gives a span
 * of this span's kind, in default units.
 */
public abstract class Span {

    public abstract double getValueDefaultUnits();

    public abstract SpanFactory getFactory();

    public Span add(Span span) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() + span.getValueDefaultUnits());
    }

    public Span minus(Span span) {
        return getFactory().defaultUnitFactory(getValueDefaultUnits() - span.getValueDefaultUnits());
    }
}
