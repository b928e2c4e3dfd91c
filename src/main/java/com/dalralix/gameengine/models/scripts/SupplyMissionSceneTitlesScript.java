/*
 * Public fields holding the before- and after-completion titles for briefing, update and success
 * clips; none has a default, so all start null.
 */
package com.dalralix.gameengine.models.scripts;

public class SupplyMissionSceneTitlesScript {

    public String briefingClipPreCompletionTitle;
    public String briefingClipPostCompletionTitle;
    public String updateClipPreCompletionTitle;
    public String updateClipPostCompletionTitle;
    public String successClipPreCompletionTitle;
    public String successClipPostCompletionTitle;

}
