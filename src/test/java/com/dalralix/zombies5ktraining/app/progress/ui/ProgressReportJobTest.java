package com.dalralix.zombies5ktraining.app.progress.ui;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class ProgressReportJobTest {

    @Test
    public void progress() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StoredRuns store = new StoredRuns();
        store.save("Intro", "B-E99", new Date(1579089600000L), 1500, 900, false);
        store.save("W1 1", "B-E01", new Date(1579521600000L), 3200, 1800, false);
        store.save("W1 2", "B-E02", new Date(1583841600000L), 4100, 1800, false);
        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                idleUntil(() -> true);
                activity.findViewById(R.id.nav_progress).performClick();
                for (int i = 0; i < 100; i++) { idleUntil(() -> true); try { Thread.sleep(10);} catch (Exception e) {} }
                System.out.println(texts(activity.getWindow().getDecorView()));
                RecyclerView grid = find(activity.getWindow().getDecorView(), RecyclerView.class);
                for (int i = 0; i < grid.getChildCount(); i++) System.out.println("WEEK " + texts(grid.getChildAt(i)));
            });
        }
    }
}
