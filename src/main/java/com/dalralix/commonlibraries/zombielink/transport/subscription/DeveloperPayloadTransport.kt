/*
 * Wraps one developer payload string, which Gson maps to the JSON key developer_payload.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

data class DeveloperPayloadTransport
(
    @SerializedName("developer_payload")
    val developerPayload: String
);
