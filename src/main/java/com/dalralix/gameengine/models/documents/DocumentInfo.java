package com.dalralix.gameengine.models.documents;

/**
 * Document bundle meta-data in json which is usually located in info.json
 */
@SuppressWarnings("unused")
public class DocumentInfo {

    /**
     * This is a hash value which should be used to track changes to the doc contents
     */
    private int version;

    /**
     * Zero when the field is absent from the json, which Document.hasBundle reads as no bundle.
     */
    public int getVersion() {
        return version;
    }

}
