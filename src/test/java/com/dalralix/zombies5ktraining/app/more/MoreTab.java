/*
 * Test helpers that act for a user on the home screen under Robolectric: they run the main looper,
 * find visible views by type or text, and tap or select them. Views are gathered depth-first from
 * a root, skipping anything not shown, so lists come back in layout order and indexes such as
 * get(1) are stable. The tap and select helpers run the looper afterward, so their effects are in
 * place for the next check.
 */
package com.dalralix.zombies5ktraining.app.more;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dalralix.zombies5ktraining.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the home screen's more tab and the screens it opens, as a user taps them. */
public final class MoreTab {
    private MoreTab() { }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times. Each round runs due main-looper tasks, checks the condition, sleeps
     * 20 ms of real time so background threads can post results, then advances the looper clock 20
     * ms to release delayed tasks. That gives about six seconds on each clock. Returns false on
     * timeout or interrupt, so callers must assert the result themselves.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return false;
    }

    /** Taps the workouts tab, then the more tab, which closes any screen opened over the tabs. */
    public static void open(Activity activity) {
        idle();
        activity.findViewById(R.id.nav_home).performClick();
        idle();
        activity.findViewById(R.id.nav_more).performClick();
        idle();
    }

    /**
     * Returns the fragment filling the main content container, so tests can check which screen a
     * tap opened.
     */
    public static Fragment front(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    /**
     * Buttons and switches extend TextView, so their labels are included too.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) out.add(t.getText().toString());
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Returns the first visible TextView, in layout order, whose text equals the given string
     * exactly, or null.
     */
    public static TextView text(View root, String text) {
        for (TextView t : views(root, TextView.class)) if (text.contentEquals(t.getText())) return t;
        return null;
    }

    /** Taps the row or button that shows the text. */
    public static void click(Activity activity, String text) {
        // The wait's result is ignored; the null check below decides.
        waitFor(() -> text(activity.getWindow().getDecorView(), text) != null);
        View view = text(activity.getWindow().getDecorView(), text);
        // A timeout leaves the view null and fails here, with the missing text as the message. A
        // label inside a row usually has no listener of its own, so the loop climbs to the nearest
        // ancestor that has one. At the top of the tree, the last view reached is clicked as is.
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Picks the value in the shown spinner whose first entry is the given one, once that spinner shows. */
    public static void choose(Activity activity, String first, String value) {
        // One-element arrays carry the found spinner and index out of the lambda, whose captured
        // locals must be effectively final.
        Spinner[] spinner = new Spinner[1];
        int[] index = new int[1];
        waitFor(() -> {
            for (Spinner s : views(activity.getWindow().getDecorView(), Spinner.class)) {
                Adapter adapter = s.getAdapter();
                // Spinners are told apart by their first entry, e.g. a list starting at 0 when
                // choosing 70.
                if (adapter == null || !first.equals(adapter.getItem(0).toString())) continue;
                for (int i = 0; i < adapter.getCount(); i++) {
                    if (value.equals(adapter.getItem(i).toString())) {
                        spinner[0] = s;
                        index[0] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        if (spinner[0] == null) throw new AssertionError(value);
        spinner[0].setSelection(index[0]);
        // The selection listener is also called directly, so the screen reacts without waiting for
        // a layout pass to deliver the selection.
        spinner[0].getOnItemSelectedListener().onItemSelected(spinner[0], null, index[0], index[0]);
        idle();
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }
}
