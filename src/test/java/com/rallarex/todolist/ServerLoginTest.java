package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.di.AppComponentHolder;
import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.login.EnterVerifyActivity;
import com.rallarex.todolist.ui.login.LoginActivity;

import devserver.TodoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Sign-in by phone code through the app's own screens and presenters, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    private TodoServer server;

    @Before
    public void startServer() throws Exception {
        SignedIn.callbacksOnMainThread();
        server = new TodoServer().start();
        System.setProperty("todo.server.url", server.baseUrl());
        // A fresh start of the app: its app-wide component (kept in a static by an earlier test)
        // is built again, now with the server's URL.
        AppComponentHolder.component = null;
        MyApplication.instance.onCreate();
    }

    @After
    public void stopServer() {
        System.clearProperty("todo.server.url");
        server.stop();
    }

    /** Idles the main looper until the activity starts another one (the requests run on io threads). */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void phoneCodeSignInReachesHome() throws Exception {
        // First start: the privacy dialog is accepted, and the app opens its login screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_appused_agree).performClick();
        Intent toLogin = waitForNext(welcome);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.enter_phone)).setText("13800000001");
        login.findViewById(R.id.send_verify_tv).performClick();
        // Without the agreement ticked, no code is requested.
        assertNull(waitForNext(login));

        ((CheckBox) login.findViewById(R.id.agree_clause_tv)).setChecked(true);
        login.findViewById(R.id.send_verify_tv).performClick();
        Intent verify = waitForNext(login);
        assertNotNull(verify);
        assertEquals(EnterVerifyActivity.class.getName(), verify.getComponent().getClassName());

        EnterVerifyActivity enter = Robolectric.buildActivity(EnterVerifyActivity.class, verify).setup().get();
        enter.verifyCodeLayout.codeInput.setText(server.lastCode("13800000001"));
        Intent home = waitForNext(enter);
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, AppPrefs.getUserLoginState());
        assertEquals("13800000001", AppPrefs.defaultStore.getString("user_mobile", ""));
    }
}
