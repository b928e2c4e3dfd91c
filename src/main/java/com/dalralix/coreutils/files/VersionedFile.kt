package com.dalralix.coreutils.files

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dalralix.coreutils.Box
import com.dalralix.coreutils.StringUtilities
import com.dalralix.coreutils.observable.Observable
import com.dalralix.coreutils.observable.Source
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class encapsulates the storage of a versioned document on local storage. It also handles
 * an arbitrary number of previous versions. This class is itself immutable, but instances could
 * share the same underlying versions on storage. Make sure you have mutual exclusion on calls
 * to addVersion() if doing that.
 */
class VersionedFile(private val mFolderPath: File)
{
    companion object
    {
        private const val TAG = "VersionedFile"
        private const val DLOG = false
        private const val cFileNamesKey = "filenames"
        private const val cVersionsListFileName = "versions.json"
        private val sGson: Gson = Gson()

        private fun getVersionsPath(folder: File) = File(folder, cVersionsListFileName)

        fun getFileNamesFromDisk(parent: File): List<String>
        {
            val versionsPath = getVersionsPath(parent)
            return if (!versionsPath.exists())
                emptyList()
            else
            {
                val string = StringUtilities.getString(versionsPath)
                var data: FileData? = null
                try
                {
                    // A malformed manifest is treated as having no versions rather than failing
                    // construction.
                    data = sGson.fromJson(string, FileData::class.java)
                }
                catch (e: JsonSyntaxException)
                {
                    if(DLOG) Log.e(TAG, "Bad manifest file: " + parent.path)
                }

                // The apply binds to emptyList() alone, so the log runs only when no data was
                // parsed; a parsed manifest returns its list unchanged.
                data?.filenames ?: emptyList<String>()
                    .apply {
                        if (DLOG) Log.e(TAG, "null DocumentsManifestRegister found despite file existing. " +
                                if (string == null) "Null string read from manifest file"
                                else "String length: " + string.length)
                    }
            }
        }
    }

    /**
     * The field name must stay equal to cFileNamesKey, because the manifest is written from a map
     * under that key and read back into this class.
     */
    private inner class FileData
    {
        var filenames: List<String> = ArrayList()
    }


    /**
     * All state is kept in this Observable. This can get flipped at any time
     * so we need to keep the 'Box' wrapper property in messages. We need to do that
     * so that we always get notified if the contents change. Since this value is a source,
     * and we forward some property of it, we need another Observable.
     */
    private val mRelativeFileNamesSource: Source<List<String>?> = Source<List<String>?>(null)

    /**
     * This is the exposed property of this instance. It simply forwards updates about
     * the changes to the stored versions, up to the last one and provides a pointer
     * to a File corresponding to it. The property self caches on use so that
     * it does not need to be recreated with every instance if it gets used.
     */
    val contentsFile: Observable<Box<File?>> by lazy {
        mRelativeFileNamesSource.observable.map { fileNameList ->
            when {
                fileNameList.isNullOrEmpty() -> Box<File?>(null)
                else -> Box<File?>(File(mFolderPath, fileNameList.last()))
            }
        }
    }

    init
    {
        // The folder must exist before the manifest is written or a new version is renamed or
        // copied into it.
        mFolderPath.mkdirs()
        // Every put rewrites versions.json in full, since FileWriter truncates, and a null list is
        // written as an empty one. The manifest on disk therefore tracks the in-memory list.
        mRelativeFileNamesSource.observable.addObserver { fileNames ->
            val dataToWrite = HashMap<String, Any?>()
            dataToWrite[cFileNamesKey] = fileNames ?: emptyList<String>()

            sGson.toJson(dataToWrite)?.apply {
                try {
                    val versionsPath = getVersionsPath(mFolderPath)
                    FileWriter(versionsPath).use {
                        it.write(this)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // We put here the job to remove all but the last file and file entry, which should happen
        // on a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Keeps only the newest entry: ["a.z","b.z","c.z"] deletes a.z and b.z, then publishes
            // ["c.z"], which also rewrites the manifest. An empty or missing manifest publishes an
            // empty list.
            getFileNamesFromDisk(mFolderPath).toMutableList()
                .apply {
                    while(this.size > 1)
                    {
                        val firstPath = this.removeFirst()
                        // A failed delete is ignored, and the name is still dropped, so that file
                        // stops being tracked.
                        try{ File(mFolderPath, firstPath).delete() } catch(e: Exception){}
                    }
                }
                .apply {
                    synchronized(mRelativeFileNamesSource) {
                        // Versions that addVersion put in meanwhile are newer than those on disk,
                        // so they stay, after them.
                        mRelativeFileNamesSource.observable.current?.let { added -> addAll(added - this) }
                        mRelativeFileNamesSource.put(this)
                    }
                }
        }
    }

    /**
     * To be called from a coroutine, suspends until it is finished deleting.
     * Note this not threadsafe or coroutine safe. It may interfere with an
     * addVersion running concurrently in another thread/coroutine on the same
     * file.
     */
    suspend fun deleteAllVersionsAsync()
    {
        coroutineScope {
            withContext(Dispatchers.IO) {
                // The names come from the manifest on disk, not from the in-memory list.
                for (filePath in getFileNamesFromDisk(mFolderPath)) {
                    try {
                        File(mFolderPath, filePath).delete()
                    } catch (e: Exception) {
                    }
                }
            }

            // This runs only after every delete has finished, and it rewrites the manifest as
            // empty.
            mRelativeFileNamesSource.put(emptyList())

        }
    }

    fun deleteAllVersions()
    {
        // Fire-and-forget: this returns before anything is deleted.
        CoroutineScope(Dispatchers.IO).launch {
            deleteAllVersionsAsync()
        }
    }

    fun addVersion(file: File): Boolean
    {
        // A random name keeps a new version from overwriting one that is still listed.
        val newRelativeName = UUID.randomUUID().toString() + ".z"
        val success = FileUtils.renameOrCopy(file, getFileForFileName(newRelativeName))
        if(success)
        {
            // The new name is appended last, which is the position contentsFile treats as the
            // current version.
            synchronized(mRelativeFileNamesSource) {
                mRelativeFileNamesSource.observable.current
                    .let { currentArray ->
                        (currentArray?.toMutableList()
                            ?: ArrayList())
                            .apply {
                                add(newRelativeName)
                            }
                    }
                    .apply {
                        mRelativeFileNamesSource.put(this)
                    }
            }
        } else {
            // On failure, neither the list nor the manifest changes.
            Log.w(TAG, "doc addVersion() copy failed")
        }
        return success
    }

    private fun getFileForFileName(fileName: String): File
    {
        return File(mFolderPath, fileName)
    }
}
