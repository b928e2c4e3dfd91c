/*
 * Counts steps from the accelerometer by finding the repeat period of the acceleration magnitude.
 * onSensorChanged stores each squared magnitude in a ring buffer and, unless paused, calls
 * analyse. analyse scans lags with difference to find the period, then adds a fraction of a step
 * each sample. Each time the running total passes a whole number, a Movement is published on the
 * flow. start resets the shared buffer and counters and must come before any events.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import dalralix.com.runengine2.tracking.Movement;

public class StepTracker implements Tracker<Movement>, SensorEventListener {

    public static final String TAG = "StepCounter";
    public static final boolean DLOG = false;

    /**
     * Samples per second. CORRELATION_LENGTH equals it, so each difference spans one second and
     * lags run from 0 to 60 samples.
     */
    public static final int SAMPLE_RATE = 60;
    public static final int CORRELATION_LENGTH = SAMPLE_RATE;
    public static final int ANALYSIS_WINDOW_MIN = 0;
    public static final int ANALYSIS_WINDOW_MAX = CORRELATION_LENGTH;
    public static final int SAMPLE_COUNT = 256;
    public static final int DEFAULT_SAMPLE_VALUE = 1;

    public static final double MAX_DETECTABLE_PERIOD = 1;

    private PublishProcessor<Movement> mMovementSubject;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;

    private boolean mSkipFirstEvent = true;
    private boolean mPauseAnalysis;
    private float mStepCount;

    /**
     * Ring buffer of squared magnitudes in g², filled backwards; after each write mSample_pointer
     * points at the slot to be overwritten next.
     */
    private double[] mSamples = new double[SAMPLE_COUNT];
    private int mSample_pointer = 0;

    public StepTracker(Context context){
        mMovementSubject = PublishProcessor.create();
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public Class<Movement> getTrackerClassType() {
        return Movement.class;
    }

    @Override
    public Flowable<Movement> getTrackerUpdateFlow() {
        return mMovementSubject;
    }

    @Override
    public void warmup() {
        // Not supported
    }

    @Override
    public void start() {
        // Filling with 1, the squared magnitude of a device at rest, makes the unwritten part of
        // the buffer look still rather than all zeros.
        mSkipFirstEvent = true;
        mStepCount = 0;
        mSample_pointer = 0;
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            mSamples[i] = DEFAULT_SAMPLE_VALUE;
        }
        // The sampling period works out as 1000000 / 60 = 16666 microseconds.
        mSensorManager.registerListener(this, mAccelerometer, (int) (1000000f / SAMPLE_RATE)); //must be in microsecond
    }

    @Override
    public void pause() {
        // Sampling continues while paused so the buffer stays current; only analysis and emission
        // stop.
        mPauseAnalysis = true;
    }

    @Override
    public void resume() {
        mPauseAnalysis = false;
    }

    @Override
    public void stop() {
        mSensorManager.unregisterListener(this);
        mMovementSubject.onComplete();
    }

    @Override
    public int getTrackerType() {
        return 3;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mSkipFirstEvent) {
            mSkipFirstEvent = false;
            return;
        }
        float ax = event.values[0];
        float ay = event.values[1];
        float az = event.values[2];
        ax = accelerationAndroidToIphone(ax);
        ay = accelerationAndroidToIphone(ay);
        az = accelerationAndroidToIphone(az);
        // The sign flip in the conversion has no effect once squared.
        mSamples[mSample_pointer] = ax * ax + ay * ay + az * az;
        mSample_pointer--;
        if (mSample_pointer < 0)
            mSample_pointer = SAMPLE_COUNT - 1;
        if(!mPauseAnalysis) {
            analyse();
        }
    }

    /**
     * Tracks the highest difference and the lowest one after it, keeping that dip's lag as
     * prediction. It stops once the curve rises again after dipping below half the peak.
     */
    public void analyse() {
        double max = 0;
        int prediction = 0;
        double min = 0;
        for (int k = ANALYSIS_WINDOW_MIN; k <= ANALYSIS_WINDOW_MAX; k++) {
            double diff = difference(k);
            if (diff > max) {
                max = diff;
                min = max;
            }
            if (diff < min) {
                min = diff;
                prediction = k;
            } else if (diff > min && min < max * .5)
                break;
        }
        // Prediction 30 gives 0.5 s. Periods under 0.25 s are dropped, which covers prediction
        // under 15, including 0 when no dip is found.
        double period = prediction * (1.0 / SAMPLE_RATE);
        if (period < .25)
            return;
        final int prevStepCount = (int) mStepCount;
        // This runs once per sample, so adding 1/prediction each time adds about one step per
        // period. For example, 0.98 + 1/30 ≈ 1.013 passes 1 and emits a Movement of 1.
        mStepCount = mStepCount + 1f / prediction;
        final int curStepCount = (int) mStepCount;
        if (curStepCount > prevStepCount) {
            Movement movement = new Movement(System.currentTimeMillis(), curStepCount - prevStepCount);
            mMovementSubject.onNext(movement);
        }
    }

    /**
     * Mean of squared gaps between samples k apart, over 60 positions from the pointer, wrapping
     * at the array end. A low value means the signal repeats after k samples.
     */
    public double difference(int k) {
        double sum = 0;
        for (int i = 0; i < CORRELATION_LENGTH; i++) {
            int position1 = mSample_pointer + i;
            int position2 = mSample_pointer + i + k;
            if (position1 >= SAMPLE_COUNT)
                position1 -= SAMPLE_COUNT;
            if (position2 >= SAMPLE_COUNT)
                position2 -= SAMPLE_COUNT;

            double s1 = mSamples[position1];
            double s2 = mSamples[position2];
            double ds = Math.abs(s1 - s2);
            // Truncation drops gaps below 1 g² and rounds the rest down, so 1.7 counts as 1.
            double v = (int) ds;
            sum = sum + v * v;
        }
        sum /= CORRELATION_LENGTH;
        return sum;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public float accelerationAndroidToIphone(float val) {
        float EARTH_GRAVITY = 9.80665f;
        return (val / EARTH_GRAVITY) * -1f;
    }
}
