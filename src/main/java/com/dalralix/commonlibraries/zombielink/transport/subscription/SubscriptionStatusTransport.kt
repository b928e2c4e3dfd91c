/*
 * Holds the active subscription, the last subscription and the full subscription list read from
 * JSON, and any of the three may be null. It overrides equals and hashCode because the data class
 * defaults would compare the array by reference.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionStatusTransport
(
    @SerializedName("active_subscription")
    val active: SubscriptionTransport?,
    @SerializedName("last_subscription")
    val last: SubscriptionTransport?,
    @SerializedName("all_subscriptions")
    val all: Array<SubscriptionTransport>?
)
{
    // The subscription array is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubscriptionStatusTransport

        if (active != other.active) return false
        if (last != other.last) return false
        // Two null arrays count as equal, while one null and one present array count as unequal.
        if (all != null) {
            if (other.all == null) return false
            if (!all.contentEquals(other.all)) return false
        } else if (other.all != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = active?.hashCode() ?: 0
        result = 31 * result + (last?.hashCode() ?: 0)
        // contentHashCode makes arrays with equal contents hash alike, which keeps hashCode
        // consistent with equals.
        result = 31 * result + (all?.contentHashCode() ?: 0)
        return result
    }
}
