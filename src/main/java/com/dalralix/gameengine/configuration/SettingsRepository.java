/*
 * Keeps app settings in a private SharedPreferences file and mirrors several of them into
 * BehaviorProcessors, so callers can read a value directly or observe its changes. The constructor
 * reads the stored values and seeds most processors, so a new subscriber gets the current value at
 * once. Setters that have a processor write with commit, which is synchronous and returns success,
 * and push the new value only after the write succeeds. Most of those setters skip both the write
 * and the push when the value is unchanged. Settings written with apply have no processor and
 * report nothing back.
 */
package com.dalralix.gameengine.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

public class SettingsRepository {
    private static final String PREFERENCES_FILE = "preferences_settings";

    /**
     * These key strings are what is stored on disk. Renaming one makes the value saved under the
     * old key unreachable, and its getter falls back to the default.
     */
    private static final String KEY_TRACKER_MODE = "pref_tracker_mode";
    private static final String KEY_UNIT_MODE = "pref_unit_mode";
    private static final String KEY_UNIT_ENERGY = "pref_unit_energy";
    private static final String KEY_CONSTANT_SPEED_SECONDS = "pref_speed_seconds";
    private static final String KEY_CONSTANT_SPEED_UNITS = "pref_speed_units";
    private static final String KEY_STRIDE_LENGTH_UNITS = "stride_length_units";
    private static final String KEY_STRIDE_LENGTH_DISTANCE = "string_length_distance";
    private static final String KEY_MUSIC_MODE = "pref_music_mode";
    private static final String KEY_MUSIC_PLAYLIST_ID = "pref_music_playlist_id";
    private static final String KEY_MUSIC_PLAYLIST_SHUFFLE = "pref_music_playlist_shuffle";
    private static final String KEY_MUSIC_PLAYLIST_LOOP = "pref_music_playlist_loop";
    private static final String KEY_MUSIC_CAN_SHOW_ALERT = "pref_music_can_show_alert";
    private static final String KEY_COUNTDOWN_NUMBER = "pref_countdown_number";
    private static final String KEY_WEIGHT_UNIT = "pref_weight_unit";
    private static final String KEY_WEIGHT_VALUE = "pref_weight_span_value";
    private static final String KEY_MAP_SHARING_MODE = "pref_map_sharing_mode";
    private static final String KEY_MUSIC_PLAYLIST_INTERRUPT = "pref_music_playlist_interruptible";
    private static final String KEY_GOOGLE_FIT_CONNECTED = "pref_google_fit_connected";
    private static final String KEY_ANDROID_WEAR_CONNECTED = "pref_android_wear_connected";
    private static final String KEY_MUSIC_VOLUME = "pref_music_volume";
    private static final String KEY_ANALYTICS_VERSION = "analytics_version";
    private static final String KEY_DISTANCE_ANNOUNCER = "use_distance_announcer";

    /**
     * Codes persisted for the constant-speed and stride units. getConstantSpeed maps any code
     * other than 2 to kilometres, and getStrideLength maps any code other than 0 to metres.
     */
    private static final int VALUE_CONSTANT_SPEED_KM = 1;
    private static final int VALUE_CONSTANT_SPEED_MILES = 2;
    private static final int VALUE_STRIDE_LENGTH_FEET = 0;
    private static final int VALUE_STRIDE_LENGTH_METERS = 1;
    /**
     * The matching setters store these public codes as they are and accept any int without
     * checking it against them.
     */
    public static final int TRACKER_MODE_GPS = 1;
    public static final int TRACKER_MODE_CONSTANT = 2;
    public static final int TRACKER_MODE_STEP = 3;
    public static final int TRACKER_MODE_DEBUG = 4;
    public static final int MAP_SHARING_MODE_NEVER = 1;
    public static final int MAP_SHARING_MODE_ASK = 2;
    public static final int MAP_SHARING_MODE_ALWAYS = 3;

    public static final int MUSIC_MODE_NONE = 1;
    public static final int MUSIC_MODE_INTERNAL = 2;
    public static final int MUSIC_MODE_EXTERNAL = 3;

    public static final int WEIGHT_UNIT_KG = 1;
    public static final int WEIGHT_UNIT_LB = 2;

    private static final int VALUE_DEFAULT_COUNTDOWN = 5;
    public static final int VALUE_DEFAULT_WEIGHT_VALUE = 0;
    private static final int VALUE_DEFAULT_WEIGHT_UNIT = WEIGHT_UNIT_KG;

    protected final SharedPreferences sharedPreferences;

    /**
     * Each processor keeps only its latest value and replays it to new subscribers.
     * energyJoulesUnitsProcessor and mapSharingModeProcessor are not seeded by the constructor, so
     * they hold nothing until their setter first succeeds.
     */
    private final BehaviorProcessor<Integer> musicModeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistShuffleProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistLoopProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> playlistInterruptibleProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Integer> mapSharingModeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Integer> trackerModeProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Pair<DistanceSpan, TimeSpan>> constantSpeedProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> imperialUnitsProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> energyJoulesUnitsProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<DistanceSpan> stepStrideProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<WeightSpan> weightProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Long> playlistIdProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> googleFitConnectedProcessor = BehaviorProcessor.create();
    private final BehaviorProcessor<Boolean> wearEnabledProcessor = BehaviorProcessor.create();

    @Inject
    public SettingsRepository(Context context) {

        // This must be assigned before the seeding calls below, because every getter they call
        // reads from it.
        sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);

        // Initialize processors with values
        trackerModeProcessor.onNext(getTrackerMode());
        constantSpeedProcessor.onNext(getConstantSpeed());
        musicModeProcessor.onNext(getMusicMode());
        playlistShuffleProcessor.onNext(getMusicShouldBeShuffled());
        playlistLoopProcessor.onNext(getMusicShouldLoop());
        playlistInterruptibleProcessor.onNext(getMusicIsInterruptible());
        imperialUnitsProcessor.onNext(getShouldUseImperialUnits());
        stepStrideProcessor.onNext(getStrideLength());

        playlistIdProcessor.onNext(getMusicPlaylistId());
        googleFitConnectedProcessor.onNext(isGoogleFitConnected());
        wearEnabledProcessor.onNext(isWearEnabled());
        weightProcessor.onNext(getWeight());
    }

    public synchronized int getTrackerMode() {
        return sharedPreferences.getInt(KEY_TRACKER_MODE, TRACKER_MODE_GPS);
    }

    public synchronized void setTrackerMode(int trackerMode) {
        // The && short-circuits, so an unchanged mode is neither written nor emitted. A failed
        // commit leaves subscribers on the old value.
        if (getTrackerMode() != trackerMode && sharedPreferences.edit().putInt(KEY_TRACKER_MODE, trackerMode).commit())
            trackerModeProcessor.onNext(trackerMode);
    }

    public synchronized Flowable<Integer> getTrackerModeObservable() {
        return trackerModeProcessor;
    }

    public synchronized boolean getShouldUseImperialUnits() {
        return sharedPreferences.getBoolean(KEY_UNIT_MODE, false);
    }

    public void setShouldUseImperialUnits(boolean imperialUnits) {
        if (imperialUnits != getShouldUseImperialUnits() && sharedPreferences.edit().putBoolean(KEY_UNIT_MODE, imperialUnits).commit()) {
            imperialUnitsProcessor.onNext(imperialUnits);
        }
    }

    public synchronized boolean getShouldUseJoulesEnergyUnits() {
        return sharedPreferences.getBoolean(KEY_UNIT_ENERGY, false);
    }

    public void setShouldUseJoulesEnergyUnits(boolean joulesEnergyUnits) {
        if (joulesEnergyUnits != getShouldUseJoulesEnergyUnits() && sharedPreferences.edit().putBoolean(KEY_UNIT_ENERGY, joulesEnergyUnits).commit()) {
            energyJoulesUnitsProcessor.onNext(joulesEnergyUnits);
        }
    }

    public synchronized Flowable<Boolean> getShouldUseImperialUnitsObservable() {
        return imperialUnitsProcessor;
    }

    public synchronized Flowable<Integer> getMusicModeObservable() {
        return musicModeProcessor;
    }

    public synchronized Flowable<Boolean> getMusicPlaylistShuffleObservable() {
        return playlistShuffleProcessor;
    }

    public synchronized Flowable<Boolean> getMusicPlaylistLoopObservable() {
        return playlistLoopProcessor;
    }

    public synchronized boolean setConstantSpeed(Pair<DistanceSpan, TimeSpan> speed) {

        // Time is stored as whole seconds through TimeUnit.toSeconds. Only the distance unit is
        // kept, not the distance value. For example, 300 SECONDS with a span in MILES stores 300
        // and code 2.
        boolean result = sharedPreferences.edit().putLong(KEY_CONSTANT_SPEED_SECONDS, speed.second.getTimeUnit().toSeconds(speed.second.getValue())).commit();
        // This write is skipped when the first commit fails. If it fails after the first one
        // succeeded, the new seconds are already saved but nothing is emitted.
        result = result && sharedPreferences.edit().putInt(KEY_CONSTANT_SPEED_UNITS,
                (speed.first.getDistanceUnit() == DistanceUnit.MILES) ? VALUE_CONSTANT_SPEED_MILES : VALUE_CONSTANT_SPEED_KM).commit();

        // The processor receives the pair exactly as passed, but getConstantSpeed rebuilds it with
        // a distance of 1.0. So 2 km in 600 s is emitted as given but read back as 1 km in 600 s.
        if (result)
            constantSpeedProcessor.onNext(speed);

        return result;
    }

    public synchronized Pair<DistanceSpan, TimeSpan> getConstantSpeed() {
        // The default of 480 seconds means 8 minutes per kilometre. The returned pair always reads
        // as time per one unit of distance.
        long seconds = sharedPreferences.getLong(KEY_CONSTANT_SPEED_SECONDS, 60 * 8);
        int constantSpeedUnit = sharedPreferences.getInt(KEY_CONSTANT_SPEED_UNITS, VALUE_CONSTANT_SPEED_KM);

        DistanceUnit distanceUnit = (constantSpeedUnit == VALUE_CONSTANT_SPEED_MILES) ? DistanceUnit.MILES : DistanceUnit.KILOMETERS;

        final DistanceSpan distanceSpan = new DistanceSpan(distanceUnit, 1.0);

        final TimeSpan timeSpan = new TimeSpan(TimeUnit.SECONDS, seconds);
        return new Pair<>(distanceSpan, timeSpan);
    }

    public synchronized Flowable<Pair<DistanceSpan, TimeSpan>> getConstantSpeedObservable() {
        return constantSpeedProcessor;
    }

    public synchronized DistanceSpan getStrideLength() {
        DistanceUnit defaultUnit = DistanceUnit.METERS;
        double defaultValue = 1.0;

        // The value is stored as a float, so the double loses precision on the round trip. With
        // nothing stored, the result is 1.0 metres.
        double strideLength = sharedPreferences.getFloat(KEY_STRIDE_LENGTH_DISTANCE, (float) defaultValue);

        int units = sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_METERS);

        DistanceUnit distanceUnit = (units == VALUE_STRIDE_LENGTH_FEET) ? DistanceUnit.FEET : defaultUnit;

        return new DistanceSpan(distanceUnit, strideLength);
    }

    public synchronized boolean canShowMusicAlert() {
        return sharedPreferences.getBoolean(KEY_MUSIC_CAN_SHOW_ALERT, true);
    }

    public synchronized void setCanShowMusicAlert(boolean canShow) {
        sharedPreferences.edit().putBoolean(KEY_MUSIC_CAN_SHOW_ALERT, canShow).apply();
    }

    public synchronized float getMusicVolume() {
        return sharedPreferences.getFloat(KEY_MUSIC_VOLUME, 1f);
    }

    public synchronized void setMusicVolume(float volume) {
        sharedPreferences.edit().putFloat(KEY_MUSIC_VOLUME, volume).apply();
    }

    public synchronized int getMusicMode() {
        return sharedPreferences.getInt(KEY_MUSIC_MODE, MUSIC_MODE_NONE);
    }

    public synchronized void setMusicMode(int mode) {
        if (mode != getMusicMode() && sharedPreferences.edit().putInt(KEY_MUSIC_MODE, mode).commit())
            musicModeProcessor.onNext(mode);
    }

    public synchronized Flowable<Long> getMusicPlaylistIdFlowable() {
        return playlistIdProcessor;
    }

    public synchronized long getMusicPlaylistId() {
        // Returns -1 when no playlist id has been saved.
        return sharedPreferences.getLong(KEY_MUSIC_PLAYLIST_ID, -1L);
    }

    public synchronized void setMusicPlaylistId(long id) {
        if (getMusicPlaylistId() != id && sharedPreferences.edit().putLong(KEY_MUSIC_PLAYLIST_ID, id).commit())
            playlistIdProcessor.onNext(id);
    }

    /**
     * Returns true only when the value actually changed and the commit succeeded. Passing the
     * current value returns false and emits nothing.
     */
    public synchronized boolean setMusicPlaylistShuffle(boolean shouldShuffle) {
        boolean result = false;

        if (shouldShuffle != getMusicShouldBeShuffled()) {
            result = sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_SHUFFLE, shouldShuffle).commit();
            if (result)
                playlistShuffleProcessor.onNext(shouldShuffle);
        }
        return result;
    }

    public synchronized boolean setMusicPlaylistLoop(boolean shouldLoop) {
        boolean result = false;

        if (shouldLoop != getMusicShouldLoop()) {
            result = sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_LOOP, shouldLoop).commit();
            if (result)
                playlistLoopProcessor.onNext(shouldLoop);
        }
        return result;

    }

    public synchronized boolean getMusicShouldBeShuffled() {
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_SHUFFLE, false);
    }

    public synchronized boolean getMusicShouldLoop() {
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_LOOP, false);
    }


    public Flowable<Boolean> getMusicIsInterruptibleObservable() {
        return playlistInterruptibleProcessor;
    }

    public boolean getMusicIsInterruptible() {
        // Defaults to true, so without a stored value the playlist counts as interruptible.
        return sharedPreferences.getBoolean(KEY_MUSIC_PLAYLIST_INTERRUPT, true);
    }

    public void setMusicPlaylistIsInterruptable(boolean isInterruptible) {

        if (isInterruptible != getMusicIsInterruptible() && sharedPreferences.edit().putBoolean(KEY_MUSIC_PLAYLIST_INTERRUPT, isInterruptible).commit())
            playlistInterruptibleProcessor.onNext(isInterruptible);
    }


    public synchronized int getCountdownNumber() {
        return sharedPreferences.getInt(KEY_COUNTDOWN_NUMBER, VALUE_DEFAULT_COUNTDOWN);
    }

    public synchronized void setCountdownNumber(int countdown) {
        sharedPreferences.edit().putInt(KEY_COUNTDOWN_NUMBER, countdown).apply();
    }

    public synchronized WeightSpan getWeight() {

        // Only the value in default units is stored. The unit saved through setWeightUnit lives
        // under its own key and does not affect what is returned here.
        float value = sharedPreferences.getFloat(KEY_WEIGHT_VALUE, VALUE_DEFAULT_WEIGHT_VALUE);

        return new WeightSpan(WeightSpan.getDefaultUnit(), value);
    }

    public synchronized Flowable<WeightSpan> getWeightFlow() {
        // Drops consecutive emissions whose default-unit values are exactly equal. This matters
        // because setWeight emits on every successful commit, even for an unchanged weight. Each
        // call builds a new filtered Flowable, so the filtering applies per subscriber chain.
        return weightProcessor.
                distinctUntilChanged(new BiPredicate<WeightSpan, WeightSpan>() {
                    @Override
                    public boolean test(WeightSpan previous, WeightSpan current) throws Exception {
                        return previous.getValueDefaultUnits() == current.getValueDefaultUnits();
                    }
                });
    }

    public synchronized void setWeight(WeightSpan weight) {
        // No change check is made here. The double is narrowed to float for storage, while the
        // emitted WeightSpan keeps its original value and unit.
        if (sharedPreferences.edit().putFloat(KEY_WEIGHT_VALUE, (float) weight.getValueDefaultUnits()).commit())
            weightProcessor.onNext(weight);
    }

    public synchronized int getWeightUnit() {
        return sharedPreferences.getInt(KEY_WEIGHT_UNIT, VALUE_DEFAULT_WEIGHT_UNIT);
    }

    public synchronized void setWeightUnit(int weightUnit) {
        sharedPreferences.edit().putInt(KEY_WEIGHT_UNIT, weightUnit).apply();
    }

    public synchronized Flowable<DistanceSpan> getStrideLengthObservable() {
        return stepStrideProcessor;
    }

    public synchronized boolean setStrideLength(DistanceSpan strideSpan) {
        boolean result = false;

        if (strideSpan != null) {
            // Any unit other than METERS is saved under the feet code.
            if (strideSpan.getDistanceUnit() == DistanceUnit.METERS) {
                // The -1 fallback makes the first write always happen, since no stored code equals
                // -1. When the stored code already matches, result stays false for this step.
                if (sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, -1) != VALUE_STRIDE_LENGTH_METERS)
                    result = sharedPreferences.edit().putInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_METERS).commit();
            } else {
                if (sharedPreferences.getInt(KEY_STRIDE_LENGTH_UNITS, -1) != VALUE_STRIDE_LENGTH_FEET)
                    result = sharedPreferences.edit().putInt(KEY_STRIDE_LENGTH_UNITS, VALUE_STRIDE_LENGTH_FEET).commit();
            }

            // Comparing after the float cast avoids rewriting a value that only differs by double
            // precision. In the line below, the commit sits before || so it always runs. result
            // ends true if either field was written, and false with no emission when both were
            // unchanged.
            if (sharedPreferences.getFloat(KEY_STRIDE_LENGTH_DISTANCE, -1) != (float) strideSpan.getValue())
                result = (sharedPreferences.edit().putFloat(KEY_STRIDE_LENGTH_DISTANCE, (float) strideSpan.getValue()).commit() || result);


            if (result)
                stepStrideProcessor.onNext(strideSpan);
        } else {
            // A null span clears both keys, so getStrideLength falls back to 1.0 metres. Nothing
            // is emitted, so subscribers keep the last span they saw.
            result = sharedPreferences.edit().remove(KEY_STRIDE_LENGTH_UNITS).commit();
            result = (sharedPreferences.edit().remove(KEY_STRIDE_LENGTH_DISTANCE).commit() || result);
        }

        return result;
    }

    public synchronized int getMapSharingMode() {
        // Defaults to MAP_SHARING_MODE_ASK when nothing is stored.
        return sharedPreferences.getInt(KEY_MAP_SHARING_MODE, MAP_SHARING_MODE_ASK);
    }

    public synchronized void setMapSharingMode(int mode) {
        if (mode != getMapSharingMode() && sharedPreferences.edit().putInt(KEY_MAP_SHARING_MODE, mode).commit())
            mapSharingModeProcessor.onNext(mode);
    }

    public void setGoogleFitConnected(boolean connected) {
        // Unlike most setters, this writes and emits even when the value is unchanged, so
        // subscribers can receive repeated values.
        if (sharedPreferences.edit().putBoolean(KEY_GOOGLE_FIT_CONNECTED, connected).commit()) {
            googleFitConnectedProcessor.onNext(connected);
        }
    }

    public Flowable<Boolean> isGoogleFitConnectedObserver() {
        return googleFitConnectedProcessor;
    }

    public boolean isGoogleFitConnected() {
        return sharedPreferences.getBoolean(KEY_GOOGLE_FIT_CONNECTED, false);
    }

    public int getAnalyticsVersion() {
        return sharedPreferences.getInt(KEY_ANALYTICS_VERSION, 0);
    }

    public void setAnalyticsVersion(int analyticsVersion) {
        sharedPreferences.edit().putInt(KEY_ANALYTICS_VERSION, analyticsVersion).apply();

    }

    public Flowable<Boolean> isWearEnabledObserver() {
        return wearEnabledProcessor;
    }

    public boolean isWearEnabled() {
        // Defaults to true, so wear counts as enabled until it is explicitly set to false.
        return sharedPreferences.getBoolean(KEY_ANDROID_WEAR_CONNECTED, true);
    }

    public void setAndroidWearConnected(boolean isEnabled) {
        // Like setGoogleFitConnected, there is no change check, so every successful commit emits.
        if (sharedPreferences.edit().putBoolean(KEY_ANDROID_WEAR_CONNECTED, isEnabled).commit())
            wearEnabledProcessor.onNext(isEnabled);
    }

    //region »»-------------- DISTANCE ANNOUNCE --------------««

    /**
     * @return true if we should use the distance announcer
     */
    public synchronized boolean useDistanceAnnouncer() {
        // Defaults to false. The setter below writes with apply, so there is no success result and
        // no observer for this setting.
        return sharedPreferences.getBoolean(KEY_DISTANCE_ANNOUNCER, false);
    }

    /**
     * @param enabled whether the distance announcer should be used
     */
    public synchronized void setUseDistanceAnnouncer(boolean enabled) {
        sharedPreferences.edit().putBoolean(KEY_DISTANCE_ANNOUNCER, enabled).apply();
    }

    //endregion «««----------- DISTANCE ANNOUNCE ---------------»»
}
