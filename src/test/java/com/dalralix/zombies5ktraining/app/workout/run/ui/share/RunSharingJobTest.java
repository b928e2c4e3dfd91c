package com.dalralix.zombies5ktraining.app.workout.run.ui.share;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunSharingJobTest {

    @Test
    public void sharingHandsTheRunImageToAShareIntent() throws Exception {
        RunRecord run = new StoredRuns().save("Mission 1", new Date(1583841600000L), 3000, 1200, true);
        Context context = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(context, RunSharingActivity.class).putExtra(RunSharingActivity.EXTRA_RUN_LOCAL_ID, run.getLocalId());
        List<Intent> started = new ArrayList<>();

        try (ActivityScenario<RunSharingActivity> scenario = ActivityScenario.launch(open)) {
            scenario.onActivity(activity -> {
                idleUntil(() -> texts(activity.getWindow().getDecorView()).containsAll(List.of("Mission 1", "3.00", "20:00", "06:40")));
                find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
                idleUntil(() -> {
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    if (next != null) started.add(next);
                    return !started.isEmpty();
                });
            });
        }

        Intent chooser = started.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.dalralix.zombies5ktraining.fileprovider/shared_images/achievement.jpg", image.toString());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        assertTrue(bounds.outWidth > 0 && bounds.outWidth == bounds.outHeight);
    }
}
