/*
 * Sets up the audio parts for one run from the user's audio settings. A playlist music queuer is
 * built only when the music source is INTERNAL, and any other source counts as external music for
 * the pause controller. The pause controller gets the run status stream reduced to a paused or not
 * paused flag. A distance announcer is created for IMPERIAL or METRIC announcements and left null
 * for any other type. The volume methods pass straight through to the settings.
 */
package com.dalralix.gameengine.audio;

import android.content.Context;

import com.dalralix.gameengine.audio.music.PlaylistMusicEventQueuer;
import com.dalralix.libs.audio.engine.PauseNodeController;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import dalralix.com.runengine2.RunEngineManager;

public class RunAudioCoordinator {

    public static final String TAG = "RunAudioCoordinator";

    private final AudioSettings mAudioSettings;

    /**
     * Null unless the music source is INTERNAL.
     */
    private final PlaylistMusicEventQueuer mPlaylistMusicEventQueuer;

    private final DistanceAnnouncer mDistanceAnnouncer;

    private final PauseNodeController mPauseNodeController;

    public RunAudioCoordinator(AudioSettings audioSettings,
                               Flowable<RunEngineManager.RunStatus> runStatusFlowable,
                               RunEngineManager runEngineManager,
                               final Context context) {
        mAudioSettings = audioSettings;

        // Starts as true so that every source other than INTERNAL is treated as external music by
        // the pause controller.
        boolean usingExternalMusic = true;
        if (audioSettings.getMusicSource() == AudioSettings.MusicSource.INTERNAL) {
            mPlaylistMusicEventQueuer = new PlaylistMusicEventQueuer(audioSettings, runStatusFlowable, runEngineManager, context);
            usingExternalMusic = false;
        } else {
            mPlaylistMusicEventQueuer = null;
        }

        mPauseNodeController = new PauseNodeController(AudioEngineInstance.INSTANCE.getInstance(context)
                , runStatusFlowable.map(new Function<RunEngineManager.RunStatus, Boolean>() {
            @Override
            public Boolean apply(RunEngineManager.RunStatus runStatus) throws Exception {
                // Only PAUSED maps to true, so STARTED, STOPPED and any other status all report
                // not paused.
                switch (runStatus){
                    case PAUSED: return true;
                    default: return false;
                }
            }
        }).toObservable()
                , usingExternalMusic
                );

        // The third constructor argument is true for METRIC and false for IMPERIAL, and any other
        // announce type leaves the field null with no announcer.
        switch (audioSettings.getDistanceAnnounceType()) {
            case IMPERIAL:
                mDistanceAnnouncer = new DistanceAnnouncer(context, runEngineManager, false);
                break;
            case METRIC:
                mDistanceAnnouncer = new DistanceAnnouncer(context, runEngineManager, true);
                break;
            default: mDistanceAnnouncer = null;
        }
    }

    /**
     * Returns whatever float the settings give back after the change, and decreaseVolume below
     * works the same way.
     */
    public float increaseVolume() {
        return mAudioSettings.increaseVolume();
    }

    public float decreaseVolume() {
        return mAudioSettings.decreaseVolume();
    }
}
