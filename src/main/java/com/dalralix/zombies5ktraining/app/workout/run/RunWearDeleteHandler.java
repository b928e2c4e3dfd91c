/*
 * Deletes a run and its stored locations, given the run's id, and does nothing when the id is
 * null.
 */
package com.dalralix.zombies5ktraining.app.workout.run;

import javax.inject.Inject;

public class RunWearDeleteHandler {

    private RunRepository runRepository;
    private RunLocationRepository runLocationRepository;

    @Inject
    public RunWearDeleteHandler(RunRepository runRepository, RunLocationRepository runLocationRepository) {

        this.runRepository = runRepository;
        this.runLocationRepository = runLocationRepository;
    }

    public void deleteRun(String runUUID) {
        if (runUUID != null) {
            // Locations are removed first, then the run record.
            runLocationRepository.deleteLocations(runUUID);
            // The result of deleteRun is only passed to subscribe(), so this method neither waits
            // for nor reports the outcome of the deletion.
            runRepository.deleteRun(runUUID, true).subscribe();
        }
    }

}
