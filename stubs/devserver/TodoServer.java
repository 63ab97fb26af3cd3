// Stand-in for the app's own server, which cannot be had: a small working replacement on 127.0.0.1 (JDK HttpServer, Gson) that holds everything in memory for the run.
package devserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import devserver.SyncStore.Json;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Answers the app's calls, {@code POST <base>index.php/<path>} with a JSON body (a form body is read
 * too), in the envelope that ResponseBean reads: {@code code} (200 success, -1 sign in again, 1 refused),
 * {@code message} and {@code values}; {@code res} repeats the code for the upload jobs, which read it.
 * The caller is the user whose session the SESSIONID header names.
 *
 * <p>Real work is done on what the app sends: sign-up and sign-in by phone code (the code "sent" is
 * printed and kept for {@link #lastCode}) or password, the account, upload and pull of tasks, lists,
 * labels, orders, clock-ins and filters, the recycle bin, exports (served as CSV under /files/),
 * shared lists and the team workspace ({@link Teams}), comments on what the server holds, lists
 * written from a prompt (cut into tasks at its separators). Sign-in
 * through WeChat or a store, and billing, are plain stand-ins: every order stays unpaid, a CD key is
 * always refused, and only {@link #setPaid} (a Java call of a test) makes a user paid.
 *
 * <p>Use: {@code TodoServer server = new TodoServer().start();} then
 * {@code System.setProperty("todo.server.url", server.baseUrl())} before the app builds its Retrofit
 * (app.di.RetrofitProvider reads it), and {@code server.stop()} at the end. {@code main} runs one until
 * it is killed.
 */
public final class TodoServer {

    /** A refusal: the envelope carries its code and message and no values. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Refused refuse(String message) {
        return new Refused(1, message);
    }

    /** One call: its body, its caller (null when signed out) and the headers it came with. */
    static final class Call {
        final String path;
        final JsonObject body;
        final User user;
        final String session;
        final String appVersion;

        Call(String path, JsonObject body, User user, String session, String appVersion) {
            this.path = path;
            this.body = body;
            this.user = user;
            this.session = session;
            this.appVersion = appVersion;
        }

        String s(String key) {
            return Json.s(body, key);
        }

        int i(String key) {
            return Json.i(body, key);
        }

        String required(String key) {
            String value = s(key).trim();
            if (value.isEmpty()) {
                throw refuse("Missing " + key);
            }
            return value;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** An account. Its tasks and lists live in its own store. */
    static final class User {
        final String id;
        final String inbox = UUID.randomUUID().toString();
        final String shareToken = UUID.randomUUID().toString().replace("-", "");
        final String calendar = UUID.randomUUID().toString();
        final SyncStore store = new SyncStore();
        final JsonObject settings = new JsonObject();
        String mobile;
        String mobileArea;
        String password = "";
        String nickname;
        String headimgurl = "";
        int userType;
        String vipEndDate = "";
        Teams.Company company;
        /** The server's switches for this account (pm_status, share_status_new, ...), all off at first. */
        final JsonObject flags = new JsonObject();

        User(String id, String mobile, String mobileArea) {
            this.id = id;
            this.mobile = mobile;
            this.mobileArea = mobileArea;
            this.nickname = "User " + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile);
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> signedIn = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    /** The last code sent to each number, and when it was sent. */
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Long> sentTimes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> exports = new HashMap<>();
    private final List<JsonObject> failLogs = new ArrayList<>();
    private final List<JsonObject> appointments = new ArrayList<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    final List<JsonObject> courses = new ArrayList<>();
    private final List<JsonElement> posters = new ArrayList<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, JsonObject> invites = new HashMap<>();
    /** The cards whose QR codes are served, under their paths (share/, team/, invite/ and the token). */
    private final Map<String, JsonObject> cards = new HashMap<>();
    final Teams teams = new Teams(this);
    private int nextUserId = 10001;
    private int nextId = 1;
    private HttpServer http;

    public TodoServer() {
        accountRoutes();
        syncRoutes();
        teams.routes();
        contentRoutes();
        standInRoutes();
    }

    // ---- running

    /** Starts on 127.0.0.1 at a free port. */
    public TodoServer start() throws IOException {
        return start(0);
    }

    public TodoServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The base URL to give the app, ending in "index.php/" as the app's own does. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last code sent by text message to this number, or null. */
    public synchronized String lastCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /**
     * Makes the user with this number paid (user_type 1 a member until vipEndDate, 4 for life; 0 makes
     * them unpaid again). Only a test calls this: no call of the app can.
     */
    public synchronized void setPaid(String mobile, int userType, String vipEndDate) {
        User user = byMobile(mobile);
        if (user == null) {
            throw new IllegalArgumentException("No user with number " + mobile);
        }
        user.userType = userType;
        user.vipEndDate = vipEndDate == null ? "" : vipEndDate;
    }

    /**
     * Turns one of the server's switches for this user on or off, as the operators of the server do
     * (UserInformationModel's pm_status, share_status_new, fs_status, ...). The app reads them with
     * the user's info. Billing is not among them.
     */
    public synchronized void setFlag(String mobile, String name, boolean on) {
        User user = byMobile(mobile);
        if (user == null) {
            throw new IllegalArgumentException("No user with number " + mobile);
        }
        user.flags.addProperty(name, on);
    }

    /** Adds a course (a CourseModel in JSON: id, title, type, ...) to those the server holds. */
    public synchronized void holdCourse(JsonObject course) {
        courses.add(course.deepCopy());
    }

    /** Adds a promotion poster (a PNG image) to those the server offers, served under /files/. */
    public synchronized void holdPoster(byte[] png) {
        String name = "poster-" + newId() + ".png";
        files.put(name, png);
        posters.add(new JsonPrimitive("http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name));
    }

    public static void main(String[] args) throws IOException {
        TodoServer server = new TodoServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Serving the app at " + server.baseUrl());
        System.out.println("Point the app here with -Dtodo.server.url=" + server.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                send(exchange, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "text/csv; charset=UTF-8",
                        file == null ? new byte[0] : file);
                return;
            }
            JsonObject card;
            synchronized (this) {
                card = cards.get(path.substring(1));
            }
            if (card != null) {
                send(exchange, 200, "image/png", qrCode(gson.toJson(card)));
                return;
            }
            int at = path.indexOf("index.php/");
            String route = at < 0 ? path.replaceFirst("^/", "") : path.substring(at + "index.php/".length());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = body(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    contentType);
            JsonObject answer;
            synchronized (this) {
                answer = answer(route, body, exchange.getRequestHeaders().getFirst("SESSIONID"),
                        exchange.getRequestHeaders().getFirst("APPVERSION"));
            }
            int status = Json.i(answer, "code") == 404 ? 404 : 200;
            send(exchange, status, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static JsonObject body(String text, String contentType) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return new JsonObject();
        }
        if (trimmed.startsWith("{")) {
            return JsonParser.parseString(trimmed).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        if (contentType == null || contentType.contains("x-www-form-urlencoded") || trimmed.contains("=")) {
            for (String pair : trimmed.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    /** The envelope for one call. */
    JsonObject answer(String route, JsonObject body, String session, String appVersion) {
        Handler handler = open.get(route);
        User user = session == null ? null : sessions.get(session);
        if (handler == null) {
            handler = signedIn.get(route);
            if (handler == null) {
                return envelope(404, "No such call: " + route, null);
            }
            if (user == null) {
                return envelope(-1, "Please sign in again", null);
            }
        }
        try {
            Object values = handler.handle(new Call(route, body, user, session, appVersion));
            return envelope(200, "ok", gson.toJsonTree(values));
        } catch (Refused refused) {
            return envelope(refused.code, refused.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement values) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        if (values != null) {
            envelope.add("values", values);
        }
        envelope.addProperty("res", code);
        return envelope;
    }

    /** Routes anyone may call. */
    void open(Handler handler, String... paths) {
        for (String path : paths) {
            open.put(path, handler);
        }
    }

    /** Routes for a signed-in user. */
    void user(Handler handler, String... paths) {
        for (String path : paths) {
            signedIn.put(path, handler);
        }
    }

    static JsonArray none() {
        return new JsonArray();
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String time() {
        return SyncStore.time();
    }

    /** An instant in ISO 8601 as local "yyyy-MM-dd HH:mm:ss"; other text is returned as it is. */
    static String localTime(String text) {
        if (!text.contains("T")) {
            return text;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date.from(java.time.OffsetDateTime.parse(text).toInstant()));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    // ---- account

    private void accountRoutes() {
        open(call -> {
            String mobile = call.required("mobile");
            String code = String.format("%04d", random.nextInt(10000));
            sentCodes.put(mobile, code);
            sentTimes.put(mobile, System.currentTimeMillis());
            System.out.println("[devserver] text message to " + mobile + ": code " + code);
            return none();
        }, "user/send_code");
        open(call -> {
            String mobile = call.required("mobile");
            checkCode(mobile, call.s("code"));
            User user = byMobile(mobile);
            if (user == null) {
                user = signUp(mobile, call.s("mobile_area"));
            }
            return signIn(user);
        }, "user/login_by_code");
        open(call -> {
            User user = byMobile(call.required("mobile"));
            if (user == null) {
                throw refuse("No account with this number");
            }
            if (user.password.isEmpty() || !user.password.equals(call.s("password"))) {
                throw refuse("Wrong password");
            }
            return signIn(user);
        }, "user/login");
        open(call -> {
            String newPassword = call.s("new_password").isEmpty() ? call.s("password") : call.s("new_password");
            if (newPassword.isEmpty()) {
                throw refuse("Missing new_password");
            }
            User user;
            if (!call.s("code").isEmpty()) {
                String mobile = call.required("mobile");
                checkCode(mobile, call.s("code"));
                user = byMobile(mobile);
                if (user == null) {
                    throw refuse("No account with this number");
                }
            } else {
                user = call.session == null ? null : sessions.get(call.session);
                if (user == null) {
                    throw new Refused(-1, "Please sign in again");
                }
                if (!user.password.isEmpty() && !user.password.equals(call.s("password"))) {
                    throw refuse("Wrong password");
                }
            }
            user.password = newPassword;
            return none();
        }, "user/change_password");
        user(call -> loginModel(call.user, call.session), "user/userinfo");
        user(call -> {
            call.user.nickname = call.required("nickname");
            return none();
        }, "user/change_nickname");
        user(call -> {
            call.user.headimgurl = call.required("cover");
            return none();
        }, "user/change_cover");
        user(call -> {
            String mobile = call.required("mobile");
            checkCode(mobile, call.s("code"));
            User other = byMobile(mobile);
            if (other != null && other != call.user) {
                throw refuse("This number belongs to another account");
            }
            call.user.mobile = mobile;
            if (!call.s("mobile_area").isEmpty()) {
                call.user.mobileArea = call.s("mobile_area");
            }
            return none();
        }, "user/change_mobile");
        user(call -> {
            sessions.remove(call.session);
            return none();
        }, "user/logout");
        user(call -> {
            User user = call.user;
            teams.forget(user);
            users.remove(user.id);
            sessions.values().removeIf(u -> u == user);
            return new JsonObject();
        }, "user/destory_user");
        user(call -> {
            String key = call.required("setting_key");
            call.user.settings.addProperty(key, call.s("setting_value"));
            if (key.equals("situation_order_setting")) {
                call.user.store.setOrder("situation_order_settings", call.s("setting_value"));
            }
            return none();
        }, "settings/commit");
        // Sign-in and binding through WeChat or a store need their services, which are not here.
        open(call -> {
            throw refuse("Sign-in through WeChat is not available here; use the phone number");
        }, "user/login_by_password_and_wx", "user/login_by_code_and_wx", "user/wx_register", "user/auth_new");
        user(call -> {
            throw refuse("Binding WeChat is not available here");
        }, "user/bind_wx", "share/bind_wx");
    }

    /** A code holds for ten minutes after it is sent, until the next one is sent to the number. */
    private void checkCode(String mobile, String code) {
        String sent = sentCodes.get(mobile);
        if (sent == null || !sent.equals(code.trim())) {
            throw refuse("Wrong verification code");
        }
        if (System.currentTimeMillis() - sentTimes.get(mobile) > 10 * 60 * 1000L) {
            throw refuse("The verification code has expired; ask for a new one");
        }
    }

    private User signUp(String mobile, String mobileArea) {
        User user = new User(String.valueOf(nextUserId++), mobile, mobileArea.isEmpty() ? "86" : mobileArea);
        JsonObject inbox = Json.obj("name", "收件箱", "type", 2, "is_sys", 1, "p_uuid", "");
        user.store.put(SyncStore.PROJECTS, user.inbox, inbox, SyncStore.PROJECT_FIELDS, "uuid");
        users.put(user.id, user);
        return user;
    }

    private JsonObject signIn(User user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user);
        return loginModel(user, session);
    }

    /** LoginModel: the user's info, the id of their inbox and no seeded labels. */
    JsonObject loginModel(User user, String session) {
        return Json.obj("has_mobile", user.mobile.isEmpty() ? 0 : 1, "has_wx", 0, "label", none(),
                "project_uuid", user.inbox, "userinfo", userInfo(user, session), "wxinfo", "");
    }

    /** UserInformationModel. */
    JsonObject userInfo(User user, String session) {
        Teams.Company company = user.company;
        JsonObject info = Json.obj("id", user.id, "mobile", user.mobile, "mobile_area", user.mobileArea,
                "nickname", user.nickname, "headimgurl", user.headimgurl, "session_id", session,
                "share_token", user.shareToken, "user_type", user.userType, "is_vip", user.userType == 0 ? 0 : 1,
                "permanent_vip", user.userType == 4 ? 1 : 0, "vip_end_date", user.vipEndDate, "is_pro", 0,
                "has_mobile", user.mobile.isEmpty() ? 0 : 1, "has_wx", 0, "has_expired", 0, "check_gift", 0,
                "agency_type", 0, "status", "1", "is_company", company == null ? 0 : 1,
                "company_id", company == null ? 0 : company.id, "company_name", company == null ? "" : company.name,
                "company_logo", company == null ? "" : company.logo,
                "is_manager", company != null && company.isManager(user) ? 1 : 0);
        for (Map.Entry<String, JsonElement> e : user.flags.entrySet()) {
            // A switch the app reads as a number (is_pro) goes out as 1 or 0.
            boolean number = info.has(e.getKey()) && info.get(e.getKey()).getAsJsonPrimitive().isNumber();
            info.add(e.getKey(), number ? new JsonPrimitive(e.getValue().getAsBoolean() ? 1 : 0) : e.getValue());
        }
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.settings.entrySet()) {
            boolean number = Set.of("planShowCalendarStatus", "userLastTimeKey", "userTouchFeelKey").contains(e.getKey());
            settings.add(e.getKey(), number ? Json.number(e.getValue()) : e.getValue());
        }
        info.add("settings", settings);
        return info;
    }

    /** SharedUserModel of a user, as lists of members show them. */
    static JsonObject member(User user) {
        return Json.obj("id", user.id, "u_id", user.id, "nickname", user.nickname, "headimgurl", user.headimgurl);
    }

    // ---- upload and pull

    private void syncRoutes() {
        user(call -> call.user.store.pull(call.i("last_time")), "project/pull_list_new");
        user(call -> call.user.store.copyProject(call.required("uuid")), "project/copy");
        // Tasks.
        user(call -> {
            call.user.store.commitTask(call.body, call.s("op_type"));
            return none();
        }, "todo/commit");
        user(call -> {
            JsonObject task = task(call.user.store, call.required("uuid"));
            boolean finished = call.i("is_finish") == 1;
            task.addProperty("is_finish", finished ? 1 : 0);
            task.addProperty("complete_date", finished ? time() : "");
            call.user.store.touch(task);
            touchParent(call.user.store, task);
            return none();
        }, "todo/commit_finish");
        user(call -> set(call.user.store, call, "is_mark"), "todo/mark");
        user(call -> set(call.user.store, call, "is_entrust"), "todo/entrust");
        user(call -> set(call.user.store, call, "notice_time"), "todo/commit_todo_delay");
        user(call -> {
            for (JsonElement task : Json.list(call.body.get("todos"))) {
                JsonObject params = task.getAsJsonObject();
                call.user.store.commitTask(params, "update");
            }
            return none();
        }, "todo/commit_recurrence", "todo/commit_recurrence_new");
        user(call -> {
            String text = call.s("project");
            JsonObject values = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            if (!Json.s(values, "uuid").isEmpty()) {
                call.user.store.commitProject(values, "add");
            }
            for (JsonElement task : Json.list(call.body.get("todos"))) {
                call.user.store.commitTask(task.getAsJsonObject(), "add");
            }
            return none();
        }, "gpt/commit_data");
        user(call -> {
            SyncStore store = call.user.store;
            for (JsonElement item : Json.list(call.body.get("todos"))) {
                JsonObject params = item.getAsJsonObject();
                String opType = call.s("op_type");
                if (opType.equals("del")) {
                    store.deleteTask(Json.s(params, "uuid"));
                    continue;
                }
                JsonObject task = store.row(SyncStore.TODOS, Json.s(params, "uuid"));
                if (task == null) {
                    continue;
                }
                if (params.has("labels")) {
                    JsonArray labels = new JsonArray();
                    for (JsonElement label : Json.list(params.get("labels"))) {
                        labels.add(Json.s(label.getAsJsonObject(), "uuid"));
                    }
                    task.add("_labels", labels);
                }
                params.remove("labels");
                store.put(SyncStore.TODOS, Json.s(params, "uuid"), params, SyncStore.TODO_FIELDS, "uuid");
            }
            for (JsonElement item : Json.list(call.body.get("order_bys"))) {
                orderSetting(store, item.getAsJsonObject());
            }
            return none();
        }, "todo/batch_commit");
        // Projects and lists.
        user(call -> {
            String opType = call.s("op_type");
            if (opType.equals("background")) {
                JsonObject project = project(call.user.store, call.required("uuid"));
                project.addProperty("background", call.s("background"));
                call.user.store.touch(project);
            } else {
                call.user.store.commitProject(call.body, opType);
            }
            return none();
        }, "project/commit");
        user(call -> {
            JsonObject project = project(call.user.store, call.required("uuid"));
            project.addProperty("is_first_page", call.i("status") == 1 ? 1 : 0);
            call.user.store.touch(project);
            return none();
        }, "project/change_first_page");
        user(call -> {
            project(call.user.store, call.required("uuid"));
            call.user.store.archiveProject(call.s("uuid"));
            return none();
        }, "project/archive");
        user(call -> {
            JsonObject project = project(call.user.store, call.required("uuid"));
            project.addProperty("order_type", call.i("order_type"));
            call.user.store.touch(project);
            return none();
        }, "project/commit_project_order_type");
        user(call -> {
            orderSetting(call.user.store, call.body);
            return none();
        }, "project/commit_order_by");
        user(call -> {
            List<String> missing = new ArrayList<>();
            for (String id : Json.ids(call.s("uuids"))) {
                if (call.user.store.row(SyncStore.PROJECTS, id) == null) {
                    missing.add(id);
                }
            }
            JsonArray uuids = new JsonArray();
            missing.forEach(uuids::add);
            return Json.obj("is_need", missing.isEmpty() ? 0 : 1, "uuids", uuids);
        }, "project/check_uuids");
        user(call -> {
            for (JsonElement project : Json.list(call.body.get("projects"))) {
                call.user.store.commitProject(project.getAsJsonObject(), "add");
            }
            return none();
        }, "project/batch_commit");
        // Labels.
        user(call -> {
            call.user.store.commitLabel(call.body, call.s("op_type"));
            return none();
        }, "label/commit");
        user(call -> {
            JsonObject label = label(call.user.store, call.required("uuid"));
            label.addProperty("is_first_page", call.i("is_first_page"));
            call.user.store.touch(label);
            return none();
        }, "label/set_label_firstpage");
        user(call -> {
            JsonObject label = label(call.user.store, call.required("uuid"));
            label.addProperty("order_type", call.i("order_type"));
            call.user.store.touch(label);
            return none();
        }, "label/commit_label_order_type");
        // Orders of the home screen, labels and actions.
        orderRoute("project/push_orders", "home_order");
        orderRoute("label/push_orders", "labels_order");
        orderRoute("project/push_first_orders", "first_order_settings");
        orderRoute("project/push_first_order_layout", "first_order_layout_settings");
        orderRoute("tools/push_action_orders", "action_order_settings");
        // Filters, actions and clock-ins.
        user(call -> {
            String opType = call.s("op_type");
            if (opType.equals("set_first_page")) {
                JsonObject filter = call.user.store.row(SyncStore.FILTERS, call.required("filter_uuid"));
                if (filter == null) {
                    throw refuse("No such filter");
                }
                filter.addProperty("is_first_page", call.i("is_first_page"));
                call.user.store.touch(filter);
            } else {
                call.user.store.commit(SyncStore.FILTERS, "filter_uuid", SyncStore.FILTER_FIELDS, "del_filter_lists",
                        call.body, opType);
            }
            return none();
        }, "project/commit_filter");
        user(call -> {
            call.user.store.commit(SyncStore.ACTIONS, "action_uuid", SyncStore.ACTION_FIELDS, "del_actions",
                    call.body, call.s("op_type"));
            return none();
        }, "tools/commit_action");
        user(call -> {
            call.user.store.commit(SyncStore.CLOCK_INS, "clock_in_uuid", SyncStore.CLOCK_IN_FIELDS, "del_clock_ins",
                    call.body, call.s("op_type"));
            return none();
        }, "clockin/commit");
        user(call -> {
            call.user.store.clockInLog(call.required("clock_in_uuid"), call.required("belong_date"),
                    call.s("op_type").equals("-1") ? -1 : 1);
            return none();
        }, "clockin/commit_log");
        user(call -> {
            call.user.store.commit(SyncStore.SITUATIONS, "situation_uuid", SyncStore.SITUATION_FIELDS,
                    "del_clock_in_situations", call.body, call.s("op_type"));
            return none();
        }, "clockin/commit_situation");
        user(call -> {
            JsonObject clockIn = call.user.store.row(SyncStore.CLOCK_INS, call.required("clock_in_uuid"));
            if (clockIn == null) {
                throw refuse("No such clock-in");
            }
            clockIn.addProperty("situation_uuid", call.s("situation_uuid"));
            call.user.store.touch(clockIn);
            return none();
        }, "clockin/change_situation");
        // The recycle bin.
        user(call -> {
            List<JsonObject> binned = new ArrayList<>(call.user.store.recycleBin.values());
            java.util.Collections.reverse(binned);
            int size = call.i("size") > 0 ? call.i("size") : 20;
            int page = Math.max(1, call.i("page"));
            JsonArray list = new JsonArray();
            for (int k = (page - 1) * size; k < Math.min(binned.size(), page * size); k++) {
                JsonObject item = binned.get(k).deepCopy();
                item.addProperty("finished", Json.i(item, "child_finished"));
                item.addProperty("total", Json.i(item, "child_total"));
                list.add(item);
            }
            return Json.obj("list", list, "total", String.valueOf(binned.size()));
        }, "todo/recyle_todo_list");
        user(call -> {
            JsonObject task = call.user.store.recycleBin.get(call.required("uuid"));
            if (task == null) {
                throw refuse("This task is not in the recycle bin");
            }
            return task;
        }, "todo/get_recyle_todo_detail");
        user(call -> {
            if (!call.user.store.restoreTask(call.required("uuid"))) {
                throw refuse("This task is not in the recycle bin");
            }
            return none();
        }, "todo/resume_todo");
        user(call -> {
            for (String id : Json.ids(call.s("uuids"))) {
                call.user.store.restoreTask(id);
            }
            return none();
        }, "todo/batch_resume_todo");
        user(call -> {
            call.user.store.recycleBin.remove(call.required("uuid"));
            return none();
        }, "todo/thorough_del_todo");
        user(call -> {
            for (String id : Json.ids(call.s("uuids"))) {
                call.user.store.recycleBin.remove(id);
            }
            return none();
        }, "todo/batch_thorough_del_todo");
        user(call -> {
            call.user.store.recycleBin.clear();
            return none();
        }, "todo/thorough_all_todo");
    }

    private void orderRoute(String path, String name) {
        user(call -> {
            call.user.store.setOrder(name, call.s("order_by"));
            return none();
        }, path);
    }

    private static void orderSetting(SyncStore store, JsonObject params) {
        String id = Json.s(params, "uuid");
        if (!id.isEmpty() && !Json.s(params, "order_by").isEmpty()) {
            store.put(SyncStore.ORDER_SETTINGS, id, params, java.util.Arrays.asList("uuid", "order_by"), "uuid");
        }
    }

    static JsonObject task(SyncStore store, String id) {
        JsonObject task = store.row(SyncStore.TODOS, id);
        if (task == null) {
            throw refuse("No such task");
        }
        return task;
    }

    static JsonObject project(SyncStore store, String id) {
        JsonObject project = store.row(SyncStore.PROJECTS, id);
        if (project == null) {
            throw refuse("No such list");
        }
        return project;
    }

    static JsonObject label(SyncStore store, String id) {
        JsonObject label = store.row(SyncStore.LABELS, id);
        if (label == null) {
            throw refuse("No such label");
        }
        return label;
    }

    static void touchParent(SyncStore store, JsonObject task) {
        String parent = Json.s(task, "p_uuid");
        if (!parent.isEmpty()) {
            store.touch(store.row(SyncStore.TODOS, parent));
        }
    }

    /** Sets one field of a task from the call (is_mark, notice_time, ...). */
    static JsonArray set(SyncStore store, Call call, String field) {
        JsonObject task = task(store, call.required("uuid"));
        JsonObject values = new JsonObject();
        values.addProperty(field, call.s(field));
        store.put(SyncStore.TODOS, Json.s(task, "uuid"), values, SyncStore.TODO_FIELDS, "uuid");
        touchParent(store, task);
        return none();
    }

    // ---- exports, calendars, courses and moments, comments, promotion

    private void contentRoutes() {
        user(call -> {
            User user = call.user;
            String begin = call.s("begin_time");
            String end = call.s("end_time");
            String finished = call.s("is_finish");
            Set<String> lists = call.s("uuid").isEmpty() ? null : Set.copyOf(Json.ids(call.s("uuid")));
            StringBuilder csv = new StringBuilder("\uFEFFtitle,list,date,finished,remark\n");
            for (JsonObject task : user.store.tasks(lists)) {
                String day = Json.s(task, "belong_date").isEmpty() ? Json.s(task, "create_time") : Json.s(task, "belong_date");
                String date = day.length() >= 10 ? day.substring(0, 10) : day;
                boolean inRange = (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
                boolean stateFits = finished.isEmpty() || finished.equals("2") || finished.equals("-1") || finished.equals(Json.s(task, "is_finish"));
                if (inRange && stateFits) {
                    JsonObject list = user.store.row(SyncStore.PROJECTS, Json.s(task, "project_uuid"));
                    csv.append(cell(Json.s(task, "title"))).append(',').append(cell(Json.s(list, "name"))).append(',')
                            .append(cell(day)).append(',').append(Json.i(task, "is_finish")).append(',')
                            .append(cell(Json.s(task, "remark"))).append('\n');
                }
            }
            String id = UUID.randomUUID().toString();
            files.put(id + ".csv", csv.toString().getBytes(StandardCharsets.UTF_8));
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + id + ".csv";
            exports.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, Json.obj("id", newId(), "u_id", user.id,
                    "uuid", id, "url", url, "create_time", time(), "status", "1", "del", "0", "update_time", time()));
            return Json.obj("message", "The export is ready in the list of exports");
        }, "tools/export_todo");
        user(call -> Json.array(exports.getOrDefault(call.user.id, List.of())), "tools/get_my_export_list");
        user(call -> {
            String id = call.required("uuid");
            exports.getOrDefault(call.user.id, new ArrayList<>()).removeIf(e -> Json.s(e, "uuid").equals(id));
            files.remove(id + ".csv");
            return none();
        }, "tools/del_export_log");
        user(call -> {
            failLogs.add(Json.obj("u_id", call.user.id, "fail_list", call.s("fail_list"), "time", time()));
            return none();
        }, "tools/add_fail_log");
        user(call -> Json.obj("version", call.appVersion == null ? "" : call.appVersion), "tools/get_version");
        user(call -> none(), "common/get_app_version_urls");
        // The user's calendar and its events.
        user(call -> {
            // Checked: chosen for the planned view (the app's setting userArrangeCalendarsSetting).
            String chosen = Json.s(call.user.settings, "userArrangeCalendarsSetting");
            JsonObject calendar = Json.obj("uuid", call.user.calendar, "title", "Calendar", "color", "#4A90E2",
                    "checked", List.of(chosen.split(",")).contains(call.user.calendar));
            JsonArray cals = new JsonArray();
            cals.add(calendar);
            return Json.obj("cals", cals);
        }, "todo/get_pro_cals", "todo/get_pro_cals_all");
        user(call -> {
            List<JsonElement> given = new ArrayList<>();
            Json.list(call.body.get("events")).forEach(given::add);
            if (given.isEmpty()) {
                given.add(call.body);
            }
            for (JsonElement e : given) {
                JsonObject params = e.getAsJsonObject();
                String id = Json.s(params, "uuid").isEmpty() ? UUID.randomUUID().toString() : Json.s(params, "uuid");
                events.put(id, Json.obj("uuid", id, "u_id", call.user.id,
                        "calendarId", Json.s(params, "calendarId").isEmpty() ? call.user.calendar : Json.s(params, "calendarId"),
                        "title", Json.s(params, "title"), "notes", Json.s(params, "remark"),
                        "startDate", Json.s(params, "startDate"), "endDate", Json.s(params, "endDate"),
                        "allDay", Json.i(params, "allDay"), "location", Json.s(params, "location"),
                        "structuredLocation", Json.s(params, "structuredLocation"), "createTime", time(),
                        "updateTime", time(), "allowsModifications", 1, "color", "#4A90E2"));
            }
            return none();
        }, "todo/add_event_to_calpro", "todo/add_event_to_calpro_batch");
        user(call -> {
            // begin and end are dates, or instants in ISO 8601 (the planned view sends those).
            String begin = localTime(call.s("begin"));
            String end = call.s("end").contains("T") ? localTime(call.s("end")) : call.s("end") + " 23:59";
            List<String> calendars = call.s("uuids").isEmpty() ? null : List.of(call.s("uuids").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject event : events.values()) {
                String start = localTime(Json.s(event, "startDate"));
                if (Json.s(event, "u_id").equals(call.user.id) && (begin.isEmpty() || start.compareTo(begin) >= 0)
                        && (call.s("end").isEmpty() || start.compareTo(end) <= 0)
                        && (calendars == null || calendars.contains(Json.s(event, "calendarId")))) {
                    JsonObject out = event.deepCopy();
                    out.remove("u_id");
                    list.add(out);
                }
            }
            return list;
        }, "other/get_events");
        // Posters count the user's tasks.
        user(call -> {
            int today = 0;
            int total = 0;
            for (JsonObject task : call.user.store.tasks(null)) {
                if (Json.i(task, "is_finish") == 1) {
                    total++;
                    today += Json.s(task, "complete_date").startsWith(today()) ? 1 : 0;
                }
            }
            return Json.obj("today", today, "total", total, "list", none(), "next", none(), "todo_num_today", today,
                    "todo_num_total", total, "cal_num_today", 0, "cal_num_total", 0);
        }, "apis/get_events_date_share", "apis/get_long_share");
        // Courses, templates and moments: lists of what the server holds.
        user(call -> courses("template"), "moment/get_template_list");
        user(call -> course(call.required("id")), "moment/check_template");
        // Using a template (free, or bought) adds its lists and their tasks ("lists": [{"name", "todos":
        // [titles]}]) to the user's data and answers them as a pull does.
        user(call -> {
            JsonObject template = course(call.required("id"));
            if (Json.i(template, "is_buy") != 1) {
                throw refuse("This template is not bought");
            }
            int since = SyncStore.now();
            for (JsonElement e : Json.list(template.get("lists"))) {
                JsonObject list = e.getAsJsonObject();
                String listId = UUID.randomUUID().toString();
                call.user.store.commitProject(Json.obj("uuid", listId, "name", Json.s(list, "name"), "type", 2), "add");
                for (JsonElement title : Json.list(list.get("todos"))) {
                    call.user.store.commitTask(Json.obj("uuid", UUID.randomUUID().toString(), "title", title.getAsString(),
                            "project_uuid", listId, "is_finish", 0), "add");
                }
            }
            if (since == SyncStore.now()) {
                throw refuse("This template has nothing to add");
            }
            return call.user.store.pull(since);
        }, "moment/use_template", "moment/use_template_by_code");
        // The user's courses and templates: those bought, which here are only those that cost nothing.
        user(call -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : courses("")) {
                if (Json.i(e.getAsJsonObject(), "is_buy") == 1) {
                    mine.add(e);
                }
            }
            return mine;
        }, "moment/get_subscribed_list");
        user(call -> {
            JsonObject course = course(call.s("course_id").isEmpty() ? call.required("id") : call.s("course_id"));
            // Its lessons: a trial lesson (is_try 1) plays; the others wait for a purchase, which
            // never happens here. No playback is saved ("" reads as none).
            JsonArray lessons = new JsonArray();
            for (JsonElement e : Json.list(course.remove("list"))) {
                JsonObject lesson = e.getAsJsonObject();
                lesson.addProperty("course_id", Json.s(course, "id"));
                lesson.addProperty("can_play", Json.i(lesson, "is_try") == 1 || Json.i(course, "is_buy") == 1 ? 1 : 0);
                lessons.add(lesson);
            }
            return Json.obj("course", course, "is_buy", Json.i(course, "is_buy"), "playback_progress", "", "list", lessons);
        }, "momentint/get_list_by_course");
        // A lesson to play (AudioPlayerModel): a trial lesson, or any of a course that costs nothing.
        user(call -> {
            JsonObject course = course(call.required("course_id"));
            for (JsonElement e : Json.list(course.get("list"))) {
                JsonObject lesson = e.getAsJsonObject();
                if (Json.s(lesson, "id").equals(call.s("id"))) {
                    if (Json.i(lesson, "is_try") != 1 && Json.i(course, "is_buy") != 1) {
                        throw refuse("This course is not bought");
                    }
                    lesson.addProperty("course_id", Json.s(course, "id"));
                    lesson.addProperty("can_play", 1);
                    lesson.addProperty("comment_cnt", comments.getOrDefault("talk:" + call.s("id"), List.of()).size());
                    return Json.obj("detail", lesson);
                }
            }
            throw refuse("No such lesson");
        }, "moment/get_detail");
        user(call -> none(), "moment/playback_progress");
        user(call -> {
            JsonArray groups = new JsonArray();
            if (!courses.isEmpty()) {
                groups.add(Json.obj("title", "Courses", "list", courses("")));
            }
            return groups;
        }, "momentint/get_course_list");
        user(call -> courses("course"), "active/get_quick_course_list");
        user(this::comment, "momentint/comment", "momentint/comment_talk");
        user(this::reply, "momentint/reply", "momentint/talk_reply");
        user(call -> commentsOf(call, topic(call)), "momentint/get_comments", "momentint/get_talk_comments");
        user(call -> commentsOf(call, "replies:" + call.required("comment_id")), "momentint/get_replys",
                "momentint/get_talk_replys");
        user(this::praise, "momentint/comment_praise", "momentint/reply_praise", "momentint/comment_talk_praise",
                "momentint/talk_reply_praise");
        // Promotion: the user's share link and what came of it, appointments and invitation links.
        user(call -> Json.obj("token", call.user.shareToken, "invite_today_num", "0", "invite_total", "0",
                "money_today", "0", "money_total", "0", "rebate", 0, "rebate_str", "0"), "share/get_my_share");
        user(call -> Json.obj("uid", call.user.id, "nickname", call.user.nickname, "token", call.user.shareToken,
                "agent_type", 0, "agent_rate", 0, "total_fee", 0, "total_money", "0", "rebate_fee_total", 0,
                "rebate_money_total", "0", "cashed_fee", "0", "cashed_money", "0", "quota_fee", "0", "quota_money", "0",
                "can_tx", false, "agent_end_date", "", "agent_end_day", "0", "agent_types", none(), "playybills", Json.array(posters)),
                "share/get_my_rebate");
        user(call -> page(none(), call), "share/get_my_rebate_list", "share/get_my_cashed_list");
        // What may be cashed out (nothing is ever earned here) and whether the identity was given.
        user(call -> Json.obj("total_quota_money", "0", "quota_money", "0", "base_limit_money", "0",
                "person_check", call.user.settings.has("realname") ? "1" : "0", "wx_check", "0"), "share/check_my_cash_detail");
        user(call -> {
            throw refuse("There is nothing to withdraw");
        }, "share/apply_rebate");
        user(call -> {
            call.user.settings.addProperty("realname", call.required("realname"));
            call.user.settings.addProperty("idcard_num", call.required("idcard_num"));
            return none();
        }, "share/save_person_info");
        user(call -> {
            appointments.add(Json.obj("u_id", call.user.id, "path", call.path, "time", time()));
            return call.path.equals("active/note_appointment") ? new JsonObject() : none();
        }, "active/note_appointment", "active/tomato_appointment");
        user(call -> Json.obj("current_team", "", "is_show_cal", 0, "is_show_todo", 0, "list", none(), "userlist", none()),
                "active/check_is_buy", "active/get_team_list");
        user(this::inviteLink, "active/create_fs_invite_url_agent", "active/create_fs_invite_url_151",
                "active/create_gift_invite_url_new", "active/create_quick_gift_url");
        user(call -> {
            JsonObject invite = invites.get(call.required("token"));
            if (invite == null) {
                throw refuse("This link is not valid");
            }
            return invite;
        }, "active/get_fs_invite", "active/get_fs_invite_151", "active/get_fs_invite_new", "active/get_gift_invite_detail");
    }

    private static String cell(String text) {
        return "\"" + text.replace("\"", "\"\"") + "\"";
    }

    private JsonArray courses(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses) {
            if (type.isEmpty() || Json.s(course, "type").equals(type)) {
                list.add(bought(course.deepCopy()));
            }
        }
        return list;
    }

    private JsonObject course(String id) {
        for (JsonObject course : courses) {
            if (Json.s(course, "id").equals(id)) {
                return bought(course.deepCopy());
            }
        }
        throw refuse("No such course");
    }

    /** Nothing is ever bought here: is_buy is 1 only for what costs nothing. */
    private static JsonObject bought(JsonObject course) {
        String price = Json.s(course, "price").trim();
        course.addProperty("is_buy", price.isEmpty() || Double.parseDouble(price) == 0 ? 1 : 0);
        return course;
    }

    private static String topic(Call call) {
        return call.s("talk_id").isEmpty() ? "course:" + call.required("course_id") : "talk:" + call.s("talk_id");
    }

    private JsonObject newComment(Call call) {
        return Json.obj("id", newId(), "u_id", call.user.id, "nickname", call.user.nickname, "headimgurl",
                call.user.headimgurl, "user_type", call.user.userType, "content", call.required("content"),
                "create_time", time(), "praise_cnt", 0, "reply_cnt", 0, "_praised", new JsonArray());
    }

    private JsonArray comment(Call call) {
        comments.computeIfAbsent(topic(call), k -> new ArrayList<>()).add(0, newComment(call));
        return none();
    }

    private JsonArray reply(Call call) {
        JsonObject parent = findComment(call.required("comment_id"));
        comments.computeIfAbsent("replies:" + Json.s(parent, "id"), k -> new ArrayList<>()).add(newComment(call));
        parent.addProperty("reply_cnt", Json.i(parent, "reply_cnt") + 1);
        return none();
    }

    private JsonArray praise(Call call) {
        String id = call.s("reply_id").isEmpty() ? call.required("comment_id") : call.s("reply_id");
        JsonObject comment = findComment(id);
        JsonArray praised = comment.getAsJsonArray("_praised");
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(call.user.id);
        if (!praised.remove(me)) {
            praised.add(me);
        }
        comment.addProperty("praise_cnt", praised.size());
        return none();
    }

    private JsonObject findComment(String id) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (Json.s(comment, "id").equals(id)) {
                    return comment;
                }
            }
        }
        throw refuse("No such comment");
    }

    /** CommentsModel list of a topic, a page at a time, with is_praise for the caller and the latest reply in child. */
    private JsonArray commentsOf(Call call, String topic) {
        List<JsonObject> list = comments.getOrDefault(topic, List.of());
        int size = call.i("size") > 0 ? call.i("size") : 20;
        int page = Math.max(1, call.i("page"));
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(list.size(), page * size); k++) {
            JsonObject comment = Json.strip(list.get(k));
            comment.addProperty("is_praise", list.get(k).getAsJsonArray("_praised").contains(
                    new com.google.gson.JsonPrimitive(call.user.id)) ? 1 : 0);
            List<JsonObject> replies = comments.getOrDefault("replies:" + Json.s(comment, "id"), List.of());
            if (!replies.isEmpty()) {
                comment.add("child", Json.strip(replies.get(replies.size() - 1)));
            }
            out.add(comment);
        }
        return out;
    }

    /** PageModel: one page of a list. */
    static JsonObject page(JsonArray all, Call call) {
        int size = call.i("size") > 0 ? call.i("size") : 20;
        int page = Math.max(1, call.i("page"));
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) {
            list.add(all.get(k));
        }
        return Json.obj("list", list, "total", all.size(), "page", page, "size", size,
                "last_page", Math.max(1, (all.size() + size - 1) / size));
    }

    /** A link to send to someone, kept under its token (SharedQrCodeModel). */
    private JsonObject inviteLink(Call call) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject invite = Json.obj("token", token, "u_id", call.user.id, "nickname", call.user.nickname,
                "create_time", time(), "product", call.s("product"), "product_type", call.s("product_type"),
                "num", call.i("num"));
        invites.put(token, invite);
        return card("invite/" + token, invite);
    }

    /**
     * Gives a card (SharedQrCodeModel) its url, /path, where its QR code is served: a PNG of the
     * card's JSON (without the url), as ScanQrCodeActivity reads it.
     */
    JsonObject card(String path, JsonObject card) {
        cards.put(path, card.deepCopy());
        card.addProperty("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path);
        return card;
    }

    /** A QR code holding the text, as a PNG. */
    private static byte[] qrCode(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- stand-ins: billing, gifts, codes, prices, AI

    private void standInRoutes() {
        user(call -> {
            throw refuse("Not paid: payment is not available on this server");
        }, "order/create_order_fs", "order/create_order_wx", "order/create_order_202107", "order/create_order_fs_151",
                "order/create_order_fs_new", "order/create_order_gift", "order/create_order_wx_new",
                "order/create_order_quick_gifts", "order/create_agent_order_202303", "order/create_order_course",
                "order/create_order_template", "active/create_order_202012", "active/create_order_20201111",
                "company/create_company_order", "dial/create_todo_order");
        user(call -> {
            throw refuse("Not paid: nothing can be sent or received as a gift here");
        }, "share/send_vip_gift", "active/receive_gift_invite", "active/receive_quick_gift",
                "active/send_quick_gift_by_mobile");
        user(call -> {
            throw refuse("This code is not valid");
        }, "share/do_exchange");
        user(call -> none(), "share/get_my_gift_list", "share/get_code_list_by_product_and_group",
                "share/get_code_count_by_product_and_group");
        // Placeholder prices (BuyVipPriceModel), so that the purchase screens show, each remark its tier
        // in a word (the purchase sheet's chips show it); no order is ever paid.
        user(call -> {
            JsonArray prices = new JsonArray();
            String[][] tiers = {{"1", "month", "12.00", "月度"}, {"2", "year", "98.00", "年度"}, {"4", "lifelong", "198.00", "终身"}};
            for (String[] tier : tiers) {
                prices.add(Json.obj("type", tier[0], "product", tier[1], "money", tier[2], "old_money", tier[2],
                        "active_money", tier[2], "num", 1, "remark", tier[3]));
            }
            return prices;
        }, "share/get_order_settings_common", "dial/get_order_setting");
        user(call -> new JsonObject(), "order/get_vouchers", "active/get_order_settings_202012", "active/get_vouchers",
                "active/get_today_vouchers");
        // The joint sale (ActivityModel): one bundle, three group options and the single items at
        // placeholder prices, and whether the caller has booked; no order is ever paid.
        user(call -> {
            JsonArray bundle = new JsonArray();
            JsonArray groups = new JsonArray();
            JsonArray singles = new JsonArray();
            bundle.add(Json.obj("product", "joint_all", "active_header", "All three for life", "money", "298", "active_money", "398"));
            for (int k = 1; k <= 3; k++) {
                groups.add(Json.obj("product", "joint_group_" + k, "active_header", "Group " + k, "money", String.valueOf(100 + 50 * k),
                        "active_money", String.valueOf(150 + 50 * k)));
                singles.add(Json.obj("product", "joint_single_" + k, "active_header", "Single " + k, "money", String.valueOf(40 * k),
                        "active_money", String.valueOf(60 * k)));
            }
            boolean booked = appointments.stream().anyMatch(a -> Json.s(a, "u_id").equals(call.user.id)
                    && Json.s(a, "path").equals("active/tomato_appointment"));
            return Json.obj("date", time().substring(0, 10), "is_appointment", booked ? 1 : 0, "product_1", singles,
                    "product_2", groups, "product_3", bundle);
        }, "order/get_order_setting_202107");
        // The team's order screen (CompanyOrderSettingModel): the caller's team, its seats and the end
        // of its term, and the terms of one to three years at a placeholder fee a seat (in cents).
        user(call -> {
            Teams.Company company = call.user.company;
            JsonArray terms = new JsonArray();
            for (int years = 3; years >= 1; years--) {
                terms.add(Json.obj("id", String.valueOf(years), "type", String.valueOf(years), "year", String.valueOf(years),
                        "content_header", years + " year", "fee", String.valueOf(years * 10000), "money", years * 100,
                        "active_fee", "0", "remark", "Payment is not available on this server"));
            }
            return Json.obj("is_company", company == null ? 0 : 1, "company_num", company == null ? 0 : company.members.size(),
                    "company_mobile", company == null ? call.user.mobile : company.owner.mobile,
                    "end_date", company == null ? time() : company.endDate, "order_settings", terms);
        }, "company/get_company_order_settings");
        // The price of seats for a term (CompanyPriceAndDateModel), at the placeholder fee above; the
        // term runs on from the team's end date (adding seats, type 0, keeps it).
        user(call -> {
            Teams.Company company = call.user.company;
            java.time.LocalDate before = java.time.LocalDate.parse((company == null ? time() : company.endDate).substring(0, 10));
            int years = call.i("type");
            int perSeat = Math.max(years, 1) * 100;
            return Json.obj("per_money", perSeat, "money", perSeat * call.i("num"), "per_diffmoney", 0, "diffmoney", 0,
                    "before_end_date", before.toString(), "vip_end_date", before.plusYears(years).toString());
        }, "company/deal_company_price_and_date");
        user(call -> Json.obj("products", none(), "products_gift", none(), "products_single", none()),
                "active/get_active_price_list_agent", "active/get_fs_price_list_151");
        // One gift month (the screen starts on the first); no products, so nothing can be chosen or sent.
        user(call -> Json.obj("giftmonths", Json.array(List.of(Json.obj("month", 1, "title", "1 month"))), "months", none(),
                "products", none(), "is_course", 0, "limit_type", 0), "active/get_quick_product_list", "active/get_gift_product_list");
        user(call -> Json.obj("num", 0), "dial/get_num", "dial/get_company_num");
        // Example prompts (AiProblemModel) in the form the prompt below is cut by; no one-to-one help
        // here, so no link.
        user(call -> Json.obj("list", Json.array(List.of(new JsonPrimitive("周末大扫除：擦窗户，洗床单，整理衣柜"),
                new JsonPrimitive("出差准备：订机票，订酒店，打印资料"), new JsonPrimitive("读书计划：选一本书，每天读三十页，写读书笔记"))),
                "link", ""), "gpt/get_template_list");
        // No language model here: the prompt is cut into tasks at its separators; text before a
        // colon names the list, else the prompt itself does.
        user(call -> {
            String content = call.required("content");
            String title = content;
            String body = content;
            int colon = content.replace('：', ':').indexOf(':');
            if (colon >= 0) {
                title = content.substring(0, colon).trim();
                body = content.substring(colon + 1);
            }
            JsonArray tasks = new JsonArray();
            for (String part : body.split("[\\n,，、;；。]")) {
                if (!part.trim().isEmpty()) {
                    tasks.add(Json.obj("title", part.trim(), "remark", ""));
                }
            }
            if (tasks.size() == 0) {
                return Json.obj("status", "500", "error_title", "No tasks found",
                        "error_msg", "Name the tasks after a colon, separated by commas");
            }
            return Json.obj("status", "200", "title", title.length() > 20 ? title.substring(0, 20) : title,
                    "list", tasks);
        }, "gpt/get_chat_data");
    }
}
