/*
 * A single loopback server is started for the whole class, and its base URL is published as the
 * zombielink.baseUrl system property, which is cleared before the server stops. The test fires the
 * package's launch intent and idles the main looper so startup work settles. It then inspects the
 * activity inside onActivity and saves the screen before asserting. It expects the tutorial
 * fragment, with exactly one visible view showing the first tutorial page. Native graphics mode
 * makes draw produce real pixels for the image.
 */
package com.dalralix.zombies5ktraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.dalralix.zombies5ktraining.app.account.ui.tutorial.TutorialFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.zombielink.ZombieLinkServer;

/**
 * Starts the app as its launcher does, against the account server replacement on loopback: prints the
 * activity and fragment reached and writes the screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final ZombieLinkServer server = new ZombieLinkServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start(0);
        System.setProperty("zombielink.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping, so later test classes in the same JVM do not pick up this
        // address.
        System.clearProperty("zombielink.baseUrl");
        server.stop();
    }

    @Test
    public void aNewUserLandsOnTheTutorial() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            // Runs the main-thread work posted during launch, such as fragment transactions, so
            // the screen is settled before it is examined.
            shadowOf(Looper.getMainLooper()).idle();
            scenario.onActivity(activity -> {
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_layout);
                System.out.println("Reached " + activity.getClass().getSimpleName() + " / "
                        + (fragment == null ? "no fragment" : fragment.getClass().getSimpleName()));
                View screen = activity.getWindow().getDecorView();
                // Written before the assertions, so the image is on disk even when one of them
                // fails.
                writePng(screen, new File("target/app-start.png"));

                assertTrue(fragment instanceof TutorialFragment);
                ArrayList<View> shown = new ArrayList<>();
                // FIND_VIEWS_WITH_TEXT collects views whose text contains the string. Exactly one
                // must match, and it must actually be shown, not just present in the hierarchy.
                screen.findViewsWithText(shown, context.getString(R.string.tut_page_1), View.FIND_VIEWS_WITH_TEXT);
                assertEquals(1, shown.size());
                assertTrue(shown.get(0).isShown());
            });
        }
    }

    private static void writePng(View screen, File file) {
        // The size comes from the decor view's laid-out width and height, and createBitmap throws
        // if either is zero, so this must run after layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Creates target/ when it is missing; a failure there surfaces when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Wrapped as unchecked because the onActivity lambda cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
