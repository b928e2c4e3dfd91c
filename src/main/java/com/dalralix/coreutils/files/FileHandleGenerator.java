package com.dalralix.coreutils.files;

/**
 * Creates {@link FileHandle}s for paths relative to some storage: a folder, the assets or a zip.
 */
public interface FileHandleGenerator {

    /**
     * @return A handle for the path, or null when it can't be served
     */
    FileHandle createFileHandle(String relativePath);

    boolean exists(String relativePath);
}
