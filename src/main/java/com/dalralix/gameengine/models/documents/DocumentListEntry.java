/*
 * Gson-filled version record for one document in a group's list.json, identified by the document's
 * name.
 */
package com.dalralix.gameengine.models.documents;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({ "unused", "FieldCanBeLocal" })
public class DocumentListEntry {

    // The JSON key documentName fills this id, which DocumentList.getEntry compares against the
    // requested name.
    @SerializedName("documentName")
    private final String id;
    private int currentVersion;
    private int lastAssetChangeVersion;
    private int minimumUsableVersion;
    private int documentSize;

    // Default constructor called by gson default
    public DocumentListEntry() {
        // An entry built here has an empty id and zero versions. DocumentList.getEntry returns
        // such an entry when no name matches.
        this.id = "";
    }

    public String getId() {
        return id;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public int getLastAssetChange() {
        return lastAssetChangeVersion;
    }

    public int getMinimumUsableVersion() {
        return minimumUsableVersion;
    }

    public int getSizeBytes() {
        return documentSize;
    }

    @Override
    public String toString() {
        return " current version " + currentVersion
                + " last asset version " + lastAssetChangeVersion;
    }
}
