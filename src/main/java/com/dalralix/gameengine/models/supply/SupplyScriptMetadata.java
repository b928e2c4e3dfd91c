/*
 * Plain field holder for a supply's names, caption, icon entry and classification key, which
 * Supply reads.
 */
package com.dalralix.gameengine.models.supply;

import com.dalralix.gameengine.models.IconFileNameScript;

class SupplyScriptMetadata {

    String name;
    String pluralName;
    String singularName;
    String caption;
    IconFileNameScript icon;
    String classification;

}
