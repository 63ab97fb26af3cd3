package com.rallarex.todolist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiClient;
import app.api.RetrofitSingleton;
import app.di.AppComponentHolder;
import app.course.player.CoursePlayerManager;
import app.job.JobQueueManager;
import app.location.LocationManager;
import app.notification.PlayNotifier;
import app.presenter.AppUtils;
import app.util.CommonUtils;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.HomeActivity;

import devserver.TodoServer;

import skin.support.SkinCompatManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Where the tests of the jobs begin: the server replacement runs, the app starts afresh with its URL,
 * the privacy dialog is accepted and a user is signed in by phone code, as after LoginActivity.
 * Use it from @Before and call {@link #stop()} from @After.
 */
public final class SignedIn {

    public final TodoServer server;
    public final String mobile;

    private SignedIn(TodoServer server, String mobile) {
        this.server = server;
        this.mobile = mobile;
    }

    /**
     * Retrofit hands its callbacks to the main thread, as on a phone, only where the VM names itself
     * Dalvik; on this host it would call them on OkHttp's threads, which then touch views. It picks
     * its platform once per sandbox, so the host names the VM as Android does while it picks.
     */
    static void callbacksOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, SignedIn.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public static SignedIn start(String mobile) throws Exception {
        callbacksOnMainThread();
        TodoServer server = new TodoServer().start();
        System.setProperty("todo.server.url", server.baseUrl());
        // Robolectric keeps statics from test to test: the app-wide parts are built again.
        AppComponentHolder.component = null;
        RetrofitSingleton.INSTANCE = null;
        ApiClient.INSTANCE = null;
        if (ToDoDataBase.getInstance() != null) {
            ToDoDataBase.getInstance().clearToDoDataBase();
        }
        PlayNotifier.instance = null;
        CoursePlayerManager.instance = null;
        // The upload queue and the location client of an earlier test are let go.
        if (JobQueueManager.instance != null) {
            JobQueueManager.instance.release();
        }
        if (LocationManager.locationClient != null) {
            LocationManager.locationClient.stop();
        }
        CommonUtils.ringtone = null;
        app.util.AppUtils.lastClickTime = 0;
        // The skin manager follows the activities of the application that set it up.
        Field skins = SkinCompatManager.class.getDeclaredField("sInstance");
        skins.setAccessible(true);
        skins.set(null, null);
        // ButterKnife's click debouncing stays off when a test ends between a click and the next turn.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        MyApplication.instance.onCreate();

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The privacy dialog, whichever dialog a late callback of an earlier test showed after it.
        ShadowDialog.getShownDialogs().stream().map(dialog -> dialog.<View>findViewById(R.id.dialog_appused_agree))
                .filter(java.util.Objects::nonNull).findFirst().get().performClick();
        idle();

        SignedIn user = new SignedIn(server, mobile);
        user.signIn(mobile);
        return user;
    }

    /** The app's user signs out and another signs in by phone code, on the same server (another phone's user). */
    public void signInAs(String mobile) throws Exception {
        app.util.AppPrefs.logout(MyApplication.instance);
        signIn(mobile);
    }

    private void signIn(String mobile) throws Exception {
        post("user/send_code", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject answer = post("user/login_by_code",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.lastCode(mobile) + "\"}");
        LoginModel login = new Gson().fromJson(answer.get("values"), LoginModel.class);
        AppUtils.startHomeAfterLogin(MyApplication.instance, login);
        idle();
        // Home builds the upload queue as it starts; it stands from here on, as on a device.
        JobQueueManager.getInstance().getJobQueue();
        // The screens started so far (login, home) are not the test's.
        while (shadowOf(MyApplication.instance).getNextStartedActivity() != null) {
        }
    }

    public void stop() {
        System.clearProperty("todo.server.url");
        server.stop();
    }

    /** Opens home as the app does after sign-in. */
    public HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** A call to the server replacement as another client would make it (outside the app). */
    public JsonObject post(String path, String json) throws IOException {
        String session = app.util.AppPrefs.getUserSessionId();
        return postAs(session.isEmpty() ? null : session, path, json);
    }

    /** A call to the server replacement as the user of that session (another user, another phone). */
    public JsonObject postAs(String session, String path, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            http.setRequestProperty("SESSIONID", session);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Idles the main looper until the condition holds (requests, uploads and database writes run on
     * other threads), at most 20 s of wall time.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > until) {
                return false;
            }
            Thread.sleep(50);
        }
    }

    /** Waits until the app's upload queue is empty, as home's pull does before it starts. */
    public static boolean waitForUploads() throws InterruptedException {
        return waitFor(() -> {
            JobQueueManager queue = JobQueueManager.getInstance();
            int[] count = {0};
            if (queue != null) {
                // The queue answers counts off the main thread only.
                Thread counter = new Thread(() -> count[0] = queue.getJobQueue().count());
                counter.start();
                try {
                    counter.join();
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return count[0] == 0;
        });
    }

    /** The next activity that this one starts, waiting for it as {@link #waitFor} does, or null. */
    public static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds and shows the activity that the intent names. */
    /** Opens the screen that this one starts, checking that it is of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = waitForNext(from);
        org.junit.Assert.assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The colour that fills a dialog's layout root, under its words (0 where the root has none). */
    public static int fill(Dialog dialog) {
        Drawable background = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    /** The colour at x, y (in the view's own coordinates) of the view as it draws (native graphics). */
    public static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
