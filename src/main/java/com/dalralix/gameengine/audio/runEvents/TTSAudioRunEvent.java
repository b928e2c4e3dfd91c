/*
 * Speaks a fixed message as a run event and signals the end of that speech through a Completable.
 * The run engine drives it through the subscriber from getRunEventStatusSubscriber. A FIRED status
 * records the start time and asks the shared audio engine to speak the message. The engine's
 * finish callback records the end time and completes the subject behind getEventCompletable. A
 * terminal signal on that subscriber stops and releases the playing node through cleanup.
 */
package com.dalralix.gameengine.audio.runEvents;

import android.content.Context;
import android.util.Log;

import com.dalralix.gameengine.audio.AudioEngineInstance;
import com.dalralix.libs.audio.engine.AudioNode;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.DefaultSubscriber;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.reactivestreams.Subscriber;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;

public class TTSAudioRunEvent implements RunEventInterface {

    private static final String TAG = "TTSAudioRunEvent";
    private final String mId;
    /**
     * Held weakly so the event does not keep the context alive. If the context has been collected
     * when the event fires, nothing is spoken and no end time is recorded.
     */
    private final WeakReference<Context> mContext;
    private final String mMessage;
    private final AudioRunEventInfo mRunEventInfo;
    private AudioNode mAnnounceNode;
    /**
     * Completed only by the announcement's finish callback. A PublishSubject replays its terminal
     * event, so a Completable subscribed after completion still completes.
     */
    private final PublishSubject mCompletableSubject = PublishSubject.create();
    private boolean mIsEnabled = true;

    public TTSAudioRunEvent(String id, String message, AudioRunEventInfo runEventInfo, Context context) {
        mId = id;
        mMessage = message;
        mRunEventInfo = runEventInfo;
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
            public void onNext(RunEventStatus value) {
                Log.d(TAG, toString() + " RunEventStatus: " + value);
                if (value == RunEventStatus.FIRED) {
                    mRunEventInfo.setStartTime(new Date());
                    // Start The Message
                    Context context = mContext.get();
                    if (context != null) {
                        mAnnounceNode = AudioEngineInstance.INSTANCE.getInstance(context)
                                .makeAnnouncement(
                                        mMessage,
                                        false,
                                        () -> {
                                            mRunEventInfo.setEndTime(new Date());
                                            mCompletableSubject.onComplete();
                                        });
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, toString(), e);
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
        // The null check means each node is finished at most once, even when both onError and
        // onComplete call this. The listener is cleared before finish so that finishing here does
        // not go through it.
        if (mAnnounceNode != null) {
            mAnnounceNode.setNodeOnFinishedListener(null);
            mAnnounceNode.finish();
            mAnnounceNode = null;
        }
    }

    @Override
    public RunEventInfo getRunEventInfo() {
        return mRunEventInfo;
    }

}
