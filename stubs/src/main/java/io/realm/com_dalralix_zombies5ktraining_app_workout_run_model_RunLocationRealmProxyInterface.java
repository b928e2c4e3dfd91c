/* Stand-in for the interface that Realm's annotation processor generates for RunLocation.
 * Realm's native core can't load on the JVM, so the app runs against this in-memory stand-in. */
package io.realm;

public interface com_dalralix_zombies5ktraining_app_workout_run_model_RunLocationRealmProxyInterface {
    String realmGet$id();
    Double realmGet$longitude();
    Double realmGet$latitude();
    Double realmGet$altitude();
    Float realmGet$speed();
    Float realmGet$bearing();
    Float realmGet$accuracy();
    Long realmGet$time();
    Double realmGet$elevation();
    boolean realmGet$isDefault();
    String realmGet$runLocalId();
    String realmGet$provider();
    void realmSet$id(String id);
    void realmSet$longitude(Double longitude);
    void realmSet$latitude(Double latitude);
    void realmSet$altitude(Double altitude);
    void realmSet$speed(Float speed);
    void realmSet$bearing(Float bearing);
    void realmSet$accuracy(Float accuracy);
    void realmSet$time(Long time);
    void realmSet$elevation(Double elevation);
    void realmSet$runLocalId(String id);
    void realmSet$provider(String provider);
    void realmSet$isDefault(boolean aDefault);
}
