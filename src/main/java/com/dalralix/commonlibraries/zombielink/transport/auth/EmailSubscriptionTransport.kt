/*
 * Email list subscription state. Gson maps the snake_case keys through SerializedName, while
 * version, updateTimestamp and hasChanges keep their Kotlin names.
 */
package com.dalralix.commonlibraries.zombielink.transport.auth

import com.google.gson.annotations.SerializedName

data class EmailSubscriptionTransport(
    @SerializedName("list_id")
    var listId: String,
    var name: String? = null,
    @SerializedName("is_subscribed")
    var isSubscribed: Boolean,
    @SerializedName("is_default_list")
    var isDefaultList: Boolean,
    var version: String? = null,
    var updateTimestamp: Long? = null,
    var hasChanges: Boolean?
)
