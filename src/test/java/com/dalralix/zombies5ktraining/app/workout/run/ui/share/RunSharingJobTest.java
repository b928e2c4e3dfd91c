/*
 * Opens the sharing screen for a stored tracked run and follows the image it builds out to the
 * share intent. share launches RunSharingActivity, waits for the run's stats, runs the test's
 * steps such as choosing map or photo artwork, taps the share button and polls the started intents
 * until a chooser appears. It then checks the wrapped send intent and returns the image's content
 * URI. The tests decode that JPEG through the content resolver and check its type and size, or the
 * colour of its top corner, where the chosen artwork shows under the stats' veil.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui.share;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.databinding.ActivityRunSharingBinding;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics mode makes bitmaps hold real drawn pixels, which the pixel checks need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunSharingJobTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * JUnit makes a new instance for each test, so each test stores its own 3 km, 20-minute run
     * with a track.
     */
    private final RunRecord run = new StoredRuns().save("Mission 1", new Date(1583841600000L), 3000, 1200, true);

    @Test
    public void sharingHandsTheRunImageToAShareIntent() throws Exception {
        Uri image = share(activity -> { });

        // The image is served by the app's file provider under its shared images path.
        assertEquals("content://com.dalralix.zombies5ktraining.fileprovider/shared_images/achievement.jpg", image.toString());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, so no bitmap is built.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // The image is square and not empty.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth == bounds.outHeight);
    }

    @Test
    public void mapModeDrawsTheRouteAndSharesTheMapSnapshot() throws Exception {
        // A one-element array carries the pixel out of the snapshot callback.
        int[] snapshot = new int[1];
        Uri image = share(activity -> {
            MoreTab.choose(activity, "Artwork", "Map");
            MapView map = find(activity.getWindow().getDecorView(), MapView.class);
            // 1201 points: the stored track's one point per second over 1200 s.
            assertEquals(1201, StoredRuns.route(map).size());
            map.getMapAsync(m -> m.snapshot(bitmap -> snapshot[0] = bitmap.getPixel(10, 10)));
            // Waits until the snapshot callback has stored a non-zero pixel.
            idleUntil(() -> snapshot[0] != 0);
        });
        assertUnderTheVeil(snapshot[0], image);
    }

    @Test
    public void aPhotoChosenInTheSpinnerIsShownAndShared() throws Exception {
        // Writes a 40 by 40 solid red JPEG to the cache directory for the picker to return.
        File photo = new File(context.getCacheDir(), "photo.jpg");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Uri image = share(activity -> {
            MoreTab.choose(activity, "Artwork", "Photo");
            // The system's part: the storage permission is granted and the picker returns the photo.
            ShadowActivity system = shadowOf(activity);
            // The result answers the request code of the activity's last permission request.
            activity.onRequestPermissionsResult(system.getLastRequestedPermission().requestCode,
                    new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
            // The photo's file URI is returned as the result of the activity the screen started
            // for a result.
            system.receiveResult(system.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The image view is taken from the data binding on the screen's main content view.
            ImageView shown = ((ActivityRunSharingBinding) DataBindingUtil.getBinding(activity.findViewById(R.id.main_content))).shareRunImage;
            idleUntil(() -> shown.getDrawable() != null);
        });
        assertUnderTheVeil(Color.RED, image);
    }

    /** Opens the run's sharing screen, takes the user's steps, taps share and returns the image handed to the share intent. */
    private Uri share(ActivityScenario.ActivityAction<RunSharingActivity> steps) {
        Intent open = new Intent(context, RunSharingActivity.class).putExtra(RunSharingActivity.EXTRA_RUN_LOCAL_ID, run.getLocalId());
        // Collects chooser intents as the poll below finds them.
        List<Intent> started = new ArrayList<>();
        // FileProvider keeps the first test's files folder in a static cache; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();

        try (ActivityScenario<RunSharingActivity> scenario = ActivityScenario.launch(open)) {
            scenario.onActivity(activity -> {
                // The stats are ready once the name, distance, time and pace (3.00, 20:00, 06:40)
                // are shown.
                idleUntil(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Mission 1", "3.00", "20:00", "06:40")));
                steps.perform(activity);
                find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
                // Each poll takes the next started intent off the shadow's queue and keeps it only
                // if it is a chooser.
                idleUntil(() -> {
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) started.add(next);
                    return !started.isEmpty();
                });
            });
        }

        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The read grant lets the app picked in the chooser open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** The shared image's top corner shows the colour under the stats' 60 % black veil (JPEG: within a few steps). */
    private void assertUnderTheVeil(int colour, Uri image) throws Exception {
        int pixel;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            // Pixel (10, 10) of the decoded image, the same point the map test reads from its
            // snapshot.
            pixel = BitmapFactory.decodeStream(in).getPixel(10, 10);
        }
        // Shifts 0, 8 and 16 pick out blue, green and red.
        for (int shift = 0; shift <= 16; shift += 8) {
            // Each channel must be within 5 of the colour's channel times 0x66/255, the 40 % left
            // under a 60 % black veil. For red 255 that gives 102 on red and 0 on green and blue.
            // The pixel in hex is the failure message.
            assertEquals(Integer.toHexString(pixel), (colour >> shift & 0xff) * 0x66 / 255.0, pixel >> shift & 0xff, 5);
        }
    }
}
