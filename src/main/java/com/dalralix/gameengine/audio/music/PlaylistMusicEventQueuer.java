/*
 * Plays songs from a device playlist during a run as a chain of low-priority run events. The
 * constructor counts the playlist's members once, builds a list of row positions (shuffled if the
 * settings ask for it) and subscribes to run status. STARTED turns queuing on and schedules the
 * first track; each track event's completion or error schedules the next one while queuing is on.
 * STOPPED, or an error or completion of the status stream, turns queuing off, so the chain ends
 * after the current track. Each lookup re-queries the playlist, walks the position list in a
 * circle and skips rows whose file is missing or won't load.
 */
package com.dalralix.gameengine.audio.music;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo;
import com.dalralix.gameengine.audio.runEvents.FilePathAudioRunEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.utils.TimeSpan;

public class PlaylistMusicEventQueuer {

    private static final String TAG = "PlaylistMusicManager";

    /**
     * Passed to each prompt as its leeway alongside the start time.
     */
    private static final TimeSpan PLAYLIST_LEEWAY = new TimeSpan(TimeUnit.MINUTES, 2);
    /**
     * Added to the current elapsed time to get each track's start time.
     */
    private static final TimeSpan SONG_GAP = new TimeSpan(TimeUnit.SECONDS, 2);


    private final WeakReference<RunEngineManager> mRunEngineManager;
    private final AudioSettings mSettings;
    /**
     * Starts at -1 so the first increment in getNextTrackData lands on list slot 0.
     */
    private int mCurrentTrackListIndex = -1;
    /**
     * Holds cursor row positions in play order; for example, 4 members give [0,1,2,3], which
     * shuffling might turn into [2,0,3,1].
     */
    private final ArrayList<Integer> mTrackList = new ArrayList<>();
    /**
     * When true, getNextTrackData returns null at once, so no track is ever scheduled.
     */
    private boolean mIsEmptyPlaylist = false;
    /**
     * Read in each track's completion and error callbacks to decide whether the chain goes on.
     */
    private boolean mShouldQueueNext = false;
    /**
     * Held weakly like the run engine manager; once either is collected, queueNextTrack logs and
     * stops the chain.
     */
    private final WeakReference<Context> mContext;

    public PlaylistMusicEventQueuer(AudioSettings settings, Flowable<RunEngineManager.RunStatus> runStatusFlowable, RunEngineManager runEngineManager, Context context) {
        mSettings = settings;
        mContext = new WeakReference<>(context);
        mRunEngineManager = new WeakReference<>(runEngineManager);

        // A negative playlist id returns before subscribing, so run status is never observed and
        // nothing plays.
        if (this.mSettings.getPlaylistId() < 0) {
            mIsEmptyPlaylist = true;
            return;
        } else {
            int trackCount = 0;
            Cursor trackCursor = getTracksCursor(context);
            if (trackCursor != null) {
                trackCount = trackCursor.getCount();
                trackCursor.close();
            }

            // An empty or unreadable playlist still subscribes below, but every lookup then
            // returns null.
            if (trackCount == 0) {
                Log.d(TAG, "EMPTY PLAYLIST, DEFAULTING TO SILENCE");
                mIsEmptyPlaylist = true;
            }

            for (int i = 0; i < trackCount; i++) {
                mTrackList.add(i);
            }

            // The shuffle happens once here, so the order stays the same for the whole run and
            // repeats on each pass through the list.
            if (mSettings.shouldShuffleMusic()) {
                Collections.shuffle(mTrackList);
            }
        }

        runStatusFlowable.subscribe(new DefaultSubscriber<RunEngineManager.RunStatus>() {
            @Override
            public void onNext(RunEngineManager.RunStatus runStatus) {
                switch (runStatus) {
                    // Each STARTED status schedules another track directly, as well as enabling
                    // the completion chain.
                    case STARTED:
                        mShouldQueueNext = true;
                        Context c = mContext.get();
                        if (c != null) {queueNextTrack(getNextTrackData(c));}
                        break;
                    case STOPPED:
                        mShouldQueueNext = false;
                        break;
                }

            }

            @Override
            public void onError(Throwable t) {
                mShouldQueueNext = false;
            }

            @Override
            public void onComplete() {
                mShouldQueueNext = false;
            }
        });
    }




    private void queueNextTrack(final MusicTrackData trackData) {
        // A null or incomplete track ends the chain, because no event is created whose completion
        // could queue the next track.
        if (trackData == null || trackData.getPath() == null || trackData.getTrackName() == null) {
            Log.i(TAG, "failed to load a track from playlist " + mSettings.getPlaylistId());
            return;
        }

        final Context context = mContext.get();
        if(context == null) {
            Log.e(TAG, " context was GC'd before playback!!");
            return;
        }


        final RunEngineManager runEngineManager = mRunEngineManager.get();
        if (runEngineManager == null) {
            Log.e(TAG, " RunEngineManager was GC'd before playback!!");
            return;
        }

        // The event name, title and info block all come from the track data, and the title is
        // passed twice to the info.
        FilePathAudioRunEvent trackEvent = new FilePathAudioRunEvent("Playlist:" + trackData.toString()
                , trackData.getPath(), trackData.getTrackName(), mSettings,
                new AudioRunEventInfo(AudioRunEventInfo.ICON_ID.MUSIC, trackData.getTrackName(), trackData.getTrackName(), trackData.getArtistName(), trackData.getAlbumArtPath())
                , context);

        // Both success and error go on to the next track, so a file that fails mid-play doesn't
        // stop the playlist.
        trackEvent.getEventCompletable()
                .subscribe(new Action() {
            @Override
            public void run() throws Exception {
                if (mShouldQueueNext) {
                    queueNextTrack(getNextTrackData(context));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error while playing track " + trackData.toString(), throwable);
                if (mShouldQueueNext) {
                    queueNextTrack(getNextTrackData(context));
                }
            }
        });


        // With 60 s elapsed and the 2 s gap, the track is set to start at 62 s, counted in the
        // default time unit.
        TimeSpan trackStart = new TimeSpan(TimeSpan.getDefaultUnit(), (long)SONG_GAP.getValueDefaultUnits() + (long)runEngineManager.getCurrentElapsedTime().getValueDefaultUnits());
        // The final prompt flag is true when the settings say music can't be interrupted.
        RunQueueNode trackQueueNode = new RunQueueNode(trackEvent, new RunEventPrompt<>(trackStart, PLAYLIST_LEEWAY, RunEventPrompt.Priority.LOW, !mSettings.canInterruptMusic()));
        mRunEngineManager.get().addRunEvent(trackQueueNode);
    }



    /**
     * Queries the members of the external-volume playlist with the settings' playlist id; callers
     * must close the cursor, and null comes back if the held context has been collected.
     */
    private Cursor getTracksCursor(Context context) {
        final String[] TRACK_PROJECTION;
        Uri playListUri = MediaStore.Audio.Playlists.Members.getContentUri(
                "external", mSettings.getPlaylistId());

        Log.d(TAG, "\t Uri as String= " + playListUri.toString());


        // ARTIST is requested only from API level R onward, which matches the artist read in
        // getNextTrackData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            TRACK_PROJECTION = new String[]{
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns._ID};
        } else {
            TRACK_PROJECTION = new String[]{
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns._ID};
        }

        final String SELECTION = null; // return all songs
        final String[] SELECTION_ARGS = null; // no selection, so no arguments
        final String ORDER_BY = null; // don't order
        final Cursor trackCursor;

        if (mContext.get() != null) {
            trackCursor = mContext.get().getContentResolver().query(playListUri, TRACK_PROJECTION, SELECTION, SELECTION_ARGS, ORDER_BY);
        } else {
            trackCursor = null;
        }


        return trackCursor;
    }

    /**
     * Returns null for an empty playlist, a missing cursor or a full pass with no usable track,
     * and otherwise closes the cursor before returning the track.
     */
    private MusicTrackData getNextTrackData(Context context) {
        if (mIsEmptyPlaylist) {
            return null;
        }

        Cursor trackCursor = getTracksCursor(context);

        if (trackCursor == null) {
            return null;
        }

        int trackCount = trackCursor.getCount();
        String path;
        // Tries at most one row per current member, so a single pass over the playlist ends the
        // search.
        for (int i = 0; i < trackCount; i++) {

            // The index wraps by the current member count; with 3 members it goes -1, 0, 1, 2, 0
            // and so on.
            mCurrentTrackListIndex = ((mCurrentTrackListIndex + 1) % trackCount);

            // If the playlist grew after the list was built, say to 5 members with only 3 list
            // entries, index 3 resets to 0.
            if (mCurrentTrackListIndex >= mTrackList.size()) {
                // this can occur if the play list is spontaneously modified
                mCurrentTrackListIndex = 0;
            }
            // A stored position beyond a shrunken playlist lands on no row; the read below then
            // fails, leaves the path null and the row is skipped.
            trackCursor.moveToPosition(mTrackList.get(mCurrentTrackListIndex));
            int songDataIndex = trackCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
            path = null;
            try {
                path = trackCursor.getString(songDataIndex);
            } catch (CursorIndexOutOfBoundsException ignored) {
            }
            // Replaces a null path with a placeholder string so that File and the log line get a
            // non-null value; that name is then checked as a file path like any other.
            if (path == null) {
                path = "NULL";
            }
            Log.d(TAG, "Song path: " + path);

            if (checkMusicFileExists(path)) {
                Log.d(TAG, "\t Got track file");
                // Reads the title and album id only after the file has passed both the existence
                // check and the MediaPlayer check.
                if (validateTrackAtPath(path)) {
                    final int titleIndex = trackCursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                    final int albumIdIndex = trackCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);
                    final String trackTitle = trackCursor.getString(titleIndex);

                    final long albumId = trackCursor.getLong(albumIdIndex);
                    Uri sArtworkUri = Uri
                            .parse("content://media/external/audio/albumart");

                    String artistName = null;
                    // Below API level R the artist column isn't projected, so the artist stays
                    // null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        artistName = trackCursor.getString(trackCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
                    }

                    // Appends this row's ALBUM_ID column to the albumart content URI.
                    final String albumArt = ContentUris.withAppendedId(sArtworkUri, albumId).toString();
                    Log.d(TAG, "\t valid track found; close track cursor");
                    trackCursor.close();
                    return new MusicTrackData(path, artistName, trackTitle, albumArt);
                } else {
                    Log.d(TAG, "\t Invalid mp3 file, skip this, keep on searching...");
                }
            } else {
                Log.d(TAG, "\t No track file, skip this, keep searching...");
            }
        }
        Log.d(TAG, "\t close track cursor");
        trackCursor.close();
        return null;
    }


    private boolean checkMusicFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Treats a path as playable only if MediaPlayer accepts it as a data source; any exception
     * counts as invalid.
     */
    private boolean validateTrackAtPath(String path) {
        Log.d(TAG, "validateTrackAtPath()");
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            // catch bad path
            Log.e(TAG, "Invalid Music resource: " + path, e);
            return false;

        } catch (Exception ex) { // illegal state most likely
            Log.e(TAG, "IllegalStateException for file: " + path, ex);
            return false;

        } finally {
            // Runs on every path, so the probe player is released whether validation passes or
            // fails.
            mediaPlayer.release();
        }
        return true;
    }

}
