/*
 * Plays an audio clip read from a file and a FileHandle as a run event, driven by the status
 * values pushed into the subscriber returned from getRunEventStatusSubscriber. A QUEUED status
 * builds the clip node and starts following the music volume setting. A later FIRED status records
 * the start time and queues that node on the shared audio engine. When the node finishes, the end
 * time is recorded and the subject behind getEventCompletable completes. cleanup, run when the
 * status stream completes or fails, releases the volume subscription, the node and the stream.
 */
package com.dalralix.gameengine.audio.runEvents;

import android.content.Context;
import android.util.Log;

import com.dalralix.coreutils.StreamUtils;
import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.gameengine.audio.AudioEngineInstance;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;
import com.dalralix.libs.audio.engine.nodes.AssetFileAudioNode;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;

/**
 * A Run event for playing audio from a FileHandle
 *
 */

public class AssetFileAudioRunEvent implements RunEventInterface {

    private static final String TAG = "AssetFileAudioRunEvent";

    private final String mId;
    private final File mFile;
    /**
     * Handed to the node on QUEUED and closed in cleanup, so after this event ends the handle
     * should not be reused.
     */
    private final FileHandle mAudioStream;

    /**
     * Created on QUEUED and set back to null by cleanup, so a FIRED status that arrives before
     * QUEUED or after cleanup does nothing.
     */
    private AssetFileAudioNode mClipNode;
    private final AudioRunEventInfo mRunEventInfo;
    /**
     * Only the node's finish listener completes this subject. Because a PublishSubject replays its
     * terminal event to late subscribers, a completable taken after the clip ended still
     * completes.
     */
    private final PublishSubject mCompletableSubject = PublishSubject.create();

    private Disposable mVolumeDisposable;

    private final AudioSettings mAudioSettings;

    /**
     * Held weakly so this event does not keep the Context alive. If the Context has been collected
     * by the time FIRED arrives, the node is never queued.
     */
    private final WeakReference<Context> mContext;

    private boolean mIsEnabled = true;

    /**
     * Forwarded unchanged to the node's constructor on QUEUED.
     */
    private final boolean mPrepareAudio;

    public AssetFileAudioRunEvent(String id,
                                  File file,
                                  FileHandle stream,
                                  AudioSettings audioSettings,
                                  AudioRunEventInfo audioRunEventInfo,
                                  Context context,
                                  boolean prepareAudio) {
        mId = id;
        mFile = file;
        mAudioStream = stream;
        mAudioSettings = audioSettings;
        mRunEventInfo = audioRunEventInfo;
        mPrepareAudio = prepareAudio;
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
    public Subscriber<RunEventStatus> getRunEventStatusSubscriber() {
        return new DefaultSubscriber<RunEventStatus>() {
            @Override
            public void onNext(RunEventStatus runEventStatus) {
                Log.d(TAG, AssetFileAudioRunEvent.this.toString() + " RunEventStatus: " + runEventStatus);
                switch (runEventStatus) {
                    case QUEUED:
                        //Configures the clip node
                        mClipNode = new AssetFileAudioNode(mId, mFile, mAudioStream, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        }, mPrepareAudio);
                        mClipNode.configureNodeByGroup(AudioNode.GROUP.CLIP);
                        mClipNode.queueNodeForTypes(AudioNode.GROUP.ANNOUNCEMENT, AudioNode.GROUP.CLIP);
                        mClipNode.setLayeringMode(AudioNode.LAYERING_MODE.PAUSE_LOWER);

                        // Without settings there is no volume subscription and the node keeps its
                        // initial multiplier. Each value from the music volume flow is curved by
                        // covertLinearValueToLog and applied to whatever mClipNode holds at that
                        // moment.
                        if (mAudioSettings != null) {
                            mVolumeDisposable = mAudioSettings.getMusicVolumeFlow().subscribe(new Consumer<Float>() {
                                @Override
                                public void accept(Float vol) throws Exception {
                                    mClipNode.setVolumeMultiplier(covertLinearValueToLog(vol));
                                }
                            });
                        }
                        break;
                    case FIRED:
                        if (mClipNode != null) {
                            // The start time is recorded even when the context is gone and the
                            // node is not queued, so a start time alone does not show that
                            // playback began.
                            mRunEventInfo.setStartTime(new Date());
                            Context context = mContext.get();

                            if (context != null) {
                                //Start the event
                                AudioEngineInstance.INSTANCE.getInstance(context).queueNode(mClipNode);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.e(TAG, toString(), t);
                // cleanup detaches the finish listener, so after an error nothing completes
                // mCompletableSubject and the event completable stays pending.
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

        // Disposing first stops volume callbacks from reaching mClipNode while it is torn down and
        // nulled.
        if (mVolumeDisposable != null) {
            mVolumeDisposable.dispose();
        }

        if (mClipNode != null) {
            // The listener is cleared before finish(), so no later callback from the node can set
            // an end time or complete the subject.
            mClipNode.setNodeOnFinishedListener(null);
            mClipNode.finish();
            mClipNode = null;
        }

        StreamUtils.closeQuietly(mAudioStream);
    }

    @Override
    public Completable getEventCompletable() {
        return Completable.fromObservable(mCompletableSubject);
    }

    @Override
    public RunEventInfo getRunEventInfo() {
        return mRunEventInfo;
    }

    @Override
    public String toString() {
        return "<AssetFileAudioRunEvent " + mId + " >";
    }

    /**
     * Equal to 2^v - 1. An input of 0 gives 0, 0.5 gives about 0.414 and 1 gives 1, so mid
     * settings come out quieter than a straight line.
     */
    private float covertLinearValueToLog(float value) {
        return ((float) Math.pow(2.0f, value - 1) * 2.0f) - 1;
    }
}
