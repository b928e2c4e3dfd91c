/*
 * Wraps a list of manifest paths. DocumentLoader reads it from a legacy JSON register file and
 * takes its entries list as is.
 */
package com.dalralix.gameengine.models.documents.files;

import java.util.ArrayList;
import java.util.List;

public class DocumentsManifestRegister {

    private List<String> docManifestEntries = new ArrayList<>();

    public DocumentsManifestRegister (List<String> entries) {
        docManifestEntries = entries;
    }

    public List<String> getEntries() {
        return docManifestEntries;
    }

}
