/*
 * Drives the account activity's login and sign-up form under Robolectric against a stub account
 * server, then checks what ends up in the local database and on the server. A fresh server is
 * started before each test and stopped after it. openForm launches the activity, keeps it in the
 * shared activity reference, taps the intro button for the chosen mode and returns the form's data
 * binding. Each test then types into the fields, taps the button with the same label, and polls
 * with waitUntil until the asynchronous result appears.
 */
package com.dalralix.zombies5ktraining.app.account.ui.login;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.account.AccountActivity;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.data.PlayerRecord;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.databinding.AccountLoginBinding;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.zombielink.ZombieLinkServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginJobTest {
    private ZombieLinkServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // The flag is set before any activity launches, so the account activity opens on the
        // registration intro whose buttons openForm taps.
        provider().getAppSettingsRepository().setTutorialHasBeenShown(true);
    }

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void signingUpFromTheIntroSavesThePlayerAndSyncsTheDevicesRun() throws Exception {
        // The run is stored before any account exists, so the final assertion can show that
        // sign-up hands this run to the new player.
        RunRecord anonymous = finishedRun(1_700_000_000_000L, 3000);
        io(() -> { dao().insertRun(anonymous); return null; });

        AccountLoginBinding form = openForm(R.string.register_signup_free_button);
        form.regTxtUsername.setText("runner1");
        form.regTxtEmail.setText("runner1@example.org");
        form.regTxtPassword.setText("secret123");
        // The form's submit button has the same label as the intro button that opened the form, so
        // the same string finds it inside the form's root.
        findByText(form.getRoot(), form.getRoot().getContext().getString(R.string.register_signup_free_button)).performClick();

        // Successful sign-up finishes the account activity and starts the home screen, so waiting
        // on isFinishing is enough before the started intent is read.
        waitUntil("the workout list", () -> activity.get().isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity.get()).getNextStartedActivity().getComponent().getClassName());
        PlayerRecord player = io(() -> dao().getPlayer("runner1@example.org"));
        assertEquals("runner1", player.getUsername());
        // A token only comes back for the username and password typed above, so a non-null token
        // proves the server account was created with that password.
        String token = token(server, "runner1", "secret123");
        assertNotNull("the account takes the password typed", token);
        // The upload runs in the background after sign-up, so this polls until the server lists
        // exactly one run.
        waitUntil("the run on the server", () -> call(server, "GET", "runs/five_signatures/", token, null).getAsJsonArray().size() == 1);
        // The anonymous local run now carries the new player's id, which is what lets it sync
        // under the account.
        assertEquals(Long.valueOf(player.getId()), io(() -> dao().fetchRun(anonymous.getLocalId())).getPlayerId());
    }

    @Test
    public void loggingInShowsTheServersErrorOnAWrongPasswordThenSignsIn() throws Exception {
        register(server, "runner2", "runner2@example.org", "secret123");
        AccountLoginBinding form = openForm(R.string.register_login_button);
        form.regTxtUsername.setText("runner2");
        form.regTxtPassword.setText("wrong-password");
        View button = findByText(form.getRoot(), form.getRoot().getContext().getString(R.string.register_login_button));
        button.performClick();
        // The rejected login shows the server's own error text in a dialog, and no player row is
        // written.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("Unable to log in with provided credentials."));
        assertNull(io(() -> dao().getPlayer("runner2@example.org")));
        // The dialog is dismissed so the second attempt starts with nothing covering the form; the
        // same button view is reused.
        ShadowDialog.getLatestDialog().dismiss();

        form.regTxtPassword.setText("secret123");
        button.performClick();
        waitUntil("the player", () -> io(() -> dao().getPlayer("runner2@example.org")) != null);
        assertEquals("runner2", io(() -> dao().getPlayer("runner2@example.org")).getUsername());
    }

    /**
     * Holds the activity captured in the onActivity callback, so the polling lambdas in waitUntil
     * can read it from outside that callback.
     */
    private final AtomicReference<FragmentActivity> activity = new AtomicReference<>();

    private AccountLoginBinding openForm(int button) throws Exception {
        ActivityScenario<AccountActivity> scenario = ActivityScenario.launch(AccountActivity.class);
        scenario.onActivity(activity::set);
        // The intro fragment's view is attached asynchronously, so this waits for it before
        // looking for the mode button.
        waitUntil("the intro", () -> front(activity.get()) != null && front(activity.get()).getView() != null);
        findByText(front(activity.get()).getView(), activity.get().getString(button)).performClick();
        // Waits for the login fragment to replace the intro, because its binding can only be read
        // once its view exists.
        waitUntil("the form", () -> front(activity.get()) instanceof AccountLoginFragment && front(activity.get()).getView() != null);
        return DataBindingUtil.getBinding(front(activity.get()).getView());
    }

    /**
     * Collects every view that findViewsWithText matches for the label and returns the first one
     * that is a Button, skipping text views that show the same words. If no button matches, the
     * test fails with an AssertionError.
     */
    static View findByText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof android.widget.Button) return view;
        throw new AssertionError("no button shows " + text);
    }
}
