/*
 * Test helpers that read and drive the workout screens through the activity's live view tree.
 * waitFor is the polling primitive the others build on: each round drains the main looper, then
 * sleeps so background work can finish. shownText and shownTexts walk only visible views,
 * depth-first. openCard waits for a text and then clicks a clickable view near it, and
 * completeWorkout writes completion through the app's WorkoutRepository.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the workout screens as a user sees them: waits on the app's background work, reads the shown texts. */
public final class WorkoutScreens {
    private WorkoutScreens() {}

    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds of a 10 ms sleep give about five seconds plus idling time before the wait
        // fails. Idling before each check lets posted main-thread work reach the views.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("timed out");
    }

    /** Marks a workout completed the way a finished run does (RunRecorder through WorkoutRepository). */
    public static void completeWorkout(String missionCode, java.util.Date date) {
        com.dalralix.zombies5ktraining.app.workout.WorkoutRepository repository =
            ((com.dalralix.zombies5ktraining.MainApplication) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getDependencyProvider().getWorkoutRepository();
        // A one-element array lets the completion lambda set a flag. Polling it with waitFor lets
        // a repository update that finishes on another thread still be seen.
        boolean[] done = {false};
        repository.findByMission(missionCode)
            .flatMapCompletable(w -> { w.setCompleted(true); w.setCompletedDate(date); return repository.update(w); })
            .subscribe(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Taps the list card that shows the given text. */
    public static void openCard(Activity activity, String text) {
        waitFor(() -> shownText(activity, text) != null);
        // Starting at the text's parent, each level clicks its first child that has a click
        // listener, even if that child is a sibling of the text rather than an ancestor. If no
        // level has one, the walk ends and the error below is thrown.
        for (ViewGroup group = (ViewGroup) shownText(activity, text).getParent(); group != null; group = (ViewGroup) group.getParent()) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).hasOnClickListeners()) {
                    group.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The decor view is the window's root, so dialogs in other windows are not included.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static TextView shownText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!v.isShown()) return;
        // Texts are added in pre-order, parent before children and left to right.
        // WorkoutDetailJobTest relies on that order for its row check.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        // contentEquals needs the whole text to match, and the first match in depth-first order
        // wins. Texts that repeat, such as Walk, always resolve to their earliest visible view.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
