/*
 * Checks a run's audio under the constant-speed tracker, where distance follows directly from
 * elapsed time. The tests cover when scene clips start, the spoken distance at each kilometre, and
 * playlist music held by pause. Clip times come from RunDriver's record of media-player data
 * sources. The music test instead registers a content provider under the media authority that
 * answers with one playlist.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.junit.Assert.assertEquals;

import com.dalralix.gameengine.configuration.SettingsRepository;
import java.util.Collections;
import java.util.List;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mission's clips play at their times; constant pace gives the distance. */
@RunWith(RobolectricTestRunner.class)
public class RunAudioJobTest {
    @Test
    public void scenesPlayAtTheirTimesOnAConstantPaceRun() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            // One kilometre per 240 s is 4:00 a km, about 4.17 m/s.
            d.settings.setConstantSpeed(new androidx.core.util.Pair<>(
                    new dalralix.com.runengine2.utils.DistanceSpan(dalralix.com.runengine2.utils.DistanceUnit.KILOMETERS, 1.0),
                    new dalralix.com.runengine2.utils.TimeSpan(java.util.concurrent.TimeUnit.SECONDS, 240L)));
            d.startFromDetail();
            // Read right after start, so playTimes gives seconds since Go.
            long start = android.os.SystemClock.uptimeMillis();
            // At 4:00 a km, 340 s covers 340 / 240 ≈ 1.42 km, which the distance check expects to
            // read 1.4.
            d.advance(340);

            assertEquals(Collections.singletonList(0L), d.playTimes("audio/intro.wav", start));
            List<Long> run = d.playTimes("audio/run.wav", start);
            List<Long> walk = d.playTimes("audio/walk.wav", start);
            assertEquals(1, run.size());
            // The run clip must start once, between 300 and 306 s after Go.
            assertTrue(run.toString(), run.get(0) >= 300 && run.get(0) <= 306);
            assertEquals(1, walk.size());
            // The walk clip must start 30 ± 1 s after the run clip.
            assertEquals(30, walk.get(0) - run.get(0), 1);
            assertTrue(d.activeBinding().runDistanceValue.getText().toString().startsWith("1.4"));
        }
    }

    @Test
    public void passingAKilometreSpeaksTheDistanceAndTheNextSceneStillPlays() throws Exception {
        try (RunDriver d = new RunDriver()) {
            d.settings.setCountdownNumber(0);
            // The announcer is turned on; the first test leaves it at its default.
            d.settings.setUseDistanceAnnouncer(true);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            d.settings.setConstantSpeed(new androidx.core.util.Pair<>(
                    new dalralix.com.runengine2.utils.DistanceSpan(dalralix.com.runengine2.utils.DistanceUnit.KILOMETERS, 1.0),
                    new dalralix.com.runengine2.utils.TimeSpan(java.util.concurrent.TimeUnit.SECONDS, 240L)));
            d.startFromDetail();
            long start = android.os.SystemClock.uptimeMillis();
            d.advance(340);

            // At 240 s a km, 340 s passes only the first kilometre, so exactly one utterance is
            // expected.
            assertEquals(Collections.singletonList("1 kilometre in 4 minutes and 0 seconds"), d.spoken());
            List<Long> run = d.playTimes("audio/run.wav", start);
            assertEquals(1, run.size());
            // The announcement at 240 s must not push back or drop the run clip due at 300 to 306
            // s.
            assertTrue(run.toString(), run.get(0) >= 300 && run.get(0) <= 306);
        }
    }

    @Test
    public void playlistMusicPlaysAndPauseHoldsItUntilResume() throws Exception {
        try (RunDriver d = new RunDriver()) {
            // The song is an empty temp file; only its path matters, and the provider returns it
            // as the track's data.
            java.io.File song = java.io.File.createTempFile("song", ".mp3");
            // Built from the same path, so it equals the data source a player gets when the app
            // plays that path.
            org.robolectric.shadows.util.DataSource songSource = org.robolectric.shadows.util.DataSource.toDataSource(song.getPath());
            MediaStoreHost.song = song.getPath();
            // Registers the provider under the media authority, so the app's MediaStore playlist
            // queries reach it.
            org.robolectric.Robolectric.buildContentProvider(MediaStoreHost.class).create("media");
            // This replaces RunDriver's media info provider, so this test records no clip times.
            // The song reports 600000 ms and every other clip 500 ms.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(songSource.equals(source) ? 600_000 : 500, 0));
            List<MediaPlayer> players = new java.util.ArrayList<>();
            // Collects every player created, because the music player can only be found by its
            // data source and state.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
            d.settings.setCountdownNumber(0);
            d.settings.setTrackerMode(SettingsRepository.TRACKER_MODE_CONSTANT);
            // Storage read permission is granted before the app reads the playlist.
            shadowOf(d.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            d.settings.setMusicMode(2);
            // Playlist id 7 is the one the provider answers for, in both the playlist list and the
            // members path.
            d.settings.setMusicPlaylistId(7);
            d.startFromDetail();
            d.advance(10);
            MediaPlayer music = null;
            // Keeps the last created player that holds the song and is playing.
            for (MediaPlayer p : players) if (songSource.equals(shadowOf(p).getDataSource()) && p.isPlaying()) music = p;
            assertTrue(music != null);

            d.notificationAction("Pause");
            d.advance(20);
            // After 20 s paused, the music must not have started again.
            assertFalse(music.isPlaying());
            d.notificationAction("Resume");
            d.advance(1);
            // One second after Resume, the same player must be playing again.
            assertTrue(music.isPlaying());
        }
    }

    /** The host's media store: playlist 7, "Running", holds one song. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Static so the provider instance Robolectric builds reads the path the test set.
         */
        static String song;
        @Override public boolean onCreate() { return true; }
        /**
         * Returns a cursor with exactly the requested columns. Only the playlists list and
         * playlist 7's members get a row; any other URI gets an empty cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().equals("/external/audio/playlists") || uri.getPath().equals("/external/audio/playlists/7/members")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Audio.AudioColumns.DATA: row[i] = song; break;
                        case MediaStore.Audio.AudioColumns._ID: row[i] = 7L; break;
                        case MediaStore.Audio.AudioColumns.ALBUM_ID: row[i] = 3L; break;
                        // Any other requested column, such as a name or title, reads "Running".
                        default: row[i] = "Running";
                    }
                }
                c.addRow(row);
            }
            return c;
        }
        /**
         * The provider only answers queries; every write or type lookup returns null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
