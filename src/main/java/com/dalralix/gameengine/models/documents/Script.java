package com.dalralix.gameengine.models.documents;

/**
 * Scripts contain json which defines attributes of JsonDocuments, Missions for instance.
 * Script objects can optionally provide references to resources contained within its DocumentBundle
 */
@SuppressWarnings("unused")
public class Script {
}
