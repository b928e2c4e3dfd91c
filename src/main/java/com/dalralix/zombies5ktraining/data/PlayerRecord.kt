/*
 * Serves as the Room entity for the Player table, and Gson can also read it through its
 * SerializedName keys. update merges another record into this one field by field and returns
 * whether anything changed.
 */
package com.dalralix.zombies5ktraining.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Date

@Entity(tableName = "Player")
data class PlayerRecord(@PrimaryKey
                     @SerializedName("id")
                     var id: Long,
                     @SerializedName("email")
                     var email: String? = null,
                     @SerializedName("username")
                     var username: String? = null,
                     @SerializedName("lastLogin")
                     var lastLogin: Date? = null) {
    override fun toString(): String {
        return "PlayerRecord(id=$id, email=$email, username=$username, lastLogin=$lastLogin)"
    }

    /**
     * Updates this record with any newer values from the supplied record
     *
     * @param newer the record out of which to pull new values
     * @return true if any value of this record was changed.
     *
     */
    fun update(newer: PlayerRecord?): Boolean {
        var hasUpdated = false

        // For example, updating this(id=5, email="a") from (id=0, email=null) keeps id 5, sets
        // email to null and returns true.
        if (newer == null)
            return false

        val newerId = newer.id
        // An id of zero or less in newer is ignored, so a record without a key cannot overwrite
        // this one's id.
        if (newerId > 0 && newerId != id) {
            id = newerId
            hasUpdated = true
        }
        // This branch runs whenever the emails differ, so the first clause adds nothing and a null
        // email in newer clears this one, unlike lastLogin.
        if (email == null && newer.email != null
            || email != newer.email) {
            email = newer.email
            hasUpdated = true
        }
        if (username == null && newer.username != null
            || username != newer.username) {
            username = newer.username
            hasUpdated = true
        }
        // lastLogin only ever moves to a non-null value, so a newer record with no lastLogin
        // leaves the stored one unchanged.
        if (newer.lastLogin != null && lastLogin != newer.lastLogin) {
            lastLogin = newer.lastLogin
            hasUpdated = true
        }

        return hasUpdated
    }
}
