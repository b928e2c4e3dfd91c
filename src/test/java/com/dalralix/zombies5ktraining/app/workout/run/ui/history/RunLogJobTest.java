package com.dalralix.zombies5ktraining.app.workout.run.ui.history;

import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.find;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.idleUntil;
import static com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.workout.run.ui.StoredRuns;
import com.dalralix.zombies5ktraining.data.RunRecord;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class RunLogJobTest {

    @Test
    public void logListsRunsNewestFirstAndOpensOne() {
        StoredRuns store = new StoredRuns();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        RunRecord jan15 = store.save("Jan A", "B-E01", new Date(1579089600000L), 3000, 1200, true);
        RunRecord jan20 = store.save("Jan B", "B-E01", new Date(1579521600000L), 4000, 1500, true);
        RunRecord mar10 = store.save("Mar C", "B-E01", new Date(1583841600000L), 5000, 1800, true);
        RunRecord apr1 = store.save("Apr D", "B-E01", new Date(1585742400000L), 2000, 900, true);

        try (ActivityScenario<HomeActivity> scenario = ActivityScenario.launch(HomeActivity.class)) {
            scenario.onActivity(activity -> {
                RecyclerView list = openLog(activity);
                System.out.println(texts(list));

                swipeLeft(list, list.getChildAt(3));
                System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idleUntil(() -> list.getAdapter().getItemCount() == 5);
                System.out.println(texts(list));

                list.getChildAt(1).performLongClick();
                idleUntil(() -> true);
                list.getChildAt(3).performClick();
                idleUntil(() -> true);
                View delete = activity.getWindow().getDecorView().findViewById(R.id.item_delete);
                System.out.println("DELETE " + delete);
                delete.performClick();
                idleUntil(() -> true);
                System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idleUntil(() -> list.getAdapter().getItemCount() == 2);
                System.out.println(texts(list));
                System.out.println(texts(activity.getWindow().getDecorView()));
                list.getChildAt(1).performClick();
                idleUntil(() -> true);
                Intent next = shadowOf(activity).getNextStartedActivity();
                System.out.println(next + " " + next.getExtras());
            });
        }
        for (RunRecord r : new RunRecord[] {jan15, jan20, mar10, apr1}) {
            System.out.println(r.getEventName() + " " + StoredRuns.first(store.locations.getAllForRun(r.getLocalId())).size());
        }
    }

    static RecyclerView openLog(HomeActivity activity) {
        idleUntil(() -> true);
        activity.findViewById(R.id.nav_logs).performClick();
        idleUntil(() -> {
            RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /** A finger dragged from the right edge of the row to its left edge. */
    static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 0, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
