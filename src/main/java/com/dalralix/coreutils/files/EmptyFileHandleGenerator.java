/*
 * Generator with no backing storage: exists is always false and createFileHandle always returns
 * null, the same result other generators give for absent files.
 */
package com.dalralix.coreutils.files;

public class EmptyFileHandleGenerator implements FileHandleGenerator {

    @Override
    public String toString()
    {
        return this.getClass().getSimpleName() + " NO baseFolder ";
    }

    @Override
    public boolean exists(String relativePath)
    {
        return false;
    }

    @Override
    public FileHandle createFileHandle(String relativePath)
    {
        return null;
    }

}
