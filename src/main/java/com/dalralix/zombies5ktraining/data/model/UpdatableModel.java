/*
 * Declares a Realm-storable model with a local id, loaded, default and validity checks, an update
 * from a new item of type T using an ItemRepository, and an RxJava Observable view of itself.
 */
package com.dalralix.zombies5ktraining.data.model;

import com.dalralix.zombies5ktraining.data.ItemRepository;

import io.reactivex.Observable;
import io.realm.RealmModel;

public interface UpdatableModel<T> extends RealmModel {
  String getLocalId();

  boolean isLoaded();

  boolean isDefault();

  boolean update(ItemRepository itemRepository, T newTemplateItem);

  Observable<T> asObservable();

  boolean isValid();
}
