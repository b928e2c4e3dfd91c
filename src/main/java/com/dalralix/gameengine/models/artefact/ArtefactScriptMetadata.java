/*
 * Holds an artefact's name, caption, icon and artwork file names for Artefact to read. The fields
 * are package-private and only getters are offered, so they can be written only from inside this
 * package or by reflection. Any field left unset stays null.
 */
package com.dalralix.gameengine.models.artefact;

import com.dalralix.gameengine.models.IconFileNameScript;

public class ArtefactScriptMetadata {

    String                  name;
    String                  caption;
    IconFileNameScript      icon;
    ArtworkScript           artwork;

    public ArtworkScript getArtwork() {
        return artwork;
    }

    public IconFileNameScript getIcon() {
        return icon;
    }

    public String getCaption() {
        return caption;
    }

    public String getName() {
        return name;
    }

    /**
     * Holds the three artwork file names. Artefact passes each one, even a null one, to the
     * document's getResource.
     */
    public static class ArtworkScript {

        String smallThumbnailPngFileName;
        String largeThumbnailPngFileName;
        String fullSizePngFileName;

        public String getSmallThumbnailPngFileName() {
            return smallThumbnailPngFileName;
        }

        public String getFullSizePngFileName() {
            return fullSizePngFileName;
        }

        public String getLargeThumbnailPngFileName() {
            return largeThumbnailPngFileName;
        }
    }
}
