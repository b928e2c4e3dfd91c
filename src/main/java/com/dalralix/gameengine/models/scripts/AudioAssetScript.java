/*
 * Audio clip entry from script data, with the duration defaulting to 0 and the file name to empty.
 */
package com.dalralix.gameengine.models.scripts;

public class AudioAssetScript {
    Double duration = 0d;
    String fileName = "";

    public Double getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }
}
