/*
 * Dagger factory for EmailSubscriptionRepository. The RoomDb Provider itself is handed to the
 * repository rather than a resolved database. The repository therefore decides when, and how
 * often, to obtain RoomDb.
 */
package com.dalralix.zombies5ktraining.app.account;

import com.dalralix.zombies5ktraining.data.RoomDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailSubscriptionRepository_Factory implements
    Factory<EmailSubscriptionRepository> {
  private final Provider<RoomDb> roomProvider;

  public EmailSubscriptionRepository_Factory(Provider<RoomDb> roomProvider) {
    this.roomProvider = roomProvider;
  }

  @Override
  public EmailSubscriptionRepository get() {
    // No get() is called on roomProvider here, so building the repository does not create the
    // database.
    return newInstance(roomProvider);
  }

  public static EmailSubscriptionRepository_Factory create(Provider<RoomDb> roomProvider) {
    return new EmailSubscriptionRepository_Factory(roomProvider);
  }

  public static EmailSubscriptionRepository newInstance(Provider<RoomDb> roomProvider) {
    return new EmailSubscriptionRepository(roomProvider);
  }
}
