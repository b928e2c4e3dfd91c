/*
 * Stores register entries as arrays internally and returns them as new mutable lists, leaving out
 * keys that have no paths.
 */
package com.dalralix.gameengine.models.documents.files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a document group key to its associated downloaded document bundle paths.
 */
@SuppressWarnings("all")
public class DocumentBundleRegister {

    private final Map<String, String[]> docBundleEntries = new HashMap<>();

    public DocumentBundleRegister(Map<String, List<String>> entries) {
        for (Map.Entry<String, List<String>> entry : entries.entrySet()) {
            // Each list is copied into an array, so later changes to the caller's lists do not
            // reach the register.
            docBundleEntries.put(entry.getKey(), entry.getValue().toArray(new String[0]));
        }
    }

    /**
     * @return A map of all contents bundle entries
     */
    public Map<String, List<String>> getEntries() {
        Map<String, List<String>> entries = new HashMap<>();
        for (Map.Entry<String, String[]> entry : docBundleEntries.entrySet()) {
            // Null or empty arrays are left out: {"missions/a": [p1], "races/b": []} returns only
            // missions/a.
            if (entry.getValue() != null && entry.getValue().length > 0) {
                entries.put(entry.getKey(), new ArrayList<>(Arrays.asList(entry.getValue())));
            }
        }
        return entries;
    }

}
