/*
 * Immutable pairing of a ZombieScene with the RunEventPrompt that schedules it, both fixed at
 * construction.
 */
package com.dalralix.gameengine;

import com.dalralix.gameengine.models.scenes.ZombieScene;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.Span;

public class SceneQueueItem<T extends Span> {
    private final ZombieScene mScene;
    private final RunEventPrompt<T> mPrompt;

    public SceneQueueItem(ZombieScene sceneMetadata, RunEventPrompt<T> runEngineClipPrompt) {
        this.mScene = sceneMetadata;
        this.mPrompt = runEngineClipPrompt;
    }

    public ZombieScene getScene() {
        return mScene;
    }

    public RunEventPrompt<T> getPrompt() {
        return mPrompt;
    }

    @Override
    public String toString() {
        // Renders as <identifier @ prompt>; throws NullPointerException if either part was
        // constructed as null.
        return "<" + mScene.getIdentifier() + " @ " + mPrompt.toString() + ">";
    }
}
