/*
 * Script type whose parsed content carries the supply's metadata block.
 */
package com.dalralix.gameengine.models.supply;

import com.dalralix.gameengine.models.documents.Script;

public class SupplyScript extends Script {

    SupplyScriptMetadata metadata;
}
