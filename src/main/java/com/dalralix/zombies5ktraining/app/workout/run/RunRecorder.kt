/*
 * Records one run into a RunRecord by subscribing to the run engine's status, totals, location and
 * audio-event streams passed to initialise. Most updates change the shared run field and then
 * signal saveProcessor. That processor is throttled to at most one database save per second and
 * also feeds the watch's RunUpdate flow. On STOPPED, any open pause is settled, a fitness session
 * is sent, and the run gets a final save followed by a sync request. tearDown waits until
 * jobsFinalising is false before clearing subscriptions, so initialise must run before any other
 * call and tearDown last.
 */
package com.dalralix.zombies5ktraining.app.workout.run

import android.location.Location
import android.util.Log

import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.gameengine.run.RunConfiguration
import com.dalralix.utility.Optional
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.workout.WorkoutRepository
import com.dalralix.zombies5ktraining.data.AudioEventRecord
import com.dalralix.zombies5ktraining.data.PauseEventRecord
import com.dalralix.zombies5ktraining.data.PlayerRecord
import com.dalralix.zombies5ktraining.data.RunLocationRecord
import com.dalralix.zombies5ktraining.data.RunRecord
import com.dalralix.zombiesrunclient.wear.run.RunUpdate

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import dalralix.com.runengine2.RunEngineManager
import dalralix.com.runengine2.runevents.RunEventInterface
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.TimeSpan

/**
 * Holds one run at a time: each initialise replaces run, so earlier records are no longer touched
 * by this instance.
 */
class RunRecorder
@Inject
constructor(private val runRepository: RunRepository,
            private val runLocationRepository: RunLocationRepository,
            private val workoutRepository: WorkoutRepository,
            private val runSyncManagerLazy: Lazy<RunSyncManager>,
            private val fitSessionProcessor: FitSessionProcessor,
            private val playerRepository: PlayerRepository) : com.dalralix.gameengine.run.RunRecorder {

    // Holds the status, periodic save, totals, progress and fitness-session subscriptions; only
    // tearDown clears it, and only once finalising has finished.
    private val disposables = CompositeDisposable()
    // A single-thread scheduler, used as subscribeOn for both the periodic save chain and the
    // final save.
    private val saveScheduler: Scheduler = Schedulers.single()
    // The Boolean value is never read: each onNext only marks the run as changed, and consumers
    // read the run field themselves.
    private val saveProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    // Kept apart from disposables so audio-event tracking can be stopped at STOPPED, while totals
    // and progress subscriptions stay alive until tearDown.
    private val eventEndDisposables = CompositeDisposable()
    // True while the fitness session upload is running; it is seeded with false in init so a
    // tearDown with no upload clears at once.
    private val jobsFinalising: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    private var playerDisposable: Disposable? = null
    private var tearDownDisposable: Disposable? = null

    private var runConfiguration: RunConfiguration? = null
    private var run: RunRecord? = null
    private var player: PlayerRecord? = null
    // partialPause is true between a PAUSED and its RESUMED; overlappingPause records that a
    // second PAUSED arrived while one was still open.
    private var partialPause = false
    private var overlappingPause = false


    init {
        jobsFinalising.onNext(false)
        Log.d(TAG, "() | $this")
    }

    override fun initialise(runConfiguration: RunConfiguration,
                            totalDistanceFlowable: Flowable<DistanceSpan>,
                            totalTimeFlowable: Flowable<TimeSpan>,
                            totalStepsFlowable: Flowable<Int>,
                            totalCaloriesFlowable: Flowable<Double>,
                            currentLocationFlowable: Flowable<Location>,
                            runEventsFlowable: Flowable<RunEventInterface>,
                            runStatusFlowable: Flowable<RunEngineManager.RunStatus>) {
        Log.d(TAG, "initialise() | $this")

        // A fresh record per initialise; STARTED fills in its metadata later.
        run = RunRecord()
        saveProcessor.onNext(true)
        this.runConfiguration = runConfiguration

        playerDisposable?.dispose()
        // first() takes one player value, or the empty Optional if the flow completes without one;
        // the result is cached for STARTED, so a player that arrives later leaves the run
        // anonymous.
        playerDisposable = playerRepository.currentPlayerFlow.first(Optional(null)).subscribe(
                {
                    val player = when {
                        it.isEmpty -> null//when we have no player object
                        // An id of 0 is treated the same as having no player.
                        it.get()?.id == 0L -> null//when we have a dummy player object
                        else -> it.get()//valid logged in player then
                    }

                    this.player = player
                },
                { Log.e(TAG, "error getting player: ${it.message}", it)})

        // distinctUntilChanged stops a repeated status from stamping startTime again or opening a
        // second pause.
        disposables.add(
                runStatusFlowable
                .distinctUntilChanged()
                .subscribe {
                    Log.d(TAG, "run status changed: ${it.name}")

                    // A null status throws here.
                    when(it!!) {
                        RunEngineManager.RunStatus.STARTED -> {
                            // Configuration values are copied only when the run actually starts,
                            // not at initialise.
                            run?.run {
                                this@RunRecorder.runConfiguration?.let { config ->
                                    runName = config.title
                                    eventName = config.eventName
                                    isRace = config.isRace
                                    runThumbnailUrl = config.runThumbnail
                                    runImageUrl = config.runImage
                                    mission = config.mission
                                    shareText = config.shareText
                                }

                                isPublic = true
                                startTime = Date()
                                playerId = player?.id
                                // The run is anonymous exactly when no player id was resolved.
                                isAnonymous = null == playerId
                            }
                            saveProcessor.onNext(true)
                        }

                        RunEngineManager.RunStatus.STOPPED -> {
                            run?.run {
                                endTime = Date()
                                pauses?.also { pauseRecords ->
                                    if (pauseRecords.isNotEmpty()) {

                                        // Settles a pause still open at stop. For example, PAUSED
                                        // then STOPPED leaves partialPause set, so the unfinished
                                        // pause record is dropped. PAUSED, PAUSED, STOPPED sets
                                        // overlappingPause, so the last record instead gets the
                                        // stop time as its end.
                                        pauseRecords.last().apply {
                                            if (overlappingPause) {
                                                endTime = Date()
                                            } else if (partialPause) {
                                                val pauseList: MutableList<PauseEventRecord> = pauseRecords.toMutableList()
                                                pauseList.remove(this)
                                                pauses = pauseList
                                            }

                                            partialPause = false
                                            overlappingPause = false
                                        }
                                    }
                                }
                            }

                            //cancel all subscriptions to voice clip complete events
                            eventEndDisposables.clear()

                            // Sending the fitness session first raises jobsFinalising, so a
                            // tearDown arriving during the final save waits for the upload.
                            sendGoogleFitSession()
                            saveAndUploadRun()
                        }

                        RunEngineManager.RunStatus.PAUSED -> pause()

                        RunEngineManager.RunStatus.RESUMED -> resume()

                        else -> Log.w(TAG, "Unknown RunEngineManager.RunStatus: $it")
                    }
                })

        // throttleLast collapses a burst of signals into one save per second. A run that is not
        // isReadyForSaving is skipped. Only errors are acted on here, by logging them.
        disposables.add(
                saveProcessor
                        .throttleLast(1, TimeUnit.SECONDS)
                        .flatMap { _ ->
                            run
                                    ?.takeIf { it.isReadyForSaving }
                                    ?.let {
                                        // The Optional is emitted only after the save completes.
                                        runRepository
                                                .save(it).andThen(Flowable.just(Optional(it)))
                                    }
                                    ?: Flowable.just(Optional(null))
                        }
                        .filter { it.isEmpty }
                        .subscribeOn(saveScheduler)
                        .subscribe(
                                { }
                                , {
                            Log.e(TAG, "error saving: ${it!!.message}")
                            it.printStackTrace()
                        })
        )


        // Configure subscriptions
        configureTotalsTracking(totalDistanceFlowable, totalTimeFlowable, totalStepsFlowable, currentLocationFlowable, totalCaloriesFlowable)
        // Must follow the assignment of runConfiguration above, because progress tracking reads
        // that field and returns early if it is null.
        configureProgressTracking(totalDistanceFlowable, totalTimeFlowable)
        configureRunEventTracking(runEventsFlowable)

        // Receives the same time stream, so mission progress is also reported through the fitness
        // processor.
        fitSessionProcessor.recordMissionProgress(runConfiguration.mission, runConfiguration.title, totalTimeFlowable)
    }

    // Records each audio event that has an icon other than NONE. flatMap keeps several events open
    // at once. When an event's completable finishes, the subscriber marks it completed with an end
    // time. If the subscription is disposed first, at STOPPED or tearDown, doOnDispose stamps the
    // end time and isCompleted is not set.
    private fun configureRunEventTracking(runEventsFlowable: Flowable<RunEventInterface>) {
        eventEndDisposables.add(
                runEventsFlowable
                        .observeOn(Schedulers.computation())
                        .filter { it.runEventInfo != null && it.runEventInfo is AudioRunEventInfo}

                        .filter { AudioRunEventInfo.ICON_ID.NONE != (it.runEventInfo as AudioRunEventInfo).iconId }

                        .flatMap {
                            val audioEventInfo = it.runEventInfo as AudioRunEventInfo

                            val eventRecord = AudioEventRecord(
                                    startTime = audioEventInfo.startTime ?: Date(),
                                    preCompletionTitle = audioEventInfo.preCompletionTitle,
                                    postCompletionTitle = audioEventInfo.postCompletionTitle,
                                    artworkPath = audioEventInfo.artworkPath,
                                    caption = audioEventInfo.caption,
                                    iconId = audioEventInfo.iconId.name,
                                    sceneIdentifier = audioEventInfo.sceneIdentifier)

                            run?.also { run ->
                                val eventRecords: MutableList<AudioEventRecord> = mutableListOf()

                                run?.audioEvents?.also {
                                    eventRecords.addAll(it)
                                }

                                eventRecords.add(eventRecord)
                                run.audioEvents = eventRecords
                            }

                            it.eventCompletable.doOnDispose {
                                //if the event was not finished, record the time it ended
                                if (eventRecord.endTime == null) {
                                    eventRecord.endTime = Date()
                                }
                            }
                            .andThen( Flowable.just(eventRecord) )
                        }
                        .subscribe({
                            //mark the audio event as completed
                            it.endTime = Date()
                            // This runs on the completion path; a disposed event keeps isCompleted
                            // unset.
                            it.isCompleted = true
                        }))
    }

    // Cancels any earlier wait, so only the latest tearDown performs the clearing.
    override fun tearDown() {
        Log.d(TAG, "tearDown()")

        tearDownDisposable?.dispose()

        //wait until processing has finished before disposing disposables
        tearDownDisposable =
                jobsFinalising
                        .filter { !it }
                        .take(1)
                        .subscribe {
                            disposables.clear()
                            fitSessionProcessor.tearDown()
                        }

        // Cleared immediately, not after finalising, so open audio events get their end times
        // straight away.
        eventEndDisposables.clear()
    }

    // Uses the same throttled save signal as the database, so the watch sees at most one snapshot
    // per second, built on the io scheduler from the current run.
    override fun getRunUpdateFlow(): Flowable<RunUpdate> =
        saveProcessor.throttleLast(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .filter { run != null }//not good but try an filter out null run data
                .map {
                    RunUpdate().apply {
                    title = run?.runName
                    localId = run?.localId
                    steps = run?.steps
                    isChase = false

                    val totalDistance = run?.totalDistance
                    // Metric unless the distance is explicitly imperial; a run with no distance
                    // yet reports metric.
                    isMetric = totalDistance?.isImperial != true
                    // Both elapsed and distance fall back to 0.0 until the first totals arrive.
                    elapsed = run?.totalTime?.valueDefaultUnits ?: 0.0 //in seconds
                    distance = totalDistance?.valueDefaultUnits ?: 0.0
                }
            }



    // Null before initialise has created a run.
    override fun getRunId(): String? = run?.localId


    // Each totals stream overwrites its field on the run and marks it for saving. Location fixes
    // are written to their own repository and do not signal saveProcessor. A fix that arrives
    // while the run has no localId passes through as an empty Optional and is not stored.
    private fun configureTotalsTracking(
            totalDistanceFlowable: Flowable<DistanceSpan>,
            totalTimeFlowable: Flowable<TimeSpan>,
            totalStepsFlowable: Flowable<Int>,
            currentLocationFlowable: Flowable<Location>,
            totalCaloriesFlowable: Flowable<Double>){

        Log.d(TAG, "configureTotalsTracking() | $this")
        disposables.addAll(

                totalCaloriesFlowable
                        .observeOn(Schedulers.computation())
                        .subscribe{
                            run?.totalCalorieValue = it
                            saveProcessor.onNext(true)
                        },

                totalStepsFlowable
                        .observeOn(Schedulers.computation())
                        .subscribe{
                            run?.steps = it.toLong()
                            saveProcessor.onNext(true)
                        },

                totalTimeFlowable
                        .observeOn(Schedulers.computation())
                        .subscribe{
                            run?.totalTime = it
                            saveProcessor.onNext(true)
                        },

                totalDistanceFlowable
                        .observeOn(Schedulers.computation())
                        .subscribe{
                            run?.totalDistance = it
                            saveProcessor.onNext(true)
                        },

                currentLocationFlowable
                        .observeOn(Schedulers.computation())
                        .map { location ->
                            Optional(
                                    run?.localId?.let { localId ->
                                        RunLocationRecord.from(location, localId)
                                    })
                        }
                        .flatMap { optional ->
                            optional.get()
                                    ?.let { record ->
                                        // A fix at Go comes before the run's first save: it waits for the run's row.
                                        runRepository.observeRunByLocalId(record.runLocalId).firstElement()
                                                .flatMapCompletable { runLocationRepository.addLocation(record) }
                                                .andThen(Flowable.just(optional))
                                    } ?: Flowable.just(optional)
                        }
                        .subscribe()
        )
    }

    // Converts the target into metres or seconds and each total into a percentage of that target.
    // The first value of 100 or more completes the run, and the mission's workout is then marked
    // complete.
    private fun configureProgressTracking(
            totalDistanceFlowable: Flowable<DistanceSpan>,
            totalTimeFlowable: Flowable<TimeSpan>) {

        // Without a configuration, no progress is tracked at all.
        val runConfiguration = this.runConfiguration ?: return

        //distance-based runs measure progress by distance, anything else by time
        val spanValue = when {
            // Distance-based compares metres, other types compare seconds. The matching span must be
            // set, or !! throws.
            runConfiguration.type == RunConfiguration.TYPE_DISTANCE_BASED ->
                runConfiguration.distanceSpan!!.distanceUnit.toMeters(runConfiguration.distanceSpan!!.value)
            else ->
                runConfiguration.timeSpan!!.timeUnit!!.toSeconds(runConfiguration.timeSpan!!.value).toDouble()
        }

        disposables.add(
                when {
                    runConfiguration.type == RunConfiguration.TYPE_DISTANCE_BASED -> totalDistanceFlowable
                            .map { it.distanceUnit.toMeters(it.value).toLong() }
                    else -> totalTimeFlowable
                            .map { it.timeUnit!!.toSeconds(it.value) }
                }
                        .map { when {
                            // Zero maps straight to 0. Otherwise, with a 5000 m target, 2500 m
                            // gives (100/5000)*2500 = 50. With a 1800 s target, 900 s also gives
                            // 50. Metres are truncated to whole numbers before scaling.
                            it == 0L -> 0
                            else -> ((100/spanValue)*it).toInt()
                        } }
                        .distinctUntilChanged()
                        .filter {percentage ->
                            //get the current run, if null this isn't and won't be completed
                            run?.let A@{
                                //get the previous percentage
                                val last = it.runProgressPercentage ?: 0

                                //update the existing record with the current percentage
                                it.runProgressPercentage = percentage

                                //filter for  the FIRST value that completes the run
                                last != percentage &&
                                        it.mission != null && //updating run data is correct (Shouldn't happen)
                                        !it.isCompleted && //run not yet marked as completed
                                        percentage >= 100   //mission has finished (happens as soon as the completion clip starts)

                            } ?: false
                        }
                        .observeOn(Schedulers.io())//keep db access off main thread
                        .doOnNext {

                            //mark run record as completed and trigger a save
                            run?.apply {
                                // Runs on io after the filter has already stored the percentage;
                                // this repeats the store and sets isCompleted, so the filter
                                // rejects any later 100% values.
                                runProgressPercentage = it
                                isCompleted = true
                            }
                            saveProcessor.onNext(true)
                        }.flatMapMaybe {

                            //get the workout that is completed by this mission
                            run?.mission?.let { mission ->
                                workoutRepository.findByMission(mission)
                            } ?: Maybe.empty()
                        }.flatMapCompletable {

                                    //update workout record to completed state
                                    it.takeIf {
                                        // A workout that is already completed and dated is left
                                        // alone, and the chain finishes with Completable.complete.
                                        !it.completed || it.completedDate == null }
                                            ?.apply {
                                                completed = true
                                                if (completedDate == null) {
                                                    // An existing completion date is kept; only a
                                                    // missing one is taken from this run's start.
                                                    completedDate = run?.startTime
                                                }
                                            }
                                            ?.let { workout ->
                                                workoutRepository.update(workout)
                                            } ?: Completable.complete()

                                }.subscribe({
                            // Only logs; errors on this chain have no handler here.
                            Log.d(TAG, "Run recorder finished saving progress information")
                        }
                        )
        )
    }

    // The first PAUSED opens a PauseEventRecord starting now with no end. Another PAUSED before
    // RESUMED adds nothing and only sets overlappingPause, which STOPPED later reads.
    private fun pause() {
        if (!partialPause) {
            partialPause = true

            run?.apply {
                val pauseList: MutableList<PauseEventRecord> = pauses?.toMutableList() ?: mutableListOf()

                pauseList.add(PauseEventRecord(Date(), null))
                pauses = pauseList

                saveProcessor.onNext(true)
            }
        } else {
            overlappingPause = true
        }
    }

    // Closes the most recent pause record with the current time; a run with no pauses is left
    // unchanged.
    private fun resume() {
        val run = this.run ?: return
        //get last record added
        run.pauses?.lastOrNull()?.apply {
            endTime = Date()
            saveProcessor.onNext(true)
            partialPause = false
        }
    }

    // The final, unthrottled save. Only after it succeeds is the run-log sync scheduled, and Lazy
    // builds the sync manager at that point.
    private fun saveAndUploadRun() {
        run?.run {
            if (isReadyForSaving) {
                runRepository
                        .save(this)
                        .subscribeOn(saveScheduler)
                        .subscribe(
                                {
                                    runSyncManagerLazy.get().scheduleRunLogSync()
                                }
                                , {
                            Log.e(TAG, "error saving: ${it.message}")
                            it.printStackTrace()
                        })
            } else {
                // No sync is scheduled for a run that is not ready for saving.
                Log.w(TAG, "Attempted to save an invalid RunRecord!: $run")
            }
        }
    }

    // Builds mission_seconds, with an empty mission when none is set. A mission m1 with a
    // startTime of 1234567 ms gives m1_1234. A fixed locale keeps the number format the same on
    // every device.
    private fun getGoogleFitTag(): String? {
        val run = this.run ?: return null
        return String.format(Locale.UK, "%s_%d", run.mission ?: "", run.startTime.time / 1000)
    }

    // The flag stays true until the upload completes. Errors are turned into a single false value
    // so the stream still completes, which resets the flag and lets tearDown proceed.
    private fun sendGoogleFitSession() {
        jobsFinalising.onNext(true)

        disposables.add(
                fitSessionProcessor
                        .sendGoogleFitSession(getGoogleFitTag(), run, runConfiguration)
                        .onErrorResumeNext(Flowable.just(false))
                        .doOnComplete { jobsFinalising.onNext(false) }
                        .subscribe()
        )
    }

    companion object {
        private const val TAG = "RunRecorder"
    }
}
