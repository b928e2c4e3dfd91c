/*
 * Builds a Collectable from an artefact Document. The constructor reads the script's metadata,
 * resolves the icon and the three artwork file names into FileHandles through the document's
 * getResource, and stores the results. The getters return those stored values, reuse the single
 * name for both say-name forms, and report colour resource 0.
 */
package com.dalralix.gameengine.models.artefact;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.gameengine.models.collectable.Collectable;
import com.dalralix.gameengine.models.documents.Document;

/**
 * Model class representing an artefact.
 */
public class Artefact implements Collectable {

    private final String        identifier;
    private final String        name;
    private final String        caption;
    private final FileHandle    iconHandle;
    private final FileHandle    largeThumbnail;
    private final FileHandle    fullSizeArtwork;
    private final FileHandle    smallThumbnail;

    /**
     * The document's script, its metadata, the icon and the artwork must all be non-null, or the
     * constructor throws NullPointerException when it dereferences them.
     */
    public Artefact(String identifier, Document<ArtefactScript> artefactDocument) {
        this.identifier = identifier;

        ArtefactScriptMetadata artefactScriptMetadata = artefactDocument.getScript().metadata;
        this.name = artefactScriptMetadata.getName();
        this.caption = artefactScriptMetadata.getCaption();
        // Each file name is resolved once, here. The getters then return these same handles and
        // never ask the document again.
        this.iconHandle = artefactDocument.getResource(artefactScriptMetadata.getIcon().pngFileName);
        this.smallThumbnail = artefactDocument.getResource(artefactScriptMetadata.getArtwork().getSmallThumbnailPngFileName());
        this.largeThumbnail = artefactDocument.getResource(artefactScriptMetadata.getArtwork().getLargeThumbnailPngFileName());
        this.fullSizeArtwork = artefactDocument.getResource(artefactScriptMetadata.getArtwork().getFullSizePngFileName());
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public int getAssociatedColourResource() {
        return 0; // artefacts have no associated colour
    }

    @Override
    public String getSayNameSingular() {
        return name;
    }

    /**
     * The plural is the same as the singular, because the metadata holds only one name.
     */
    @Override
    public String getSayNamePlural() {
        return name;
    }

    @Override
    public FileHandle getIconHandle() {
        return iconHandle;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public String getName() {
        return name;
    }

    public FileHandle getLargeThumbnail() {
        return largeThumbnail;
    }

    public FileHandle getFullSizeArtwork() {
        return fullSizeArtwork;
    }

    public FileHandle getSmallThumbnail() {
        return smallThumbnail;
    }
}
