/*
 * Lists the kinds of content document and maps each one to the string that DocumentsManifest and
 * DocumentLoader use as a path segment and in register keys.
 */
package com.dalralix.gameengine.models.documents;

public enum DocumentGroup {

    MISSIONS,
    MISSION_CATEGORIES,
    MISSION_WRAPPINGS,
    MISSION_LISTS,
    MISSION_LIST_SECTIONS,
    STRUCTURES,
    PICKUP_TABLES,
    SUPPLIES,
    ARTEFACTS,

    ARTICLES,
    MEMBERSHIP_BENEFITS,
    ADVERTS,

    /**
     * Virtual Races
     */
    RACE,

    /**
     * Training Mode
     */
    TRAINING_PLAN_COLLECTIONS,
    TRAINING_PLANS,

    /**
     * Achievements
     */
    ACHIEVEMENTS,

    VIRTUAL_RACES;

    /**
     * The string becomes a folder name: MISSIONS gives "missions", so the manifest list is read
     * from missions/list.json and bundle register keys look like missions/bundleId.
     */
    public String getIdentifierString() {
        switch (this) {
            case MISSIONS:
                return "missions";
            case MISSION_CATEGORIES:
                return "mission_categories";
            case MISSION_WRAPPINGS:
                return "mission_wrappings";
            case MISSION_LISTS:
                return "mission_lists";
            case MISSION_LIST_SECTIONS:
                return "mission_list_sections";
            case STRUCTURES:
                return "structures";
            case PICKUP_TABLES:
                return "pickup_tables";
            case SUPPLIES:
                return "supplies";
            case ARTEFACTS:
                return "artefacts";
            // Three strings differ from their constant names: ARTICLES maps to
            // article_collections, ADVERTS to ads, and RACE to races, which is separate from
            // VIRTUAL_RACES.
            case ARTICLES:
                return "article_collections";
            case MEMBERSHIP_BENEFITS:
                return "membership_benefits";
            case ADVERTS:
                return "ads";
            case RACE:
                return "races";
            case TRAINING_PLAN_COLLECTIONS:
                return "training_plan_collections";
            case TRAINING_PLANS:
                return "training_plans";
            case ACHIEVEMENTS:
                return "achievements";
            case VIRTUAL_RACES:
                return "virtual_races";
            // Every constant has a case, so this is reached only if a constant is added without a
            // string here.
            default:
                throw new RuntimeException("Unknown DocumentType " + this);
        }
    }
}
