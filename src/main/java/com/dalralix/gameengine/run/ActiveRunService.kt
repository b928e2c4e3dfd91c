/*
 * Runs one Android run session as a bound service. configure builds the run engine, audio
 * coordinator, scene schedule, recorder and watch update stream from a RunConfiguration.
 * startCountdown counts down and then starts the run, and pause, resume and stop move it on from
 * there. Every part follows one BehaviorProcessor of RunEngineManager.RunStatus, so changing the
 * run state means pushing a value into it. Commands arrive as intent actions, as watch messages
 * mapped to the same actions, or as phone call state changes; stopping pushes STOPPED, which
 * triggers teardown of all parts and stops the service.
 */
package com.dalralix.gameengine.run

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast

import androidx.core.util.Pair

import com.google.android.gms.wearable.MessageEvent
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator
import com.dalralix.exception.CountdownCancelledException
import com.dalralix.gameengine.FixedGapClipListItemGenerator
import com.dalralix.gameengine.FixedGapEstimator
import com.dalralix.gameengine.MissionProgressImpl
import com.dalralix.gameengine.R
import com.dalralix.gameengine.RaceClipProvider
import com.dalralix.gameengine.SceneProvider
import com.dalralix.gameengine.StoryClipProvider
import com.dalralix.gameengine.audio.AudioEngineInstance
import com.dalralix.gameengine.audio.RunAudioCoordinator
import com.dalralix.gameengine.audio.clips.SceneAudioEventQueuer
import com.dalralix.gameengine.models.detail.RaceDetails
import com.dalralix.gameengine.models.detail.StoryDetails
import com.dalralix.gameengine.models.scripts.MissionTypeInfoScript
import com.dalralix.gameengine.prerequisites.PlayerPrerequisiteEvaluator
import com.dalralix.gameengine.wear.RunWearManager
import com.dalralix.gameengine.wear.WearManager
import com.dalralix.libs.audio.engine.nodes.AssetFileDescriptorAudioNode
import com.dalralix.zombiesrunclient.wear.network.Message
import com.dalralix.zombiesrunclient.wear.run.RunStatus
import com.dalralix.zombiesrunclient.wear.run.RunUpdate

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import dalralix.com.runengine2.RunEngineManager
import dalralix.com.runengine2.tracking.TrackerManager
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.Stopwatch
import dalralix.com.runengine2.utils.TimeSpan

class ActiveRunService : Service(), WearManager.WearMessageListener {
    /**
     * Created in onCreate and handed out by onBind, so bound clients reach this instance through
     * RunServiceBinder.service.
     */
    private var mBinder: IBinder? = null
    private var mRunAudioCoordinator: RunAudioCoordinator? = null
    /**
     * Replaced on each configure after the previous engine is torn down, and set to null by
     * tearDownChildren; speedFlowable falls back to a silent flow while it is null.
     */
    private var runEngineManager: RunEngineManager? = null
    /**
     * Holds the running countdown timer; it is disposed before a new countdown starts, when the
     * countdown is cancelled and during teardown.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Created lazily on the first startRun and reused; it is held from startRun until
     * tearDownChildren releases it.
     */
    private var mWakeLock: PowerManager.WakeLock? = null
    /**
     * A fresh recorder is taken from the provider on each configure that finds a known mission
     * type; runId reads from it.
     */
    private var runRecorder: RunRecorder? = null
    private lateinit var runRecorderProvider: Provider<RunRecorder>
    private lateinit var runNotificationBuilder: RunNotificationBuilder
    private lateinit var runWearManager: RunWearManager
    private var wearManager: WearManager? = null
    /**
     * The last configuration passed to configure; the foreground notification is built from it.
     */
    var currentRunDetail: RunConfiguration? = null
        private set
    /**
     * Registered only from startRun until stopRun. A call that rings or is answered pauses a run
     * that is STARTED or RESUMED. Returning to idle resumes any PAUSED run, whatever caused the
     * pause.
     */
    private val phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            // These changes are pushed straight into the processor instead of going through
            // onStartCommand, so the foreground notification is not rebuilt for them.
            val status = mRunStatusProcessor.value
            Log.d("PhoneStateListener", "state:$state")
            when (state) {
                TelephonyManager.CALL_STATE_IDLE ->
                    if (status === RunEngineManager.RunStatus.PAUSED) {
                        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.RESUMED)
                    }
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING ->
                    if (status === RunEngineManager.RunStatus.STARTED || status === RunEngineManager.RunStatus.RESUMED) {
                        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.PAUSED)
                    }
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }
    /**
     * Starts as UNKNOWN and replays its latest value to each new subscriber, so parts created
     * later still see the current status. It is completed only in onDestroy.
     */
    private val mRunStatusProcessor: BehaviorProcessor<RunEngineManager.RunStatus> = BehaviorProcessor.createDefault(RunEngineManager.RunStatus.UNKNOWN)
    /**
     * Carries the seconds left in the countdown to watchers such as the watch manager. A cancel
     * ends it with CountdownCancelledException.
     */
    private val countdownSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Gives in-process clients a direct reference to the service, so they can call configure,
     * startCountdown and the other public members.
     */
    inner class RunServiceBinder : Binder() {
        val service: ActiveRunService
            get() = this@ActiveRunService
    }

    /**
     * Maps watch messages onto the same intent actions that onStartCommand handles, so watch
     * commands and local commands share one path.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        val path = messageEvent.path
        val data = messageEvent.data
        var action: String? = null
        // Wear run events carry a one-byte command code. Any other code or an empty payload is
        // ignored. These input codes differ from the status codes this service sends to the watch.
        when {
            "/zra/countdown/cancel" == path -> action = ACTION_STOP_COUNTDOWN
            "/zra/run/event" == path -> when {
                data == null || data.isEmpty() -> action = null
                data[0] == Message.RUN_EVENT_COMMAND_PAUSE -> action = ACTION_PAUSE
                data[0] == Message.RUN_EVENT_COMMAND_RESUME -> action = ACTION_RESUME
                data[0] == Message.RUN_EVENT_COMMAND_STOP -> action = ACTION_STOP
            }
        }
        if (null != action) {
            // Calls onStartCommand directly with zero flags and start id instead of sending an
            // intent, and ignores the returned mode.
            onStartCommand(Intent(action), 0, 0)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d("ActiveRunService", "onBind")

        return mBinder
    }

    override fun onCreate() {
        super.onCreate()

        Log.d("ActiveRunService", "onCreate")

        mBinder = RunServiceBinder()
        val app = application

        // Every dependency below is read from RunApplication, so creating the service under any
        // other Application class fails at once.
        if (app !is RunApplication) {
            throw RuntimeException("ActiveRunService needs a RunApplication")
        }

        runRecorderProvider = app.runRecorderProvider
        runNotificationBuilder = app.runNotificationBuilder
        runWearManager = app.runWearManager

        // The setting is read once here. Changing it later does not add or remove the watch link
        // for this service instance.
        if (app.settingsRepository.isWearEnabled) {
            wearManager = app.androidWearManager
            wearManager!!.addListener(this, this)
            // Hands over the status flow and countdown subject so the watch side can mirror run
            // state and countdown.
            runWearManager.initialise(runStatusFlow, countdownSubject)
        }
    }

    override fun onDestroy() {
        Log.d("ActiveRunService", "onDestroy")

        tearDown()
        // tearDown pushes STOPPED first, if the run has not stopped yet, so the parts clean up
        // before the processor completes for every subscriber.
        mRunStatusProcessor.onComplete()

        super.onDestroy()
    }

    /**
     * Each action also runs the matching public method. The result is the Service default restart
     * mode from the superclass.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (null != intent && null != intent.action) {
            when (intent.action) {
                // Rebuilds the foreground notification in its paused form; resume below switches
                // it back.
                ACTION_PAUSE -> {
                    pauseRun()
                    enableForeground(true)
                }
                ACTION_RESUME -> {
                    resumeRun()
                    enableForeground(false)
                }
                ACTION_STOP -> {
                    // The completion screen gets the run id before stopRun tears things down.
                    // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK
                    // replaces the existing task.
                    val completeIntent = Intent(ACTION_RUN_COMPLETE)
                    completeIntent.putExtra(EXTRA_RUN_ID, runId)
                    completeIntent.setPackage(packageName)
                    completeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(completeIntent)

                    stopRun()
                }
                ACTION_STOP_COUNTDOWN -> {
                    // Ordered so watchers learn of the cancel first, then the timer is disposed
                    // before it can reach startRun, then the run is torn down.
                    countdownSubject.onError(CountdownCancelledException())
                    stopCountdown()
                    stopRun()
                }
                // Restarting with 1 gives intervalRange(-1, 2): it emits 1 (one beep) and then 0,
                // after which the run starts.
                ACTION_SKIP_COUNTDOWN -> startCountdown(1)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Synchronized with the teardown methods. It pushes INIT, replaces the engine and builds the
     * audio and scene parts. The engine and audio coordinator receive the status flow with repeats
     * removed, while the recorder receives the raw processor.
     */
    @Synchronized
    fun configure(config: RunConfiguration) {
        Log.d("ActiveRunService", "configure")

        currentRunDetail = config
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.INIT)

        // Tears down an engine from an earlier configure so that two engines are never tracking at
        // once.
        runEngineManager?.teardown()

        val trackerManager = TrackerManager(config.tracker, config.strideLength)
        runEngineManager = RunEngineManager(
                trackerManager,
                mRunStatusProcessor.distinctUntilChanged(),
                Stopwatch(TimeSpan.getDefaultUnit()),
                config.weight
        )

        mRunAudioCoordinator = RunAudioCoordinator(
                config.audioSettings,
                mRunStatusProcessor.distinctUntilChanged(),
                runEngineManager,
                applicationContext
        )

        runEngineManager?.let {
            val sceneAudioQueuer = SceneAudioEventQueuer(config.audioSettings, it, applicationContext)
            val bundle = config.documentBundle
            // A null type is handled as unknown by the else branch below, which shows a toast and
            // stops the service.
            val type = MissionTypeInfoScript.MISSION_TYPE.getEnum(bundle.script.typeInfo.type)
            if (null != type) {
                val evaluator: PrerequisitesEvaluator = PlayerPrerequisiteEvaluator()
                var progress = config.missionProgress
                // Without saved progress, scene choice starts from a newly created
                // MissionProgressImpl.
                if (null == progress) {
                    progress = MissionProgressImpl()
                }
                val provider: SceneProvider<*>? = when(type) {
                    MissionTypeInfoScript.MISSION_TYPE.STORY -> {
                        // Story clips are spread across the run. Time-based runs use a gap
                        // estimated in time, starting at zero seconds; all other runs use a gap in
                        // distance, starting at zero metres, estimated from the scene list and the
                        // configured target.
                        val gapGenerator = if (config.type == RunConfiguration.TYPE_TIME_BASED)
                            FixedGapClipListItemGenerator.getForTime(
                                    TimeSpan(TimeUnit.SECONDS, 0L),
                                    FixedGapEstimator.estimateGapDuration(bundle.script.getScenes(), config.getTimeSpan())
                            )
                        else
                            FixedGapClipListItemGenerator.getForDistance(
                                    DistanceSpan(DistanceUnit.METERS, 0.0),
                                    FixedGapEstimator.estimateGapDistance(bundle.script.getScenes(), config.getDistanceSpan())
                            )
                        StoryClipProvider(progress, StoryDetails(bundle), evaluator, gapGenerator)
                    }
                    // These mission types use RaceClipProvider without a gap generator. Any other
                    // known type gives no provider, so no scenes are scheduled, but the recorder
                    // and watch stream are still set up.
                    MissionTypeInfoScript.MISSION_TYPE.TIMED,
                    MissionTypeInfoScript.MISSION_TYPE.RACE,
                    MissionTypeInfoScript.MISSION_TYPE.RACE_WITH_TIMED_CLIPS,
                    MissionTypeInfoScript.MISSION_TYPE.TIMED_WITH_DISTANCE_CLIPS ->
                        RaceClipProvider(progress, RaceDetails(bundle), evaluator)
                    else -> null
                }
                // Schedules every queued clip now, before the run starts. Only the first clip is
                // flagged as first.
                provider?.sceneQueue?.clipQueue?.let { queue ->
                    var isFirst = true
                    for (item in queue) {
                        sceneAudioQueuer.scheduleScene(item.scene, item.prompt, isFirst)
                        isFirst = false
                    }
                }
                // Inside this block `it` is the new run engine, whose flows feed the recorder.
                runRecorder = runRecorderProvider.get()
                runRecorder?.let { recorder ->
                    recorder.initialise(config,
                            it.totalDistanceFlow,
                            it.elapsedTimeFlow,
                            it.totalStepsFlow,
                            it.totalCaloriesFlowable,
                            it.currentLocationFlow,
                            it.firedEventsFlow,
                            mRunStatusProcessor)
                }

                // Update WearManager
                val wearObservable = Flowable.combineLatest<RunEngineManager.RunStatus, Pair<DistanceSpan, TimeSpan>, RunUpdate, RunUpdate>(
                        mRunStatusProcessor, speedFlowable
                        .startWith(Pair.create<DistanceSpan, TimeSpan>(DistanceSpan(DistanceUnit.METERS, 0.0),
                                TimeSpan(TimeUnit.SECONDS, 0L))), runRecorder!!.runUpdateFlow
                        .startWith(RunUpdate()),
                        Function3<RunEngineManager.RunStatus, Pair<DistanceSpan, TimeSpan>, RunUpdate, RunUpdate> { status, speedTuple, runUpdate ->
                            val timeSpan = speedTuple.second
                            // TimeUnit conversion truncates, so a span of 90500 ms counts as 90 s.
                            val elapsed = if (timeSpan == null)
                                0.0
                            else
                                timeSpan.getTimeUnit().toSeconds(timeSpan.value).toDouble()
                            val distanceSpan = speedTuple.first
                            var distance = 0.0
                            if (distanceSpan == null) {
                                distance = 0.0
                            } else {
                                distance = distanceSpan.distanceUnit.toKilometers(
                                        distanceSpan.value)
                            }
                            // Pace is seconds per kilometre: 1500 s over 5 km gives 300. With zero
                            // distance, pace is set to 0 so there is no division by zero.
                            if (distance > 0.0) {
                                runUpdate.pace = elapsed / distance
                            } else {
                                runUpdate.pace = 0.0
                            }
                            // INIT and UNKNOWN leave whatever status the recorder's update already
                            // carried.
                            when (status) {
                                RunEngineManager.RunStatus.PAUSED -> runUpdate.status = RunStatus.PAUSED
                                RunEngineManager.RunStatus.STOPPED -> runUpdate.status = RunStatus.STOPPED
                                RunEngineManager.RunStatus.STARTED, RunEngineManager.RunStatus.RESUMED -> runUpdate.status = RunStatus.STARTED
                                else -> {}
                            }
                            runUpdate
                        })
                // combineLatest waits for each source to emit once. The startWith seeds and the
                // processor's replayed value let the watch receive an update as soon as it
                // subscribes.
                runWearManager.setRunUpdateFlow(wearObservable)
            } else {
                // The engine and audio coordinator built above stay in place until teardown.
                Toast.makeText(this, "Unknown mission type. Aborting", Toast.LENGTH_SHORT).show()
                stopSelf()
            }
        }
    }

    /**
     * Acts only if the run has not stopped yet. It subscribes a one-shot listener and then pushes
     * STOPPED, so the engine, recorder and watch all see STOPPED first. take(1) then cancels
     * upstream, and doFinally runs tearDownChildren on this same thread. The replayed current
     * value is not STOPPED, so the filter drops it.
     */
    @Synchronized
    private fun tearDown() {
        Log.d("ActiveRunService", "tearDown()")

        if (mRunStatusProcessor.value !== RunEngineManager.RunStatus.STOPPED) {
            mRunStatusProcessor.doFinally {
                Log.d("ActiveRunService", "tearDown() doFinally")
                tearDownChildren()
            }.filter { status -> status === RunEngineManager.RunStatus.STOPPED }
                    .take(1)
                    .subscribe()

            mRunStatusProcessor.onNext(RunEngineManager.RunStatus.STOPPED)
        }
    }

    /**
     * Called from tearDown's one-shot subscription. It releases in order: engine, recorder,
     * countdown, watch listener, wake lock and foreground state, and then stops the service.
     */
    @Synchronized
    private fun tearDownChildren() {
        runEngineManager?.teardown()
        runEngineManager = null

        runRecorder?.tearDown()

        countdownDisposable?.dispose()

        wearManager?.removeListener(this, this)
        runWearManager.tearDown()

        releaseWakeLock()

        stopForeground(true)

        stopSelf()
    }

    /**
     * Normally runs on a computation thread when the countdown completes. The wake lock is taken
     * before STARTED is pushed, so tracking goes on with the screen off.
     */
    fun startRun() {
        acquireWakeLock()
        listenForPhoneCalls()
        enableForeground(false)

        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.STARTED)
    }

    /**
     * Stops call monitoring first, so a call state change cannot push PAUSED or RESUMED after
     * STOPPED.
     */
    fun stopRun() {
        Log.d("ActiveRunService", "stopRun()")

        stopListeningForPhoneCalls()
        tearDown()

        Log.d("ActiveRunService", "stopRun() complete")
    }

    /**
     * Only pushes the status; the notification change is done by the ACTION_PAUSE branch of
     * onStartCommand.
     */
    fun pauseRun() {
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.PAUSED)
    }

    fun resumeRun() {
        mRunStatusProcessor.onNext(RunEngineManager.RunStatus.RESUMED)
    }

    val runStatusFlow: Flowable<RunEngineManager.RunStatus>
        get() = mRunStatusProcessor

    /**
     * Returns at once because the processor always holds a value.
     */
    val currentStatus: RunEngineManager.RunStatus
        get() = mRunStatusProcessor.distinctUntilChanged().blockingFirst()

    /**
     * While no engine exists, subscribers get a flow that never emits or completes.
     */
    val speedFlowable: Flowable<Pair<DistanceSpan, TimeSpan>>
        get() = if (null == runEngineManager) Flowable.never() else runEngineManager!!.speedFlow

    val runId: String?
        get() = runRecorder?.runId

    /**
     * Returns the coordinator's new volume, or 0 before configure has created one.
     */
    fun increaseVolume(): Float {
        return mRunAudioCoordinator?.increaseVolume() ?: 0.0F
    }

    fun decreaseVolume(): Float {
        return mRunAudioCoordinator?.decreaseVolume() ?: 0.0F
    }

    /**
     * intervalRange(-n, n+1) ticks once a second, starting immediately. With n = 3 it emits -3,
     * -2, -1, 0, mapped to 3, 2, 1, 0. The service beeps and updates the notification on 3, 2 and
     * 1, publishes 0, and then completion calls startRun. Any earlier countdown is disposed first.
     */
    fun startCountdown(startIn: Int) {
        countdownDisposable?.dispose()

        runWearManager.onCountdownStart(startIn)

        countdownDisposable = Observable.intervalRange(
                (0 - startIn).toLong(),
                (startIn + 1).toLong(),
                0, 1, TimeUnit.SECONDS
        ).observeOn(Schedulers.computation())
                .map { count -> count.toInt() * -1 }
                .doOnComplete { startRun() }
                .subscribe { time ->
                    countdownSubject.onNext(time)
                    if (time > 0) {
                        // Don't beep on Go
                        playBeep()
                        updateCountdownNotification(time)
                    }
                }
    }

    /**
     * Cancels the countdown notification, which uses the same id as the run notification.
     */
    fun stopCountdown() {
        countdownDisposable?.dispose()

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        nm?.cancel(NOTIFICATION_ID)

        runWearManager.onCountdownStopped()
    }

    /**
     * takeUntil passes the 0 and then completes, so observers see "go" before the stream ends. New
     * observers first get the latest count.
     */
    fun observeCountdown(): Observable<Int> {
        return countdownSubject
                .takeUntil { time -> time == 0 }
    }

    /**
     * The lock is created once and acquired without a timeout. The isHeld check stops repeated
     * calls from stacking holds, so one release is enough.
     */
    private fun acquireWakeLock() {
        Log.d("ActiveRunService", "createWakeLock")

        if (null == mWakeLock) {
            val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
            mWakeLock = pm?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "zr5k:ActiveRunService")
        }

        if (null != mWakeLock && !mWakeLock!!.isHeld) {
            mWakeLock!!.acquire()
        }
    }

    /**
     * Releases only a held lock, so a teardown before any run started is harmless.
     */
    private fun releaseWakeLock() {
        Log.d("ActiveRunService", "releaseWakeLock")

        if (null != mWakeLock && mWakeLock!!.isHeld) {
            mWakeLock!!.release()
        }
    }

    /**
     * If the telephony service is not available, no listener is registered and calls never pause
     * the run.
     */
    private fun listenForPhoneCalls() {
        val mgr = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        mgr?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun stopListeningForPhoneCalls() {
        val mgr = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        mgr?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /**
     * If no notification can be built, the service is not put in the foreground; the state is only
     * logged.
     */
    private fun enableForeground(paused: Boolean) {
        val notification = runNotificationBuilder.makeNotification(currentRunDetail, paused)
        if (null != notification) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            val nullConfig = null == currentRunDetail
            val nullEngine = null == runEngineManager
            Log.e("ActiveRunService", String.format("ActiveRunService enableForeground() notification failed config null? %s | engine null? %s | status? %s",
                    nullConfig,
                    nullEngine,
                    mRunStatusProcessor.value))
        }

        Log.d("ActiveRunService", "runInForeground")
    }

    /**
     * The action strings work both as external intent actions and as targets of the watch message
     * mapping.
     */
    companion object {
        const val EXTRA_RUN_ID = "com.dalralix.gameengine.run.EXTRA_RUN_ID"

        const val ACTION_STOP = "com.dalralix.gameengine.run.STOP"
        const val ACTION_PAUSE = "com.dalralix.gameengine.run.PAUSE"
        const val ACTION_RESUME = "com.dalralix.gameengine.run.RESUME"
        const val ACTION_RUN_COMPLETE = "com.dalralix.gameengine.run.COMPLETE"

        const val ACTION_STOP_COUNTDOWN = "com.dalralix.gameengine.countdown.STOP"
        const val ACTION_SKIP_COUNTDOWN = "com.dalralix.gameengine.countdown.SKIP"

        private const val TAG = "ActiveRunService"

        /**
         * The countdown and run notifications share this id, so the run notification replaces the
         * countdown one when the run goes to the foreground.
         */
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Opens the beep asset once and caches it in beepAsset. If opening fails, the stack trace is
     * printed and the field stays null.
     */
    @Synchronized
    private fun prepareBeep() {
        if (null == beepAsset) {
            val beepPath = getString(R.string.looping_beep)

            try {
                beepAsset = assets.openFd(beepPath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Opens a fresh descriptor on every beep and queues it on the shared audio engine instance at
     * full volume multiplier.
     */
    private fun playBeep() {
        val beepPath = getString(R.string.looping_beep)
        val beepAsset = assets.openFd(beepPath)

        val instance = AudioEngineInstance.getInstance(applicationContext)
        val node = AssetFileDescriptorAudioNode("beep_loop", beepAsset, null)
        node.setVolumeMultiplier(1f)
        instance.queueNode(node)
    }

    private var beepAsset: AssetFileDescriptor? = null

    /**
     * Posts under the shared notification id, replacing the previous count. A null notification
     * from the builder is skipped.
     */
    private fun updateCountdownNotification(secondsToRun: Int) {
        val notification = runNotificationBuilder.makeCountdownNotification(secondsToRun)
        if (null != notification) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            nm?.notify(NOTIFICATION_ID, notification)
        }
    }
}
