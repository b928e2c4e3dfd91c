/*
 * A closeable file source with an optional cache key and a stream opener.
 */
package com.dalralix.coreutils.files

import java.io.Closeable
import java.io.InputStream

interface FileHandle : Closeable {
    var cacheKey: String?
    fun open(): InputStream?
}
