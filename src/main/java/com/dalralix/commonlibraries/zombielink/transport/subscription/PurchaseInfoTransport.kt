/*
 * Pairs a purchase JSON string with its signature, under the keys purchase_json and signature.
 */
package com.dalralix.commonlibraries.zombielink.transport.subscription

import com.google.gson.annotations.SerializedName

data class PurchaseInfoTransport
(
    @SerializedName("purchase_json")
    val purchaseJson: String,
    val signature: String
);
