package com.dalralix.gameengine.models.documents.files;

import android.content.res.AssetFileDescriptor;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.FileHandleHelper;
import com.dalralix.gameengine.models.documents.DocumentInfo;
import com.dalralix.gameengine.models.documents.Script;

import java.io.File;

/**
 * Layout: info.json and script.json sit at the bundle root, and assets sit under "resources". Info
 * and script are read lazily and then cached.
 */
public abstract class DocumentBundle<T extends Script> {

    private static final String SCRIPT_JSON = "script.json";
    private static final String INFO_JSON = "info.json";
    private static final String RESOURCES_FOLDER = "resources";

    private final FileHandleGenerator mGenerator;
    private final Class<T> mScriptClass;
    private DocumentInfo mInfo;
    private T mScript;
    private final boolean mIsPreloaded;

    public DocumentBundle(boolean isPreloaded, FileHandleGenerator generator, Class<T> scriptClass) {
        mGenerator = generator;
        mScriptClass = scriptClass;
        mIsPreloaded = isPreloaded;
    }

    /**
     * Returns a handle to the bundle info file
     *
     * @return a handle to the bundle info file
     */
    private FileHandle getInfoFile() {
        // Without a generator this returns null, and getInfo passes that on to
        // getGsonFromPossiblyNullFileHandle.
        if (mGenerator == null) {
            return null;
        }
        return mGenerator.createFileHandle(INFO_JSON);
    }

    /**
     * Returns a handle to the bundle script file
     *
     * @return a fileHandle to the bundle script file
     */
    private FileHandle getScriptFile() {
        if (mGenerator == null) {
            return null;
        }
        return mGenerator.createFileHandle(SCRIPT_JSON);
    }

    /**
     * Info does not get set externally, it gets deserialized
     *
     * @return Meta data around a given bundle
     */
    public DocumentInfo getInfo() {
        // Read at most once while the result is non-null. A null result is retried on the next
        // call.
        if (mInfo == null) {
            mInfo = FileHandleHelper.INSTANCE.getGsonFromPossiblyNullFileHandle(getInfoFile(), DocumentInfo.class);
        }
        return mInfo;
    }

    /**
     * Either a script has been set manually via setScript() or it is generated on demand.
     *
     * @return A Document Script object
     */
    public T getScript() {
        // A script from setScript takes precedence. Setting null makes the next call read
        // script.json again.
        if (mScript == null) {
            mScript = FileHandleHelper.INSTANCE.getGsonFromPossiblyNullFileHandle(getScriptFile(), mScriptClass);
        }
        return mScript;
    }

    /**
     * Sets the script directly instead of reading it from the bundle
     *
     * @param script model object converted to script
     */
    public void setScript(T script) {
        mScript = script;
    }

    /**
     * Gets a file resource contained within the document bundle
     *
     * @param assetName The relative name of the asset to fetch
     * @return FileHandle of the resource
     */
    public FileHandle getResource(String assetName) {
        // Requires a generator; if none was supplied, this throws a NullPointerException.
        String path = getAssetRelativePath(assetName);
        return mGenerator.createFileHandle(path);
    }

    /**
     * Gets the relative path for a bundled media file for a given asset name
     *
     * @param assetName asset to get the relative path for
     * @return a String for the relative path
     */
    public String getAssetRelativePath(String assetName) {
        // For example, "icon.png" gives "resources/icon.png" where the separator is "/".
        return RESOURCES_FOLDER + File.separator + assetName ;
    }

    /**
     * Meant to be avoided where possible since resources should be accessible via a filehandle.
     *
     * @param assetName The name of the asset to fetch the descriptor for
     * @return AssetFileDescriptor interface so that the file can be used with MediaPlayer.setDataSource()
     */
    public abstract AssetFileDescriptor getAssetFileDescriptor(String assetName);

    /**
     * @return The deployment method of the bundle
     */
    public boolean getIsPreloaded() {
        return mIsPreloaded;
    }

    /**
     * @return True if it contains a generator to extract FileHandles
     */
    public boolean hasFileHandleGenerator() {
        return mGenerator != null;
    }
}
