/*
 * Checks CalorieCalculator's total kcal from distance, duration and body mass and its per-second
 * rate: speed clamped to walking and running rates, blending between them, unit conversion and
 * zero duration.
 */
package dalralix.com.runengine2.utils;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CalorieCalculatorTest {

    private static final WeightSpan KG_70 = new WeightSpan(WeightUnit.KILOGRAMS, 70f);

    /**
     * Builds spans in metres and seconds so each case's numbers read directly as m and s.
     */
    private static double total(double meters, long seconds, WeightSpan mass) {
        return CalorieCalculator.calculateTotalKcalBurn(
                new DistanceSpan(DistanceUnit.METERS, meters), new TimeSpan(TimeUnit.SECONDS, seconds), mass);
    }

    @Test
    public void speedIsClampedToWalkingAndRunningRates() {
        // 1 m/s -> walking at 1.8 m/s: 70 * 0.18 * 0.005 kcal/s
        assertEquals(63.0, total(1000, 1000, KG_70), 1e-9);
        // 2.5 m/s -> running at 2.2 m/s: 70 * 0.44 * 0.005 kcal/s
        assertEquals(184.8, total(3000, 1200, KG_70), 1e-9);
    }

    @Test
    public void speedBetweenBoundsBlendsWalkingAndRunning() {
        // 1.9 m/s: 0.25 * 0.38 + 0.75 * 0.19 = 0.2375
        assertEquals(83.125, total(1900, 1000, KG_70), 1e-9);
    }

    @Test
    public void inputsAreConvertedToMetersSecondsAndKilograms() {
        // 3 km in 20 min is 2.5 m/s and 154.32 lb is about 70 kg, the inputs of the 184.8 kcal
        // case above.
        double kcal = CalorieCalculator.calculateTotalKcalBurn(new DistanceSpan(DistanceUnit.KILOMETERS, 3),
                new TimeSpan(TimeUnit.MINUTES, 20), new WeightSpan(WeightUnit.POUNDS, 154.323575f));
        assertEquals(184.8, kcal, 1e-3);
    }

    @Test
    public void zeroDurationGivesNoEnergy() {
        // With no elapsed time the total is exactly 0, though 100 m over 0 s has no finite speed.
        assertEquals(0.0, total(100, 0, KG_70), 0.0);
    }

    @Test
    public void burnRateTakesTheSpanAsMetersPerSecond() {
        // The span is read as m/s: 2 m/s is halfway, 0.5·0.40 + 0.5·0.20 = 0.30, times 70 × 0.005
        // gives 0.105; 0.0022 km is 2.2 m/s, the running rate 70 × 0.44 × 0.005 = 0.154.
        assertEquals(0.105, CalorieCalculator.calculateKcalBurnRate(new DistanceSpan(DistanceUnit.METERS, 2), 70), 1e-12);
        assertEquals(0.154, CalorieCalculator.calculateKcalBurnRate(new DistanceSpan(DistanceUnit.KILOMETERS, 0.0022), 70), 1e-12);
    }
}
