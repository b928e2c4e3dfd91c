/*
 * Marks incomplete workouts as completed when a completed run already exists for their mission.
 * Only the first list of incomplete workouts is used. Each workout's run lookup and update is
 * merged into one Completable that subscribes on the io scheduler.
 */
package com.dalralix.zombies5ktraining.data

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class RunCompletePatcher @Inject constructor(private val dbProvider: Provider<RoomDb>) {
    private val dao get() = dbProvider.get().dao()
    fun patchRunCompeteData(): Completable =
        dao.getIncompleteWorkouts().firstElement().flatMapCompletable { workouts ->
            Completable.merge(
                workouts.map { workout ->
                    dao.getFirstCompletedRunForMission(workout.missionCode)
                        .flatMapCompletable { runRecord ->
                            workout.completed = true
                            // The completion date is taken from the run's start time, not from
                            // when this patch runs.
                            workout.completedDate = runRecord.startTime
                            Completable.fromAction { dao.updateWorkout(workout) }
                        }
                }
            )
        }.subscribeOn(Schedulers.io())
}
