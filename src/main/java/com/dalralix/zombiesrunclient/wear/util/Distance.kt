package com.dalralix.zombiesrunclient.wear.util

object Distance {

    /**
     * Multiply kilometres by this to get miles, so 10 km is 6.2137 mi.
     */
    const val MILES_IN_A_KM = 0.62137 // Miles in a kilometre
}
