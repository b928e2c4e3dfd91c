/*
 * Turns each scene script of a mission bundle into a TimedScene, keeping script order and passing
 * the same bundle to every scene.
 */
package com.dalralix.gameengine.models.detail;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.gameengine.models.MissionDetails;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scenes.TimedScene;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

import java.util.List;

public class TimedDetails implements MissionDetails {

    private final List<TimedScene> scenes;

    public TimedDetails(final DocumentBundle<MissionScript> doc) {
        // The bundle's script must be non-null here. Only the primary scene list is mapped, so
        // secondary scenes are not included, unlike RaceDetails.
        scenes = MapperUtils.map(doc.getScript().getScenes(), new Mapper<SceneScript, TimedScene>() {
            @Override
            public TimedScene map(SceneScript script) {
                return new TimedScene(script, doc);
            }
        });
    }

    public List<TimedScene> getScenes() {
        return scenes;
    }
}
