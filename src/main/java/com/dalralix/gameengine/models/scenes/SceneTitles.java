/*
 * Immutable pair of scene titles: one shown before the scene is completed and one shown after.
 */
package com.dalralix.gameengine.models.scenes;

public class SceneTitles {

    private final String mPreCompletionTitle;
    private final String mPostCompletionTitle;

    public SceneTitles(String preCompletionTitle, String postCompletionTitle) {
        mPreCompletionTitle = preCompletionTitle;
        mPostCompletionTitle = postCompletionTitle;
    }

    /**
     * The single-title form stores the same string in both fields, so new SceneTitles("Escape")
     * returns "Escape" from both getters.
     */
    public SceneTitles(String preAndPostCompletionTitle) {
        mPreCompletionTitle = preAndPostCompletionTitle;
        mPostCompletionTitle = preAndPostCompletionTitle;
    }

    public String getPreCompletionTitle() {
        return mPreCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return mPostCompletionTitle;
    }
}
