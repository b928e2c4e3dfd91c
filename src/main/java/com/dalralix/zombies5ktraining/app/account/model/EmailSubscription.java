/*
 * Stores one email-list subscription as a Realm record keyed by list id, maps it to and from the
 * sync transport, and merges newer copies into it. The Gson names map the JSON keys list_id,
 * is_subscribed and is_default_list onto the fields. Every other member reads and writes fields
 * only through the realmGet$/realmSet$ accessors, so a managed Realm proxy that overrides them
 * sees each access. update copies fields from a newer copy only when the new value is non-null and
 * different, and when anything changes it stamps updateTimestamp with the local clock.
 */
package com.dalralix.zombies5ktraining.app.account.model;

import com.google.gson.annotations.SerializedName;
import com.dalralix.commonlibraries.zombielink.transport.Syncable;
import com.dalralix.commonlibraries.zombielink.transport.auth.EmailSubscriptionTransport;
import com.dalralix.zombies5ktraining.data.ItemRepository;
import com.dalralix.zombies5ktraining.data.model.UpdatableModel;

import io.reactivex.Observable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_dalralix_zombies5ktraining_app_account_model_EmailSubscriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class EmailSubscription implements UpdatableModel<EmailSubscription>, Syncable,
        com_dalralix_zombies5ktraining_app_account_model_EmailSubscriptionRealmProxyInterface {

    /**
     * Primary key, also returned by getLocalId; a null list id is what makes isDefault return
     * true.
     */
    @PrimaryKey
    @SerializedName("list_id")
    private String listId;

    /**
     * Boxed so that null can mean "no value"; update never copies a null over a stored value.
     */
    @SerializedName("is_subscribed")
    private Boolean isSubscribed;

    @SerializedName("is_default_list")
    private Boolean isDefaultList;

    private String name;

    private String version;

    /**
     * Null is read as false by getHasChanges.
     */
    private Boolean hasChanges;

    /**
     * Epoch milliseconds; primitive, so a missing transport timestamp is stored as 0.
     */
    private long updateTimestamp;

    public EmailSubscription() {
        // Realm context is injected only when this instance is a proxy subclass; plain unmanaged
        // instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean getHasChanges() {
        // A null hasChanges counts as no changes.
        return Boolean.TRUE.equals(realmGet$hasChanges());
    }

    @Override
    public boolean isDefault() {
        // The default instance is recognised solely by a missing list id.
        return realmGet$listId() == null;
    }

    @Override
    public boolean update(ItemRepository repository, EmailSubscription newer) {
        boolean changed = false;
        // Nothing is merged, and false is returned, unless this object is valid and newer is
        // non-null, loaded and valid.
        if (this.isValid() && newer != null && newer.isLoaded() && newer.isValid()) {

            // Each field follows one rule: copy only when newer's value is non-null and differs.
            // For example, stored name "A" with newer name null keeps "A", while newer "B" sets
            // "B" and marks changed.
            if(newer.realmGet$listId() != null && !newer.realmGet$listId().equals(realmGet$listId())) {
                realmSet$listId(newer.realmGet$listId());
                changed = true;
            }

            if(newer.realmGet$isSubscribed() != null && !newer.realmGet$isSubscribed().equals(realmGet$isSubscribed())) {
                realmSet$isSubscribed(newer.realmGet$isSubscribed());
                changed = true;
            }

            if(newer.realmGet$isDefaultList() != null && !newer.realmGet$isDefaultList().equals(realmGet$isDefaultList())) {
                realmSet$isDefaultList(newer.realmGet$isDefaultList());
                changed = true;
            }

            if(newer.realmGet$name() != null && !newer.realmGet$name().equals(realmGet$name())) {
                realmSet$name(newer.realmGet$name());
                changed = true;
            }

            if(newer.realmGet$version() != null && !newer.realmGet$version().equals(realmGet$version())) {
                realmSet$version(newer.realmGet$version());
                changed = true;
            }

            // Same rule for the flag, so a newer false can clear a stored true, but a newer null
            // leaves it alone.
            if(newer.realmGet$hasChanges() != null && !newer.realmGet$hasChanges().equals(realmGet$hasChanges())) {
                realmSet$hasChanges(newer.realmGet$hasChanges());
                changed = true;
            }
        }

        if(changed) {
            // The stamp is the local clock at merge time; newer's own updateTimestamp is never
            // copied.
            realmSet$updateTimestamp(System.currentTimeMillis());
        }

        return changed;
    }

    @Override
    public Observable<EmailSubscription> asObservable() {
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

    public String getListId() {
        return realmGet$listId();
    }

    public void setListId(String listId) {
        this.realmSet$listId(listId);
    }

    public Boolean getSubscribed() {
        return realmGet$isSubscribed();
    }

    public void setSubscribed(Boolean subscribed) {
        this.realmSet$isSubscribed(subscribed);
    }

    public Boolean getDefaultList() {
        return realmGet$isDefaultList();
    }

    public void setDefaultList(Boolean defaultList) {
        this.realmSet$isDefaultList(defaultList);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    @Override
    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        this.realmSet$version(version);
    }

    public void setHasChanges(Boolean hasChanges) {
        this.realmSet$hasChanges(hasChanges);
    }

    public long getUpdateTimestamp() { return realmGet$updateTimestamp(); }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.realmSet$updateTimestamp(updateTimestamp);
    }

    /**
     * Builds an unmanaged model that copies every transport field; subscription must be non-null.
     */
    public static EmailSubscription fromZombieLink(EmailSubscriptionTransport subscription) {
        EmailSubscription model = new EmailSubscription();
        model.realmSet$listId(subscription.getListId());
        model.realmSet$isSubscribed(subscription.isSubscribed());
        model.realmSet$isDefaultList(subscription.isDefaultList());
        model.realmSet$name(subscription.getName());
        model.realmSet$version(subscription.getVersion());
        Long timestamp = subscription.getUpdateTimestamp();
        // A null transport timestamp becomes 0, because unboxing null into the primitive long
        // field would throw.
        model.realmSet$updateTimestamp(timestamp == null ? 0 : timestamp);
        model.realmSet$hasChanges(subscription.getHasChanges());

        return model;
    }

    public static EmailSubscriptionTransport toZombieLink(EmailSubscription subscription) {
        // Argument order is listId, name, isSubscribed, isDefaultList, version, timestamp,
        // hasChanges, which differs from the field order, so it must follow the transport
        // constructor exactly.
        return new EmailSubscriptionTransport(subscription.realmGet$listId(), subscription.realmGet$name(),
                subscription.realmGet$isSubscribed(), subscription.realmGet$isDefaultList(),subscription.realmGet$version(),
                subscription.realmGet$updateTimestamp(), subscription.realmGet$hasChanges());
    }

    @Override
    public String getLocalId() {
        // The local id may be null for the default instance.
        return realmGet$listId();
    }

    @Override
    public Boolean realmGet$hasChanges() {
        return hasChanges;
    }

    @Override
    public void realmSet$hasChanges(Boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    @Override
    public Boolean realmGet$isDefaultList() {
        return isDefaultList;
    }

    @Override
    public void realmSet$isDefaultList(Boolean isDefaultList) {
        this.isDefaultList = isDefaultList;
    }

    @Override
    public Boolean realmGet$isSubscribed() {
        return isSubscribed;
    }

    @Override
    public void realmSet$isSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    @Override
    public String realmGet$listId() {
        return listId;
    }

    @Override
    public void realmSet$listId(String listId) {
        this.listId = listId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$updateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void realmSet$updateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
