package com.dalralix.gameengine.models.documents;

import java.util.ArrayList;
import java.util.List;

public class DocumentList {

    private final List<DocumentListEntry> entries = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers alter this DocumentList.
     */
    public List<DocumentListEntry> getEntries() {
        return entries;
    }

    /**
     * Searches for a specific entry by its id
     * @param name Id of the entry to search for
     * @return The DocumentListEntry, or an empty entry when not found
     */
    public DocumentListEntry getEntry(String name) {
        // Returns the first matching entry. When none matches, it returns a new default entry,
        // never null.
        for (DocumentListEntry entry : getEntries()) {
            if (entry.getId().equals(name)) {
                return entry;
            }
        }
        return new DocumentListEntry();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DocumentList:");
        for (DocumentListEntry entry : entries) {
            builder.append("\n");
            builder.append("\t");
            builder.append(entry.toString());
        }
        return builder.toString();
    }
}
