package com.dalralix.zombiesrunclient.wear.util

/**
 * Utility object for calculating running pace from distance and time measurements.
 * All distances are in meters and times in seconds.
 */
object PaceCalculator {

    /**
     * Calculates pace from distance and elapsed time.
     *
     * @param distance Total distance covered in meters
     * @param duration Total time elapsed in seconds
     * @param usingKm true to use kilometers, false for miles
     * @return Calculated pace in seconds per km or mile
     */
    fun getPaceFromSpeed(distance: Double, duration: Double, usingKm: Boolean): Double {
        // The negated test also catches NaN, so a zero, negative or NaN duration gives 0 instead
        // of a division by zero.
        if(!(duration > 0.0)) return 0.0
        val metersPerSecond = distance / duration
        if(metersPerSecond < 0.01) return 0.0
        // Multiplying m/s by 60/1000 gives km per minute.
        val kmPerMinute = metersPerSecond * 0.06
        val unitsPerMinute = if(usingKm) kmPerMinute else kmPerMinute * Distance.MILES_IN_A_KM
        // This gives minutes per unit, capped at 999, then converted to seconds: 3 m/s is 0.18
        // km/min, so 5.56 min/km, about 333 s.
        return (1.0 / unitsPerMinute).coerceAtMost(999.0) * 60
    }

    /**
     * Calculates pace from speed
     *
     * @param speed in meters per second
     * @param usingKm true to use kilometers false for miles
     * @return Calculated pace in seconds per km or mile
     */
    fun getPaceFromSpeed(speed: Double, usingKm: Boolean): Double {
        if(speed < 0.01) return 0.0

        val kmPerMinute = speed * 0.06
        val unitsPerMinute = if(usingKm) kmPerMinute else kmPerMinute * Distance.MILES_IN_A_KM
        return (1.0 / unitsPerMinute).coerceAtMost(999.0) * 60
    }
}
