/*
 * Estimates energy burned from speed and body mass. relativeIntake blends a running model and a
 * walking model, both linear in speed, and intakeToEnergy scales that intake by mass into a
 * per-second rate. calculateTotalKcalBurn derives the speed from distance and time, then
 * multiplies the rate by the seconds moved.
 */
package dalralix.com.runengine2.utils;

public class CalorieCalculator {

    private static final double runningFactor = 0.2;

    private static final double walkingFactor = 0.1;

    private static double relativeIntake(double metersPerSecond) {
        // clamp the speed to 1.8 .. 2.2 m/s; between these bounds
        // walking and running intake are blended linearly
        double rate = metersPerSecond;
        if (rate < 1.8) {
            rate = 1.8;
        } else if (rate > 2.2) {
            rate = 2.2;
        }

        // At 2.0 m/s the ratio is 0.5, giving 0.5*0.4 + 0.5*0.2 = 0.3; any speed outside the
        // bounds gives 0.18 or 0.44.
        double ratio = (rate - 1.8) / (2.2 - 1.8);
        return ratio * relativeRunningIntake(rate) + (1.0 - ratio) * relativeWalkingIntake(rate);
    }

    public static double calculateKcalBurnRate(DistanceSpan distanceMoved, double bodyMassKg) {
        // The distance, converted to meters, is used directly as meters per second; no time is
        // involved.
        double metersPerSecond = distanceMoved.getDistanceUnit().toMeters(distanceMoved.getValue());

        return intakeToEnergy(bodyMassKg, relativeIntake(metersPerSecond));
    }

    public static double calculateTotalKcalBurn(DistanceSpan distanceMoved, TimeSpan timeSpentMoving, WeightSpan bodyMass) {
        double bodyMassKg = bodyMass.getWeightUnit().toKilograms(bodyMass.getValue());
        double metersTravelled = distanceMoved.getDistanceUnit().toMeters(distanceMoved.getValue());
        // toSeconds truncates, so 1500 ms counts as 1 s. Zero seconds with a positive distance
        // gives an infinite speed, which is clamped to 2.2, and a total of 0.
        double secondsSpentMoving = timeSpentMoving.getTimeUnit().toSeconds(timeSpentMoving.getValue());

        double metersPerSecond = metersTravelled / secondsSpentMoving;

        double energyFactor = intakeToEnergy(bodyMassKg, relativeIntake(metersPerSecond));

        return energyFactor * secondsSpentMoving;
    }

    private static double intakeToEnergy(double bodyMassKg, double relativeIntake) {
        double kcalPerSecondPerKiloFactor = 0.001;
        double massWeightedIntake = bodyMassKg * relativeIntake;

        // For 70 kg at intake 0.3: 70*0.3*0.001*5.0 = 0.105 per second.
        return massWeightedIntake * kcalPerSecondPerKiloFactor * 5.0;
    }

    private static double relativeRunningIntake(double metersPerSecond) {

        return runningFactor * metersPerSecond;
    }

    private static double relativeWalkingIntake(double metersPerSecond) {
        return walkingFactor * metersPerSecond;
    }
}
