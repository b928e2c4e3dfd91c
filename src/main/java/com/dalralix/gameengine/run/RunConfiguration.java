/*
 * Read-only contract for setting up a run. It supplies the run kind and its distance or time span,
 * a tracker, the mission script bundle and audio settings. It also supplies the runner's weight
 * and stride length, images and share text, race and mission details, and the title and
 * notification content.
 */
package com.dalralix.gameengine.run;

import android.content.Intent;

import com.dalralix.gameengine.MissionProgress;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;

import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

public interface RunConfiguration {
    /**
     * getType is expected to return one of these two codes. They are distinct, so a caller can
     * branch on equality.
     */
    int TYPE_DISTANCE_BASED = 1;
    int TYPE_TIME_BASED = 2;

    String getEventName();

    int getType();
    DistanceSpan getDistanceSpan();
    TimeSpan getTimeSpan();
    Tracker getTracker();

    DocumentBundle<MissionScript> getDocumentBundle();

    AudioSettings getAudioSettings();

    WeightSpan getWeight();
    DistanceSpan getStrideLength();

    String getRunImage();
    String getRunThumbnail();
    String getShareText();

    boolean isRace();

    String getMission();
    MissionProgress getMissionProgress();

    String getTitle();

    String getNotificationTitle();
    String getNotificationDetail();
    Intent getNotificationIntent();
}
