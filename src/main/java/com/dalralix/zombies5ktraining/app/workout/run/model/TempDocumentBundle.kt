/*
 * Serves an in-memory mission script as a document bundle whose resources are read from the app's
 * bundled assets under the audio folder. getResource hands out a file handle that opens the asset
 * lazily and reuses one buffered stream. getAssetFileDescriptor opens a fresh descriptor for the
 * same path on each call.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.dalralix.coreutils.files.FileHandle
import com.dalralix.gameengine.models.documents.files.DocumentBundle
import com.dalralix.gameengine.models.scripts.MissionScript
import java.io.BufferedInputStream
import java.io.InputStream
import okhttp3.internal.Util

class TempDocumentBundle(
        val context: Context,
        private val missionScript: MissionScript
) : DocumentBundle<MissionScript>(true, null, MissionScript::class.java) {


    override fun getScript(): MissionScript {
        return missionScript
    }

    override fun getResource(resourceName: String): FileHandle {
        return object : FileHandle {

            /**
             * The stream is opened on the first open() call; later open() calls return the same
             * stream, so its read position carries over.
             */
            val inputStream: InputStream by lazy {
                BufferedInputStream(context.assets.openFd("audio/$resourceName").createInputStream())
            }

            override fun open(): InputStream {
                return inputStream
            }

            override var cacheKey: String?
                get() = "audio/$resourceName"
                set(value) {
                    // Do nothing
                }

            override fun close() {
                Util.closeQuietly(inputStream)
            }

        }
    }

    override fun getAssetFileDescriptor(resourceName: String): AssetFileDescriptor {
        return context.assets.openFd("audio/$resourceName")
    }

}
