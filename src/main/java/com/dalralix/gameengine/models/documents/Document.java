package com.dalralix.gameengine.models.documents;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;

/**
 * This is the top level object for all Json documents.
 * The script contains serializable data specific to the document type.
 * Each document (mission, article, scene etc) has a version for identification.
 * Optionally the document can also have a bundle associated.
 */
public class Document<T extends Script> implements ResourceProvider {

    private final int mVersion;
    private final T mScript;
    private final DocumentBundle<T> mBundle;


    /**
     * Package-private, so documents are only created from inside this package. The bundle must be
     * non-null, because most accessors dereference it.
     */
    Document(final int version, final DocumentBundle<T> bundle, final T script) {
        mVersion = version;
        mBundle = bundle;
        mScript = script;
    }


    /**
     * @return The version associated with the script.
     */
    public int getVersion() {
        return mVersion;
    }


    /**
     * @return The metadata associated with the document
     */
    public T getScript() {
        return mScript;
    }


    /**
     * Documents exist either as preloaded or downloaded.
     *
     * @return True if it is a preloaded document.
     */
    public boolean isPreloaded() {
        // Reads the flag fixed when the bundle was constructed.
        return mBundle.getIsPreloaded();
    }


    /**
     * Gets a file resource contained within the document bundle
     *
     * @param assetName The relative name of the asset to fetch
     * @return FileHandle of the resource
     */
    @Override
    public FileHandle getResource(String assetName) {
        return mBundle.getResource(assetName);
    }


    /**
     * Gets the path of an asset within the document bundle when a file handle isn't necessary
     *
     * @param assetName The relative name of the asset to fetch
     * @return The relative path
     */
    @Override
    public String getResourcePath(String assetName) {
        // Returns the same relative path that getResource opens, without creating a handle.
        return mBundle.getAssetRelativePath(assetName);
    }


    /**
     * @return True if this document contains resources
     */
    public boolean hasBundle() {
        // A bundle info version of zero or less counts as no bundle. A missing version field
        // deserializes to zero.
        return (mBundle.getInfo() != null && mBundle.getInfo().getVersion() > 0);
    }


    @Override
    public String toString() {
        // On first use this loads info.json through the bundle's lazy getInfo().
        return getClass().getSimpleName()
                + "\n\tscript version: " + mVersion
                + "\n\tbundle version: " + (mBundle.getInfo() == null ? "none" : mBundle.getInfo().getVersion())
                + "\n\tscript: " + getScript().toString();
    }
}
