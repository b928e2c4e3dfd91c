/*
 * Prefixes each path with its own base folder, then hands both lookup and existence checks to an
 * inner generator, so generators can be stacked to nest folders.
 */
package com.dalralix.coreutils.files;

import java.io.File;

public class WrappingHandleGenerator implements FileHandleGenerator {


    FileHandleGenerator mInnerGenerator;
    File mBaseFolder;
    public WrappingHandleGenerator(FileHandleGenerator innerGenerator, File baseFolder)
    {
        mInnerGenerator = innerGenerator;
        mBaseFolder = baseFolder;
    }

    @Override
    public FileHandle createFileHandle(String path)
    {
        // For example, base "levels" and path "a.png" pass "levels/a.png" to the inner generator,
        // which may join its own base folder in turn.
        File file = new File(mBaseFolder, path);
        return mInnerGenerator.createFileHandle(file.getPath());
    }

    @Override
    public boolean exists(String relativePath)
    {
        File file = new File(mBaseFolder, relativePath);
        return mInnerGenerator.exists(file.getPath());
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " has baseFolder " + mBaseFolder;
    }
}
