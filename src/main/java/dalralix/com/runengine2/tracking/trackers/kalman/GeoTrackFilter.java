package dalralix.com.runengine2.tracking.trackers.kalman;

/**
 * Kalman filter smoothing a track of latitude/longitude fixes with a constant-velocity model.
 * Positions are filtered in meters on a local flat projection around the first fix; east and north
 * share one model, so a single 2x2 covariance serves both axes.
 */
public class GeoTrackFilter {

    private static final double EARTH_RADIUS_METERS = 6371000.0;
    // Variance of a single fix, in square meters.
    private static final double MEASUREMENT_VARIANCE = 100.0;
    // Initial variance of the unknown velocity, in (m/s)^2.
    private static final double INITIAL_VELOCITY_VARIANCE = 100.0;

    private final double mNoise;
    private double mSecondsPerTimestep = 1.0;

    private boolean mInitialised = false;
    private double mOriginLat, mOriginLon, mMetersPerDegreeLon;
    private final double[] mEast = new double[2];   // position, velocity
    private final double[] mNorth = new double[2];
    private double mP00, mP01, mP11;

    /**
     * @param noise Standard deviation of the runner's acceleration, in m/s^2; higher follows
     *              changes of speed and direction faster but smooths less.
     */
    public GeoTrackFilter(double noise) {
        mNoise = noise;
    }

    public synchronized void set_seconds_per_timestep(double seconds) {
        mSecondsPerTimestep = seconds;
    }

    /**
     * Advances the filter by the given seconds since the previous fix and corrects it with this
     * fix. A non-positive interval uses the configured timestep.
     */
    public synchronized void update_velocity2d(double lat, double lon, double secondsSinceLastTimestep) {
        if (!mInitialised) {
            mOriginLat = lat;
            mOriginLon = lon;
            mMetersPerDegreeLon = Math.toRadians(1.0) * EARTH_RADIUS_METERS * Math.cos(Math.toRadians(lat));
            mEast[0] = 0;
            mEast[1] = 0;
            mNorth[0] = 0;
            mNorth[1] = 0;
            mP00 = MEASUREMENT_VARIANCE;
            mP01 = 0;
            mP11 = INITIAL_VELOCITY_VARIANCE;
            mInitialised = true;
            return;
        }
        if (secondsSinceLastTimestep > 0) {
            mSecondsPerTimestep = secondsSinceLastTimestep;
        }
        double dt = mSecondsPerTimestep;

        // Predict: x = F x, P = F P F' + Q with white-noise acceleration.
        predict(mEast, dt);
        predict(mNorth, dt);
        double q = mNoise * mNoise;
        double p00 = mP00 + 2 * dt * mP01 + dt * dt * mP11 + q * dt * dt * dt * dt / 4;
        double p01 = mP01 + dt * mP11 + q * dt * dt * dt / 2;
        double p11 = mP11 + q * dt * dt;

        // Update with the measured position.
        double s = p00 + MEASUREMENT_VARIANCE;
        double k0 = p00 / s;
        double k1 = p01 / s;
        correct(mEast, eastOf(lon), k0, k1);
        correct(mNorth, northOf(lat), k0, k1);
        mP00 = (1 - k0) * p00;
        mP01 = (1 - k0) * p01;
        mP11 = p11 - k1 * p01;
    }

    /**
     * @return The filtered {latitude, longitude}, or null before the first fix
     */
    public synchronized double[] get_lat_long() {
        if (!mInitialised) {
            return null;
        }
        double lat = mOriginLat + Math.toDegrees(mNorth[0] / EARTH_RADIUS_METERS);
        double lon = mOriginLon + mEast[0] / mMetersPerDegreeLon;
        return new double[]{lat, lon};
    }

    private double eastOf(double lon) {
        return (lon - mOriginLon) * mMetersPerDegreeLon;
    }

    private double northOf(double lat) {
        return Math.toRadians(lat - mOriginLat) * EARTH_RADIUS_METERS;
    }

    private static void predict(double[] axis, double dt) {
        axis[0] += dt * axis[1];
    }

    private static void correct(double[] axis, double measured, double k0, double k1) {
        double residual = measured - axis[0];
        axis[0] += k0 * residual;
        axis[1] += k1 * residual;
    }
}
