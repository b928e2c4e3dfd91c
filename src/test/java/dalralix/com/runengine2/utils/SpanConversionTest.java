/*
 * Checks DistanceUnit conversions in every direction, and that DistanceSpan, TimeSpan and
 * WeightSpan compare and do arithmetic on a common base: metres, whole seconds and kilograms.
 * Spans made in different units can therefore be equal, and minus and add return their result in
 * that base unit.
 */
package dalralix.com.runengine2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SpanConversionTest {

    // rows: from METERS, KILOMETERS, FEET, YARDS, MILES; columns: to meters, km, feet, yards, miles
    private static final double[][] ONE_UNIT_IN = {
            {1, 0.001, 3.28084, 1.0936133, 0.000621371},
            {1000, 1, 3280.84, 1093.6133, 0.621371},
            {0.3048, 0.0003048, 1, 1 / 3.0, 0.000189394},
            {0.9144, 0.0009144, 3, 1, 0.000568182},
            {1609.34, 1.60934, 5280, 1760, 1},
    };

    @Test
    public void everyDistanceUnitConvertsToEveryOther() {
        // Table rows are indexed by values(), so they line up only while DistanceUnit declares
        // exactly METERS, KILOMETERS, FEET, YARDS, MILES in that order.
        DistanceUnit[] units = DistanceUnit.values();
        for (int i = 0; i < units.length; i++) {
            DistanceUnit u = units[i];
            double[] got = {u.toMeters(2), u.toKilometers(2), u.toFeet(2), u.toYards(2), u.toMiles(2)};
            for (int j = 0; j < got.length; j++) {
                double expected = 2 * ONE_UNIT_IN[i][j];
                // The tolerance is one part per million of the expected value, so tiny entries
                // such as 0.000621371 miles are held as tightly as large ones.
                assertEquals(u + " column " + j, expected, got[j], expected * 1e-6);
            }
        }
    }

    @Test
    public void distanceSpansCompareAndSubtractInMeters() {
        DistanceSpan km = new DistanceSpan(DistanceUnit.KILOMETERS, 1);
        // 1 km equals 1000 m and hashes the same, as equality is on metres.
        assertEquals(new DistanceSpan(DistanceUnit.METERS, 1000), km);
        assertEquals(new DistanceSpan(DistanceUnit.METERS, 1000).hashCode(), km.hashCode());
        assertNotEquals(new DistanceSpan(DistanceUnit.METERS, 999), km);

        // A mile is 1609.34 m, so mile minus km is 609.34 m, returned in METERS whatever the
        // operands' units.
        DistanceSpan diff = new DistanceSpan(DistanceUnit.MILES, 1).minus(km);
        assertEquals(DistanceUnit.METERS, diff.getDistanceUnit());
        assertEquals(609.34, diff.getValue(), 1e-9);
        assertEquals(-609.34, km.minus(new DistanceSpan(DistanceUnit.MILES, 1)).getValue(), 1e-9);

        // add returns a Span, hence the cast; 1000 m + 100 yd (91.44 m) = 1091.44 m.
        DistanceSpan sum = (DistanceSpan) km.add(new DistanceSpan(DistanceUnit.YARDS, 100));
        assertEquals(DistanceUnit.METERS, sum.getDistanceUnit());
        assertEquals(1091.44, sum.getValue(), 1e-9);

        assertTrue(new DistanceSpan(DistanceUnit.YARDS, 1).isImperial());
        assertFalse(km.isImperial());
    }

    @Test
    public void timeSpansWorkInWholeSeconds() {
        // 1500 ms becomes 1 whole second, equal to 1 s and not 2 s: the fraction is dropped, not
        // rounded.
        assertEquals(new TimeSpan(TimeUnit.SECONDS, 1), new TimeSpan(TimeUnit.MILLISECONDS, 1500));
        assertNotEquals(new TimeSpan(TimeUnit.SECONDS, 2), new TimeSpan(TimeUnit.MILLISECONDS, 1500));

        TimeSpan diff = new TimeSpan(TimeUnit.MINUTES, 2).minus(new TimeSpan(TimeUnit.SECONDS, 30));
        assertEquals(TimeUnit.SECONDS, diff.getTimeUnit());
        assertEquals(90, diff.getValue());

        // 1 h + 2500 ms is 3600 + 2 = 3602 s, the half second lost.
        TimeSpan sum = (TimeSpan) new TimeSpan(TimeUnit.HOURS, 1).add(new TimeSpan(TimeUnit.MILLISECONDS, 2500));
        assertEquals(TimeUnit.SECONDS, sum.getTimeUnit());
        assertEquals(3602, sum.getValue());
    }

    @Test
    public void weightSpansCompareInKilograms() {
        assertEquals(70.0, WeightUnit.POUNDS.toKilograms(154.323575f), 1e-4);
        assertEquals(154.323575, WeightUnit.KILOGRAMS.toPounds(70f), 1e-4);
        // 2.2046225 lb converts to 1 kg, so the spans are equal; 1 lb, about 0.45 kg, is not.
        assertEquals(new WeightSpan(WeightUnit.KILOGRAMS, 1f), new WeightSpan(WeightUnit.POUNDS, 2.2046225f));
        assertNotEquals(new WeightSpan(WeightUnit.KILOGRAMS, 1f), new WeightSpan(WeightUnit.POUNDS, 1f));
    }
}
