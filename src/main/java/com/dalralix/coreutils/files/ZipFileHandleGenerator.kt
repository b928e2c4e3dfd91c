package com.dalralix.coreutils.files

import android.util.Log
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * FileHandleGenerator that serves its files as entries of a single zip file.
 */
class ZipFileHandleGenerator(var mZipFile: File) : FileHandleGenerator
{
    override fun createFileHandle(relativePath: String) : FileHandle
    {
        val handle = ZipFileHandle(mZipFile, relativePath)

        // The parent file is the zip file and the path is the path in the zip file -
        // combined with the lastModified time, this should be a good proxy for a content
        // hash
        handle.cacheKey = mZipFile.lastModified().toString() + "_" +
                mZipFile.absolutePath + "_" +
                relativePath
        // For example, lastModified 1000, zip /d/a.z and path p/x.png give "1000_/d/a.z_p/x.png".
        return handle
    }

    override fun toString() : String
    {
        val description = this@ZipFileHandleGenerator.javaClass.simpleName + " NO baseFolder "
        return description
    }

    // Returns true when the zip opens and contains the entry. A null path or any open
    // error returns false.
    override fun exists(relativePath: String?) : Boolean
    {
        if(relativePath == null) return false
        Log.i("ZipFileHandleGenerator", "Don't call exists on zip files!")
        // Opens the zip file and checks that the entry is present.
        return try {
            ZipFile(mZipFile).use { it.getEntry(relativePath) != null }
        }
        catch(e: Exception)
        {
            Log.e("ZipFileHandleGenerator", "open() error getting stream for " + relativePath + " " +  e.message, e)
            false
        }
    }


    private class ZipFileHandle(private val file: File, val entryPath: String): FileHandle
    {
        override var cacheKey: String? = null
        private var zipFile: ZipFile? = null
        var zipEntry: ZipEntry? = null

        override fun open() : InputStream?
        {
            val inStream = try
            {
                // The ZipFile is opened on the first open() and reused by later calls until
                // close().
                val zipFile = zipFile ?: ZipFile(file).apply{ this@ZipFileHandle.zipFile = this }
                // A missing entry leaves zipEntry null. getInputStream then throws, and the catch
                // turns that into a null return.
                val zipEntry = zipEntry ?: zipFile.getEntry(entryPath)
                        .apply { this@ZipFileHandle.zipEntry = this }
                // The stream reads from the shared ZipFile, so it must be consumed before close()
                // closes that file.
                val inStream = zipFile.getInputStream(zipEntry)
                inStream
            }
            catch(e: Exception)
            {
                Log.e("ZipFileHandle", "open() error getting stream for " + entryPath + " " +  e.message)
                null
            }
            return inStream
        }

        // Clearing both fields lets a later open() reopen the zip.
        override fun close()
        {
            zipFile?.close()
            zipFile = null
            zipEntry = null
        }
    }
}
