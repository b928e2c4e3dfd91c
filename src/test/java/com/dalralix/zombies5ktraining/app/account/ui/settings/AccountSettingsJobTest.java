/*
 * Exercises the account screen that is reached through the More tab of the home activity, backed
 * by a stub server that is started before each test and stopped after it. Setup also calls
 * resetWorkManager before each test. The first test chains several steps: the forgotten-details
 * link, registration with the newsletter opt-in, a sync conflict resolved with "Keep mine", then
 * logging out and back in. The second test submits invalid fields and checks the combined
 * validator message. Each step reads the binding of the fragment in front and polls with waitUntil
 * for changes that happen in the background.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.commonlibraries.zombielink.GsonHelper;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import com.dalralix.zombies5ktraining.app.zombielink.ZombieLinkHelper;
import com.dalralix.zombies5ktraining.data.RunRecord;
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBinding;
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedOutBinding;
import com.google.gson.JsonObject;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.zombielink.ZombieLinkServer;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobTest {
    private ZombieLinkServer server;
    private final AtomicReference<FragmentActivity> activity = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        server = startServer();
        resetWorkManager();
    }

    @After
    public void stop() {
        stopServer(server);
    }

    @Test
    public void registersFromTheAccountScreenKeepsMineOnAConflictLogsOutAndInAgain() throws Exception {
        // The run is stored while no one is signed in; after registration it is uploaded, and its
        // server id is read further down.
        RunRecord run = finishedRun(1_700_000_000_000L, 3000);
        io(() -> { dao().insertRun(run); return null; });
        ActivityScenario.launch(HomeActivity.class).onActivity(activity::set);
        MoreTab.open(activity.get());
        MoreTab.click(activity.get(), "Account");

        ZombielinkLoggedOutBinding signedOut = DataBindingUtil.getBinding(front(activity.get()).getView());
        signedOut.zombielinkForgottenLogin.performClick();
        // The forgotten-details control does not open an in-app screen; it starts a VIEW intent
        // for a web page.
        Intent page = shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://accounts.example/forgotten-details/", page.getDataString());
        signedOut.registerUserEditText.setText("runner20");
        signedOut.registerEmailEditText.setText("runner20@example.org");
        signedOut.registerPasswordEditText.setText("secret123");
        // The newsletter switch is checked before registering, and the server's subscription entry
        // is asserted afterwards.
        signedOut.switchNewsletter.setChecked(true);
        signedOut.zombielinkRegisterButton.performClick();

        waitUntil("the signed-in screen", () -> front(activity.get()) instanceof AccountSettingsLoginFragment);
        ZombielinkLoggedInBinding signedIn = DataBindingUtil.getBinding(front(activity.get()).getView());
        assertEquals("Logged in as runner20", signedIn.zombielinkUser.getText().toString());
        String token = token(server, "runner20", "secret123");
        // Only the first entry of the subscription list is checked for is_subscribed.
        JsonObject news = call(server, "GET", "account/email_subscriptions/", token, null).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue("the newsletter opt-in reaches the server", news.get("is_subscribed").getAsBoolean());

        // getId is the run's server id, which is used in the server's run paths that follow.
        long id = io(() -> dao().fetchRun(run.getLocalId())).getId();
        // The conflict is built from two changes to the same run: the server's metrics get
        // distance 5000 and the local copy gets 4000. The next sync then finds the two sides
        // disagreeing.
        RunRecord theirs = finishedRun(1_700_000_000_000L, 5000);
        call(server, "PUT", "runs/" + id + "/metrics/", token,
                GsonHelper.Companion.getGson().toJson(ZombieLinkHelper.INSTANCE.convertToRunMetrics(theirs)));
        io(() -> {
            RunRecord mine = dao().fetchRun(run.getLocalId());
            mine.update(finishedRun(1_700_000_000_000L, 4000));
            dao().updateRun(mine);
            return null;
        });
        // The last sync time is saved now, so the later wait can tell that a new sync has finished
        // after the conflict was resolved.
        long syncedBefore = provider().getRunSyncManager().get().getLastSyncDate().getTime();

        signedIn.zombielinkSynchroniseButton.performClick();
        waitUntil("the conflict dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog conflict = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Keep mine", conflict.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Choosing "Keep mine" should push the local 4000 to the server, replacing the server's
        // 5000.
        conflict.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("my run on the server", () -> call(server, "GET", "runs/" + id + "/", token, null)
                .getAsJsonObject().getAsJsonObject("metrics").get("distance").getAsDouble() == 4000.0);
        waitUntil("the last sync", () -> provider().getRunSyncManager().get().getLastSyncDate().getTime() > syncedBefore);

        signedIn.zombielinkLogOutButton.performClick();
        waitUntil("the signed-out screen", () -> front(activity.get()) instanceof AccountSettingsLogoutFragment);
        // Logging out both swaps the fragment and clears the authentication state.
        assertTrue(!provider().getAuthRepository().isAuthenticated());
        ZombielinkLoggedOutBinding again = DataBindingUtil.getBinding(front(activity.get()).getView());
        // The sign-in fields are wrappers, so the text goes into the edit text each one returns.
        again.loginEmailOrUser.getEditText().setText("runner20");
        again.loginPassword.getEditText().setText("secret123");
        again.zombielinkSigninButton.performClick();
        waitUntil("the signed-in screen again", () -> front(activity.get()) instanceof AccountSettingsLoginFragment);
        assertEquals("Logged in as runner20", ((ZombielinkLoggedInBinding) DataBindingUtil.getBinding(front(activity.get()).getView())).zombielinkUser.getText().toString());
    }

    @Test
    public void registeringWithInvalidFieldsShowsEveryValidatorMessageAndStaysSignedOut() throws Exception {
        ActivityScenario.launch(HomeActivity.class).onActivity(activity::set);
        MoreTab.open(activity.get());
        MoreTab.click(activity.get(), "Account");
        ZombielinkLoggedOutBinding form = DataBindingUtil.getBinding(front(activity.get()).getView());
        // Each of the three inputs is meant to fail one validator, so all three messages are
        // expected together.
        form.registerUserEditText.setText("abc");
        form.registerEmailEditText.setText("abc@localhost");
        form.registerPasswordEditText.setText("secret");
        form.zombielinkRegisterButton.performClick();
        // No server reply is awaited here; the validator dialog is read as soon as pending
        // main-thread work has run.
        MoreTab.idle();

        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The messages come in a fixed order (user name, password, e-mail), and each ends with a
        // newline.
        assertEquals("Please enter a user name.\nYour password must be at least 7 characters.\nPlease enter a valid e-mail address.\n",
                message.getText().toString());
        assertTrue(!provider().getAuthRepository().isAuthenticated());
    }
}
