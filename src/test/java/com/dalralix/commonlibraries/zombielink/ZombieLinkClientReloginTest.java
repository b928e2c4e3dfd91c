/*
 * Checks how the account client recovers when its stored token has expired, against a loopback
 * server started before and stopped after each test. expireToken signs an account in, gets a token
 * with zero lifetime, sets a one-minute lifetime for later tokens, and stores a credential holding
 * that expired token. syncEmailLists then drives the e-mail subscription sync and waits for its
 * worker result. One test keeps the real password, so the client logs in again and the sync
 * succeeds. The other stores a password the server refuses, so the sync fails and the device is
 * signed out.
 */
package com.dalralix.commonlibraries.zombielink;

import static com.dalralix.zombies5ktraining.app.account.ZombieLinkTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import com.dalralix.commonlibraries.zombielink.transport.auth.Credential;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.zombielink.ZombieLinkServer;

@RunWith(RobolectricTestRunner.class)
public class ZombieLinkClientReloginTest {
    private ZombieLinkServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        stopServer(server);
    }

    /** Signs in, then leaves the device holding an expired token and the given password. */
    private String expireToken(String username, String storedPassword) throws Exception {
        signIn(server, username, "secret123");
        // A lifetime of 0 makes the next token expire as soon as it is issued. Setting 60_000
        // right after lets the client's re-login get a token that still works.
        server.setTokenLifetimeMillis(0);
        String expired = token(server, username, "secret123");
        server.setTokenLifetimeMillis(60_000);
        // Overwrites the credential that signIn stored, keeping email and username but pairing the
        // expired token with storedPassword, which the client must fall back on.
        provider().getAuthRepository().store(new Credential(username + "@example.org", username, storedPassword, expired));
        return expired;
    }

    private ListenableWorker.Result syncEmailLists() throws Exception {
        AtomicReference<ListenableWorker.Result> result = new AtomicReference<>();
        provider().getEmailSubscriptionSyncManager().get().syncSubscriptionsForWorker().subscribe(result::set);
        // waitUntil keeps idling the main looper and announcing a network, so the sync's work can
        // run and set the result.
        waitUntil("the e-mail sync", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void anExpiredTokenLogsInAgainWithTheStoredPasswordAndTheCallGoesThrough() throws Exception {
        String expired = expireToken("runner31", "secret123");

        assertEquals(ListenableWorker.Result.success(), syncEmailLists());
        assertEquals(2, io(() -> dao().getEmailSubscriptions()).size());
        String renewed = provider().getAuthRepository().getAuthToken();
        // The token after the sync differs from the expired one, and the next line proves the
        // server accepts it.
        assertNotEquals(expired, renewed);
        assertTrue(call(server, "GET", "account/me/", renewed, null).isJsonObject());
    }

    @Test
    public void anExpiredTokenWithAPasswordTheServerRefusesSignsTheDeviceOut() throws Exception {
        expireToken("runner32", "changed-elsewhere");

        assertEquals(ListenableWorker.Result.failure(), syncEmailLists());
        assertFalse(provider().getAuthRepository().isAuthenticated());
        // A refused re-login also leaves no subscriptions stored locally.
        assertTrue(io(() -> dao().getEmailSubscriptions()).isEmpty());
    }
}
