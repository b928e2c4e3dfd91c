package com.dalralix.gameengine.models.documents;

/**
 * Location in which the document is accessed
 * Preloaded = Bundled with the APK
 * Downloaded = Downloaded from the server
 */
public enum DocumentLocation {
    /**
     * DocumentBundle records the same distinction as its isPreloaded boolean.
     */
    PRELOADED,
    DOWNLOADED
}
