/*
 * Artefact pickup entry in a scene: a code, which starts null, and a time, which defaults to 0.
 */
package com.dalralix.gameengine.models.scripts;

public class ScriptedArtefactPickupScript {
    Double time = 0d;
    String code;

    public ScriptedArtefactPickupScript() {
    }

    public String getCode() {
        return code;
    }

    public Double getTime() {
        return time;
    }


}
