/*
 * Replacement for the app's own account server (the runnerstore and subscriptions hosts hard-coded in
 * ZombieLinkClient), which can't be had here. It serves, in memory on loopback, the paths, methods and
 * JSON fields that the client's AuthService, RunService and SubscriptionService use: accounts with
 * checked passwords, JWT-style tokens checked from the Authorization header, e-mail lists and runs per
 * account, and the subscription calls. Purchases are stored but never verified, so the subscription
 * status always answers that there is no active subscription.
 * Start: java -cp stubs/classes:gson.jar stubs.zombielink.ZombieLinkServer [port], then run the app with
 * -Dzombielink.baseUrl=<printed URL>.
 */
package stubs.zombielink;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class ZombieLinkServer {

    /** The mailing lists this server offers: id, name, default list. */
    private static final String[][] MAILING_LISTS = {
            {"NewsUpdates", "News and updates", "true"},
            {"training", "Training tips", "false"},
    };
    private static final Pattern USERNAME = Pattern.compile("^[\\w.@+-]+$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int PASSWORD_MIN = 7;

    private static final class Account {
        long id;
        String username;
        String email;
        byte[] salt;
        byte[] passwordHash;
        final String developerPayload = UUID.randomUUID().toString();
        final Map<String, ListSubscription> lists = new LinkedHashMap<>();
        final Map<Long, StoredRun> runs = new LinkedHashMap<>();
        final List<JsonObject> purchases = new ArrayList<>();
    }

    private static final class ListSubscription {
        boolean subscribed;
        int version = 1;
        long updateTimestamp = System.currentTimeMillis();
    }

    private static final class StoredRun {
        JsonObject body;
        int version = 1;
    }

    private static final class Session {
        final Account account;
        final long expiresAt;

        Session(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private static final class HttpError extends Exception {
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextAccountId = new AtomicLong(1);
    private final AtomicLong nextRunId = new AtomicLong(1);
    private final Map<String, Account> accountsByUsername = new HashMap<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<String> passwordResetRequests = new ArrayList<>();
    private volatile long tokenLifetimeMillis = 24L * 60 * 60 * 1000;

    private HttpServer server;
    private ExecutorService executor;

    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL to give the client in the zombielink.baseUrl system property. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Tokens issued from now on stay valid this long. */
    public void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    public synchronized List<String> getPasswordResetRequests() {
        return new ArrayList<>(passwordResetRequests);
    }

    public static void main(String[] args) throws IOException {
        ZombieLinkServer server = new ZombieLinkServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ZombieLink replacement server listening on " + server.getBaseUrl());
        System.out.println("Point the app at it with -Dzombielink.baseUrl=" + server.getBaseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonElement answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String[] seg = path.replaceAll("^/+|/+$", "").split("/");
            JsonObject body = readBody(exchange, method);
            synchronized (this) {
                answer = route(exchange, method, seg, body);
            }
            status = answer == null ? 204 : ("POST".equals(method) && isCreate(seg) ? 201 : 200);
        } catch (HttpError e) {
            status = e.status;
            answer = e.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = detail("Server error: " + e);
        }
        send(exchange, status, answer);
    }

    private static boolean isCreate(String[] seg) {
        return path(seg, "account", "register") || path(seg, "runs");
    }

    private JsonElement route(HttpExchange exchange, String method, String[] seg, JsonObject body) throws HttpError {
        if (path(seg, "api-token-auth")) {
            allow(method, "POST");
            return login(body);
        }
        if (path(seg, "account", "register")) {
            allow(method, "POST");
            return register(body);
        }
        if (path(seg, "account", "password", "reset")) {
            allow(method, "POST");
            return resetPassword(body);
        }
        if (path(seg, "account", "me")) {
            allow(method, "GET");
            return me(authenticate(exchange));
        }
        if (path(seg, "account", "email_subscriptions")) {
            allow(method, "GET", "POST");
            Account account = authenticate(exchange);
            return "GET".equals(method) ? listEmailSubscriptions(account) : subscribe(account, body);
        }
        if (seg.length == 3 && seg[0].equals("account") && seg[1].equals("email_subscriptions")) {
            allow(method, "DELETE");
            return unsubscribe(authenticate(exchange), seg[2]);
        }
        if (path(seg, "runs", "five_signatures")) {
            allow(method, "GET");
            return listRuns(authenticate(exchange));
        }
        if (path(seg, "runs")) {
            allow(method, "POST");
            return createRun(authenticate(exchange), body);
        }
        if (seg.length == 2 && seg[0].equals("runs")) {
            allow(method, "GET", "DELETE");
            Account account = authenticate(exchange);
            StoredRun run = findRun(account, seg[1]);
            if ("GET".equals(method)) return runJson(run);
            account.runs.remove(run.body.get("id").getAsLong());
            return null;
        }
        if (seg.length == 3 && seg[0].equals("runs") && seg[2].equals("metrics")) {
            allow(method, "PUT");
            return updateMetrics(findRun(authenticate(exchange), seg[1]), body);
        }
        if (path(seg, "v1", "android", "create_developer_payload")) {
            allow(method, "POST");
            JsonObject result = new JsonObject();
            result.addProperty("developer_payload", identity(body).developerPayload);
            return result;
        }
        if (path(seg, "v1", "sync", "purchase")) {
            allow(method, "POST");
            return storePurchases(identity(body), body);
        }
        if (path(seg, "v3", "user", "subscriptions")) {
            allow(method, "POST");
            identity(body);
            JsonObject result = new JsonObject();
            result.add("active_subscription", JsonNull.INSTANCE);
            result.add("last_subscription", JsonNull.INSTANCE);
            result.add("all_subscriptions", new JsonArray());
            return result;
        }
        throw new HttpError(404, detail("Not found."));
    }

    private static boolean path(String[] seg, String... expected) {
        return java.util.Arrays.equals(seg, expected);
    }

    private static void allow(String method, String... allowed) throws HttpError {
        for (String a : allowed) if (a.equals(method)) return;
        throw new HttpError(405, detail("Method \"" + method + "\" not allowed."));
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement login(JsonObject body) throws HttpError {
        String login = string(body, "username");
        if (login == null || login.isEmpty()) login = string(body, "email");
        String password = string(body, "password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(400, nonFieldError("Must include \"username\" and \"password\"."));
        }
        Account account = accountsByUsername.get(key(login));
        if (account == null) account = accountsByEmail.get(key(login));
        if (account == null || !MessageDigest.isEqual(account.passwordHash, hash(account.salt, password))) {
            throw new HttpError(400, nonFieldError("Unable to log in with provided credentials."));
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", issueToken(account));
        return result;
    }

    private JsonElement register(JsonObject body) throws HttpError {
        String username = string(body, "username");
        String email = string(body, "email");
        String password = string(body, "password");
        JsonObject errors = new JsonObject();
        String usernameError = required(username);
        if (usernameError == null && !USERNAME.matcher(username).matches()) {
            usernameError = "Enter a valid username. This value may contain only letters, numbers, and @/./+/-/_ characters.";
        } else if (usernameError == null && accountsByUsername.containsKey(key(username))) {
            usernameError = "A user with that username already exists.";
        }
        String emailError = required(email);
        if (emailError == null && !EMAIL.matcher(email).matches()) {
            emailError = "Enter a valid email address.";
        } else if (emailError == null && accountsByEmail.containsKey(key(email))) {
            emailError = "A user with that email already exists.";
        }
        String passwordError = required(password);
        if (passwordError == null && password.length() < PASSWORD_MIN) {
            passwordError = "Ensure this field has at least " + PASSWORD_MIN + " characters.";
        }
        addError(errors, "username", usernameError);
        addError(errors, "email", emailError);
        addError(errors, "password", passwordError);
        if (errors.size() > 0) throw new HttpError(400, errors);

        Account account = new Account();
        account.id = nextAccountId.getAndIncrement();
        account.username = username;
        account.email = email;
        account.salt = new byte[16];
        random.nextBytes(account.salt);
        account.passwordHash = hash(account.salt, password);
        boolean optIn = body.has("gdpr") && body.get("gdpr").isJsonPrimitive() && body.get("gdpr").getAsBoolean();
        for (String[] list : MAILING_LISTS) {
            ListSubscription subscription = new ListSubscription();
            subscription.subscribed = optIn && Boolean.parseBoolean(list[2]);
            account.lists.put(list[0], subscription);
        }
        accountsByUsername.put(key(username), account);
        accountsByEmail.put(key(email), account);

        JsonObject result = new JsonObject();
        result.addProperty("token", issueToken(account));
        result.addProperty("id", account.id);
        return result;
    }

    private JsonElement resetPassword(JsonObject body) throws HttpError {
        String email = string(body, "email");
        String error = required(email);
        if (error == null && !EMAIL.matcher(email).matches()) error = "Enter a valid email address.";
        if (error != null) {
            JsonObject errors = new JsonObject();
            addError(errors, "email", error);
            throw new HttpError(400, errors);
        }
        Account account = accountsByEmail.get(key(email));
        // No e-mail is sent here, although the answer says one was: a known address is only
        // recorded for getPasswordResetRequests and printed. An unknown but well-formed address
        // gets the same answer and leaves no record.
        if (account != null) {
            passwordResetRequests.add(account.email);
            System.out.println("ZombieLinkServer: password reset requested for " + account.email);
        }
        return detail("Password reset e-mail has been sent.");
    }

    private JsonElement me(Account account) {
        JsonObject result = new JsonObject();
        result.addProperty("id", account.id);
        result.addProperty("email", account.email);
        result.addProperty("username", account.username);
        result.addProperty("firstName", "");
        result.addProperty("lastName", "");
        result.addProperty("isStaff", false);
        return result;
    }

    private String issueToken(Account account) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(account, System.currentTimeMillis() + tokenLifetimeMillis));
        return token;
    }

    private Account authenticate(HttpExchange exchange) throws HttpError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || header.isEmpty()) {
            throw unauthorized("Authentication credentials were not provided.");
        }
        if (!header.startsWith("JWT ")) {
            throw unauthorized("Invalid Authorization header. No credentials provided.");
        }
        return session(header.substring(4).trim());
    }

    private Account identity(JsonObject body) throws HttpError {
        String token = string(body, "identity_token");
        if (token == null || token.isEmpty()) {
            JsonObject errors = new JsonObject();
            addError(errors, "identity_token", "This field is required.");
            throw new HttpError(400, errors);
        }
        return session(token.startsWith("JWT ") ? token.substring(4).trim() : token);
    }

    private Account session(String token) throws HttpError {
        Session session = sessions.get(token);
        if (session == null) throw unauthorized("Error decoding signature.");
        if (System.currentTimeMillis() >= session.expiresAt) {
            sessions.remove(token);
            throw unauthorized("Signature has expired.");
        }
        return session.account;
    }

    private static HttpError unauthorized(String message) {
        return new HttpError(401, detail(message));
    }

    // ---------------------------------------------------------------- e-mail lists

    private JsonElement listEmailSubscriptions(Account account) {
        JsonArray result = new JsonArray();
        for (String[] list : MAILING_LISTS) {
            ListSubscription subscription = account.lists.get(list[0]);
            JsonObject item = new JsonObject();
            item.addProperty("list_id", list[0]);
            item.addProperty("name", list[1]);
            item.addProperty("is_subscribed", subscription.subscribed);
            item.addProperty("is_default_list", Boolean.parseBoolean(list[2]));
            item.addProperty("version", String.valueOf(subscription.version));
            item.addProperty("updateTimestamp", subscription.updateTimestamp);
            item.addProperty("hasChanges", false);
            result.add(item);
        }
        return result;
    }

    private JsonElement subscribe(Account account, JsonObject body) throws HttpError {
        String listId = string(body, "list_id");
        if (listId == null || listId.isEmpty()) {
            JsonObject errors = new JsonObject();
            addError(errors, "list_id", "This field is required.");
            throw new HttpError(400, errors);
        }
        ListSubscription subscription = account.lists.get(listId);
        if (subscription == null) {
            JsonObject errors = new JsonObject();
            addError(errors, "list_id", "Unknown list \"" + listId + "\".");
            throw new HttpError(400, errors);
        }
        setSubscribed(subscription, true);
        return null;
    }

    private JsonElement unsubscribe(Account account, String listId) throws HttpError {
        ListSubscription subscription = account.lists.get(listId);
        if (subscription == null) throw new HttpError(404, detail("Not found."));
        setSubscribed(subscription, false);
        return null;
    }

    private static void setSubscribed(ListSubscription subscription, boolean subscribed) {
        if (subscription.subscribed != subscribed) {
            subscription.subscribed = subscribed;
            subscription.version++;
            subscription.updateTimestamp = System.currentTimeMillis();
        }
    }

    // ---------------------------------------------------------------- runs

    private JsonElement listRuns(Account account) {
        JsonArray result = new JsonArray();
        for (StoredRun run : account.runs.values()) {
            JsonObject info = new JsonObject();
            info.add("id", run.body.get("id"));
            info.addProperty("isDeleted", false);
            info.addProperty("version", String.valueOf(run.version));
            info.addProperty("hasChanges", false);
            result.add(info);
        }
        return result;
    }

    private JsonElement createRun(Account account, JsonObject body) throws HttpError {
        if (body.size() == 0) throw new HttpError(400, detail("A run is required."));
        StoredRun run = new StoredRun();
        run.body = body;
        long id = nextRunId.getAndIncrement();
        body.addProperty("id", id);
        account.runs.put(id, run);
        return runJson(run);
    }

    private JsonElement updateMetrics(StoredRun run, JsonObject metrics) throws HttpError {
        for (String field : new String[]{"start_time", "end_time"}) {
            if (!metrics.has(field) || metrics.get(field).isJsonNull()) {
                JsonObject errors = new JsonObject();
                addError(errors, field, "This field is required.");
                throw new HttpError(400, errors);
            }
        }
        run.body.add("metrics", metrics);
        run.version++;
        JsonObject info = new JsonObject();
        info.add("id", run.body.get("id"));
        info.addProperty("isDeleted", false);
        info.addProperty("version", String.valueOf(run.version));
        info.addProperty("hasChanges", false);
        return info;
    }

    private StoredRun findRun(Account account, String idText) throws HttpError {
        StoredRun run = null;
        try {
            run = account.runs.get(Long.parseLong(idText));
        } catch (NumberFormatException ignored) {
        }
        if (run == null) throw new HttpError(404, detail("Not found."));
        return run;
    }

    private static JsonElement runJson(StoredRun run) {
        String version = String.valueOf(run.version);
        run.body.addProperty("version", version);
        if (run.body.has("metrics") && run.body.get("metrics").isJsonObject()) {
            run.body.getAsJsonObject("metrics").addProperty("version", version);
        }
        return run.body;
    }

    // ---------------------------------------------------------------- purchases

    private JsonElement storePurchases(Account account, JsonObject body) throws HttpError {
        if (!body.has("purchases") || !body.get("purchases").isJsonArray()) {
            JsonObject errors = new JsonObject();
            addError(errors, "purchases", "This field is required.");
            throw new HttpError(400, errors);
        }
        for (JsonElement purchase : body.getAsJsonArray("purchases")) {
            if (purchase.isJsonObject() && !account.purchases.contains(purchase.getAsJsonObject())) {
                account.purchases.add(purchase.getAsJsonObject());
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject readBody(HttpExchange exchange, String method) throws IOException, HttpError {
        if (!"POST".equals(method) && !"PUT".equals(method)) return new JsonObject();
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) throw new HttpError(400, detail("Expected a JSON object."));
            return element.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new HttpError(400, detail("JSON parse error - " + e.getMessage()));
        }
    }

    private void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        if (status == 401) exchange.getResponseHeaders().add("WWW-Authenticate", "JWT realm=\"api\"");
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String string(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String required(String value) {
        if (value == null) return "This field is required.";
        if (value.trim().isEmpty()) return "This field may not be blank.";
        return null;
    }

    private static void addError(JsonObject errors, String field, String message) {
        if (message == null) return;
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
    }

    private static JsonObject detail(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("detail", message);
        return result;
    }

    private static JsonObject nonFieldError(String message) {
        JsonObject result = new JsonObject();
        addError(result, "non_field_errors", message);
        return result;
    }

    private static String key(String value) {
        return value.trim().toLowerCase(Locale.ROOT);
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
