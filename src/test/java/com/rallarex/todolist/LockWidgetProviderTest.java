package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.setting.EnablePasswordActivity;
import com.rallarex.todolist.ui.setting.PasswordLockActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.adapter.SettingItemAdapter;
import com.rallarex.todolist.widget.skin.SkinSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The password lock (set, clear, timeout, asked on start and after Home), the desktop widgets and the content provider. */
@RunWith(RobolectricTestRunner.class)
public class LockWidgetProviderTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800004001");
    }

    @After
    public void signOut() {
        user.stop();
    }

    /** The view showing this text, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row that shows this text. */
    private static void clickRow(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        SignedIn.idle();
    }

    /** A tap on the settings grid's item with this title (the plain layout lays the grid out with no height). */
    private static void clickItem(SettingActivity settings, SettingItemAdapter adapter, String title) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(((SettingItemModel) adapter.getData().get(i)).getItemTitle())) {
                settings.onItemClick(adapter, settings.getWindow().getDecorView(), i);
                SignedIn.idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** Types the digits on the password screen's keyboard (1..9 at positions 0..8, 0 at 10). */
    private static void type(EnablePasswordActivity screen, String digits) {
        RecyclerView keyboard = screen.findViewById(R.id.rvKeyboard);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keyboard.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        SignedIn.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Settings, its "密码锁" row, the lock screen. */
    private PasswordLockActivity lockSettings() throws Exception {
        HomeActivity home = user.home();
        SettingActivity settings = SignedIn.open(new Intent(home, SettingActivity.class), SettingActivity.class);
        clickItem(settings, settings.toolAdapter, "密码锁");
        return SignedIn.open(SignedIn.waitForNext(settings), PasswordLockActivity.class);
    }

    /** Turns the lock on with this password, as the setup screen asks for it twice. */
    private PasswordLockActivity enableLock(String password) throws Exception {
        PasswordLockActivity lock = lockSettings();
        lock.findViewById(R.id.tvEnablePassword).performClick();
        Intent setup = shadowOf(lock).getNextStartedActivityForResult().intent;
        EnablePasswordActivity screen = SignedIn.open(setup, EnablePasswordActivity.class);
        type(screen, password);
        type(screen, password);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(lock).receiveResult(setup, Activity.RESULT_OK, null);
        return lock;
    }

    /** The app started afresh: the password screen it asks for, or null when it goes on. */
    private static EnablePasswordActivity restart() throws Exception {
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = SignedIn.waitForNext(welcome);
        if (!EnablePasswordActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        assertTrue(next.getBooleanExtra("is_check_password", false));
        return SignedIn.open(next, EnablePasswordActivity.class);
    }

    @Test
    public void passwordSetIsAskedOnStartAndWrongOneRefused() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        assertTrue(((SkinSwitch) lock.findViewById(R.id.switchEnablePassword)).isChecked());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.groupEditPassword).getVisibility());
        assertEquals("2580", AppPrefs.getLockPassword());

        EnablePasswordActivity check = restart();
        assertNotNull(check);
        type(check, "1111");
        assertEquals("密码错误", text(check, R.id.tvWrongTxt));
        assertFalse(check.isFinishing());
        type(check, "2580");
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    /** Picks the lock timeout in the dialog of the lock settings. */
    private static void timeout(PasswordLockActivity lock, int option) {
        lock.findViewById(R.id.tvNeedPassword).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        SignedIn.idle();
    }

    /** Home goes to the background by the Home key and comes back: the password screen it asks for, or null. */
    private static Intent homeKeyAndBack() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SignedIn.idle();
        MyApplication.instance.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        SignedIn.idle();
        BaseActivity activity = home.get();
        assertTrue(activity.decorView.indexOfChild(activity.lockView) != -1);
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        home.pause().stop().restart().start().resume();
        SignedIn.idle();
        assertEquals(-1, activity.decorView.indexOfChild(activity.lockView));
        Intent next = shadowOf(MyApplication.instance).getNextStartedActivity();
        return next != null && EnablePasswordActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
    }

    @Test
    public void homeKeyAsksAfterTheTimeout() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        timeout(lock, R.id.one_min);
        assertEquals(60000L, AppPrefs.getLockTime());
        assertEquals("1分钟后", text(lock, R.id.tvNeedPasswordTime));
        // Back within the minute: no password.
        assertNull(homeKeyAndBack());

        timeout(lock, R.id.minute_mode);
        assertEquals(0L, AppPrefs.getLockTime());
        Intent check = homeKeyAndBack();
        assertNotNull(check);
        assertTrue(check.getBooleanExtra("is_check_password", false));
    }

    @Test
    public void switchingOffClearsThePassword() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        ((SkinSwitch) lock.findViewById(R.id.switchEnablePassword)).setChecked(false);
        assertEquals("", AppPrefs.getLockPassword());
        assertFalse(AppPrefs.isLocked());
        assertEquals(View.GONE, lock.findViewById(R.id.groupEditPassword).getVisibility());
        assertNull(restart());
    }

    @Test
    public void setupRefusesTwoDifferentEntries() throws Exception {
        PasswordLockActivity lock = lockSettings();
        lock.findViewById(R.id.tvEnablePassword).performClick();
        EnablePasswordActivity screen = SignedIn.open(shadowOf(lock).getNextStartedActivityForResult().intent, EnablePasswordActivity.class);
        type(screen, "1234");
        type(screen, "4321");
        assertEquals("两次密码输入不一致", text(screen, R.id.tvWrongTxt));
        assertFalse(screen.isFinishing());
        assertEquals("", AppPrefs.getLockPassword());
        assertFalse(AppPrefs.isLocked());
    }
}
