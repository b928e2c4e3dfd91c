/* Stand-in for the interface that Realm's annotation processor generates for PauseEvent.
 * Realm's native core can't load on the JVM, so the app runs against this in-memory stand-in. */
package io.realm;

import java.util.Date;

public interface com_dalralix_zombies5ktraining_app_workout_run_model_PauseEventRealmProxyInterface {
    Date realmGet$endTime();
    boolean realmGet$isDefault();
    Date realmGet$startTime();
    void realmSet$endTime(Date value);
    void realmSet$isDefault(boolean value);
    void realmSet$startTime(Date value);
}
