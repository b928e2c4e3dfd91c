/*
 * Stores the player account as a Realm record keyed by a numeric id and merges a newer copy into
 * it field by field. The merge rules differ by field: id moves only to a positive value, email and
 * username follow newer even when newer holds null, and lastLogin changes only to a non-null date.
 * Unlike EmailSubscription's update, this merge checks neither loaded nor valid state and sets no
 * timestamp. Field access goes through the realmGet$/realmSet$ accessors so a managed proxy can
 * override them.
 */
package com.dalralix.zombies5ktraining.app.account.model;

import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalralix_zombies5ktraining_app_account_model_PlayerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

@RealmClass
public class Player implements UpdatableModel<Player>,
        com_dalralix_zombies5ktraining_app_account_model_PlayerRealmProxyInterface {

    /**
     * An id of 0 marks the default instance (isDefault), and getLocalId renders it as a decimal
     * string.
     */
    @PrimaryKey
    private long id;
    private String email;
    private String username;
    private Date lastLogin;

    public Player() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Player(long id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The id is set after context injection and goes through the accessor, so a proxy's
        // override receives it.
        realmSet$id(id);
    }

    @Override
    public String getLocalId() {
        // Concatenation gives the decimal form, for example 42 becomes "42".
        return realmGet$id() + "";
    }

    @Override
    public boolean isDefault() {
        return realmGet$id() == 0;
    }

    @Override
    public boolean update(ItemRepository repository, Player newer) {
        boolean changed = false;
        // A null newer returns false and changes nothing.
        if (newer != null) {

            // Ids of zero or below are ignored, so a newer id of 0 keeps the current id.
            if (newer.realmGet$id() > 0 && newer.realmGet$id() != realmGet$id()) {
                realmSet$id(newer.realmGet$id());
                changed = true;
            }

            // Newer null can clear a stored email: a stored "a@b" with newer null becomes null and
            // counts as a change, while two nulls count as no change.
            if ((realmGet$email() == null && newer.realmGet$email() != null)
                    || (realmGet$email() != null && !realmGet$email().equals(newer.realmGet$email()))) {
                realmSet$email(newer.realmGet$email());
                changed = true;
            }

            // Same null-clearing rule as email.
            if ((realmGet$username() == null && newer.realmGet$username() != null)
                    || (realmGet$username() != null && !realmGet$username().equals(newer.realmGet$username()))) {
                realmSet$username(newer.realmGet$username());
                changed = true;
            }

            // A null lastLogin in newer never clears the stored date.
            if(newer.realmGet$lastLogin() != null
                    && (realmGet$lastLogin() == null || !realmGet$lastLogin().equals(newer.realmGet$lastLogin()))) {
                realmSet$lastLogin(newer.realmGet$lastLogin());
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public Observable<Player> asObservable() {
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

    public long getId() {
        return realmGet$id();
    }

    public Date getLastLogin() {
        return realmGet$lastLogin();
    }

    public void setLastLogin(Date lastLogin) {
        this.realmSet$lastLogin(lastLogin);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setEmail(String email) {
        this.realmSet$email(email);
    }

    public void setUsername(String username) {
        this.realmSet$username(username);
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Date realmGet$lastLogin() {
        return lastLogin;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
