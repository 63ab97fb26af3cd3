/*
 * Robolectric tests of the account screens: password sign-in and reset, WeChat sign-in, profile
 * edits, phone change, deletion and logout. Before each test a fresh account is signed in through
 * SignedIn, and it is stopped after. The private helpers chain from home through settings, logout
 * and the password screen, or through settings into the user info, change-phone and deletion
 * screens. Tests drive the screens with clicks and typed text. They wait for the next started
 * screen or for a toast, then check AppPrefs and the account as the server reports it through
 * user.post.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.basisframe.MyApplication;

import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.login.AccountLoginActivity;
import com.rallarex.todolist.ui.login.EnterVerifyActivity;
import com.rallarex.todolist.ui.login.ForgetPwdActivity;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.rallarex.todolist.ui.setting.CancellationActivity;
import com.rallarex.todolist.ui.setting.ChangePhoneActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Sign-in by password, password reset, WeChat sign-in, and the account: profile, phone, deletion, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Replaced in every test by signIn, so no account state carries over between tests.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // Every test starts signed in as this number; the tests below check screens and the server
        // against it.
        user = SignedIn.start("13800006001");
    }

    @After
    public void stop() {
        // As an @After method it runs even when the test fails.
        user.stop();
    }

    /**
     * The last screen started, from an activity or from the application context (logout starts the
     * login screen there); the queue of started screens is left empty.
     */
    private static Intent lastStartedByApp() {
        // Draining the whole queue keeps only the newest intent; called before an action, it also
        // clears older intents so the next call sees only that action's screens.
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
        lastStartedByApp();
        // Cleared right before the title icon click; openUserInfo does the same before its own
        // click.
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_left_icon).performClick();
        // The intent that home starts on the click, checked to open settings and then launched.
        Intent intent = SignedIn.waitForNext(home);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = SignedIn.open(intent, SettingActivity.class);
        // Settings asks the server for the user on opening; the answer comes before the user taps on.
        long until = System.currentTimeMillis() + 1500;
        // The condition only checks the clock, so this waits the 1.5 s for the user request to be
        // answered.
        SignedIn.waitFor(() -> System.currentTimeMillis() > until);
        return settings;
    }

    /** Settings, log out: the login screen that the app starts, opened. */
    private LoginActivity logout() throws Exception {
        SettingActivity settings = openSettings();
        // Clears intents left from opening settings, so the intent read after the wait belongs to
        // logout.
        lastStartedByApp();
        settings.findViewById(R.id.txt_log_out).performClick();
        // The logout request is still on its way: its answer (signed out, or "sign in again" when
        // the session was cleared first) comes before the next screen is used.
        long until = System.currentTimeMillis() + 1500;
        SignedIn.waitFor(() -> System.currentTimeMillis() > until);
        // Logout starts the login screen from the application context, so the intent is read there
        // and not from settings.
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

    /**
     * Returns the intent the password screen starts after the sign-in click.
     */
    private static Intent passwordLogin(AccountLoginActivity screen, String mobile, String password) throws Exception {
        typeAndSignIn(screen, mobile, password);
        return SignedIn.waitForNext(screen);
    }

    /** The screen that this one starts next, checked to be of the type and opened. */
    static <T extends Activity> T openNext(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = SignedIn.waitForNext(from);
        // The message is the expected screen's name, so a screen that never starts is named in the
        // failure.
        assertNotNull(type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return SignedIn.open(intent, type);
    }

    /** Waits for the toast that tells of the server's answer (or the app's own check). */
    static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a newer toast hides an older one from this check.
        assertTrue(text, SignedIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutClearsStateAndShowsLogin() throws Exception {
        // The session from signIn gives login state 1 before logout.
        assertEquals(1, AppPrefs.getUserLoginState());
        logout();
        assertEquals(0, AppPrefs.getUserLoginState());
        // Logout leaves the session id and user id as empty strings, not null.
        assertEquals("", AppPrefs.getUserSessionId());
        assertEquals("", AppPrefs.getUserId());
    }

    @Test
    public void passwordLoginReachesHome() throws Exception {
        // Gives the account a known password through the server before the UI signs in with it.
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
        // The server turns down the wrong password and its message shows as a toast.
        typeAndSignIn(screen, "13800006001", "wrong");
        waitForToast("Wrong password");
        typeAndSignIn(screen, "13800006001", "");
        // An empty password is caught by the app's own check, using its string resource, and no
        // screen starts after either attempt.
        waitForToast(screen.getString(R.string.action_input_phone_passwd));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, AppPrefs.getUserLoginState());
    }

    @Test
    public void passwordResetByCodeThenSignIn() throws Exception {
        AccountLoginActivity screen = openPasswordLogin();
        screen.findViewById(R.id.forget_pwd_tv).performClick();
        ForgetPwdActivity askCode = openNext(screen, ForgetPwdActivity.class);
        ((EditText) askCode.findViewById(R.id.find_enter_phone)).setText("13800006001");
        askCode.findViewById(R.id.find_send_verify).performClick();
        EnterVerifyActivity verify = openNext(askCode, EnterVerifyActivity.class);
        // The code the test server last sent to this number, typed into the code field.
        verify.verifyCodeLayout.codeInput.setText(user.server.lastCode("13800006001"));
        ForgetPwdActivity newPassword = openNext(verify, ForgetPwdActivity.class);
        ((EditText) newPassword.findViewById(R.id.find_enter_phone)).setText("fresh77");
        newPassword.findViewById(R.id.find_send_verify).performClick();
        // Saving the new password goes back to the password screen, where the new password must
        // then work.
        AccountLoginActivity again = openNext(newPassword, AccountLoginActivity.class);

        Intent home = passwordLogin(again, "13800006001", "fresh77");
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void wrongCodeSetsNoPassword() throws Exception {
        AccountLoginActivity screen = openPasswordLogin();
        screen.findViewById(R.id.forget_pwd_tv).performClick();
        ForgetPwdActivity askCode = openNext(screen, ForgetPwdActivity.class);
        ((EditText) askCode.findViewById(R.id.find_enter_phone)).setText("13800006001");
        askCode.findViewById(R.id.find_send_verify).performClick();
        EnterVerifyActivity verify = openNext(askCode, EnterVerifyActivity.class);
        // Picks a four-digit code that differs from the one really sent.
        String wrong = user.server.lastCode("13800006001").equals("0000") ? "1111" : "0000";
        verify.verifyCodeLayout.codeInput.setText(wrong);
        ForgetPwdActivity newPassword = openNext(verify, ForgetPwdActivity.class);
        ((EditText) newPassword.findViewById(R.id.find_enter_phone)).setText("fresh77");
        newPassword.findViewById(R.id.find_send_verify).performClick();
        // The wrong code is refused only when the new password is saved, not on entering it.
        waitForToast("Wrong verification code");
        assertNull(shadowOf(newPassword).getNextStartedActivity());
        // The first password screen is still open; the password never set is refused there.
        typeAndSignIn(screen, "13800006001", "fresh77");
        waitForToast("Wrong password");
    }

    @Test
    public void weChatSignInNeedsTheAgreementAndTheWeChatApp() throws Exception {
        LoginActivity login = logout();
        login.findViewById(R.id.wx_login_iv).performClick();
        SignedIn.idle();
        // The first tap, with the agreement unticked, shows the toast asking the user to accept
        // the agreements.
        assertEquals("请先阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.agree_clause_tv)).setChecked(true);
        login.findViewById(R.id.wx_login_iv).performClick();
        // With the agreement ticked, the tap then fails because the test device has no WeChat app
        // installed.
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());
        // The screen does not wait for an authorisation and starts no screen.
        assertFalse(login.waitingWxAuth);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The user as the server holds them now. */
    private JsonObject serverUser() throws Exception {
        // Reads the user object at values.userinfo in the server's answer.
        return user.post("user/userinfo", "{}").getAsJsonObject("values").getAsJsonObject("userinfo");
    }

    private UserInfoActivity openUserInfo() throws Exception {
        SettingActivity settings = openSettings();
        app.util.AppUtils.lastClickTime = 0;
        settings.findViewById(R.id.txt_user_nike_name).performClick();
        return openNext(settings, UserInfoActivity.class);
    }

    @Test
    public void nicknameIsSavedOnTheServer() throws Exception {
        UserInfoActivity info = openUserInfo();
        // The nickname field opens filled with the nickname saved in AppPrefs.
        assertEquals(AppPrefs.getUserNickname(), info.mEdtNickName.getText().toString());
        info.mEdtNickName.setText("Zhou Ning");
        info.findViewById(R.id.mTxtSave).performClick();
        // The screen finishes after saving, so the server is checked only once it has finished.
        assertTrue(SignedIn.waitFor(info::isFinishing));
        assertEquals("Zhou Ning", serverUser().get("nickname").getAsString());
    }

    @Test
    public void emptyNicknameIsNotSent() throws Exception {
        String before = serverUser().get("nickname").getAsString();
        UserInfoActivity info = openUserInfo();
        info.mEdtNickName.setText("");
        info.findViewById(R.id.mTxtSave).performClick();
        // An empty nickname finishes the screen at once without waiting, and the server keeps the
        // old nickname.
        assertTrue(info.isFinishing());
        assertEquals(before, serverUser().get("nickname").getAsString());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        UserInfoActivity info = openUserInfo();
        // Storage permissions are granted so the avatar click can go on to the chooser.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.mImgUserHead).performClick();
        SignedIn.idle();
        // The dialog's negative button leads to the gallery, which is needed here.
        info.photoChooser.findViewById(R.id.tv_choose_item_dialog_negative).performClick();
        SignedIn.idle();
        // The picker (the library's own screen) hands back one picture.
        File picture = new File(info.getCacheDir(), "face.png");
        // Four bytes are enough: the file only has to exist and be uploaded.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(picture.getPath());
        // The library's result listener is called directly with one picture, as the picker screen
        // would call it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The saved avatar URL ends with the picture's name once the upload is done.
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getUserHeadImgUrl().endsWith("face.png")));
        String url = AppPrefs.getUserHeadImgUrl();
        // The saved URL points to a file on the device.
        assertTrue(new File(Uri.parse(url).getPath()).isFile());
        // The server is checked only after the loading dialog closes.
        assertTrue(SignedIn.waitFor(() -> !info.loadingDialog.isShowing()));
        // The server holds the same URL as AppPrefs.
        assertEquals(url, serverUser().get("headimgurl").getAsString());
    }

    private ForgetPwdActivity openChangePhone() throws Exception {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.layoutMobileNum).performClick();
        ChangePhoneActivity change = openNext(info, ChangePhoneActivity.class);
        // The current number shows with its middle four digits masked.
        assertEquals("当前手机号：138****6001", change.mTxtMobileNum.getText().toString());
        change.findViewById(R.id.cphone_txt_change).performClick();
        return openNext(change, ForgetPwdActivity.class);
    }

    @Test
    public void phoneNumberChangesByCode() throws Exception {
        ForgetPwdActivity newNumber = openChangePhone();
        ((EditText) newNumber.findViewById(R.id.find_enter_phone)).setText("13800006002");
        newNumber.findViewById(R.id.find_send_verify).performClick();
        EnterVerifyActivity verify = openNext(newNumber, EnterVerifyActivity.class);
        // The code sent to the new number confirms it, after which user info opens again.
        verify.verifyCodeLayout.codeInput.setText(user.server.lastCode("13800006002"));
        openNext(verify, UserInfoActivity.class);
        assertEquals("13800006002", AppPrefs.getUserMobile());
        // The new number is stored both in AppPrefs and on the server.
        assertEquals("13800006002", serverUser().get("mobile").getAsString());
    }

    @Test
    public void phoneNumberOfAnotherAccountIsRefused() throws Exception {
        // Registers a second account with this number through the server, so the number is taken
        // before the change is tried.
        user.post("user/send_code", "{\"mobile\":\"13800006003\"}");
        user.post("user/login_by_code", "{\"mobile\":\"13800006003\",\"code\":\""
                + user.server.lastCode("13800006003") + "\"}");
        ForgetPwdActivity newNumber = openChangePhone();
        ((EditText) newNumber.findViewById(R.id.find_enter_phone)).setText("13800006003");
        newNumber.findViewById(R.id.find_send_verify).performClick();
        EnterVerifyActivity verify = openNext(newNumber, EnterVerifyActivity.class);
        verify.verifyCodeLayout.codeInput.setText(user.server.lastCode("13800006003"));
        // The server refuses the number after the code is entered, and no screen starts.
        waitForToast("This number belongs to another account");
        assertNull(shadowOf(verify).getNextStartedActivity());
        // AppPrefs keeps the old number.
        assertEquals("13800006001", AppPrefs.getUserMobile());
    }

    private CancellationActivity openCancellation() throws Exception {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.txtDeleteAccount).performClick();
        CancellationActivity cancel = openNext(info, CancellationActivity.class);
        cancel.findViewById(R.id.cancellation_txt_btn).performClick();
        SignedIn.idle();
        // The delete button first opens a confirmation dialog, and both deletion tests start from
        // it.
        assertTrue(cancel.dialog.isShowing());
        return cancel;
    }

    @Test
    public void deletingTheAccountSignsOutAndForgetsIt() throws Exception {
        CancellationActivity cancel = openCancellation();
        // Clears earlier intents so the login screen found afterwards was started by the deletion.
        lastStartedByApp();
        cancel.dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(SignedIn.waitFor(cancel::isFinishing));
        assertEquals(LoginActivity.class.getName(), lastStartedByApp().getComponent().getClassName());
        assertEquals("", AppPrefs.getUserId());
        // Signing in with the deleted number on the server shows that the account no longer
        // exists.
        JsonObject again = user.post("user/login", "{\"mobile\":\"13800006001\",\"password\":\"x\"}");
        assertEquals("No account with this number", again.get("message").getAsString());
    }

    @Test
    public void cancelledDialogKeepsTheAccount() throws Exception {
        CancellationActivity cancel = openCancellation();
        cancel.dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        SignedIn.idle();
        assertFalse(cancel.dialog.isShowing());
        // Cancelling only closes the dialog: the screen stays open and the server keeps the
        // account.
        assertFalse(cancel.isFinishing());
        assertEquals("13800006001", serverUser().get("mobile").getAsString());
    }
}
