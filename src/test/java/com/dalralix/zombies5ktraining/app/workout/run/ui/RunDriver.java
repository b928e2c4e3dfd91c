/*
 * Puts a run test's setup, time and teardown in one AutoCloseable. The constructor routes RxJava's
 * computation scheduler to the shared TestScheduler and installs media, speech and permission
 * shadows. startFromDetail brings up the service and both activities. Time moves only through
 * advance, which steps the TestScheduler and the main looper together a second at a time and then
 * waits for background threads. The service, run and home fields stay null until startFromDetail
 * has run, so later helpers need it called first.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.room.Room;
import com.dalralix.zombies5ktraining.data.RoomDao;
import com.dalralix.zombies5ktraining.data.RoomDb;
import com.dalralix.zombies5ktraining.databinding.RunActiveFragmentBinding;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.gameengine.configuration.SettingsRepository;
import com.dalralix.gameengine.run.ActiveRunService;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import com.dalralix.gameengine.audio.AudioEngineInstance;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives a run as its user does: the workout detail's start button, the countdown and active run
 * screens in WorkoutActivity. Run time comes from a TestScheduler standing in for RxJava's
 * computation clock; the system's part (creating the started service, delivering its intents) is
 * played here.
 */
class RunDriver implements AutoCloseable {
    /**
     * Used both to open the workout detail and as the prefix of the scene ids that tests expect.
     */
    static final String MISSION = "B-E99";

    /**
     * Only advance moves this clock forward; idle and waitFor just fire actions that are already
     * due.
     */
    final TestScheduler clock = new TestScheduler();
    final Application app = ApplicationProvider.getApplicationContext();
    final DependencyProvider deps = ((MainApplication) app).getDependencyProvider();
    final SettingsRepository settings = deps.getSettingsRepository();
    ActiveRunService service;
    /** Each clip handed to a media player: its data source and the (Robolectric) time. */
    final List<Object[]> played = new ArrayList<>();
    ActivityScenario<HomeActivity> home;
    ActivityController<WorkoutActivity> run;

    RunDriver() {
        // Every request for the computation scheduler returns clock, so computation timers fire
        // only as the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Called when a player takes a data source, so each entry is the clip's source with
            // Robolectric's uptime at that moment. Every clip reports 500 ms.
            played.add(new Object[] {source, SystemClock.uptimeMillis()});
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        // Unbinding then does not call onServiceDisconnected on the app's connection.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The host engine's en-GB voice carries a variant, so Locale.UK is country-available as on devices.
        ShadowTextToSpeech.addLanguageAvailability(new java.util.Locale("en", "GB", "voice"));
        // Location permissions are granted up front so GPS tracking can start without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the workout's detail and presses Start; returns once the run screen's activity is up. */
    void startFromDetail() {
        // The speech engine exists only once the audio engine has made it. Its init success is
        // then reported by hand through the shadow's listener.
        waitFor(() -> tts() != null);
        shadowOf(tts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The service is created here and its binder registered for bindService, so the app binds
        // to this same instance and tests can read its status.
        service = Robolectric.buildService(ActiveRunService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActiveRunService.class),
                service.onBind(new Intent(app, ActiveRunService.class)));
        home = ActivityScenario.launch(HomeActivity.class);
        home.onActivity(a -> deps.getNavigator().goToWorkoutDetail(MISSION));
        idle();
        final View[] start = new View[1];
        // Polls until the Start label exists and the detail's text "A first short outing" is
        // shown, meaning the detail has loaded.
        waitFor(() -> {
            home.onActivity(a -> start[0] = findText(a, "Start"));
            return start[0] != null && textShown(homeActivity(), "A first short outing");
        });
        ((View) start[0].getParent()).performClick();
        final Intent[] next = new Intent[1];
        // Starting WorkoutActivity only records the intent in Robolectric. The driver takes that
        // intent and builds the activity itself, through setup.
        waitFor(() -> {
            home.onActivity(a -> next[0] = shadowOf(a).getNextStartedActivity());
            return next[0] != null;
        });
        run = Robolectric.buildActivity(WorkoutActivity.class, next[0]).setup();
        idle();
    }

    /** How often the asset went to a media player, and the seconds since run start of each time. */
    List<Long> playTimes(String asset, long since) throws Exception {
        // Opens the asset's file descriptor to build a DataSource that compares equal to the
        // recorded one. Integer division drops the remainder, so 300999 ms becomes 300 s.
        DataSource source = DataSource.toDataSource(app.getAssets().openFd(asset));
        List<Long> out = new ArrayList<>();
        for (Object[] p : played) if (source.equals(p[0])) out.add(((Long) p[1] - since) / 1000);
        return out;
    }

    /** What the audio engine's text to speech said. */
    List<String> spoken() {
        return shadowOf(tts()).getSpokenTextList();
    }

    /** The host's speech engine, as the app's audio engine holds it. */
    TextToSpeech tts() {
        // Reached by reflection through the ttsHandler and textToSpeech fields. It is null until
        // the audio engine creates it.
        Object handler = ReflectionHelpers.getField(AudioEngineInstance.INSTANCE.getInstance(app), "ttsHandler");
        return ReflectionHelpers.getField(handler, "textToSpeech");
    }

    /** The GPS fix the host reports: the route runs north, 11 m a step. */
    void gpsFix(int step) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // 0.0001° latitude per step is about 11.1 m. Step 0 is at 51.5 and the longitude is fixed,
        // so the route is a straight line north.
        l.setLatitude(51.5 + step * 0.0001);
        l.setLongitude(-0.12);
        l.setAccuracy(5f);
        // The fix is stamped with wall time and elapsed-realtime nanos so it reads as current.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Presses a button of the service's notification and delivers its intent as the system does. */
    void notificationAction(String title) throws Exception {
        List<Notification> shown = new ArrayList<>();
        // Searches the service's foreground notification and then every posted one; the first
        // action with a matching title wins.
        if (shadowOf(service).getLastForegroundNotification() != null) shown.add(shadowOf(service).getLastForegroundNotification());
        shown.addAll(shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications());
        for (Notification n : shown) for (Notification.Action a : n.actions) {
            if (title.contentEquals(a.title)) {
                // Both queues are cleared first so that only intents from this PendingIntent are
                // read afterwards.
                shadowOf(app).clearStartedServices();
                shadowOf(app).clearNextStartedActivities();
                a.actionIntent.send();
                Intent sent = shadowOf(app).getNextStartedService();
                // A service intent is handed straight to the bound service's onStartCommand, with
                // start id 1.
                if (sent != null) service.onStartCommand(sent, 0, 1);
                Intent opened = shadowOf(app).getNextStartedActivity();
                // An activity intent goes to the existing WorkoutActivity as a new intent, not a
                // new activity.
                if (opened != null) run.newIntent(opened);
                idle();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    /** The stop button, then Yes in its dialog. */
    void stopFromScreen() {
        RunActiveFragmentBinding b = DataBindingUtil.getBinding(runScreen().getView());
        b.stopRunButton.performClick();
        // The idle shows the confirm dialog before its positive button is pressed.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    RunActiveFragmentBinding activeBinding() {
        return DataBindingUtil.getBinding(runScreen().getView());
    }

    RoomDao db() {
        // Builds its own Room instance for the database named here, with main-thread queries
        // allowed. It is built once and cached in dao.
        if (dao == null) dao = Room.databaseBuilder(app, RoomDb.class, "new_database").allowMainThreadQueries().build().dao();
        return dao;
    }
    private RoomDao dao;

    Activity homeActivity() {
        final Activity[] out = new Activity[1];
        home.onActivity(a -> out[0] = a);
        return out[0];
    }

    Fragment runScreen() {
        // The fragment currently in the run activity's fragment_layout container.
        return run.get().getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /**
     * One round per second: the RxJava clock, then one second of the main looper, then settle. So
     * advance(340) runs 340 rounds.
     */
    void advance(long seconds) {
        for (long i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
    }

    /** Lets the app's background threads (Rx io and single, Room) finish what the last second gave them. */
    void settle() {
        // Stops after two quiet checks in a row, or after 2000 rounds. Between rounds it sleeps 1
        // ms and idles, so work posted back to the main looper runs too.
        int quiet = 0;
        for (int i = 0; i < 2000 && quiet < 2; i++) {
            quiet = busy() ? 0 : quiet + 1;
            if (quiet < 2) {
                try { Thread.sleep(1); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                idle();
            }
        }
    }

    /**
     * A thread named Rx… or arch_disk_io… counts as busy if it is RUNNABLE or has
     * waitForConnection in its stack; every other state counts as idle.
     */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            if (!(name.startsWith("Rx") || name.startsWith("arch_disk_io"))) continue;
            if (e.getKey().getState() == Thread.State.RUNNABLE) return true;
            for (StackTraceElement f : e.getValue()) {
                if (f.getMethodName().equals("waitForConnection")) return true;
            }
        }
        return false;
    }

    void idle() {
        // Fires actions already due without moving time, then drains the main looper.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 tries with 10 ms sleeps, about 5 s of real time. The driver clock never advances
     * here, so a condition that needs time to pass will fail.
     */
    void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            clock.triggerActions();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Returns the first view, in traversal order, whose rendered text matches, or null if none
     * does.
     */
    static View findText(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : out.get(0);
    }

    static boolean textShown(Activity a, String text) {
        View v = findText(a, text);
        return v != null && v.isShown();
    }

    /**
     * Concatenates the text of each shown TextView in depth-first order, each in brackets, for
     * example "[Start][Quit]".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    @Override
    public void close() {
        // Takes the run activity through pause, stop and destroy and closes the home scenario.
        // Then it resets the RxJava hooks so the computation clock does not leak into the next
        // test.
        if (run != null) run.pause().stop().destroy();
        if (home != null) home.close();
        RxJavaPlugins.reset();
    }
}
