/*
 * Picks the FileHandleGenerator to serve: the newest stored version, read as a zip, when that file
 * exists, or else the preloaded generator, with isPreloaded telling which. Each version change
 * re-emits the choice, and adding and deleting forward to the VersionedFile.
 */
package com.dalralix.coreutils.files

import com.dalralix.coreutils.observable.Observable
import java.io.File

class VersionedFileHandleGenerator(folder: File, preloadedFileHandleGenerator: FileHandleGenerator)
{
    private val mVersionedFile = VersionedFile(folder)
    val fileHandleGenerator: Observable<FileHandleGeneratorProvider> by lazy {
        // A box holding null and a version file missing on disk both fall back to the preloaded
        // generator.
        mVersionedFile.contentsFile.map { handleBox ->
            when
            {
                (handleBox.getValue()?.exists() ?: false) -> FileHandleGeneratorProvider(false, ZipFileHandleGenerator(handleBox.getValue()!!))
                else -> FileHandleGeneratorProvider(true, preloadedFileHandleGenerator)
            }
        }
    }

    fun delete(){ mVersionedFile.deleteAllVersions() }
    fun addVersion(file: File): Boolean = mVersionedFile.addVersion(file)

    class FileHandleGeneratorProvider(val isPreloaded: Boolean, val generator: FileHandleGenerator)
}
