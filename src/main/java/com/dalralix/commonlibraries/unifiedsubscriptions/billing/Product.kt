/*
 * Wraps one SkuDetails listing under a code chosen by the caller. It keeps the title, description,
 * type and display price, converts the price from micros to currency units, and matches the
 * subscription period string against Period. Period.addPeriod turns a purchase time in epoch
 * milliseconds into the date when one such period ends. equals and hashCode use the same fields,
 * so equal products also hash equal.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

import com.android.billingclient.api.SkuDetails
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Represents an in-app product's listing details.
 */
class Product(code: String, skuDetails: SkuDetails) {
    var code = code
    var name: String? = skuDetails.title
    var description: String? = skuDetails.description
    var skuType: String? = skuDetails.type
    var price: String? = skuDetails.price
    /**
     * Micros are millionths of a currency unit, so 4_990_000 becomes 4.99.
     */
    val priceRawValue: Double = skuDetails.priceAmountMicros.toDouble() / 1_000_000
    val currencyCode: String = skuDetails.priceCurrencyCode
    /**
     * The period string is lowercased and its leading "p" removed, so "P1M" becomes "1m" and "P3M"
     * becomes "3m".
     */
    val subscriptionPeriod: String = skuDetails.subscriptionPeriod.lowercase(Locale.ENGLISH).removePrefix("p")
    /**
     * Only exact matches against the enum values count, so "1m" gives MONTHLY but "7d" gives null
     * rather than WEEKLY.
     */
    val purchasePeriod: Period? = Period.values().find { it.value == subscriptionPeriod }

    enum class Period(val value: String) {
        DAILY("1d"),
        WEEKLY("1w"),
        MONTHLY("1m"),
        QUARTERLY("3m"),
        SEMIANNUALLY("6m"),
        ANNUALLY("1y");

        /**
         * DAILY and WEEKLY add a fixed number of milliseconds. The other periods use calendar
         * arithmetic, so their length depends on the calendar months involved.
         */
        fun addPeriod(toPurchaseTime: Long) = when (this) {
            DAILY -> Date(toPurchaseTime + TimeUnit.DAYS.toMillis(1))

            WEEKLY -> Date(toPurchaseTime + TimeUnit.DAYS.toMillis(7))

            // Calendar.getInstance uses the default time zone. Adding a month to 31 January lands
            // on the last day of February.
            MONTHLY -> Calendar.getInstance().run {
                time = Date(toPurchaseTime)
                add(Calendar.MONTH, 1)
                time
            }

            QUARTERLY -> Calendar.getInstance().run {
                time = Date(toPurchaseTime)
                add(Calendar.MONTH, 3)
                time
            }

            SEMIANNUALLY -> Calendar.getInstance().run {
                time = Date(toPurchaseTime)
                add(Calendar.MONTH, 6)
                time
            }

            ANNUALLY -> Calendar.getInstance().run {
                time = Date(toPurchaseTime)
                add(Calendar.YEAR, 1)
                time
            }
        }
    }

    override fun toString(): String {
        return ("*PRODUCT*\n"
                + "\t code: " + code
                + "\n\t price: " + price
                + "\n\t name: " + name
                + "\n\t period: " + purchasePeriod
                + "\n\t description: " + description)
    }

    /**
     * The javaClass check means a subclass instance never equals a Product. subscriptionPeriod is
     * compared only through purchasePeriod, so two unrecognised periods both count as null and
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Product

        if (code != other.code) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (skuType != other.skuType) return false
        if (price != other.price) return false
        if (priceRawValue != other.priceRawValue) return false
        if (currencyCode != other.currencyCode) return false
        if (purchasePeriod != other.purchasePeriod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (skuType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + priceRawValue.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + (purchasePeriod?.hashCode() ?: 0)
        return result
    }

}
