/* Stand-in for the interface that Realm's annotation processor generates for AudioEvent.
 * Realm's native core can't load on the JVM, so the app runs against this in-memory stand-in. */
package io.realm;

import java.util.Date;

public interface com_dalralix_zombies5ktraining_app_workout_run_model_AudioEventRealmProxyInterface {
    String realmGet$artworkPath();
    String realmGet$caption();
    boolean realmGet$completed();
    Date realmGet$endTime();
    String realmGet$iconId();
    boolean realmGet$isDefault();
    String realmGet$postCompletionTitle();
    String realmGet$preCompletionTitle();
    String realmGet$sceneIdentifier();
    Date realmGet$startTime();
    void realmSet$artworkPath(String value);
    void realmSet$caption(String value);
    void realmSet$completed(boolean value);
    void realmSet$endTime(Date value);
    void realmSet$iconId(String value);
    void realmSet$isDefault(boolean value);
    void realmSet$postCompletionTitle(String value);
    void realmSet$preCompletionTitle(String value);
    void realmSet$sceneIdentifier(String value);
    void realmSet$startTime(Date value);
}
