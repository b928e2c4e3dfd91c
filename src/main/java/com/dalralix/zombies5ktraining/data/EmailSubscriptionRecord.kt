/*
 * Row of the EmailSubscription Room table, keyed by listId, which also serialises with Gson under
 * its own JSON names. The companion converts it to and from EmailSubscriptionTransport. The column
 * names differ from the property names for listId, isSubscribed and updateTimestamp.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.dalralix.commonlibraries.zombielink.transport.auth.EmailSubscriptionTransport

@Entity(tableName = "EmailSubscription")
data class EmailSubscriptionRecord (
  @SerializedName(value = "list_id") @PrimaryKey @ColumnInfo(name = "emailType") val listId: String,
  @SerializedName(value = "is_subscribed") @ColumnInfo(name = "subscription") var isSubscribed: Boolean = false,
  @SerializedName(value = "is_default_list") val isDefaultList: Boolean = false,
  @SerializedName(value = "name") val name: String?,
  @SerializedName(value = "version") val version: String?,
  @SerializedName(value = "hasChanges") var hasChanges: Boolean = false,
  @SerializedName(value = "updateTimestamp") @ColumnInfo(name = "timestamp") val updateTimestamp: Long = 0
) {
  companion object {
    /**
     * Nulls in the transport's hasChanges and updateTimestamp become false and 0, matching the
     * constructor defaults.
     */
    fun fromZombieLink(subscription: EmailSubscriptionTransport): EmailSubscriptionRecord {
      return EmailSubscriptionRecord(
        subscription.listId,
        subscription.isSubscribed,
        subscription.isDefaultList,
        subscription.name,
        subscription.version,
        subscription.hasChanges ?: false,
        subscription.updateTimestamp ?: 0
      )
    }

    /**
     * Arguments are passed by position, and the transport's order differs from this class: name
     * comes second and hasChanges comes last.
     */
    fun toZombieLink(subscription: EmailSubscriptionRecord): EmailSubscriptionTransport {
      return EmailSubscriptionTransport(
          subscription.listId,
          subscription.name,
          subscription.isSubscribed,
          subscription.isDefaultList,
          subscription.version,
          subscription.updateTimestamp,
          subscription.hasChanges)
    }
  }
}
