/*
 * Stores one GPS fix of a run as a Realm object, tied to its run by runLocalId and indexed on
 * time. from copies an android.location.Location into a new instance, and asLocation rebuilds a
 * Location from the stored fields. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors instead of the fields, so a Realm-managed subclass that overrides
 * those accessors reads and writes the database. The observable, loaded and valid checks delegate
 * to RealmObject's static helpers.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

import android.location.Location;

import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalralix_zombies5ktraining_app_workout_run_model_RunLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

@RealmClass
public class RunLocation implements UpdatableModel<RunLocation>,
        com_dalralix_zombies5ktraining_app_workout_run_model_RunLocationRealmProxyInterface {

    /**
     * Primary key, filled with a random UUID string by the constructor and returned by getLocalId.
     */
    @PrimaryKey
    private String id;
    private Double longitude;
    private Double latitude;
    private Double altitude;
    private Float speed;
    private Float bearing;
    private Float accuracy;
    /**
     * Fix timestamp, indexed so queries can filter or sort on it.
     */
    @Index
    private Long time;
    /**
     * Kept apart from altitude: from sets it only when the source reports an altitude, and
     * asLocation lets it overwrite altitude when present.
     */
    private Double elevation;
    private boolean isDefault;

    /**
     * Local id of the owning run, indexed for per-run lookups; from leaves it null, so the caller
     * must set it.
     */
    @Index
    private String runLocalId;

    /**
     * Delegates to the flag constructor with false, so every instance still gets a fresh id and
     * the fixed provider label.
     */
    public RunLocation() {
        this(false);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RunLocation(boolean isDefault) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new UUID on every construction gives two objects built from the same fix distinct
        // primary keys.
        realmSet$id(UUID.randomUUID().toString());
        realmSet$provider("RunLocation Provider");
        realmSet$isDefault(isDefault);
    }

    @Override
    public String getLocalId() {
        return realmGet$id();
    }

    private String provider;

    public String getProvider(){
        return realmGet$provider();
    }

    public void setProvider(String provider) {
        realmSet$provider(provider);
    }


    public Double getLatitude() {
        return realmGet$latitude();
    }


    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public Double getAltitude() {
        return realmGet$altitude();
    }

    public void setAltitude(Double altitude) {
        realmSet$altitude(altitude);
    }

    public Float getSpeed() {
        return realmGet$speed();
    }

    public void setSpeed(Float speed) {
        realmSet$speed(speed);
    }

    public Float getBearing() {
        return realmGet$bearing();
    }

    public void setBearing(Float bearing) {
        realmSet$bearing(bearing);
    }

    public Float getAccuracy() {
        return realmGet$accuracy();
    }

    public void setAccuracy(Float accuracy) {
        realmSet$accuracy(accuracy);
    }

    public Long getTime() {
        return realmGet$time();
    }

    public void setTime(Long time) {
        realmSet$time(time);
    }

    /**
     * Builds a Location with the stored provider and copies only non-null fields, so a null field
     * leaves that Location value unset or at its default.
     */
    public Location asLocation() {

        Location location = new Location(realmGet$provider());
        if (realmGet$longitude() != null) {
            location.setLongitude(realmGet$longitude());
        }
        if (realmGet$latitude() != null) {
            location.setLatitude(realmGet$latitude());
        }
        if (realmGet$altitude() != null) {
            location.setAltitude(realmGet$altitude());
        }
        if (realmGet$accuracy() != null) {
            location.setAccuracy(realmGet$accuracy());
        }
        if (realmGet$time() != null) {
            location.setTime(realmGet$time());
        }
        if (realmGet$speed() != null) {
            location.setSpeed(realmGet$speed());
        }
        if (realmGet$bearing() != null) {
            location.setBearing(realmGet$bearing());
        }
        // Runs after the altitude copy so elevation wins; for example, altitude 100.0 and
        // elevation 95.0 give a Location altitude of 95.0.
        if (realmGet$elevation() != null) {
            location.setAltitude(realmGet$elevation());
        }

        return location;
    }

    /**
     * Location getters return primitives, so every numeric field is non-null afterwards, with 0
     * where the fix had no speed or bearing.
     */
    public static RunLocation from(Location loc) {

        RunLocation location = new RunLocation();
        location.setProvider(loc.getProvider());
        location.setLongitude(loc.getLongitude());
        location.setLatitude(loc.getLatitude());
        location.setAltitude(loc.getAltitude());
        location.setAccuracy(loc.getAccuracy());
        location.setTime(loc.getTime());
        location.setSpeed(loc.getSpeed());
        location.setBearing(loc.getBearing());
        // Elevation is set only for a reported altitude, so hasElevation separates a real altitude
        // from the default 0.0 copied above.
        if (loc.hasAltitude()) {
            location.setElevation(loc.getAltitude());
        }
        return location;
    }

    @Override
    public Observable<RunLocation> asObservable() {
        return RealmObject.asFlowable(this).toObservable();
    }

    @Override
    public boolean isLoaded(){
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid(){
        return RealmObject.isValid(this);
    }

    /**
     * Returns false without reading the repository or the newer copy.
     */
    @Override
    public boolean update(ItemRepository itemRepository, RunLocation newer) {
        return false;
    }

    @Override
    public boolean isDefault(){
        return realmGet$isDefault();
    }

    public boolean hasElevation() {
        return realmGet$elevation() != null;
    }

    public Double getElevation() {
        return realmGet$elevation();
    }

    public String getRunLocalId() {
        return realmGet$runLocalId();
    }

    public void setRunLocalId(final String runLocalId) {
        realmSet$runLocalId(runLocalId);
    }

    public void setElevation(Double elevation) {
        realmSet$elevation(elevation);
    }

    /**
     * Plain field access here; the public getters and setters above reach the fields only through
     * these accessors.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$altitude() {
        return altitude;
    }

    @Override
    public Float realmGet$speed() {
        return speed;
    }

    @Override
    public Float realmGet$bearing() {
        return bearing;
    }

    @Override
    public Float realmGet$accuracy() {
        return accuracy;
    }

    @Override
    public Long realmGet$time() {
        return time;
    }

    @Override
    public Double realmGet$elevation() {
        return elevation;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$runLocalId() {
        return runLocalId;
    }

    @Override
    public String realmGet$provider() {
        return provider;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$altitude(Double altitude) {
        this.altitude = altitude;
    }

    @Override
    public void realmSet$speed(Float speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$bearing(Float bearing) {
        this.bearing = bearing;
    }

    @Override
    public void realmSet$accuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public void realmSet$time(Long time) {
        this.time = time;
    }

    @Override
    public void realmSet$elevation(Double elevation) {
        this.elevation = elevation;
    }

    @Override
    public void realmSet$runLocalId(String id) {
        runLocalId = id;
    }

    @Override
    public void realmSet$provider(String provider) {
        this.provider = provider;
    }

    @Override
    public void realmSet$isDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
