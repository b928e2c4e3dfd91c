package com.dalralix.zombies5ktraining.app.workout.run.ui.complete;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.app.workout.run.ui.WorkoutActivity;
import com.dalralix.zombies5ktraining.data.RunRecord;
import dalralix.com.runengine2.utils.WeightSpan;
import dalralix.com.runengine2.utils.WeightUnit;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunCompleteJobTest {

    @Test
    public void completeShowsTotals() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SettingsRepository settings = MainApplication.Companion.getInstance().getDependencyProvider().getSettingsRepository();
        settings.setWeight(new WeightSpan(WeightUnit.KILOGRAMS, 70f));
        RunRecord run = new StoredRuns().save("Mission 1", "B-E01", new Date(1583841600000L), 3000, 1200, true);

        Context context = ApplicationProvider.getApplicationContext();
        Intent open = new Intent(context, WorkoutActivity.class)
                .putExtra(Navigator.Companion.getEXTRA_RUN_MODE(), 3)
                .putExtra("arg_run_local_id", run.getLocalId());
        try (ActivityScenario<WorkoutActivity> scenario = ActivityScenario.launch(open)) {
            scenario.onActivity(activity -> {
                for (int i = 0; i < 100; i++) { idleUntil(() -> true); try { Thread.sleep(10);} catch (Exception e) {} }
                System.out.println(texts(activity.getWindow().getDecorView()));
                com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find(activity.getWindow().getDecorView(), com.google.android.material.floatingactionbutton.FloatingActionButton.class).performClick();
                idleUntil(() -> true);
                Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println(next + " " + next.getExtras());
            });
        }
    }
}
