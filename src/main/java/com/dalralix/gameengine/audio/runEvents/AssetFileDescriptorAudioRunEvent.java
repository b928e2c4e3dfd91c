/*
 * Plays an audio clip from an AssetFileDescriptor as a run event, driven by the status values sent
 * to the subscriber from getRunEventStatusSubscriber. QUEUED creates and configures the clip node
 * and subscribes to the music volume setting. FIRED stamps the start time and queues the node on
 * the shared audio engine, if the Context still exists. The node's finish callback stamps the end
 * time and completes the subject behind getEventCompletable. When the status stream completes or
 * errors, cleanup disposes the volume subscription, finishes the node and closes the descriptor.
 */
package com.dalralix.gameengine.audio.runEvents;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.dalralix.coreutils.StreamUtils;
import com.dalralix.gameengine.audio.AudioEngineInstance;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;
import com.dalralix.libs.audio.engine.nodes.AssetFileDescriptorAudioNode;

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

/**
 * A Run event for playing audio from a AssetFileDescriptor
 *
 */

public class AssetFileDescriptorAudioRunEvent implements RunEventInterface {

    private static final String TAG = "AssetFileAudioRunEvent";

    private final String mId;
    /**
     * Passed to the node on QUEUED and closed by cleanup, so the descriptor is used up once this
     * event has ended.
     */
    private final AssetFileDescriptor fileDescriptor;

    /**
     * Exists only between QUEUED and cleanup. A FIRED status outside that window is ignored
     * because this is null.
     */
    private AssetFileDescriptorAudioNode mClipNode;
    private final AudioRunEventInfo mRunEventInfo;
    /**
     * Completed solely by the node's finish listener. Late subscribers to getEventCompletable
     * still see that completion, because a PublishSubject replays its terminal event.
     */
    private final PublishSubject mCompletableSubject = PublishSubject.create();

    private Disposable mVolumeDisposable;

    private final AudioSettings mAudioSettings;

    /**
     * A weak reference, so a collected Context makes FIRED skip queuing the node instead of
     * holding the Context alive.
     */
    private final WeakReference<Context> mContext;

    private boolean mIsEnabled = true;

    public AssetFileDescriptorAudioRunEvent(String id,
                                            AssetFileDescriptor fileDescriptor,
                                            AudioSettings audioSettings,
                                            AudioRunEventInfo audioRunEventInfo,
                                            Context context) {
        mId = id;
        this.fileDescriptor = fileDescriptor;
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
    public Subscriber<RunEventStatus> getRunEventStatusSubscriber() {
        return new DefaultSubscriber<RunEventStatus>() {
            @Override
            public void onNext(RunEventStatus runEventStatus) {
                Log.d(TAG, AssetFileDescriptorAudioRunEvent.this.toString() + " RunEventStatus: " + runEventStatus);
                switch (runEventStatus) {
                    case QUEUED:
                        //Configures the clip node
                        mClipNode = new AssetFileDescriptorAudioNode(mId, fileDescriptor, new NodeOnFinishListener() {
                            @Override
                            public void onFinish() {
                                mRunEventInfo.setEndTime(new Date());
                                mCompletableSubject.onComplete();
                            }
                        });
                        // Set up in the CLIP group with PAUSE_LOWER layering, the same as the
                        // file-handle event and unlike the MUSIC and ALLOW_LOWER setup of the
                        // file-path event.
                        mClipNode.configureNodeByGroup(AudioNode.GROUP.CLIP);
                        mClipNode.queueNodeForTypes(AudioNode.GROUP.ANNOUNCEMENT, AudioNode.GROUP.CLIP);
                        mClipNode.setLayeringMode(AudioNode.LAYERING_MODE.PAUSE_LOWER);

                        // With null settings the node is never given a volume multiplier here.
                        // Otherwise every emitted volume is curved and applied to the node
                        // currently held in mClipNode.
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
                            // Stamped before the Context check, so the start time is set even when
                            // the node ends up not being queued.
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
                // Because cleanup removes the finish listener, an error that ends the stream early
                // leaves the event completable uncompleted.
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

        // Stopping volume updates first keeps the consumer from calling into mClipNode while it is
        // finished and cleared.
        if (mVolumeDisposable != null) {
            mVolumeDisposable.dispose();
        }

        if (mClipNode != null) {
            // Detached before finish() so that the node cannot stamp an end time or complete the
            // subject after cleanup.
            mClipNode.setNodeOnFinishedListener(null);
            mClipNode.finish();
            mClipNode = null;
        }

        // The descriptor is closed even if QUEUED never arrived and no node was built.
        StreamUtils.closeQuietly(fileDescriptor);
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
     * Computes 2^v - 1, mapping 0 to 0, 0.5 to about 0.414 and 1 to 1, which lowers mid-range
     * volumes relative to a linear scale.
     */
    private float covertLinearValueToLog(float value) {
        return ((float) Math.pow(2.0f, value - 1) * 2.0f) - 1;
    }
}
