/*
 * Holds one supply item read from a scripted document and exposes it through the Collectable
 * getters. The constructor copies the script's metadata into final fields and resolves the icon
 * file through the document, so after construction every getter just returns stored state.
 */
package com.dalralix.gameengine.models.supply;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.gameengine.models.collectable.Collectable;
import com.dalralix.gameengine.models.documents.Document;

public class Supply implements Collectable {


    /**
     * Maps each supply category to the lowercase key used in script classification strings.
     */
    public static enum SUPPLY_CLASS {
        SPECIAL("special"),
        CLOTHING("clothing"),
        FOOD("food"),
        TECHNICAL("technical"),
        WEAPON("weapon"),
        MEDICAL("medical"),
        TOY("toy");


        private final String key;

        SUPPLY_CLASS(String k) {
            key = k;
        }

        public String getValue() {
            return key;
        }

        /**
         * Keys are matched ignoring case, so "Food" and "FOOD" both give FOOD. A null or unknown
         * value matches no key and throws IllegalArgumentException.
         */
        public static SUPPLY_CLASS getEnum(String value) {
            for (SUPPLY_CLASS e : SUPPLY_CLASS.values()) {
                if (e.getValue().equalsIgnoreCase(value)) {
                    return e;
                }
            }

            throw new IllegalArgumentException();
        }
    }


    private final String identifier;
    private final String sayNamePlural;
    private final String sayNameSingular;
    private final String name;
    private final String caption;
    private final FileHandle iconHandle;
    /**
     * Kept as the raw script string and only converted to SUPPLY_CLASS when getClassification
     * runs, so an unknown value does not fail construction.
     */
    private final String classification;


    public Supply(String filename, Document<SupplyScript> doc) {
        // The script, its metadata and the metadata's icon entry must all be non-null, or
        // construction throws a NullPointerException.
        SupplyScriptMetadata metadata = doc.getScript().metadata;
        // The identifier comes from the document's file name, not from the metadata.
        identifier = filename;
        sayNamePlural = metadata.pluralName;
        sayNameSingular = metadata.singularName;
        name = metadata.name;
        caption = metadata.caption;
        // The icon is looked up by its PNG file name as a resource of the same document.
        iconHandle = doc.getResource(metadata.icon.pngFileName);
        classification = metadata.classification;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getSayNameSingular() {
        return sayNameSingular;
    }

    @Override
    public String getSayNamePlural() {
        return sayNamePlural;
    }

    @Override
    public FileHandle getIconHandle() {
        return iconHandle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    private SUPPLY_CLASS getClassification() {
        return SUPPLY_CLASS.getEnum(classification);
    }

    @Override
    public int getAssociatedColourResource() {
        return 0;
    }
}
