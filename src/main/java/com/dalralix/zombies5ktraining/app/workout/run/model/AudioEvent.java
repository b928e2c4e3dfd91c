/*
 * Stores one audio event of a run as a Realm object: its start and end times, the titles shown
 * before and after completion, artwork path, caption, icon, scene identifier, a completed flag and
 * a default flag. Every public getter and setter goes through the realmGet$ and realmSet$
 * accessors rather than the fields, so a Realm proxy that overrides those accessors reads and
 * writes the stored row instead. update merges a second event into this one and reports whether
 * anything changed. asObservable, isLoaded and isValid hand off to RealmObject.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

import android.text.TextUtils;

import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.com_dalralix_zombies5ktraining_app_workout_run_model_AudioEventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class AudioEvent implements UpdatableModel<AudioEvent>, RunEvent,
        com_dalralix_zombies5ktraining_app_workout_run_model_AudioEventRealmProxyInterface {

    private boolean isDefault;

    private Date startTime;
    private Date endTime;

    private String preCompletionTitle;
    private String postCompletionTitle;

    private String artworkPath;
    /**
     * Holds an enum constant name, or null or empty for no icon; getIconId and setIconId convert
     * it.
     */
    private String iconId;
    private String caption;

    private boolean completed;

    private String sceneIdentifier;

    /**
     * Passes false to the other constructor, and then repeats the proxy context injection that the
     * other constructor has already done.
     */
    public AudioEvent() {
        this(false);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AudioEvent(boolean isDefault) {
        // The context is injected before the first realmSet$ call, so on a proxy the setter runs
        // with its context already in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isDefault(isDefault);
    }

    @Override
    @Deprecated
    public String getLocalId() {
        // Throws an Error, not an Exception, so a catch (Exception) block at the call site will
        // not stop it.
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    /**
     * other must not be null, because its getters are called without a check. Artwork, caption,
     * icon and scene are never merged.
     */
    @Override
    public boolean update(ItemRepository repo, AudioEvent other) {

        boolean updated = false;

        // The start and end times are copied only while this event's value is null, so the first
        // value set is kept. For example, if this start is null and other's is 10:00, the time is
        // copied and the method returns true. If this start is 09:00, other's 10:00 is ignored.
        // The flag is set in this branch whatever other holds.
        if (getStartTime() == null) {
            realmSet$startTime(other.getStartTime());
            updated = true;
        }

        if (getEndTime() == null) {
            realmSet$endTime(other.getEndTime());
            updated = true;
        }

        // A title is copied only when other's title is non-null and differs, so a null in other
        // never clears a title. Example: this "A", other null gives no change.
        if (other.getPreCompletionTitle() != null && !other.getPreCompletionTitle().equals(getPreCompletionTitle())) {
            realmSet$preCompletionTitle(other.getPreCompletionTitle());
            updated = true;
        }

        if (other.getPostCompletionTitle() != null && !other.getPostCompletionTitle().equals(getPostCompletionTitle())) {
            realmSet$postCompletionTitle(other.getPostCompletionTitle());
            updated = true;
        }

        // completed follows other in both directions, true to false as well as false to true.
        if (realmGet$completed() != other.realmGet$completed()) {
            realmSet$completed(other.realmGet$completed());
            updated = true;
        }

        return updated;
    }

    @Override
    public Observable<AudioEvent> asObservable() {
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

    @Override
    public boolean isDefault() {
        return realmGet$isDefault();
    }

    @Override
    public Date getStartTime() {
        return realmGet$startTime();
    }

    @Override
    public void setStartTime(Date startTime) {
        realmSet$startTime(startTime);
    }

    @Override
    public Date getEndTime() {
        return realmGet$endTime();
    }

    @Override
    public void setEndTime(Date endTime) {
        realmSet$endTime(endTime);
    }

    public String getPreCompletionTitle() {
        return realmGet$preCompletionTitle();
    }

    public void setPreCompletionTitle(String preCompletionTitle) {
        realmSet$preCompletionTitle(preCompletionTitle);
    }

    public String getPostCompletionTitle() {
        return realmGet$postCompletionTitle();
    }

    public void setPostCompletionTitle(String postCompletionTitle) {
        realmSet$postCompletionTitle(postCompletionTitle);
    }

    public String getArtworkPath() {
        return realmGet$artworkPath();
    }

    public void setArtworkPath(String artworkPath) {
        realmSet$artworkPath(artworkPath);
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public AudioRunEventInfo.ICON_ID getIconId() {

        AudioRunEventInfo.ICON_ID result = AudioRunEventInfo.ICON_ID.NONE;

        // A null or empty stored value maps to NONE. Any other value must exactly match a constant
        // name, or valueOf throws IllegalArgumentException.
        if (!TextUtils.isEmpty(realmGet$iconId())) {
            result = AudioRunEventInfo.ICON_ID.valueOf(realmGet$iconId());
        }

        return result;
    }

    public void setIconId(AudioRunEventInfo.ICON_ID iconId) {
        // Stores the constant's name, which is the form valueOf in getIconId reads back. A null
        // argument throws NullPointerException.
        realmSet$iconId(iconId.name());
    }

    public String getSceneIdentifier() {
        return realmGet$sceneIdentifier();
    }

    public void setSceneIdentifier(String sceneIdentifier) {
        realmSet$sceneIdentifier(sceneIdentifier);
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    public boolean isCompleted() {
        return realmGet$completed();
    }

    /**
     * These field accessors are the only code that touches the fields. Everything else goes
     * through them so that a proxy can take over.
     */
    @Override
    public String realmGet$artworkPath() {
        return artworkPath;
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public boolean realmGet$completed() {
        return completed;
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$iconId() {
        return iconId;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$postCompletionTitle() {
        return postCompletionTitle;
    }

    @Override
    public String realmGet$preCompletionTitle() {
        return preCompletionTitle;
    }

    @Override
    public String realmGet$sceneIdentifier() {
        return sceneIdentifier;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$artworkPath(String value) {
        artworkPath = value;
    }

    @Override
    public void realmSet$caption(String value) {
        caption = value;
    }

    @Override
    public void realmSet$completed(boolean value) {
        completed = value;
    }

    @Override
    public void realmSet$endTime(Date value) {
        endTime = value;
    }

    @Override
    public void realmSet$iconId(String value) {
        iconId = value;
    }

    @Override
    public void realmSet$isDefault(boolean value) {
        isDefault = value;
    }

    @Override
    public void realmSet$postCompletionTitle(String value) {
        postCompletionTitle = value;
    }

    @Override
    public void realmSet$preCompletionTitle(String value) {
        preCompletionTitle = value;
    }

    @Override
    public void realmSet$sceneIdentifier(String value) {
        sceneIdentifier = value;
    }

    @Override
    public void realmSet$startTime(Date value) {
        startTime = value;
    }
}
