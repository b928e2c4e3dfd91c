/*
 * Supplies one shared Gson configuration and JSON helpers, both through the game engine's
 * GsonHelper interface and statically. The companion holds the lazily built Gson, a date parser
 * and a file loader.
 */
package com.dalralix.commonlibraries.zombielink

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSyntaxException
import com.dalralix.commonlibraries.zombielink.transport.auth.RegistrationResponse

import java.io.File
import java.io.IOException

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

class GsonHelper : com.dalralix.gameengine.GsonHelper {

    override fun getGson(): Gson = gson

    override fun <T> loadGsonedObjectFromFile(clazz: Class<T>, file: File): T? = Companion.loadGsonedObjectFromFile(clazz, file)

    companion object {

        // Built once on first use and shared by the instance methods and the file loader.
        val gson: Gson by lazy {
             GsonBuilder()
                     .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .registerTypeAdapter(RegistrationResponse::class.java,
                            JsonDeserializer<RegistrationResponse> { json, typeOfT, context: JsonDeserializationContext ->
                                val jsonObject = json.asJsonObject
                                // A body with a "token" field is reduced to a response built from
                                // that string alone. asJsonObject throws if the body is not a JSON
                                // object.
                                if (jsonObject.has("token")) {
                                    val token = jsonObject["token"].asString
                                    RegistrationResponse(token)
                                } else {
                                    // A new Gson with no registered adapter is used here. Using
                                    // the shared one would route back into this same deserializer.
                                    Gson().fromJson(json, typeOfT)
                                }
                            }).create()
        }

        val DATE_FORMATTER: DateTimeFormatter = ISODateTimeFormat.dateTimeNoMillis()

        // Returns epoch milliseconds. The strict format without milliseconds is tried first. On
        // IllegalArgumentException, the broader ISO parser is used, which also accepts fractional
        // seconds. If that parser also fails, its exception reaches the caller.
        fun parseDateString(string: String): Long {
            return try {
                DATE_FORMATTER.parseDateTime(string).toDate().time
            } catch (e: IllegalArgumentException) {
                ISODateTimeFormat.dateTimeParser().parseDateTime(string).toDate().time
            }
        }

        @Throws(IOException::class)
        fun <T> loadGsonedObjectFromFile(objectClass: Class<T>, file: File): T? {
            if (!file.exists()) return null
            val gsonedData = file.readText()
            var target: T? = null
            try {
                target = gson.fromJson<T>(gsonedData, objectClass)
            } catch (e: JsonSyntaxException) {
                Log.e("GsonHelper", "malformed json exception raised processing gson: $gsonedData", e)
            }
            return target
        }
    }

}
