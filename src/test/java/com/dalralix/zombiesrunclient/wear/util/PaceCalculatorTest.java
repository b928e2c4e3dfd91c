/*
 * Checks PaceCalculator.getPaceFromSpeed, given distance and duration or a speed, against seconds
 * per kilometre or per mile (the boolean picks which), a zero result for no duration or too little
 * movement, and a cap.
 */
package com.dalralix.zombiesrunclient.wear.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaceCalculatorTest {

    private static final PaceCalculator PACE = PaceCalculator.INSTANCE;

    @Test
    public void distanceOverDurationGivesSecondsPerKilometerOrMile() {
        assertEquals(1000.0 / 3, PACE.getPaceFromSpeed(3000.0, 1000.0, true), 1e-9);
        // 3 m/s is 0.18 km per minute, times 0.62137 miles per km, so 60 over that is about 536.5
        // seconds per mile.
        assertEquals(60 / (0.18 * 0.62137), PACE.getPaceFromSpeed(3000.0, 1000.0, false), 1e-9);
    }

    @Test
    public void noDurationOrStandingStillGivesZero() {
        assertEquals(0.0, PACE.getPaceFromSpeed(3000.0, 0.0, true), 0.0);
        assertEquals(0.0, PACE.getPaceFromSpeed(3000.0, -5.0, true), 0.0);
        assertEquals(0.0, PACE.getPaceFromSpeed(3000.0, Double.NaN, true), 0.0);
        // 9 m in 1000 s is 0.009 m/s and gives 0, while 0.015 m/s below is capped instead.
        assertEquals(0.0, PACE.getPaceFromSpeed(9.0, 1000.0, true), 0.0);
        assertEquals(0.0, PACE.getPaceFromSpeed(0.009, true), 0.0);
    }

    @Test
    public void paceIsCappedAt999MinutesPerUnit() {
        // 15 m in 1000 s is 0.015 m/s, about 66667 s per km, above the 59940 s cap.
        assertEquals(999 * 60.0, PACE.getPaceFromSpeed(15.0, 1000.0, true), 0.0);
        assertEquals(999 * 60.0, PACE.getPaceFromSpeed(0.015, false), 0.0);
    }

    @Test
    public void speedGivesSecondsPerKilometerOrMile() {
        assertEquals(250.0, PACE.getPaceFromSpeed(4.0, true), 1e-9);
        assertEquals(60 / (0.24 * 0.62137), PACE.getPaceFromSpeed(4.0, false), 1e-9);
    }
}
