/*
 * Plays a music track from a file path as a run event, reacting to the status values sent to the
 * subscriber from getRunEventStatusSubscriber. QUEUED creates a music node for the path and
 * follows the music volume setting. FIRED records the start time and queues that node on the
 * shared audio engine. The node's finish callback records the end time and completes the subject
 * that getEventCompletable wraps. When the status stream completes or errors, cleanup disposes the
 * volume subscription and finishes the node. No stream is owned here, so nothing is closed.
 */
package com.dalralix.gameengine.audio.runEvents;

import android.content.Context;
import android.util.Log;

import com.dalralix.gameengine.audio.AudioEngineInstance;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;
import com.dalralix.libs.audio.engine.nodes.FilePathAudioNode;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;

public class FilePathAudioRunEvent implements RunEventInterface {

    private static final String TAG = "FilePathAudioRunEvent";
    private final String mId;
    private final String mPath;
    /**
     * Used as the node's identifier on QUEUED instead of mId.
     */
    private final String mTrackName;

    /**
     * Held weakly. If the Context has been collected when FIRED arrives, the node is not queued.
     */
    private final WeakReference<Context> mContext;

    /**
     * Non-null only between QUEUED and cleanup, so FIRED outside that window is ignored.
     */
    private FilePathAudioNode mAudioNode;

    private final AudioRunEventInfo mRunEventInfo;
    /**
     * Completed only by the node's finish listener. Since a PublishSubject replays its terminal
     * event, completables obtained after the track ended still complete.
     */
    private final PublishSubject mCompletableSubject = PublishSubject.create();

    private Disposable mVolumeDisposable;

    private final AudioSettings mAudioSettings;

    private boolean mIsEnabled = true;

    public FilePathAudioRunEvent(String id,
                                 String path,
                                 String trackName,
                                 AudioSettings audioSettings,
                                 AudioRunEventInfo audioRunEventInfo,
                                 Context context) {
        mId = id;
        mPath = path;
        mTrackName = trackName;
        mAudioSettings = audioSettings;
        mRunEventInfo = audioRunEventInfo;
        mContext = new WeakReference<>(context);
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public Completable getEventCompletable() {
        return Completable.fromObservable(mCompletableSubject);
    }

    @Override
    public String toString() {
        return "<AudioClipRunEvent " + mId + " >";
    }

    @Override
    public Subscriber<RunEventStatus> getRunEventStatusSubscriber() {

        return new DefaultSubscriber<RunEventStatus>() {
            @Override
            public void onNext(RunEventStatus runEventStatus) {

                Log.d(TAG, this.toString() + " RunEventStatus: " + runEventStatus);

                switch (runEventStatus) {
                    case QUEUED:
                        // The node is keyed by track name, and null is passed for its third
                        // argument.
                        mAudioNode = new FilePathAudioNode(mTrackName, mPath, null, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        });
                        // Unlike the clip events, this node goes in the MUSIC group with
                        // ALLOW_LOWER layering, while it is still queued for the ANNOUNCEMENT and
                        // CLIP types.
                        mAudioNode.configureNodeByGroup(AudioNode.GROUP.MUSIC);
                        mAudioNode.queueNodeForTypes(AudioNode.GROUP.ANNOUNCEMENT, AudioNode.GROUP.CLIP);
                        mAudioNode.setLayeringMode(AudioNode.LAYERING_MODE.ALLOW_LOWER);

                        // Every emitted volume is curved and applied to the node held in
                        // mAudioNode at that moment. With null settings, no multiplier is set
                        // here.
                        if (mAudioSettings != null) {
                            mVolumeDisposable = mAudioSettings.getMusicVolumeFlow().subscribe(new Consumer<Float>() {
                                @Override
                                public void accept(Float vol) throws Exception {
                                    mAudioNode.setVolumeMultiplier(covertLinearValueToLog(vol));
                                }
                            });
                        }

                        break;
                    case FIRED:
                        if (mAudioNode != null) {

                            // Recorded before checking the Context, so it is set even if the node
                            // is never handed to the engine.
                            mRunEventInfo.setStartTime(new Date());
                            Context context = mContext.get();

                            if (context != null) {
                                //Start the event
                                AudioEngineInstance.INSTANCE.getInstance(context).queueNode(mAudioNode);
                            }
                        }

                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.e(TAG, toString(), t);
                // cleanup removes the finish listener, so an error before the track ends leaves
                // the event completable without completion.
                cleanup();
            }

            @Override
            public void onComplete() {
                cleanup();
            }
        };
    }

    @Override
    public synchronized void cleanup() {
        // Disposing before the node is cleared stops volume updates from reaching a node that is
        // being finished.
        if(mVolumeDisposable != null) {
            mVolumeDisposable.dispose();
        }
        if(mAudioNode != null) {
            // Cleared before finish() so that no later callback can set an end time or complete
            // the subject.
            mAudioNode.setNodeOnFinishedListener(null);
            mAudioNode.finish();
            mAudioNode = null;
        }
    }

    @Override
    public RunEventInfo getRunEventInfo() {
        return mRunEventInfo;
    }

    /**
     * Returns 2^v - 1. For example, 0 gives 0, 0.5 gives about 0.414 and 1 gives 1, so mid volumes
     * are reduced compared with a linear mapping.
     */
    private float covertLinearValueToLog(float value) {
        return ((float) Math.pow(2.0f, value - 1) * 2.0f) - 1;
    }
}
