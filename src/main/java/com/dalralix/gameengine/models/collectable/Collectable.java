/*
 * Read-only view of a collectable item: its identifier, display and spoken names, caption, icon
 * file and colour resource.
 */
package com.dalralix.gameengine.models.collectable;

import com.dalralix.coreutils.files.FileHandle;

public interface Collectable {

    String getIdentifier();

    String getName();

    String getSayNamePlural();

    String getSayNameSingular();

    String getCaption();

    FileHandle getIconHandle();

    int getAssociatedColourResource();
}
