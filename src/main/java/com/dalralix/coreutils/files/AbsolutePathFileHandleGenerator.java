/*
 * Resolves relative paths against a base folder on the file system and hands out FileHandle
 * objects for files that exist there. createFileHandle(String) checks existence first and returns
 * null otherwise. The private overload wraps the File in an anonymous handle whose open returns a
 * new FileInputStream on each call, or null if the file cannot be opened.
 */
package com.dalralix.coreutils.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AbsolutePathFileHandleGenerator implements FileHandleGenerator {

    File mBaseFolder;

    public AbsolutePathFileHandleGenerator(File baseFolder)
    {
        mBaseFolder = baseFolder;
    }

    private FileHandle createFileHandle(final File file)
    {
        return new FileHandle() {

            private String cacheKey;
            {
                // The default cache key joins modification time and absolute path, so editing the
                // file changes the key; setCacheKey can replace it.
                cacheKey = file.lastModified() + "_" + file.getAbsolutePath();
            }

            @Override
            public InputStream open() {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    return null;
                }
            }

            @Override
            public void setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
            }

            @Override
            public String getCacheKey() {
                return cacheKey;
            }

            // The handle keeps no reference to the streams returned by open, so each caller closes
            // its own.
            @Override
            public void close()
                    throws IOException {

            }

        };
    }

    @Override
    public FileHandle createFileHandle(String path)
    {
        File file = new File(mBaseFolder, path);
        if (file.exists())
            return createFileHandle(file);
        return null;
    }

    @Override
    public boolean exists(String relativePath)
    {
        File file = new File(mBaseFolder, relativePath);
        return file.exists();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " has baseFolder " + mBaseFolder;
    }
}
