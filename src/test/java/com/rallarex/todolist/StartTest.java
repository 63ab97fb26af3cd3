/*
 * Two Robolectric start-up tests built on WelcomeActivity. A first start shows the privacy dialog
 * and, once it is agreed to, goes to login. After a login has been recorded through
 * AppUtils.startHomeAfterLogin, a new start goes to home. Both tests advance the main looper by
 * two seconds after each action, so posted work runs before the next started intent is read.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.presenter.AppUtils;
import app.ui.dialog.PrivacyDialog;
import app.util.AppPrefs;

import com.google.gson.Gson;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: MyApplication and WelcomeActivity, to the login screen or to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsPrivacyDialogThenLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A fresh install shows the privacy dialog on the first launch, before any other screen.
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_appused_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Agreeing records in prefs that the dialog was shown, starts login and finishes the
        // welcome screen.
        assertTrue(AppPrefs.isUsedDialogShow());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loggedInUserGoesToHomeWithTheInbox() {
        // First start: the privacy dialog is accepted, as a user does before signing in.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_appused_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Sign-in ends in startHomeAfterLogin with the server's LoginModel.
        Application app = RuntimeEnvironment.getApplication();
        // A minimal login response parsed into LoginModel: an inbox project id, an empty label
        // list and a user record with a session id.
        LoginModel login = new Gson().fromJson("{\"project_uuid\":\"inbox-1\",\"label\":[],"
                + "\"userinfo\":{\"id\":\"7\",\"session_id\":\"s7\",\"mobile\":\"13800000000\",\"nickname\":\"Li\"}}",
                LoginModel.class);
        AppUtils.startHomeAfterLogin(app, login);
        // After the call the stored login state is 1, and with it the next start below goes to
        // home.
        assertEquals(1, AppPrefs.getUserLoginState());

        // The next start goes straight to home.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the welcome screen's own intent and idled so its fragments are
        // attached.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(home.getWindow().getDecorView().isShown());
        // The home screen shows its lists through the list or grid fragment.
        assertFalse(home.getSupportFragmentManager().getFragments().isEmpty());
    }
}
