/*
 * Public fields holding one title for each interval clip kind; none has a default, so any unset
 * field stays null.
 */
package com.dalralix.gameengine.models.scripts;

public class IntervalTrainingSceneTitlesScript {

    public String jonesIntroClipTitle;
    public String departClipTitle;
    public String slowPrepClipTitle;
    public String breakClipTitle;
    public String jonesOutroClipTitle;
    public String fastPrepClipTitle;
    public String continueClipTitle;
    public String killClipTitle;
    public String storyOutroClipTitle;

}
