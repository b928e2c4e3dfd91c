/*
 * Script type for artefacts, whose metadata field holds the name, caption, icon and artwork file
 * names.
 */
package com.dalralix.gameengine.models.artefact;

import com.dalralix.gameengine.models.documents.Script;

public class ArtefactScript extends Script {

    public ArtefactScriptMetadata metadata;
}
