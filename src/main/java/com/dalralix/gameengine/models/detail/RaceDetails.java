/*
 * Builds a mission's race scene list from its bundle's script. Primary scenes come first and
 * secondary scenes follow, and each scene is flagged with the list it came from.
 */
package com.dalralix.gameengine.models.detail;

import com.dalralix.gameengine.models.MissionDetails;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scenes.RaceScene;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

import java.util.ArrayList;
import java.util.List;

public class RaceDetails implements MissionDetails {

    private final List<RaceScene> scenes = new ArrayList<>();

    public RaceDetails(DocumentBundle<MissionScript> doc) {
        MissionScript script = doc.getScript();
        // A bundle with no script yields an empty scene list instead of failing.
        if (script != null) {
            List<SceneScript> primaryScenes = script.getScenes();
            addScenes(primaryScenes, doc, true);

            List<SceneScript> secondaryScenes = script.getSecondaryScenes();
            addScenes(secondaryScenes, doc, false);
        }
    }

    public List<RaceScene> getScenes() {
        return scenes;
    }

    private void addScenes(List<SceneScript> sceneScripts, DocumentBundle<MissionScript> doc, boolean isPrimary) {
        // Either scene list may be absent from the script, so a null list is skipped and the other
        // list still loads.
        if (sceneScripts == null) {
            return;
        }
        int count = sceneScripts.size();
        for (int i = 0; i < count; i++) {
            SceneScript script = sceneScripts.get(i);
            RaceScene scene = new RaceScene(script, doc, isPrimary);
            scenes.add(scene);
        }
    }
}
