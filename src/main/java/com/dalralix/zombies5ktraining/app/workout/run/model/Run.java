/*
 * Holds one workout run as a Realm object whose fields also carry Gson names, so parsed copies and
 * stored copies share one shape. Distance and time are kept as an enum-name string plus a number,
 * and the getters rebuild DistanceSpan and TimeSpan from them. The update method merges another
 * Run into this one and reports whether anything changed. It also stamps updateTimestamp on any
 * change and raises the hasZombieLinkChanges flag for a subset of fields. hasChanges reads that
 * flag and resetZombieLinkChanges clears it.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

import com.google.gson.annotations.SerializedName;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Persisted by Realm with localId as primary key; id is a second, indexed key holding the remote
 * id.
 */
@RealmClass()
public class Run implements UpdatableModel<Run> {


    // Realm fields
    @PrimaryKey
    private String localId;
    /**
     * Remote id; 0 means none has been merged in yet, which isDefault relies on.
     */
    @Index
    private long id;
    private String version;
    @Index
    private String mission;
    @Index
    private Long playerId;
    /**
     * Boxed so a parsed model can leave it null; isPublic() reads null as false and update skips a
     * null value.
     */
    @SerializedName("is_public")
    private Boolean isPublic;
    @Index
    @SerializedName("start_time")
    private Date startTime;
    @SerializedName("end_time")
    private Date endTime;
    /**
     * Pause events owned by this run; update deletes the old ones from the Realm before adding
     * replacements.
     */
    private RealmList<PauseEvent> pauses;
    /**
     * Name of a DistanceUnit constant, turned back into the enum by getTotalDistance via valueOf;
     * null means no distance is recorded.
     */
    private String totalDistanceUnit;
    private Double totalDistanceValue;
    /**
     * Name of a java.util.concurrent.TimeUnit constant, read back by getTotalTime; null means no
     * total time.
     */
    private String totalTimeUnit;
    private Long totalTimeValue;
    private long steps;
    private String eventName;
    private String runName;
    private String runThumbnailUrl;
    private Integer runProgressPercentage;
    private boolean isCompleted;
    private boolean isUploaded;
    private RealmList<AudioEvent> audioEvents;
    private Double totalCalorieValue;
    private String shareText;
    @SerializedName("is_anonymous")
    @Index
    private Boolean isAnonymous;
    private String runImageUrl;
    private Boolean isRace;
    private String gpsDataUrl;
    /**
     * Wall-clock millis of the last update call that changed something; no setter, so only update
     * moves it.
     */
    private long updateTimestamp;
    /**
     * Raised by update when a field in the flagged subset changes; boxed, so hasChanges treats
     * null as false.
     */
    private Boolean hasZombieLinkChanges;

    /**
     * Each instance made here gets a random UUID as its local key, so new runs never share a
     * primary key before a remote id exists. The two lists start empty, so addAudioEvent and
     * addPauseEvent can append at once.
     */
    public Run() {
        localId = UUID.randomUUID().toString();
        isAnonymous = false;
        audioEvents = new RealmList<>();
        pauses = new RealmList<>();
        hasZombieLinkChanges = false;
    }

    public long getRemoteId() {
        return id;
    }

    public void setRemoteId(final long id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMission() {
        return mission;
    }

    public void setMission(String mission) {
        this.mission = mission;
    }

    /**
     * Copies each field from model only when the incoming value counts as present: non-null, id
     * and steps above zero, calories non-zero, the booleans true. A missing value never clears a
     * stored one, and isUploaded or isCompleted can move from false to true but never back. Id,
     * times, mission, player, steps, distance, total time, completion, calories and event lists
     * raise hasZombieLinkChanges. Version, visibility, names, URLs, race, progress, upload,
     * anonymity and share text only set the returned result.
     */
    @Override
    public boolean update(ItemRepository provider, Run model) {
        boolean modelChanged = false;

        if (model != null) {
            // A model without a remote id (0) never overwrites one already set.
            if (model.id > 0 && model.id != this.id) {
                this.id = model.id;
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            String currentVersion = this.getVersion();
            String updatedVersion = model.getVersion();
            if (updatedVersion != null && !updatedVersion.equals(currentVersion)) {
                this.version = updatedVersion;
                modelChanged = true;
            }

            if (model.getStartTime() != null && !model.getStartTime().equals(this.startTime)) {
                this.startTime = model.getStartTime();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.getEndTime() != null && !model.getEndTime().equals(this.endTime)) {
                this.endTime = model.getEndTime();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.isPublic != null && !model.isPublic.equals(isPublic)) {
                this.isPublic = model.isPublic;
                modelChanged = true;
            }

            if (model.getMission() != null && !model.getMission().equals(this.mission)) {
                this.mission = model.getMission();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.getPlayerId() != null && !model.getPlayerId().equals(this.playerId)) {
                this.playerId = model.getPlayerId();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.getEventName() != null && !model.getEventName().equals(this.eventName)) {
                this.eventName = model.getEventName();
                modelChanged = true;
            }

            if (model.getRunName() != null && !model.getRunName().equals(this.runName)) {
                this.runName = model.getRunName();
                modelChanged = true;
            }

            if (model.getRunThumbnailUrl() != null && !model.getRunThumbnailUrl().equals(this.runThumbnailUrl)) {
                this.runThumbnailUrl = model.getRunThumbnailUrl();
                modelChanged = true;
            }

            if (model.getRunImageUrl() != null && !model.getRunImageUrl().equals(this.runImageUrl)) {
                this.runImageUrl = model.getRunImageUrl();
                modelChanged = true;
            }

            if (model.getSteps() > 0 && model.getSteps() != this.steps) {
                this.steps = model.getSteps();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            // A null current value counts as different, so any non-null incoming value is taken.
            if (model.isRace != null && (this.isRace == null || !model.isRace.equals(this.isRace))) {
                this.isRace = model.isRace;
                modelChanged = true;
            }

            // The value is always stored in DistanceSpan's default unit, whatever unit the
            // incoming span uses. A stored figure in another unit therefore differs by its unit
            // string and is rewritten in the default unit, even if the distance is the same.
            DistanceSpan distance = model.getTotalDistance();
            if (distance != null &&
                    (!Double.valueOf(distance.getValueDefaultUnits()).equals(totalDistanceValue)
                            || !DistanceSpan.getDefaultUnit().toString().equals(totalDistanceUnit))) {
                this.totalDistanceValue = distance.getValueDefaultUnits();
                this.totalDistanceUnit = DistanceSpan.getDefaultUnit().toString();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            // The incoming unit is kept as given, so 30 MINUTES replacing 1800 SECONDS counts as a
            // change although the length is equal.
            TimeSpan time = model.getTotalTime();
            if (time != null &&
                    (!Long.valueOf(time.getValue()).equals(totalTimeValue)
                            || !time.getTimeUnit().toString().equals(totalTimeUnit))) {
                this.totalTimeValue = time.getValue();
                this.totalTimeUnit = time.getTimeUnit().toString();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.getRunProgressPercentage() != null && !model.getRunProgressPercentage().equals(this.runProgressPercentage)) {
                this.runProgressPercentage = model.getRunProgressPercentage();
                modelChanged = true;
            }

            // Only a true incoming value is considered, so this can only mark a run as uploaded.
            if (model.isUploaded() && model.isUploaded() != isUploaded) {
                this.isUploaded = model.isUploaded();
                modelChanged = true;
            }

            // check if model is completed
            if (model.isCompleted() && model.isCompleted() != isCompleted) {
                this.isCompleted = model.isCompleted();
                this.hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.isAnonymous != null && model.isAnonymous != isAnonymous) {
                this.isAnonymous = model.isAnonymous;
                modelChanged = true;
            }

            if (model.getShareText() != null && !model.getShareText().equals(this.shareText)) {
                this.shareText = model.getShareText();
                modelChanged = true;
            }

            // A calorie value of 0.0 is treated as absent, like null, so it never replaces a
            // stored figure.
            if (model.getTotalCalorieValue() != null && model.getTotalCalorieValue() != 0.0 &&
                    !model.getTotalCalorieValue().equals(this.totalCalorieValue)) {
                this.totalCalorieValue = model.getTotalCalorieValue();
                hasZombieLinkChanges = true;
                modelChanged = true;
            }

            if (model.getGpsDataUrl() != null && !model.getGpsDataUrl().equals(this.gpsDataUrl)) {
                this.gpsDataUrl = model.getGpsDataUrl();
                modelChanged = true;
            }

            // remove all existing pause events and replace them with new ones; an empty list, which
            // any new or parsed model without pauses holds, leaves the stored ones
            if (model.getPauseEvents() != null && !model.getPauseEvents().isEmpty()) {
                // A run with no list yet gets a fresh one, and the flag is raised because pauses
                // appear for the first time.
                if (getPauseEvents() == null) {
                    this.pauses = new RealmList<>();
                    hasZombieLinkChanges = true;
                } else {
                    // The flag depends only on the count. Replacing three pauses with three
                    // different ones rewrites the data but leaves hasZombieLinkChanges as it was.
                    if (model.getPauseEvents().size() != getPauseEvents().size()) {
                        hasZombieLinkChanges = true;
                    }
                    // Deletes the stored PauseEvent objects themselves, not just their links from
                    // this list.
                    getPauseEvents().deleteAllFromRealm();
                }

                // The result is set whenever a non-empty list arrives, even when its pauses match
                // the stored ones.
                getPauseEvents().addAll(model.getPauseEvents());
                modelChanged = true;
            }

            if (model.getAudioEvents() != null) {
                if (getAudioEvents() == null) {
                    // create empty list if none exists and add all the events.
                    this.audioEvents = new RealmList<>();
                    getAudioEvents().addAll(model.getAudioEvents());
                    hasZombieLinkChanges = true;
                    modelChanged = true;
                } else {
                    // Audio events are merged, not replaced. Each incoming event is matched to a
                    // stored one by startTime and updated in place, while unmatched events are
                    // appended. Stored events absent from the model are kept, and if two stored
                    // events share a start time, findFirst picks one of them.
                    RealmList<AudioEvent> existingAudioEvents = getAudioEvents();
                    RealmList<AudioEvent> updatedAudioEvents = model.getAudioEvents();
                    for (int i = 0, e = updatedAudioEvents.size(); i < e; i++) {
                        AudioEvent updatedEvent = updatedAudioEvents.get(i);
                        final AudioEvent existingEvent = existingAudioEvents.where()
                                .equalTo("startTime", updatedEvent.getStartTime())
                                .findFirst();
                        if (existingEvent != null) {
                            // The event's own update decides whether it changed, and only a real
                            // change raises the flag.
                            boolean updated = existingEvent.update(provider, updatedEvent);
                            if (updated) {
                                hasZombieLinkChanges = true;
                            }
                            modelChanged = modelChanged || updated;
                        } else {
                            existingAudioEvents.add(updatedEvent);
                            hasZombieLinkChanges = true;
                            modelChanged = true;
                        }
                    }
                }
            }

            // Stamped once at the end, so one merge that touches several fields yields a single
            // timestamp.
            if (modelChanged) {
                this.updateTimestamp = System.currentTimeMillis();
            }
        }
        return modelChanged;
    }

    @Override
    public Observable<Run> asObservable() {
        // Exposes Realm's change stream for this object through RxJava as an Observable.
        return RealmObject.asFlowable(this).toObservable();
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    /**
     * True while no positive remote id has been set, either directly or through update.
     */
    @Override
    public boolean isDefault() {
        return this.id == 0;
    }

    /**
     * Reads the flag raised by update; it stays true until resetZombieLinkChanges is called.
     */
    public boolean hasChanges() {
        return this.hasZombieLinkChanges == null ? false : this.hasZombieLinkChanges;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public RealmList<PauseEvent> getPauseEvents() {
        return pauses;
    }

    public boolean isPublic() {
        return this.isPublic == null ? false : this.isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String id) {
        localId = id;
    }

    /**
     * Builds a new span on each call from the stored enum name and value, so changing the returned
     * span does not touch this run.
     */
    public DistanceSpan getTotalDistance() {
        return totalDistanceUnit != null ? new DistanceSpan(
                DistanceUnit.valueOf(totalDistanceUnit), totalDistanceValue) : null;
    }

    /**
     * Stores the value in the span's own unit, unlike update, which converts to the default unit;
     * a null span clears both fields.
     */
    public void setTotalDistance(DistanceSpan span) {
        if (span != null) {
            this.totalDistanceValue = span.getValue();
            this.totalDistanceUnit = span.getDistanceUnit().toString();
        } else {
            this.totalDistanceValue = null;
            this.totalDistanceUnit = null;
        }
    }

    /**
     * Builds a new TimeSpan on each call; the stored unit name must match a TimeUnit constant, or
     * valueOf throws.
     */
    public TimeSpan getTotalTime() {
        return totalTimeUnit != null ? new TimeSpan(
                TimeUnit.valueOf(totalTimeUnit), totalTimeValue) : null;
    }

    /**
     * A null span clears both fields, after which getTotalTime returns null.
     */
    public void setTotalTime(TimeSpan span) {
        if (span != null) {
            this.totalTimeValue = span.getValue();
            this.totalTimeUnit = span.getTimeUnit().toString();
        } else {
            this.totalTimeUnit = null;
            this.totalTimeValue = null;
        }
    }

    public Integer getRunProgressPercentage() {
        return this.runProgressPercentage;
    }

    public void setRunProgressPercentage(Integer runProgressPercentage) {
        this.runProgressPercentage = runProgressPercentage;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getRunName() {
        return runName;
    }

    public void setRunName(String runName) {
        this.runName = runName;
    }

    public String getRunThumbnailUrl() {
        return runThumbnailUrl;
    }

    public void setRunThumbnailUrl(String runThumbnailUrl) {
        this.runThumbnailUrl = runThumbnailUrl;
    }

    public void setIsCompleted(boolean completed) {
        this.isCompleted = completed;
    }

    public boolean isCompleted() {
        return this.isCompleted;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public RealmList<AudioEvent> getAudioEvents() {
        return audioEvents;
    }

    public Double getTotalCalorieValue() {
        return totalCalorieValue;
    }

    public void setTotalCalorieValue(Double totalCalorieValue) {
        this.totalCalorieValue = totalCalorieValue;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareText() {
        return this.shareText;
    }

    /**
     * Returns the boxed value as stored, so unlike isPublic and isRace it can return null when it
     * was set to null.
     */
    public Boolean isAnonymous() {
        return this.isAnonymous;
    }

    public void setIsAnonymous(Boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setRunImageUrl(String runImageUrl) {
        this.runImageUrl = runImageUrl;
    }

    public String getRunImageUrl() {
        return this.runImageUrl;
    }

    public boolean isRace() {
        return this.isRace == null ? false : this.isRace;
    }

    public void setIsRace(boolean isRace) {
        this.isRace = isRace;
    }

    public void setGpsDataUrl(String gpsDataUrl) {
        this.gpsDataUrl = gpsDataUrl;
    }

    public String getGpsDataUrl() {
        return this.gpsDataUrl;
    }

    public long getUpdateTimestamp() {
        return this.updateTimestamp;
    }

    /**
     * Appends to the list without touching the change flag or updateTimestamp, unlike an append
     * made through update.
     */
    public void addAudioEvent(AudioEvent event) {
        getAudioEvents().add(event);
    }

    public void addPauseEvent(PauseEvent event) {
        getPauseEvents().add(event);
    }

    /**
     * Clears the flag read by hasChanges, so later update calls can raise it again.
     */
    public void resetZombieLinkChanges() {
        this.hasZombieLinkChanges = false;
    }

    public Long getPlayerId() { return playerId; }

    public void setPlayerId(final Long playerId) {
        this.playerId = playerId;
    }
}
