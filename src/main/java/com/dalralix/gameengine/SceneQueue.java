package com.dalralix.gameengine;

import com.dalralix.coreutils.Dlog;

import java.util.List;

import dalralix.com.runengine2.utils.Span;

/**
 * Ordered scenes for the UI and playback, indexed from the outside with queueOffset added.
 */
public class SceneQueue<T extends Span> {
    private static final boolean DLOG = false;

    private final List<SceneQueueItem<T>> mClipQueue;

    //number of clips that we won't play through the normal system as it has played in the past. This just
    //tells the UI how many to put in initially.
    private final int uiInitialClipIndex;

    //number of clips that we put into the queue
    private final int uiClipCount;

    /**
     * Entries counted before the list starts. getSize adds it and getClipAtIndex subtracts it:
     * with offset 3 and 5 listed items, the size is 8 and index 4 maps to list entry 1.
     */
    private int queueOffset = 0;

    public SceneQueue(List<SceneQueueItem<T>> clipQueue, int uiInitialClip, int uiClipCount) {
        // The caller's list is kept, so later appends through addQueuedClipList change that same
        // list.
        this.mClipQueue = clipQueue;
        this.uiInitialClipIndex = uiInitialClip;
        this.uiClipCount = uiClipCount;
    }

    public SceneQueue(List<SceneQueueItem<T>> items) {
        // Nothing is skipped: the UI starts at 0 and its count equals the list size.
        this(items, 0, items.size());
    }

    public List<SceneQueueItem<T>> getClipQueue() {
        return mClipQueue;
    }

    public void addQueuedClipList(List<SceneQueueItem<T>> list) {
        mClipQueue.addAll(list);
    }

    public SceneQueueItem<T> getLast() {
        // Throws when the list is empty.
        return mClipQueue.get(mClipQueue.size()-1);
    }

    public int getSize(){
        Dlog.i(this, "getSize() raw size: " + mClipQueue.size() + " offset: " + queueOffset + " reported size: " + (mClipQueue.size() + queueOffset));

        return  mClipQueue.size() + queueOffset;
    }

    public int getUiInitialClipIndex() {
        return uiInitialClipIndex;
    }

    public int getUiClipCount() {
        return uiClipCount;
    }

    public int getQueueOffset() {
        return queueOffset;
    }

    public void setQueueOffset(int i) {
        queueOffset = i;
    }

    public SceneQueueItem<T> getClipAtIndex(int i) {
        Dlog.i(this, "getClipAtIndex() index: " + i + " offset: " + queueOffset + " actual queue size: " + mClipQueue.size());

        // An index at or past the end returns null instead of throwing.
        if (i - getQueueOffset() >= mClipQueue.size())
            return null;

        return mClipQueue.get(i - queueOffset);
    }
}
