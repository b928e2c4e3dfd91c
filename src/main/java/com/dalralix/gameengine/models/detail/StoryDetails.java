/*
 * Turns each scene script of a mission bundle into a StoryScene, keeping script order and passing
 * the same bundle to every scene.
 */
package com.dalralix.gameengine.models.detail;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.gameengine.models.MissionDetails;
import com.dalralix.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.gameengine.models.scenes.StoryScene;
import com.dalralix.gameengine.models.scripts.MissionScript;
import com.dalralix.gameengine.models.scripts.SceneScript;

import java.util.List;

public class StoryDetails implements MissionDetails {

    private final List<StoryScene> scenes;

    public StoryDetails(final DocumentBundle<MissionScript> doc) {
        // The bundle's script must be non-null here. Only the primary scene list is mapped, so
        // secondary scenes are not included, unlike RaceDetails.
        scenes = MapperUtils.map(doc.getScript().getScenes(), new Mapper<SceneScript, StoryScene>() {
            @Override
            public StoryScene map(SceneScript script) {
                return new StoryScene(script, doc);
            }
        });
    }

    public List<StoryScene> getScenes() {
        return scenes;
    }
}
