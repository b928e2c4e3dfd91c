package com.dalralix.coreutils.files

import com.google.gson.Gson
import java.io.IOException
import java.io.InputStreamReader

/**
 * Reads JSON from file handles into objects with Gson. The handle is closed afterwards.
 */
object FileHandleHelper {
    private val gson = Gson()

    fun <T> getGsonedObject(handle: FileHandle, clazz: Class<T>): T? {
        handle.use {
            val stream = it.open() ?: throw IOException("Can't open $it")
            return InputStreamReader(stream, Charsets.UTF_8).use { reader -> gson.fromJson(reader, clazz) }
        }
    }

    /**
     * Null when there is no handle or it can't be opened.
     */
    fun <T> getGsonFromPossiblyNullFileHandle(handle: FileHandle?, clazz: Class<T>): T? {
        handle ?: return null
        return try {
            getGsonedObject(handle, clazz)
        } catch (e: IOException) {
            null
        }
    }
}
