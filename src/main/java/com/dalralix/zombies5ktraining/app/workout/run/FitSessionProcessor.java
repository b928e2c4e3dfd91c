/*
 * Turns a workout in progress into Google Fit data and saves a finished run as a Fit session.
 * recordMissionProgress pairs the mission's workout with a stream of elapsed time and works out
 * the most recently finished exercise. Each time that exercise changes, it adds a point to one of
 * two data sets, activity segments or workout exercises, and saves that whole set through
 * GoogleFitManager. sendGoogleFitSession builds a session from a run record and saves it, and for
 * most trackers also saves the run's distance. Each recording call replaces the two data-set
 * fields, and tearDown ends the recording subscriptions.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.dalralix.gameengine.googleApiManagers.GoogleFitManager;
import com.dalralix.gameengine.run.RunConfiguration;
import com.dalralix.utility.Optional;
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository;
import com.dalralix.zombies5ktraining.data.ExerciseNew;
import com.dalralix.zombies5ktraining.data.InstructionNew;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.data.WorkoutRecord;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

import dalralix.com.runengine2.utils.TimeSpan;

public class FitSessionProcessor {
    private static final String TAG = "FitSessionProcessor";
    private GoogleFitManager googleFitManager;

    /**
     * Both sets are replaced at the start of each recordMissionProgress call and keep every point
     * added during that recording, so each save sends all points collected so far.
     */
    private DataSet activityDataSet;
    private DataSet exerciseDataSet;

    private String packageName;
    /**
     * Holds the recording subscriptions so tearDown can stop them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WorkoutRepository workoutRepository;

    @Inject
    public FitSessionProcessor(Context context, GoogleFitManager googleFitManager, WorkoutRepository workoutRepository) {
        this.googleFitManager = googleFitManager;
        this.workoutRepository = workoutRepository;

        // The package name becomes the app package of both raw data sources built by
        // createDataSet.
        this.packageName = context.getPackageName();
    }

    /**
     * Starts recording in the background and returns at once; call tearDown to stop. A second call
     * replaces the data sets, while any earlier subscription stays active until tearDown.
     */
    public void recordMissionProgress(String missionCode, String runName, final Flowable<TimeSpan> timeFlow) {

        // The stream names are the run name plus a fixed suffix, so the two sources of one run
        // stay apart.
        this.activityDataSet = createDataSet(runName + "-activities", DataType.TYPE_ACTIVITY_SEGMENT);
        this.exerciseDataSet = createDataSet(runName + "-exercises", DataType.TYPE_WORKOUT_EXERCISE);

        // combineLatest emits nothing until the workout lookup has produced a record, and after
        // that it reevaluates on every time tick.
        Disposable disposable = Flowable.combineLatest(workoutRepository.findByMission(missionCode).toFlowable(),
                timeFlow, new BiFunction<WorkoutRecord, TimeSpan, Optional<ExerciseNew>>() {
                    @Override
                    public Optional<ExerciseNew> apply(WorkoutRecord workout, TimeSpan timeSpan) throws Exception {

                        // Elapsed time is converted to whole seconds, whatever unit the tick
                        // carries.
                        long timeSeconds = timeSpan.getTimeUnit().toSeconds(timeSpan.getValue());

                        long exerciseTime = 0;
                        // Stays empty until the first exercise has fully elapsed, so the filter
                        // below drops those early ticks.
                        Optional<ExerciseNew> exerciseOptional = new Optional(null);
                        List<InstructionNew> instructions = workout.getInstructions();
                        // Durations add up across repetitions, and the last exercise whose
                        // cumulative end lies before the elapsed time wins. For example, with one
                        // instruction of 2 repetitions of [60 s, 120 s], 200 s elapsed gives ends
                        // of 60, 180, 240 and 360, so the second exercise of the first repetition
                        // is picked.
                        for (InstructionNew instruction : instructions) {
                            for (int i = 0; i < instruction.getRepetitions(); i++) {
                                for (ExerciseNew exercise : instruction.getExercises()) {
                                    exerciseTime += exercise.getDurationInSeconds();
                                    // The comparison is strict, so an exercise ending exactly at
                                    // the current second is only picked on a later tick.
                                    if (exerciseTime < timeSeconds) {
                                        exerciseOptional.set(exercise);
                                    }
                                }
                            }
                        }

                        return exerciseOptional;
                    }
                })
                .filter(new Predicate<Optional<ExerciseNew>>() {
                    @Override
                    public boolean test(Optional<ExerciseNew> exerciseOptional) throws Exception {
                        return !exerciseOptional.isEmpty();
                    }
                })
                .map(new Function<Optional<ExerciseNew>, ExerciseNew>() {
                    @Override
                    public ExerciseNew apply(Optional<ExerciseNew> exerciseOptional) throws Exception {
                        return exerciseOptional.get();
                    }
                })
                .distinctUntilChanged(new BiPredicate<ExerciseNew, ExerciseNew>() {
                    @Override
                    public boolean test(ExerciseNew first, ExerciseNew last) throws Exception {
                        return first.getCode().equals(last.getCode());
                    }
                })
                .map(new Function<ExerciseNew, DataSet>() {
                    @Override
                    public DataSet apply(ExerciseNew exercise) throws Exception {
                        Log.d(TAG, "creating data point");

                        // Seconds since the epoch. The point spans the exercise's duration and
                        // ends at the moment of detection, not at its scheduled end.
                        long now = new Date().getTime() / 1000;
                        DataSet dataSet = activityDataSet;
                        // Walks, runs and the codes STR and SKP go to activity segments. Every
                        // other code goes to the exercise set.
                        if (exercise.isWalk() || exercise.isRun() ||
                            exercise.getCode().equalsIgnoreCase("STR") ||
                            exercise.getCode().equalsIgnoreCase("SKP")){
                            dataSet = activityDataSet;
                        }
                        else {
                            dataSet = exerciseDataSet;
                        }
                        createDataPoint(exercise, dataSet, now - exercise.getDurationInSeconds(), now);

                        return dataSet;
                    }
                })
                .filter(new Predicate<DataSet>() {
                    @Override
                    public boolean test(DataSet dataSet) throws Exception {
                        // Skips the save when the set has no points yet, which happens when
                        // createDataPoint dropped an unmapped exercise code.
                        return !dataSet.isEmpty();
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMapMaybe(new Function<DataSet, MaybeSource<Boolean>>() {
                    @Override
                    public MaybeSource<Boolean> apply(DataSet dataSet) throws Exception {
                        Log.d(TAG, "saving data set");

                        // A failed save turns into false, so one failure does not end the
                        // recording stream.
                        return googleFitManager.saveDataSet(dataSet).onErrorReturnItem(false);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends Boolean>>() {
                    @Override
                    public Publisher<? extends Boolean> apply(Throwable throwable) throws Exception {
                        Log.e(TAG, "error saving data set: " + throwable.getMessage());

                        return Flowable.just(false);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        Log.d(TAG, "save of data set: " + result);
                    }
                });

        compositeDisposable.addAll(disposable);
    }

    /**
     * Returns a single false when any required input is missing. If no workout matches the
     * mission, the result completes without an item. Otherwise it emits one combined success flag.
     */
    public Flowable<Boolean> sendGoogleFitSession(final String identifier, final RunRecord run, final RunConfiguration runConfiguration) {
        if (identifier == null || run == null || run.getMission() == null || runConfiguration == null){
            return Flowable.just(false);
        }

        return workoutRepository.findByMission(run.getMission())
                .map(new Function<WorkoutRecord, Session>() {
                    @Override
                    public Session apply(WorkoutRecord workoutRecord) throws Exception {
                        // The session uses only the run's name, its start and end times in
                        // milliseconds, the configuration's notification text and the given
                        // identifier.
                        return new Session
                                .Builder()
                                .setName(run.getRunName())
                                .setDescription(runConfiguration.getNotificationDetail())
                                .setIdentifier(identifier)
                                .setActivity(FitnessActivities.INTERVAL_TRAINING)
                                .setStartTime(run.getStartTime().getTime(), TimeUnit.MILLISECONDS)
                                .setEndTime(run.getEndTime().getTime(), TimeUnit.MILLISECONDS)
                                .build();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Session, MaybeSource<Boolean>>() {
                    @Override
                    public MaybeSource<Boolean> apply(Session session) throws Exception {

                        return googleFitManager.saveSession(session, null);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, MaybeSource<? extends Boolean>>() {
                    @Override
                    public MaybeSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        return Maybe.just(false);
                    }
                })
                .flatMap(new Function<Boolean, MaybeSource<Boolean>>() {
                    @Override
                    public MaybeSource<Boolean> apply(final Boolean sessionSaved) throws Exception {
                        // tracker type 1 sends no distance data set
                        if (runConfiguration.getTracker().getTrackerType() != 1) {
                            // For these trackers the result is true only when both the session
                            // and the distance saves succeed.
                            return googleFitManager.saveDataSet(run.getTotalDistance(), run.getStartTime(), run.getEndTime())
                                    .onErrorReturnItem(false)
                                    .map(new Function<Boolean, Boolean>() {
                                        @Override
                                        public Boolean apply(Boolean distanceSaved) throws Exception {
                                            return sessionSaved && distanceSaved;
                                        }
                                    });
                        }
                        else {
                            return Maybe.just(sessionSaved);
                        }
                    }
                })
                .doOnSuccess(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                        Log.d("RunRecorder", "Fit session recorded: " + saved);
                    }
                })
                .toFlowable();
    }

    public void tearDown() {
        // clear disposes the active subscriptions but, unlike dispose, leaves the container usable
        // for a later recording.
        compositeDisposable.clear();
    }

    /**
     * Builds an empty data set backed by a raw source owned by this app's package.
     */
    private DataSet createDataSet(String streamName, DataType type) {
        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(packageName)
                        .setDataType(type)
                        .setStreamName(streamName)
                        .setType(DataSource.TYPE_RAW)
                        .build();

        return DataSet.create(dataSource);
    }

    /**
     * Adds at most one point with the given interval in seconds. Activity points are always added,
     * while exercise points are added only for the three mapped codes.
     */
    private void createDataPoint(ExerciseNew exercise, DataSet dataSet, long startTime, long endTime) {
        DataPoint dataPoint = dataSet.createDataPoint();
        dataPoint.setTimeInterval(startTime, endTime, TimeUnit.SECONDS);

        // For untimed exercises, the duration value is stored as the repetition count.
        if (!exercise.isTimed()) {
            dataPoint.getValue(Field.FIELD_REPETITIONS).setInt(exercise.getDurationInSeconds());
            dataPoint.getValue(Field.FIELD_RESISTANCE_TYPE).setInt(6);
        }

        // The activity type follows the exercise kind: runs, walks, or calisthenics for anything
        // else, which here means STR or SKP.
        if (dataSet.getDataType() == DataType.TYPE_ACTIVITY_SEGMENT) {
            if (exercise.isRun()){
                dataPoint.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.RUNNING);
            }
            else if(exercise.isWalk()){
                dataPoint.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.WALKING_FITNESS);
            }
            else {
                dataPoint.getValue(Field.FIELD_ACTIVITY).setActivity(FitnessActivities.CALISTHENICS);
            }
            dataSet.add(dataPoint);
        }
        else {
            // Codes other than KNL, HSQ and HLL leave the exercise field unset, and the isSet
            // check then drops the point.
            if ("KNL".equalsIgnoreCase(exercise.getCode())){
                dataPoint.getValue(Field.FIELD_EXERCISE).setString("run.high_knee");
            }
            else if ("HSQ".equalsIgnoreCase(exercise.getCode())){
                dataPoint.getValue(Field.FIELD_EXERCISE).setString("squat");
            }
            else if ("HLL".equalsIgnoreCase(exercise.getCode())){
                dataPoint.getValue(Field.FIELD_EXERCISE).setString("calf_raise.standing");
            }

            if (dataPoint.getValue(Field.FIELD_EXERCISE).isSet()) {
                dataSet.add(dataPoint);
            }
        }
    }
}
