/*
 * Mutable holder for the settings of a single run, implementing the run package's RunConfiguration
 * interface of the same simple name. Callers fill it through setters and the engine reads it back
 * through the overridden getters. No setter validates its argument, so each getter returns the
 * value last stored, or null (false for isRace) if its setter never ran. The run type is not
 * stored but derived from the distance span, so setting or clearing that span changes what getType
 * reports.
 */
package com.dalralix.gameengine;

import android.content.Intent;

import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scripts.MissionScript;

import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

public class RunConfiguration implements com.dalralix.gameengine.run.RunConfiguration {

    /**
     * Values returned by getType; 1 means the run is measured by distance, 2 by time.
     */
    public static final int TYPE_DISTANCE_BASED = 1;
    public static final int TYPE_TIME_BASED = 2;

    /**
     * Whether this is null decides the run type; the time span plays no part in that choice.
     */
    private DistanceSpan distanceSpan;
    /**
     * Kept independently of distanceSpan, so a configuration may carry both spans at once.
     */
    private TimeSpan timeSpan;

    /**
     * Returned unchanged by getNotificationIntent; like the other fields it stays null until its
     * setter runs.
     */
    private Intent notificationIntent;
    private String title;
    private String notificationTitle;
    private String notificationDetail;
    private String shareText;
    private String mission;
    private String runThumbnail;
    private String eventName;
    private String runImage;

    /**
     * Starts false, so a configuration is a non-race run unless setIsRace(true) is called.
     */
    private boolean isRace = false;

    private Tracker tracker;
    private DocumentBundle<MissionScript> documentBundle;
    private AudioSettings audioSettings;

    /**
     * Weight and stride length use the run engine's span types, so their units travel with the
     * values.
     */
    private WeightSpan weight;
    private DistanceSpan strideLength;
    private MissionProgress missionProgress;

    @Override
    public int getType() {
        // A set distance wins over a set time: with both spans present the result is 1, with only
        // a time span or with neither it is 2.
        return this.distanceSpan == null ? TYPE_TIME_BASED : TYPE_DISTANCE_BASED;
    }

    @Override
    public DistanceSpan getDistanceSpan() {
        return this.distanceSpan;
    }

    public void setDistanceSpan(DistanceSpan distanceSpan) {
        this.distanceSpan = distanceSpan;
    }

    @Override
    public TimeSpan getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(TimeSpan timeSpan) {
        this.timeSpan = timeSpan;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    @Override
    public String getNotificationDetail() {
        return notificationDetail;
    }

    public void setNotificationDetail(String notificationDetail) {
        this.notificationDetail = notificationDetail;
    }

    @Override
    public Intent getNotificationIntent() {
        return notificationIntent;
    }

    public void setNotificationIntent(Intent notificationIntent) {
        this.notificationIntent = notificationIntent;
    }

    public void setDocumentBundle(DocumentBundle<MissionScript> documentBundle) {
        this.documentBundle = documentBundle;
    }

    @Override
    public DocumentBundle<MissionScript> getDocumentBundle() {
        return documentBundle;
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Tracker getTracker() {
        return this.tracker;
    }

    public void setAudioSettings(AudioSettings audioSettings) {
        this.audioSettings = audioSettings;
    }

    @Override
    public AudioSettings getAudioSettings() {
        return this.audioSettings;
    }

    public void setRunThumbnail(String thumbnail) {
        this.runThumbnail = thumbnail;
    }

    @Override
    public String getRunThumbnail() {
        return this.runThumbnail;
    }

    public void setEventName(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public String getMission() {
        return this.mission;
    }

    public void setMission(String mission) {
        this.mission = mission;
    }

    @Override
    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public WeightSpan getWeight() {
        return weight;
    }

    public void setWeight(WeightSpan weight) {
        this.weight = weight;
    }

    @Override
    public String getRunImage() {
        return runImage;
    }

    public void setRunImage(String mRunImage) {
        this.runImage = mRunImage;
    }

    @Override
    public boolean isRace() {
        return isRace;
    }

    /**
     * Named setIsRace rather than setRace; it is the only writer of the flag read by isRace().
     */
    public void setIsRace(boolean isRace) {
        this.isRace = isRace;
    }

    @Override
    public DistanceSpan getStrideLength() {
        return strideLength;
    }

    public void setStrideLength(DistanceSpan strideLength) {
        this.strideLength = strideLength;
    }

    @Override
    public MissionProgress getMissionProgress() {
        return missionProgress;
    }

    public void setMissionProgress(MissionProgress missionProgress) {
        this.missionProgress = missionProgress;
    }
}
