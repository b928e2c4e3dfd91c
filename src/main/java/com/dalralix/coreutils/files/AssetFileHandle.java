/*
 * FileHandle that reads from the Android application's assets through the given Context, using the
 * File's path as the asset name. open returns null instead of throwing when the asset cannot be
 * opened, and close has nothing to release.
 */
package com.dalralix.coreutils.files;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileHandle implements FileHandle
{

    public static final String TAG = "AssetFileHandle";

    private File mFile;
    private Context mContext;
    private String mCacheKey;

    public AssetFileHandle(final Context context, final File file)
    {
        this.mContext = context;
        this.mFile = file;
        // The key joins modification time, absolute path and the file's string form; a null file
        // leaves the key null until setCacheKey is called.
        if (file != null)
            mCacheKey = file.lastModified()+"_"+file.getAbsolutePath()+"_"+file;
    }

    @Override
    public InputStream open()
    {
        InputStream is = null;
        try
        {
            is = mContext.getAssets().open(mFile.getPath());
        } catch (IOException e)
        {
        }

        return is;
    }

    public void close() throws IOException
    {

    }

    public String toString()
    {
        return "<" + this.getClass().getSimpleName() + " : path " + mFile.getPath() + ">";
    }

    public void setCacheKey(String key)
    {
        this.mCacheKey = key;
    }

    public String getCacheKey()
    {
        return mCacheKey;
    }
}
