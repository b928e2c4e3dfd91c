package com.dalralix.gameengine.models.documents;

import com.dalralix.coreutils.files.FileHandle;

/**
 * At a minimum, the ResourceProvider should return a public known accessible path to a given resource.
 */
public interface ResourceProvider {

    /**
     * Get a file handle to any resource provided.
     *
     * @param name The asset resource path.
     * @return the underlying file handle to provide.
     */
    FileHandle getResource(String name);

    /**
     * Gets the path to the resource if it is public accessible.
     *
     * @param name The resource.
     * @return the path to the resource.
     */
    String getResourcePath(String name);

}
