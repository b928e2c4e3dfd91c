/* Stand-in for the interface that Realm's annotation processor generates for EmailSubscription.
 * Realm's native core can't load on the JVM, so the app runs against this in-memory stand-in. */
package io.realm;

public interface com_dalralix_zombies5ktraining_app_account_model_EmailSubscriptionRealmProxyInterface {
    Boolean realmGet$hasChanges();
    void realmSet$hasChanges(Boolean hasChanges);
    Boolean realmGet$isDefaultList();
    void realmSet$isDefaultList(Boolean isDefaultList);
    Boolean realmGet$isSubscribed();
    void realmSet$isSubscribed(Boolean isSubscribed);
    String realmGet$listId();
    void realmSet$listId(String listId);
    String realmGet$name();
    void realmSet$name(String name);
    long realmGet$updateTimestamp();
    void realmSet$updateTimestamp(long updateTimestamp);
    String realmGet$version();
    void realmSet$version(String version);
}
