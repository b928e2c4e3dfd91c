package com.dalralix.zombies5ktraining.app.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dalralix.zombies5ktraining.MainApplication;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.dagger.DependencyProvider;
import com.dalralix.zombies5ktraining.data.RoomDao;
import java.util.concurrent.Callable;
import stubs.zombielink.ZombieLinkServer;

/** The account server replacement on loopback for a test, and waits that keep the main looper running. */
public final class ZombieLinkTestSupport {
    private ZombieLinkTestSupport() {}

    public static ZombieLinkServer startServer() throws Exception {
        ZombieLinkServer server = new ZombieLinkServer();
        server.start(0);
        System.setProperty("zombielink.baseUrl", server.getBaseUrl());
        return server;
    }

    /**
     * WorkManager keeps its instance in a static that outlives a test's application: cancel the last test's work and drop it,
     * so this test's app starts its own. The host names the app's process as a phone does; WorkManager runs work only there.
     */
    public static void resetWorkManager() {
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        context.getApplicationInfo().processName = context.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(context.getPackageName());
        androidx.work.impl.WorkManagerImpl last = org.robolectric.util.ReflectionHelpers.getStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        try {
            if (last != null) last.cancelAllWork().getResult().get(15, java.util.concurrent.TimeUnit.SECONDS);
            // WorkManager's one network callback stays on the last test's ConnectivityManager while that test's requests
            // are left in it; they outlive the cancel. Drop them, so this test's work registers with this host.
            org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(
                    Class.forName("androidx.work.impl.constraints.SharedNetworkCallback"), "requests").clear();
        } catch (Exception e) {
            throw new AssertionError("the last test's work did not cancel", e);
        }
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** The app's work of this tag has finished: a sync enqueued while one still runs is retried only after WorkManager's backoff. */
    public static boolean workDone(String tag) throws Exception {
        return androidx.work.WorkManager.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .getWorkInfosByTag(tag).get().stream().allMatch(work -> work.getState().isFinished());
    }

    public static void stopServer(ZombieLinkServer server) {
        System.clearProperty("zombielink.baseUrl");
        server.stop();
    }

    public static DependencyProvider provider() {
        return MainApplication.Companion.getInstance().getDependencyProvider();
    }

    public static RoomDao dao() {
        return provider().getPlayerRepository().getRoomProvider().get().dao();
    }

    private static Object announcedTo;
    private static final java.util.Set<Object> announced = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The device is online: network callbacks (WorkManager's network constraint) hear of a validated network, once per registration. */
    private static void announceNetwork() throws Exception {
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_FOREGROUND);
        shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        java.util.List<android.net.ConnectivityManager.NetworkCallback> callbacks = new java.util.ArrayList<>(shadowOf(connectivity).getNetworkCallbacks());
        if (announcedTo != connectivity) announced.clear();
        announcedTo = connectivity;
        announced.retainAll(callbacks);
        for (android.net.ConnectivityManager.NetworkCallback callback : callbacks) {
            if (announced.add(callback) || unheard(callback)) {
                callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
                callback.onBlockedStatusChanged(connectivity.getActiveNetwork(), false);
            }
        }
    }

    /** WorkManager's one shared callback forgets the network when its last request goes; registered again, a phone tells it at once. */
    private static boolean unheard(Object callback) throws Exception {
        return callback.getClass().getName().equals("androidx.work.impl.constraints.SharedNetworkCallback")
                && !org.robolectric.util.ReflectionHelpers.<Boolean>getStaticField(callback.getClass(), "capabilitiesInitialized");
    }

    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            announceNetwork();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Room refuses the main thread: reads and writes of a test go through a worker thread. */
    public static <T> T io(Callable<T> work) throws Exception {
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    /** A call to the replacement as the app's client makes it; answers the JSON, or the HTTP status as a number. */
    public static com.google.gson.JsonElement call(ZombieLinkServer server, String method, String path, String token, String json) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "JWT " + token);
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status >= 300 || status == 204) return new com.google.gson.JsonPrimitive(status);
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(connection.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in);
        }
    }

    /** Registers an account on the replacement and answers its token. */
    public static String register(ZombieLinkServer server, String username, String email, String password) throws Exception {
        return call(server, "POST", "account/register/", null, "{\"username\":\"" + username + "\",\"email\":\"" + email
                + "\",\"password\":\"" + password + "\"}").getAsJsonObject().get("token").getAsString();
    }

    public static String token(ZombieLinkServer server, String username, String password) throws Exception {
        com.google.gson.JsonElement answer = call(server, "POST", "api-token-auth/", null,
                "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
        return answer.isJsonObject() ? answer.getAsJsonObject().get("token").getAsString() : null;
    }

    /** A finished run of the first workout, as the recorder leaves it. */
    public static com.dalralix.zombies5ktraining.data.RunRecord finishedRun(long startMillis, double meters) {
        com.dalralix.zombies5ktraining.data.RunRecord run = new com.dalralix.zombies5ktraining.data.RunRecord();
        run.setMission("B-E99");
        run.setStartTime(new java.util.Date(startMillis));
        run.setEndTime(new java.util.Date(startMillis + 1_800_000L));
        run.setTotalTime(new dalralix.com.runengine2.utils.TimeSpan(java.util.concurrent.TimeUnit.MILLISECONDS, 1_800_000L));
        run.setTotalDistance(new dalralix.com.runengine2.utils.DistanceSpan(dalralix.com.runengine2.utils.DistanceUnit.METERS, meters));
        run.setCompleted(true);
        return run;
    }

    /** An account on the replacement, signed in on the device as a log-in leaves it. */
    public static String signIn(ZombieLinkServer server, String username, String password) throws Exception {
        String email = username + "@example.org";
        String token = register(server, username, email, password);
        long id = call(server, "GET", "account/me/", token, null).getAsJsonObject().get("id").getAsLong();
        io(() -> { dao().insertPlayer(new com.dalralix.zombies5ktraining.data.PlayerRecord(id, email, username, new java.util.Date())); return null; });
        provider().getAuthRepository().store(new com.dalralix.commonlibraries.zombielink.transport.auth.Credential(email, username, password, token));
        waitUntil("the player", () -> provider().getPlayerRepository().getCurrentPlayer() != null);
        return token;
    }

    public static Fragment front(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }
}
