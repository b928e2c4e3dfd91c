/*
 * Connects a running app to Google Fit. It can start, stop and insert sessions, write distance and
 * weight history, read back a stored weight, manage activity-segment recording subscriptions, and
 * attach a step-count sensor listener. Each Fit operation first subscribes to refreshSignin and
 * takes the account out of its Box; when the box holds no account, the operation finishes without
 * a value and no Fit client is created. Each Fit Task is bridged into a Maybe through
 * Maybe.create, and most of them map task success to true and task failure to a logged false, so
 * callers see failures as values rather than as stream errors. One set of sign-in options and
 * scopes is shared by every call, and cleanup clears the subscriptions kept in disposables.
 */
package com.dalralix.gameengine.googleApiManagers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Device
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.dalralix.coreutils.Box

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.concurrent.TimeUnit

import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.WeightSpan
import dalralix.com.runengine2.utils.WeightUnit

/**
 * The constructor parameter is not a property, so every context used inside the methods below is
 * the one held by GoogleApiManager, which receives the same object together with REQUEST_CODE.
 */
class GoogleFitManager(
    context: Context
): GoogleApiManager(context, REQUEST_CODE) {

    companion object{
        private const val TAG = "NewGoogleFitManager"
        private const val REQUEST_CODE = 9002

        /**
         * From Android Q (API 29) on, activity recognition is a platform runtime permission; on
         * older versions the Play services permission string is returned instead, so callers
         * asking for this permission should use this value rather than the Manifest constant
         * directly.
         */
        val activityPermissionString: String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACTIVITY_RECOGNITION else "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    }

    /**
     * Requests read and write access to activity segments and weight on top of the default
     * sign-in, and is passed unchanged to both the silent refresh and the explicit sign-in, so a
     * permission added here applies to every path.
     */
    private val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .addExtension(
            FitnessOptions.builder()
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .build()
        )
        .build()

    /**
     * These scopes go to the base class alongside signInOptions; they cover location, activity and
     * body data, which is wider than the two data types listed in the fitness options.
     */
    private val scopes = arrayOf(
        Fitness.SCOPE_LOCATION_READ_WRITE,
        Fitness.SCOPE_ACTIVITY_READ_WRITE,
        Fitness.SCOPE_BODY_READ_WRITE,
    )

    /**
     * Only the fire-and-forget sign-in from signinIfAvailable is kept here; the Maybe and
     * Completable values returned by the other methods are owned and disposed by their callers.
     */
    private val disposables = CompositeDisposable()

    /**
     * The base class is cleaned up first, then the pending sign-in subscription is dropped; clear
     * leaves the container usable, so signinIfAvailable can be called again afterwards.
     */
    override fun cleanup(){
        super.cleanup()
        disposables.clear()
    }

    /**
     * Built once at construction, so this property must stay below signInOptions and scopes:
     * Kotlin initializes properties in declaration order, and moving it above them would hand null
     * values to the base call.
     */
    val refreshSignin: Maybe<Box<GoogleSignInAccount>> = refreshSignin(signInOptions, scopes)

    /**
     * Subscribes with no handlers, so the account value and any outcome are ignored here; the
     * subscription is kept only so that cleanup can cancel it.
     */
    fun signinIfAvailable(){
        disposables.add(refreshSignin.subscribe())
    }

    /**
     * Needs an Activity because this sign-in path can show UI, unlike refreshSignin; it uses the
     * same options and scopes, so both paths ask for the same grants.
     */
    fun explicitSignIn(activity: Activity): Completable = explicitSignin(activity, signInOptions, scopes)

    /**
     * The map only starts the recording subscription and emits its Task, which ignoreElement
     * discards, so the Completable completes as soon as the call is issued, not when Fit confirms
     * it. An empty account box is filtered out and also simply completes.
     */
    fun notifyToStartRecordingTask(): Completable =
        refreshSignin
            .filter{ it.valueNotNull() }
            .map{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        Fitness
                            .getRecordingClient(context, googleSignInAccount)
                            .subscribe(DataType.TYPE_ACTIVITY_SEGMENT)
                    }
            }.ignoreElement()

    /**
     * Mirrors notifyToStartRecordingTask and likewise does not wait for the unsubscribe Task, so
     * completion says nothing about whether Fit removed the subscription.
     */
    fun notifyToStopRecordingTask(): Completable =
        refreshSignin
            .filter{ it.valueNotNull() }
            .map{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        Fitness
                            .getRecordingClient(context, googleSignInAccount)
                            .unsubscribe(DataType.TYPE_ACTIVITY_SEGMENT)
                    }
            }.ignoreElement()

    /**
     * Runs two Fit calls in sequence: it starts a running session that carries the caller's name,
     * identifier and start time, converted to epoch milliseconds, and then subscribes to
     * activity-segment recording.
     */
    fun startSession(identifier: String, name: String, startTime: Date) : Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val sessionClient = Fitness.getSessionsClient(context, googleSignInAccount)
                        // Created before the first step so that the second step, inside flatMap,
                        // can use the same account without looking up sign-in again.
                        val recordingClient = Fitness.getRecordingClient(context, googleSignInAccount)

                        Maybe.create<Boolean> { subscriber ->
                            with(
                                Session.Builder()
                                    .setName(name)
                                    .setIdentifier(identifier)
                                    .setActivity(FitnessActivities.RUNNING)
                                    .setStartTime(startTime.time, TimeUnit.MILLISECONDS)
                                    .build()
                            ){
                                // Failure is turned into onSuccess(false) rather than onError, so
                                // the chain never errors from here and the second step still runs.
                                sessionClient
                                    .startSession(this)
                                    .addOnSuccessListener {
                                        subscriber.onSuccess(true)
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(TAG, "Google Fit Error: startSession", e)

                                        subscriber.onSuccess(false)
                                    }
                                    .addOnCompleteListener {
                                        // Once onSuccess has emitted, the emitter counts as
                                        // disposed and the call is skipped. If the Task finishes
                                        // without reaching either listener above, for example when
                                        // it is cancelled, this completes the Maybe empty so
                                        // subscribers are not left waiting.
                                        if(!subscriber.isDisposed){
                                            subscriber.onComplete()
                                        }
                                    }
                            }
                        }.flatMap{
                            // The Boolean from the session step is not read: the recording
                            // subscription runs whether the session start gave true or false, so
                            // the value this method emits reflects the subscription alone. For
                            // example, a failed session start followed by a successful subscribe
                            // emits true.
                            Maybe
                                .create<Boolean> { subscriber ->
                                    recordingClient
                                        .subscribe(DataType.TYPE_ACTIVITY_SEGMENT)
                                        .addOnSuccessListener {
                                            subscriber.onSuccess(true)
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(TAG, "Google Fit Error: startSession", e)

                                            subscriber.onSuccess(false)
                                        }
                                        .addOnCompleteListener {
                                            if(!subscriber.isDisposed){
                                                subscriber.onComplete()
                                            }
                                        }
                                }
                        }
                    } ?: Maybe.empty()
            }

    /**
     * The inverse of startSession: it stops the session by identifier, then unsubscribes
     * activity-segment recording. The identifier is passed to stopSession unchanged, null
     * included.
     */
    fun stopSession(identifier: String?) : Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val sessionClient = Fitness.getSessionsClient(context, googleSignInAccount)
                        val recordingClient = Fitness.getRecordingClient(context, googleSignInAccount)

                        Maybe.create<Boolean> { subscriber ->
                            sessionClient
                                .stopSession(identifier)
                                .addOnSuccessListener {
                                    subscriber.onSuccess(true)
                                }
                                .addOnFailureListener { e ->
                                    Log.w(TAG, "Google Fit Error: stopSession", e)

                                    subscriber.onSuccess(false)
                                }
                                .addOnCompleteListener {
                                    subscriber.onComplete()
                                }
                        }.flatMap{
                            // As in startSession, the unsubscribe runs whatever the stop step
                            // emitted, so the resulting Boolean describes only the recording
                            // unsubscribe.
                            Maybe
                                .create<Boolean> { subscriber ->
                                    recordingClient
                                        .unsubscribe(DataType.TYPE_ACTIVITY_SEGMENT)
                                        .addOnSuccessListener {
                                            subscriber.onSuccess(true)
                                        }
                                        .addOnFailureListener { e ->
                                            Log.w(TAG, "Google Fit Error: stopSession", e)

                                            subscriber.onSuccess(false)
                                        }
                                        .addOnCompleteListener {
                                            if(!subscriber.isDisposed){
                                                subscriber.onComplete()
                                            }
                                        }
                                }
                        }
                    } ?: Maybe.empty()
            }

    /**
     * Inserts a session that is already complete, optionally together with one data set, in a
     * single request, and emits true or false for the insert.
     */
    fun saveSession(session: Session, dataSet: DataSet? = null): Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val sessionClient = Fitness.getSessionsClient(context, googleSignInAccount)

                        // with returns the value of its last expression, so the built
                        // SessionInsertRequest is what reaches the following let.
                        with(SessionInsertRequest.Builder()){
                            setSession(session)
                            // A null dataSet adds nothing, so the request carries only the session
                            // metadata.
                            dataSet?.let{ addDataSet(it) }
                            build()
                        }.let{ sessionInsertRequest ->
                            Maybe.create<Boolean> { subscriber ->
                                sessionClient
                                    .insertSession(sessionInsertRequest)
                                    .addOnSuccessListener {
                                        subscriber.onSuccess(true)
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(TAG, "Google Fit Error: saveSession", e)

                                        subscriber.onSuccess(false)
                                    }
                                    .addOnCompleteListener {
                                        if(!subscriber.isDisposed){
                                            subscriber.onComplete()
                                        }
                                    }
                            }
                        }
                    } ?: Maybe.empty()
            }

    /**
     * Writes a caller-built data set to Fit history. The distance overload below also ends here,
     * which makes this the single place where history inserts are bridged to a Boolean result.
     */
    fun saveDataSet(dataSet: DataSet): Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val historyClient = Fitness.getHistoryClient(context, googleSignInAccount)

                        // An empty or rejected data set reaches the failure listener and is
                        // reported as false, not as an error.
                        Maybe.create<Boolean> { subscriber ->
                            historyClient.insertData(dataSet)
                                .addOnSuccessListener {
                                    subscriber.onSuccess(true)
                                }
                                .addOnFailureListener { e ->
                                    Log.w(TAG, "Google Fit Error: saveDataSet", e)

                                    subscriber.onSuccess(false)
                                }
                                .addOnCompleteListener {
                                    if(!subscriber.isDisposed){
                                        subscriber.onComplete()
                                    }
                                }
                        }
                    } ?: Maybe.empty()
            }

    /**
     * Builds a data set with one distance-delta point covering startTime to endTime and hands it
     * to saveDataSet(DataSet), which takes care of sign-in. The set is built eagerly when this
     * method is called, before any subscription.
     */
    fun saveDataSet(totalDistance: DistanceSpan, startTime: Date, endTime: Date): Maybe<Boolean> =
        with(
            DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_DISTANCE_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setDevice(Device.getLocalDevice(context))
                .setStreamName("calculated distance")
                .build()
        ){
            // The distance is converted to metres by the span's own unit and narrowed to Float;
            // the interval endpoints are the two Dates as epoch milliseconds.
            DataPoint.builder(this)
                .setField(Field.FIELD_DISTANCE, totalDistance.distanceUnit.toMeters(totalDistance.value).toFloat())
                .setTimeInterval(startTime.time, endTime.time, TimeUnit.MILLISECONDS)
                .let{ dataPointBuilder ->
                    return@with DataSet.builder(this)
                        .add(dataPointBuilder.build())
                        .build()
                }
        }.let{
            // Resolves to the DataSet overload because it is passed a DataSet, so there is no
            // recursion here.
            saveDataSet(it)
        }
    /**
     * Records one weight sample stamped with the time the account becomes available, not the time
     * of the call, and emits true or false for the history insert.
     */
    fun saveWeight(weightSpan: WeightSpan): Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val historyClient = Fitness.getHistoryClient(context, googleSignInAccount)

                        with(
                            DataSource.Builder()
                                .setAppPackageName(context)
                                .setDataType(DataType.TYPE_WEIGHT)
                                .setType(DataSource.TYPE_RAW)
                                .setDevice(Device.getLocalDevice(context))
                                .setStreamName("weight")
                                .build()
                        ){
                            // The data source is both the set's source and the point's source, as
                            // a Fit DataSet requires its points to share the set's source. The
                            // weight is stored in kilograms after conversion from the span's unit.
                            DataSet.builder(this)
                                .add(DataPoint
                                    .builder(this)
                                    .setTimestamp(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                                    .setField(Field.FIELD_WEIGHT, weightSpan.weightUnit.toKilograms(weightSpan.value))
                                    .build()
                                ).build()
                        }.let{ dataSet ->
                            Maybe.create<Boolean> { subscriber ->
                                historyClient.insertData(dataSet)
                                    .addOnSuccessListener {
                                        subscriber.onSuccess(true)
                                    }
                                    .addOnFailureListener { e ->
                                        Log.w(TAG, "Google Fit Error: saveWeight", e)

                                        subscriber.onSuccess(false)
                                    }
                                    .addOnCompleteListener {
                                        if(!subscriber.isDisposed){
                                            subscriber.onComplete()
                                        }
                                    }
                            }
                        }
                    } ?: Maybe.empty()
            }

    /**
     * Reads weight history over roughly the past year and emits the first point of the first
     * returned data set as a kilogram WeightSpan, or finishes empty when the response holds no
     * sets or points.
     */
    fun getMostRecentWeight(): Maybe<WeightSpan> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val historyClient = Fitness.getHistoryClient(context, googleSignInAccount)

                        // The current time is read once, so both ends of the range come from the
                        // same instant.
                        System.currentTimeMillis().let{ millis ->
                            with(DataReadRequest.Builder()){
                                // The window length is 1000 × 60 × 60 × 24 × 364 = 31,449,600,000
                                // ms, that is 364 days back from now, so a weight saved only
                                // before that does not count.
                                setTimeRange(millis - (1000L * 60L * 60L * 24L * 364L), millis, TimeUnit.MILLISECONDS)
                                read(DataType.TYPE_WEIGHT)
                                // Limits the read to a single point; the flatMap that follows then
                                // takes the first set and its first point without looking for a
                                // later one.
                                setLimit(1)
                                build()
                            }
                        }.let{ request ->
                            Maybe
                                .create<DataReadResponse> { subscriber ->
                                    val task = historyClient.readData(request)

                                    // Unlike the other bridges, there is no failure listener here,
                                    // and the response itself is emitted instead of a Boolean.
                                    task.addOnSuccessListener {
                                        if(!subscriber.isDisposed){
                                            subscriber.onSuccess(it)
                                        }
                                    }

                                    // A failed read just completes the flow without a value
                                    task.addOnCompleteListener {
                                        if(!subscriber.isDisposed){
                                            subscriber.onComplete()
                                        }
                                    }
                                }
                        }.flatMap{ dataReadResponse ->
                            dataReadResponse
                                .dataSets
                                .firstOrNull()
                                ?.let{ dataSet ->
                                    dataSet
                                        .dataPoints
                                        ?.firstOrNull()
                                }?.let{ dataPoint ->
                                    Maybe.just(
                                        WeightSpan(
                                            WeightUnit.KILOGRAMS,
                                            dataPoint.getValue(Field.FIELD_WEIGHT).asFloat()
                                        )
                                    )
                                } ?: Maybe.empty()
                        }
                    } ?: Maybe.empty()
            }

    /**
     * Attaches the caller's listener to live step-count deltas sampled about once per second, and
     * emits true or false for whether Fit accepted the registration.
     */
    fun registerStepsDeltaListener(dataPointListener: OnDataPointListener): Maybe<Boolean>{
        // The sensor request does not depend on the account, so it is built once, outside the
        // sign-in chain.
        val request = with(SensorRequest.Builder()){
            setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            setSamplingRate(1, TimeUnit.SECONDS)
            build()
        }
        // Nothing is registered until the returned Maybe is subscribed, and nothing at all when
        // there is no signed-in account.
        return refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val sensorsClient = Fitness.getSensorsClient(context, googleSignInAccount)

                        // The labelled return leaves the flatMap lambda with this Maybe, so the
                        // elvis fallback below applies only when there is no account.
                        return@flatMap Maybe.create<Boolean>{ subscriber ->
                            sensorsClient
                                .add(request, dataPointListener)
                                .addOnSuccessListener{
                                    subscriber.onSuccess(true)
                                }
                                .addOnFailureListener{ e ->
                                    Log.w(TAG, "Google Fit Error: registerStepsDeltaListener", e)

                                    subscriber.onSuccess(false)
                                }
                                .addOnCompleteListener {
                                    if(!subscriber.isDisposed){
                                        subscriber.onComplete()
                                    }
                                }
                        }
                    } ?: Maybe.empty()
            }
    }
    /**
     * Removes a listener from live step updates; the same listener object given to
     * registerStepsDeltaListener has to be passed, since removal is by listener.
     */
    fun unregisterStepsDeltaListener(dataPointListener: OnDataPointListener): Maybe<Boolean> =
        refreshSignin
            .flatMap{ result ->
                result
                    .getValue()
                    ?.let{ googleSignInAccount ->
                        val sensorsClient = Fitness.getSensorsClient(context, googleSignInAccount)

                        // A removal the sensors client rejects is logged and emitted as false, as
                        // with registration.
                        return@flatMap Maybe.create<Boolean>{ subscriber ->
                            sensorsClient
                                .remove(dataPointListener)
                                .addOnSuccessListener{
                                    subscriber.onSuccess(true)
                                }
                                .addOnFailureListener{ e ->
                                    Log.w(TAG, "Google Fit Error: unregisterStepsDeltaListener", e)

                                    subscriber.onSuccess(false)
                                }
                                .addOnCompleteListener {
                                    if(!subscriber.isDisposed){
                                        subscriber.onComplete()
                                    }
                                }
                        }
                    } ?: Maybe.empty()
            }
}
