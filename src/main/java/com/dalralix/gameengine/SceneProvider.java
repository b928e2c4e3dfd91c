/*
 * Contract for anything that can hand out a SceneQueue typed by span.
 */
package com.dalralix.gameengine;

import dalralix.com.runengine2.utils.Span;

public interface SceneProvider<T extends Span> {

    SceneQueue<T> getSceneQueue();
}
