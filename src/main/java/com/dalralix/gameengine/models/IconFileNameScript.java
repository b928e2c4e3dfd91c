/*
 * Holds an icon's PNG file name, empty by default, and toString returns it unchanged.
 */
package com.dalralix.gameengine.models;

public class IconFileNameScript {

    public String pngFileName = "";

    @Override
    public String toString() {
        return pngFileName;
    }
}
