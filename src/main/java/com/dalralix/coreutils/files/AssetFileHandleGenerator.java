package com.dalralix.coreutils.files;

import android.content.Context;

import com.dalralix.coreutils.StreamUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Joins paths to the base folder and looks them up in the app's assets.
 */
public class AssetFileHandleGenerator implements FileHandleGenerator {


    public static final String TAG = "AssetFileHandleGenerator";
    private Context mContext;

    File mBaseFolder;

    public AssetFileHandleGenerator(Context context, File baseFolder)
    {
        mContext = context;
        mBaseFolder = baseFolder;
    }

    private FileHandle createFileHandle(File file)
    {
        return new AssetFileHandle(mContext, file);
    }

    @Override
    public FileHandle createFileHandle(String path)
    {
        // A null base folder leaves the path as given.
        File file = new File(mBaseFolder, path);
        FileHandle result = createFileHandle(file);

        // we have to try and open the InputStream.  That's the only way we know if the
        // file or asset exists.
        InputStream stream = result.open();
        if (stream == null) {
            return null;
        }
        // The stream was only opened to confirm the asset exists.
        StreamUtils.closeQuietly(stream);
        return result;
    }

    @Override
    public boolean exists(String relativePath)
    {
        // Existence is probed by actually opening the asset, so each check costs an open.
        FileHandle file = createFileHandle(relativePath);
        return file != null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " has baseFolder " + mBaseFolder;
    }
}
