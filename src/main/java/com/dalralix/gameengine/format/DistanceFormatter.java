/*
 * Turns a DistanceSpan into a pair of display strings, the formatted number first and the unit
 * label second, in the measuring system the user picked in SettingsRepository. A span in the other
 * system is first rebuilt in kilometres or miles. A switch on the unit then picks the label, the
 * decimal pattern and the final conversion. A null span gives two empty strings.
 */
package com.dalralix.gameengine.format;

import android.content.Context;

import androidx.core.util.Pair;

import com.dalralix.gameengine.R;
import com.dalralix.gameengine.configuration.SettingsRepository;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class DistanceFormatter {

    private final Context context;

    private final SettingsRepository settingsRepository;

    /**
     * Pattern "0" prints whole numbers only. It is used for feet, and for any unit that none of
     * the switch cases match.
     */
    private final DecimalFormat decimalFormatSmall;
    /**
     * Pattern "0.00" always prints two decimals, so 1.5 becomes "1.50". Both formats take their
     * symbols from the default locale, so the decimal separator follows it.
     */
    private final DecimalFormat decimalFormatLarge;

    @Inject
    public DistanceFormatter(Context context, SettingsRepository settingsRepository) {
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.decimalFormatSmall = new DecimalFormat("0", DecimalFormatSymbols.getInstance());
        this.decimalFormatLarge = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance());
    }

    /**
     * Both strings start empty, so a null span returns ("", "") rather than null.
     */
    public Pair<String,String> format(DistanceSpan distanceSpan) {
        String distanceString = "";
        String unitString = "";

        if (distanceSpan != null) {
            // Runs only when the span's system differs from the setting: an imperial span is
            // rebuilt in kilometres and a metric one in miles, after which the switch treats it
            // like any native span.
            if (settingsRepository.getShouldUseImperialUnits() != distanceSpan.isImperial()) {
                if (distanceSpan.isImperial()) {
                    distanceSpan = new DistanceSpan(
                            DistanceUnit.KILOMETERS,
                            distanceSpan.getDistanceUnit().toKilometers(distanceSpan.getValue()));
                } else {
                    distanceSpan = new DistanceSpan(
                            DistanceUnit.MILES,
                            distanceSpan.getDistanceUnit().toMiles(distanceSpan.getValue()));
                }
            }

            double value = distanceSpan.getValue();
            // Every listed case replaces this default. If the unit matches no case, the raw value
            // is printed as a whole number and the unit string stays empty.
            DecimalFormat format = decimalFormatSmall;

            switch (distanceSpan.getDistanceUnit()) {
                // Metres are not shown as metres: like kilometres, they get the kilometre label
                // and two decimals after toKilometers.
                case METERS:
                    unitString = context.getString(R.string.distance_unit_kilometers);
                    format = decimalFormatLarge;
                    value = distanceSpan.getDistanceUnit().toKilometers(value);
                    break;
                case KILOMETERS:
                    unitString = context.getString(R.string.distance_unit_kilometers);
                    format = decimalFormatLarge;
                    value = distanceSpan.getDistanceUnit().toKilometers(value);
                    break;
                case MILES:
                    unitString = context.getString(R.string.distance_unit_miles);
                    format = decimalFormatLarge;
                    value = distanceSpan.getDistanceUnit().toMiles(value);
                    break;
                // Yards are shown in miles with two decimals, just as miles are.
                case YARDS:
                    unitString = context.getString(R.string.distance_unit_miles);
                    format = decimalFormatLarge;
                    value = distanceSpan.getDistanceUnit().toMiles(value);
                    break;
                // Feet is the only case that keeps its own label and prints a whole number.
                case FEET:
                    unitString = context.getString(R.string.distance_unit_feet);
                    format = decimalFormatSmall;
                    value = distanceSpan.getDistanceUnit().toFeet(value);
                    break;
            }
            distanceString = format.format(value);
        }
        return Pair.create(distanceString, unitString);
    }
}
