package com.dalralix.zombies5ktraining.app.workout.run.ui.share;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunSharingJobTest {

    @Test
    public void shareHandsImage() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        RunRecord run = new StoredRuns().save("Mission 1", "B-E01", new Date(1583841600000L), 3000, 1200, true);
        Context context = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(context, RunSharingActivity.class).putExtra(RunSharingActivity.EXTRA_RUN_LOCAL_ID, run.getLocalId());
        try (ActivityScenario<RunSharingActivity> scenario = ActivityScenario.launch(open)) {
            scenario.onActivity(activity -> {
                for (int i = 0; i < 100; i++) { idleUntil(() -> true); try { Thread.sleep(10);} catch (Exception e) {} }
                System.out.println(texts(activity.getWindow().getDecorView()));
                find(activity.getWindow().getDecorView(), FloatingActionButton.class).performClick();
                for (int i = 0; i < 100; i++) { idleUntil(() -> true); try { Thread.sleep(10);} catch (Exception e) {} }
                Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println(next + " " + next.getExtras());
                Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println(send + " " + send.getExtras() + " " + send.getFlags());
                android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
                try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                    android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    android.graphics.BitmapFactory.decodeStream(in, null, o);
                    System.out.println("IMAGE " + uri + " " + o.outWidth + "x" + o.outHeight + " " + o.outMimeType);
                } catch (Exception e) { throw new RuntimeException(e); }
            });
        }
    }
}
