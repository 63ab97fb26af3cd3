package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;

import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.login.AccountLoginActivity;
import com.rallarex.todolist.ui.login.EnterVerifyActivity;
import com.rallarex.todolist.ui.login.ForgetPwdActivity;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by password, password reset, WeChat sign-in, and the account: profile, phone, deletion, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private SignedIn user;

    /**
     * ButterKnife's click listeners are off from a click until the main looper runs a posted
     * runnable; a test that ends before it leaves them off (a static) for the next.
     */
    static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void signIn() throws Exception {
        enableClicks();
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

    /** Settings, log out: the login screen that the app starts, opened. */
    private LoginActivity logout() throws Exception {
        SettingActivity settings = openSettings();
        lastStartedByApp();
        settings.findViewById(R.id.txt_log_out).performClick();
        // The logout request is still on its way: its answer (signed out, or "sign in again" when
        // the session was cleared first) comes before the next screen is used.
        long until = System.currentTimeMillis() + 1500;
        SignedIn.waitFor(() -> System.currentTimeMillis() > until);
        Intent next = lastStartedByApp();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, LoginActivity.class);
    }

    /** The login screen with the agreement ticked, its "password" link, the password screen. */
    private AccountLoginActivity openPasswordLogin() throws Exception {
        LoginActivity login = logout();
        ((CheckBox) login.findViewById(R.id.agree_clause_tv)).setChecked(true);
        login.findViewById(R.id.use_pwd_login_tv).performClick();
        Intent intent = SignedIn.waitForNext(login);
        assertEquals(AccountLoginActivity.class.getName(), intent.getComponent().getClassName());
        return SignedIn.open(intent, AccountLoginActivity.class);
    }

    private static void typeAndSignIn(AccountLoginActivity screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.enter_phone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.enter_pwd_et)).setText(password);
        screen.findViewById(R.id.acc_login_tv).performClick();
    }

    private static Intent passwordLogin(AccountLoginActivity screen, String mobile, String password) throws Exception {
        typeAndSignIn(screen, mobile, password);
        return SignedIn.waitForNext(screen);
    }

    /** Waits for the toast that tells of the server's answer (or the app's own check). */
    static void waitForToast(String text) throws InterruptedException {
        assertTrue(text, SignedIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutClearsStateAndShowsLogin() throws Exception {
        assertEquals(1, AppPrefs.getUserLoginState());
        logout();
        assertEquals(0, AppPrefs.getUserLoginState());
        assertEquals("", AppPrefs.getUserSessionId());
        assertEquals("", AppPrefs.getUserId());
    }

    @Test
    public void passwordLoginReachesHome() throws Exception {
        user.post("user/change_password", "{\"new_password\":\"secret66\"}");
        AccountLoginActivity screen = openPasswordLogin();
        Intent home = passwordLogin(screen, "13800006001", "secret66");
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, AppPrefs.getUserLoginState());
        assertEquals("13800006001", AppPrefs.getUserMobile());
    }

    @Test
    public void wrongOrEmptyPasswordStaysOnLogin() throws Exception {
        user.post("user/change_password", "{\"new_password\":\"secret66\"}");
        AccountLoginActivity screen = openPasswordLogin();
        typeAndSignIn(screen, "13800006001", "wrong");
        waitForToast("Wrong password");
        typeAndSignIn(screen, "13800006001", "");
        waitForToast(screen.getString(R.string.action_input_phone_passwd));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, AppPrefs.getUserLoginState());
    }

    @Test
    public void passwordResetByCodeThenSignIn() throws Exception {
        AccountLoginActivity screen = openPasswordLogin();
        screen.findViewById(R.id.forget_pwd_tv).performClick();
        Intent intent = SignedIn.waitForNext(screen);
        ForgetPwdActivity askCode = SignedIn.open(intent, ForgetPwdActivity.class);
        ((EditText) askCode.findViewById(R.id.find_enter_phone)).setText("13800006001");
        askCode.findViewById(R.id.find_send_verify).performClick();
        intent = SignedIn.waitForNext(askCode);
        assertEquals(EnterVerifyActivity.class.getName(), intent.getComponent().getClassName());

        EnterVerifyActivity verify = SignedIn.open(intent, EnterVerifyActivity.class);
        verify.verifyCodeLayout.codeInput.setText(user.server.lastCode("13800006001"));
        intent = SignedIn.waitForNext(verify);
        ForgetPwdActivity newPassword = SignedIn.open(intent, ForgetPwdActivity.class);
        ((EditText) newPassword.findViewById(R.id.find_enter_phone)).setText("fresh77");
        newPassword.findViewById(R.id.find_send_verify).performClick();
        intent = SignedIn.waitForNext(newPassword);
        assertEquals(AccountLoginActivity.class.getName(), intent.getComponent().getClassName());

        Intent home = passwordLogin(SignedIn.open(intent, AccountLoginActivity.class), "13800006001", "fresh77");
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void wrongCodeSetsNoPassword() throws Exception {
        AccountLoginActivity screen = openPasswordLogin();
        screen.findViewById(R.id.forget_pwd_tv).performClick();
        ForgetPwdActivity askCode = SignedIn.open(SignedIn.waitForNext(screen), ForgetPwdActivity.class);
        ((EditText) askCode.findViewById(R.id.find_enter_phone)).setText("13800006001");
        askCode.findViewById(R.id.find_send_verify).performClick();
        EnterVerifyActivity verify = SignedIn.open(SignedIn.waitForNext(askCode), EnterVerifyActivity.class);
        String wrong = user.server.lastCode("13800006001").equals("0000") ? "1111" : "0000";
        verify.verifyCodeLayout.codeInput.setText(wrong);
        ForgetPwdActivity newPassword = SignedIn.open(SignedIn.waitForNext(verify), ForgetPwdActivity.class);
        ((EditText) newPassword.findViewById(R.id.find_enter_phone)).setText("fresh77");
        newPassword.findViewById(R.id.find_send_verify).performClick();
        waitForToast("Wrong verification code");
        assertNull(shadowOf(newPassword).getNextStartedActivity());
        typeAndSignIn(screen, "13800006001", "fresh77");
        waitForToast("Wrong password");
    }

    @Test
    public void weChatSignInNeedsTheAgreementAndTheWeChatApp() throws Exception {
        LoginActivity login = logout();
        login.findViewById(R.id.wx_login_iv).performClick();
        SignedIn.idle();
        assertEquals("请先阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agree_clause_tv)).setChecked(true);
        login.findViewById(R.id.wx_login_iv).performClick();
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        assertFalse(login.waitingWxAuth);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
