/*
 * Checks that a playlist picked in the music settings is the one a run would play. A fake media
 * store provider, registered before launch, serves two playlists. The test walks the settings
 * through the storage-permission request and picks the second playlist. It then reads
 * AudioSettingsFactory's result from the same settings repository, and switches back to No music.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting;

import static com.dalralix.zombies5ktraining.app.more.MoreTab.click;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.idle;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.texts;
import static com.dalralix.zombies5ktraining.app.more.MoreTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.gameengine.audio.AudioSettings;
import com.dalralix.gameengine.audio.AudioSettingsFactory;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MusicSettingsJobTest {

    /** The device's media store with two playlists of two songs each. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Requests for playlist members end in /members, and any other request is answered as
            // a playlist list. MatrixCursor rejects rows whose length differs from the projection,
            // so members must be asked for with four columns and playlists with two.
            if (uri.getPath().endsWith("/members")) {
                cursor.addRow(new Object[] {1L, "Artist", "Song one", 1L});
                cursor.addRow(new Object[] {2L, "Artist", "Song two", 2L});
            } else {
                cursor.addRow(new Object[] {11L, "Morning"});
                cursor.addRow(new Object[] {12L, "Evening"});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void chosenPlaylistIsTheOneTheRunPlays() {
        // The provider has to be registered under the media store authority before launch, so the
        // app's queries reach it instead of an empty store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                DependencyProvider dp = ((MainApplication) activity.getApplication()).dependencyProvider;
                // Idling before and after navigating lets startup work and the screen change
                // finish before any texts are tapped.
                idle();
                dp.getNavigator().goToMusicSettings();
                idle();

                click(activity, "Play a playlist from this device");
                click(activity, "Playlist");
                // Choosing Playlist asks for storage permission first, and the wait confirms the
                // request was made.
                assertTrue(waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null));
                // Robolectric does not answer permission requests, so the test grants the
                // permission and passes the result back the way the system would.
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
                assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(2, dialog.getListView().getAdapter().getCount());
                // Position 1 is the second row, the playlist with id 12.
                dialog.getListView().performItemClick(null, 1, 1);
                assertTrue(waitFor(() -> texts(activity).contains("Evening")));

                // A fresh factory reads the stored settings the way a run sets up its audio, so
                // the checks cover what was saved rather than what the screen shows.
                AudioSettings run = new AudioSettingsFactory(dp.getSettingsRepository()).getAudioSettings();
                assertEquals(AudioSettings.MusicSource.INTERNAL, run.getMusicSource());
                assertEquals(12L, run.getPlaylistId());

                click(activity, "No music");
                // Switching to No music must change the stored source at once, with no further
                // idling.
                assertEquals(AudioSettings.MusicSource.NONE, new AudioSettingsFactory(dp.getSettingsRepository()).getAudioSettings().getMusicSource());
            });
        }
    }
}
