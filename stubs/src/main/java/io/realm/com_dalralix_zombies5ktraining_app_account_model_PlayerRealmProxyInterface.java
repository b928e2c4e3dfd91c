/* Stand-in for the interface that Realm's annotation processor generates for Player.
 * Realm's native core can't load on the JVM, so the app runs against this in-memory stand-in. */
package io.realm;

import java.util.Date;

public interface com_dalralix_zombies5ktraining_app_account_model_PlayerRealmProxyInterface {
    String realmGet$email();
    long realmGet$id();
    Date realmGet$lastLogin();
    String realmGet$username();
    void realmSet$email(String email);
    void realmSet$id(long id);
    void realmSet$lastLogin(Date lastLogin);
    void realmSet$username(String username);
}
