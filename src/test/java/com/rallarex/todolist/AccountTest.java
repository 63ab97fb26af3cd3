package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;

import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in by password, password reset, WeChat sign-in, and the account: profile, phone, deletion, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800006001");
    }

    @After
    public void stop() {
        user.stop();
    }

    /** The last screen started from the application context (logout starts the login screen there). */
    private static Intent lastStartedByApp() {
        Intent last = null;
        Intent next;
        while ((next = shadowOf(MyApplication.instance).getNextStartedActivity()) != null) {
            last = next;
        }
        return last;
    }

    /** Home, its left title icon, then the settings screen as the app opens it. */
    private SettingActivity openSettings() throws Exception {
        HomeActivity home = user.home();
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_left_icon).performClick();
        Intent intent = SignedIn.waitForNext(home);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return SignedIn.open(intent, SettingActivity.class);
    }

    @Test
    public void logoutClearsStateAndShowsLogin() throws Exception {
        SettingActivity settings = openSettings();
        lastStartedByApp();
        settings.findViewById(R.id.txt_log_out).performClick();
        SignedIn.idle();
        Intent next = lastStartedByApp();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AppPrefs.getUserLoginState());
        assertEquals("", AppPrefs.getUserSessionId());
    }
}
