/*
 * Checks that e-mail list subscriptions sync between the device and a stub server. The first test
 * goes through the UI: it signs in, waits for the device to store both lists, opens the e-mail
 * screen from the account screen, switches one list and the all-lists switch, then leaves the
 * screen. The second test drives the sync manager directly and checks how a server change and a
 * conflicting device change are merged. rows maps the screen's row bindings by title, and
 * serverLists reads the server's list_id to is_subscribed pairs. Both tests poll until both sides
 * agree.
 */
package com.dalralix.zombies5ktraining.app.account.ui.settings;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ActivityScenario;
import com.dalralix.zombies5ktraining.app.account.AccountActivity;
import com.dalralix.zombies5ktraining.app.account.EmailSubscriptionSyncManager;
import com.dalralix.zombies5ktraining.data.EmailSubscriptionRecord;
import com.dalralix.zombies5ktraining.app.home.HomeActivity;
import com.dalralix.zombies5ktraining.app.more.MoreTab;
import com.dalralix.zombies5ktraining.databinding.EmailSubscriptionsFragmentBinding;
import com.dalralix.zombies5ktraining.databinding.ListItemEmailSubscriptionBinding;
import com.dalralix.zombies5ktraining.databinding.ZombielinkLoggedInBinding;
import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.zombielink.ZombieLinkServer;

@RunWith(RobolectricTestRunner.class)
public class EmailSubscriptionsJobTest {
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
    public void togglingAListAndAllReachesTheServer() throws Exception {
        // signIn returns the token that serverLists and call use for the account's server
        // requests.
        String token = signIn(server, "runner21", "secret123");
        ActivityScenario.launch(AccountActivity.class);
        // The test relies on the launched account activity to fetch the device's two lists, and
        // waits until both are stored before the screen is opened.
        waitUntil("the device's lists", () -> io(() -> dao().getEmailSubscriptions()).size() == 2);
        ActivityScenario.launch(HomeActivity.class).onActivity(activity::set);
        MoreTab.open(activity.get());
        MoreTab.click(activity.get(), "Account");
        ZombielinkLoggedInBinding account = DataBindingUtil.getBinding(front(activity.get()).getView());
        account.zombielinkEmailButton.performClick();
        waitUntil("the e-mail screen", () -> front(activity.get()) instanceof EmailSubscriptionsFragment);
        EmailSubscriptionsFragmentBinding screen = DataBindingUtil.getBinding(front(activity.get()).getView());
        // The rows are bound after the screen opens, so the test polls until both list titles are
        // present.
        waitUntil("the list rows", () -> rows(screen).size() == 2);

        rows(screen).get("Training tips").rowSwitch.performClick();
        // The screen's own rowSwitch is the all-lists switch, separate from the per-list row
        // switches.
        screen.rowSwitch.performClick();
        // Opening the More tab leaves the e-mail screen before the server is polled.
        MoreTab.open(activity.get());

        // Map equality needs exactly these two lists, both subscribed, on the server.
        waitUntil("the server's lists", () -> serverLists(token).equals(Map.of("NewsUpdates", true, "training", true)));
    }

    @Test
    public void aDeviceChangePushesAndAServerChangeWinsOverAConflictingDeviceChange() throws Exception {
        String token = signIn(server, "runner22", "secret123");
        EmailSubscriptionSyncManager sync = provider().getEmailSubscriptionSyncManager().get();
        // The wait needs both lists stored and the sync work under its tag finished, so the server
        // and device start from the same state.
        sync.scheduleEmailSubscriptionSync();
        waitUntil("the device's lists", () -> io(() -> dao().getEmailSubscriptions()).size() == 2
                && workDone(EmailSubscriptionSyncManager.EMAIL_SUB_SYNC_TAG));
        // The server subscribes to "training" directly, without going through the device.
        call(server, "POST", "account/email_subscriptions/", token, "{\"list_id\":\"training\"}");
        io(() -> {
            for (EmailSubscriptionRecord list : dao().getEmailSubscriptions()) {
                // Every list is flagged as changed, but only "NewsUpdates" is marked subscribed,
                // so the device's unsubscribe from "training" conflicts with the server's
                // subscribe.
                list.setSubscribed(list.getListId().equals("NewsUpdates"));
                list.setHasChanges(true);
                dao().insertEmailSubscription(list);
            }
            return null;
        });

        sync.scheduleEmailSubscriptionSync();
        // Both lists end up subscribed on both sides with no pending changes: the device's
        // "NewsUpdates" change is pushed, and the server's "training" subscription wins over the
        // device's conflicting change.
        waitUntil("the synced lists", () -> serverLists(token).equals(Map.of("NewsUpdates", true, "training", true))
                && io(() -> dao().getEmailSubscriptions()).stream().allMatch(list -> list.isSubscribed() && !list.getHasChanges()));
    }

    /**
     * Walks every view under the screen's root, keeps those bound to the row layout, and keys them
     * by their title text; a second row with the same title replaces the first.
     */
    private static Map<String, ListItemEmailSubscriptionBinding> rows(EmailSubscriptionsFragmentBinding screen) {
        Map<String, ListItemEmailSubscriptionBinding> rows = new HashMap<>();
        for (View view : MoreTab.views(screen.getRoot(), View.class)) {
            if (DataBindingUtil.getBinding(view) instanceof ListItemEmailSubscriptionBinding) {
                ListItemEmailSubscriptionBinding row = DataBindingUtil.getBinding(view);
                rows.put(row.rowTitle.getText().toString(), row);
            }
        }
        return rows;
    }

    /**
     * Builds a map from each subscription's list_id to its is_subscribed flag, taken from the
     * server's list for this token.
     */
    private Map<String, Boolean> serverLists(String token) throws Exception {
        Map<String, Boolean> lists = new HashMap<>();
        for (JsonElement list : call(server, "GET", "account/email_subscriptions/", token, null).getAsJsonArray()) {
            lists.put(list.getAsJsonObject().get("list_id").getAsString(), list.getAsJsonObject().get("is_subscribed").getAsBoolean());
        }
        return lists;
    }
}
