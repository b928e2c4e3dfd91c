/*
 * Holds the display data for an audio run event, namely an icon id, titles for before and after
 * completion, a caption, an artwork path and a scene identifier, together with the start and end
 * times that the run events stamp. The icon is fixed at construction. Every other field can be
 * changed afterwards through setters.
 */
package com.dalralix.gameengine.audio.runEvents;

import java.util.Date;

import dalralix.com.runengine2.runevents.RunEventInfo;

public class AudioRunEventInfo implements RunEventInfo {

    /**
     * Chosen once per event, since mIconId is final and has no setter.
     */
    public enum ICON_ID {
        NONE,
        PAUSE,
        CHASE,
        CLIP,
        MUSIC,
        EMPTY
    }

    private final ICON_ID mIconId;
    /**
     * Left null by the one-argument constructor until set explicitly, as are the caption and
     * artwork path.
     */
    private String mPreCompletionTitle;
    private String mPostCompletionTitle;
    private String mCaption;
    private String mArtworkPath;
    /**
     * Has no constructor parameter, so it is null unless setSceneIdentifier is called.
     */
    private String sceneIdentifier;

    /**
     * Both stay null until the run events set them. The start time is set when FIRED arrives and
     * the end time when the audio node finishes, so a null end time means the clip has not
     * finished.
     */
    private Date mStartTime, mEndTime;

    public AudioRunEventInfo(ICON_ID iconId) {
        mIconId = iconId;
    }

    public AudioRunEventInfo(ICON_ID iconId, String preCompletionTitle, String postCompletionTitle, String caption, String artworkPath) {
        mIconId = iconId;
        mPreCompletionTitle = preCompletionTitle;
        mPostCompletionTitle = postCompletionTitle;
        mCaption = caption;
        mArtworkPath = artworkPath;
    }

    public ICON_ID getIconId() {
        return mIconId;
    }

    public String getPreCompletionTitle() {
        return mPreCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return mPostCompletionTitle;
    }

    public void setPreCompletionTitle(String title) {
        mPreCompletionTitle = title;
    }

    public void setPostCompletionTitle(String title) {
        mPostCompletionTitle = title;
    }

    public void setCaption(String caption) {
        mCaption = caption;
    }

    public void setArtworkPath(String artworkPath) {
        mArtworkPath = artworkPath;
    }

    public String getCaption() {
        return mCaption;
    }

    public String getArtworkPath() {
        return mArtworkPath;
    }

    @Override
    public Date getStartTime() {
        return mStartTime;
    }

    @Override
    public void setStartTime(Date startTime) {
        mStartTime = startTime;
    }

    @Override
    public Date getEndTime() {
        return mEndTime;
    }

    @Override
    public void setEndTime(Date endTime) {
        mEndTime = endTime;
    }

    public void setSceneIdentifier(String sceneIdentifier) {
        this.sceneIdentifier = sceneIdentifier;
    }

    public String getSceneIdentifier() {
        return sceneIdentifier;
    }

}
