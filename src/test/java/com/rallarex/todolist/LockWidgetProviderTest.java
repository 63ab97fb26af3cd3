/*
 * Drives the app under Robolectric as a signed-in user to check three areas: the password lock,
 * the desktop widgets and the task content provider. Each test gets a fresh session from signIn,
 * which signOut stops. Screens are reached as a user reaches them: a view is tapped, and the
 * intent that the activity started is opened as the next screen. The lock tests build on
 * enableLock, which walks from settings to the lock screen and types the password twice; restart
 * and homeKeyAndBack then report whether the app asks for it. Widget tests place providers through
 * the shadow AppWidgetManager and poll their views, and provider tests go through the
 * ContentResolver and read the app's database with column.
 */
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

import android.appwidget.AppWidgetManager;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetOne;
import com.rallarex.todolist.widget.desktop.ListWidgetService;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.widget.desktop.DeskTopWidgeThree;
import com.rallarex.todolist.widget.desktop.DeskTopWidgeTwo;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetOne_;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetThree_;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetTwo_;
import com.rallarex.todolist.widget.desktop.LargeMarkedWidget;
import com.rallarex.todolist.widget.desktop.MiddleMarkedWidget;
import com.rallarex.todolist.widget.desktop.SmallMarkedWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** The password lock (set, clear, timeout, asked on start and after Home), the desktop widgets and the content provider. */
@RunWith(RobolectricTestRunner.class)
public class LockWidgetProviderTest {

    /**
     * The session of the running test. It is set in signIn before each test, so helpers such as
     * lockSettings that call user.home() rely on it.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800004001");
    }

    @After
    public void signOut() {
        user.stop();
    }

    /** A tap on the settings grid's item with this title. */
    private static void clickItem(SettingItemAdapter adapter, String title) {
        // Matches on the model's title rather than on view text, then looks up the view holder at
        // that same position; the matching item has to be laid out for the click to reach it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(((SettingItemModel) adapter.getData().get(i)).getItemTitle())) {
                adapter.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.performClick();
                // Lets the click's queued work run, such as starting the next activity, before the
                // caller reads what was started.
                SignedIn.idle();
                return;
            }
        }
        // Reached only when no item carries this title, so a renamed row fails with its title in
        // the message.
        throw new AssertionError("no item " + title);
    }

    /** Types the digits on the password screen's keyboard (1..9 at positions 0..8, 0 at 10). */
    private static void type(EnablePasswordActivity screen, String digits) {
        RecyclerView keyboard = screen.findViewById(R.id.rvKeyboard);
        for (char c : digits.toCharArray()) {
            // Maps a digit to its key position: '1' to '9' give 0 to 8 by subtracting '1', and '0'
            // gives 10, so "2580" clicks positions 1, 4, 7 and 10.
            int position = c == '0' ? 10 : c - '1';
            // The keyboard scrolls where the screen is too short for all its rows.
            keyboard.scrollToPosition(position);
            SignedIn.idle();
            // Clicks only after the scroll has been laid out, once the holder for that position
            // exists.
            keyboard.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Lets the screen act on the complete entry (compare, show an error or finish) before the
        // caller asserts.
        SignedIn.idle();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView in this activity, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Settings, its "密码锁" row, the lock screen. */
    private PasswordLockActivity lockSettings() throws Exception {
        HomeActivity home = user.home();
        // The left icon of home's title bar opens settings; waitForNext then yields the intent
        // that home started.
        home.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = SignedIn.open(SignedIn.waitForNext(home), SettingActivity.class);
        // toolAdapter holds the settings rows that clickItem searches by title.
        clickItem(settings.toolAdapter, "密码锁");
        return SignedIn.open(SignedIn.waitForNext(settings), PasswordLockActivity.class);
    }

    /** Turns the lock on with this password, as the setup screen asks for it twice. */
    private PasswordLockActivity enableLock(String password) throws Exception {
        PasswordLockActivity lock = lockSettings();
        // The setup screen is started for a result, so its intent is read from the for-result
        // record rather than the plain started list.
        lock.findViewById(R.id.tvEnablePassword).performClick();
        Intent setup = shadowOf(lock).getNextStartedActivityForResult().intent;
        EnablePasswordActivity screen = SignedIn.open(setup, EnablePasswordActivity.class);
        // The first entry sets the password and the second confirms it; only two equal entries let
        // the screen finish with RESULT_OK.
        type(screen, password);
        type(screen, password);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric passes no result between the two activities by itself, so RESULT_OK is
        // handed back here; the lock screen's switch and password group only change on it.
        shadowOf(lock).receiveResult(setup, Activity.RESULT_OK, null);
        return lock;
    }

    /** The app started afresh: the password screen it asks for, or null when it goes on. */
    private static EnablePasswordActivity restart() throws Exception {
        // Drops intents started earlier, so the next one read is the one the new welcome screen
        // starts.
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        // A new WelcomeActivity taken through create, start and resume stands for a cold start of
        // the app.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = SignedIn.waitForNext(welcome);
        // Any other next screen means the app went on without asking, which is reported as null.
        if (!EnablePasswordActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        // Asked on start, the screen must be launched in its checking mode, flagged by
        // is_check_password.
        assertTrue(next.getBooleanExtra("is_check_password", false));
        return SignedIn.open(next, EnablePasswordActivity.class);
    }

    @Test
    public void passwordSetIsAskedOnStartAndWrongOneRefused() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        // After the result the switch is on, the edit group shows and the preference holds the
        // typed digits.
        assertTrue(((SkinSwitch) lock.findViewById(R.id.switchEnablePassword)).isChecked());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.groupEditPassword).getVisibility());
        assertEquals("2580", AppPrefs.getLockPassword());

        // With the lock on, a cold start has to stop at the password screen.
        EnablePasswordActivity check = restart();
        assertNotNull(check);
        type(check, "1111");
        // A wrong entry shows the error text and keeps the screen open.
        assertEquals("密码错误", text(check, R.id.tvWrongTxt));
        assertFalse(check.isFinishing());
        // The same screen accepts a second try, so a refused entry leaves it ready for another.
        type(check, "2580");
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    /** Picks the lock timeout in the dialog of the lock settings. */
    private static void timeout(PasswordLockActivity lock, int option) {
        // The timeout row opens a dialog, and the option id is looked up in the dialog shown most
        // recently.
        lock.findViewById(R.id.tvNeedPassword).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        SignedIn.idle();
    }

    /** Home goes to the background by the Home key and comes back: the password screen it asks for, or null. */
    private static Intent homeKeyAndBack() throws Exception {
        // A controller is built so that the activity's lifecycle can be stepped by hand below.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        SignedIn.idle();
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is what the platform broadcasts when
        // the Home key is pressed; the app reacts to it before the activity stops.
        MyApplication.instance.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        SignedIn.idle();
        BaseActivity activity = home.get();
        // After the broadcast, the activity's lockView sits in its decor view, covering the
        // content while it is in the background.
        assertTrue(activity.decorView.indexOfChild(activity.lockView) != -1);
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        // Pause through resume replays a return from the background, at which point the app
        // decides whether the timeout has passed.
        home.pause().stop().restart().start().resume();
        SignedIn.idle();
        // The cover is gone after the return whether or not a password is asked, so only the
        // started intent tells the two cases apart.
        assertEquals(-1, activity.decorView.indexOfChild(activity.lockView));
        Intent next = shadowOf(MyApplication.instance).getNextStartedActivity();
        // Any other started screen counts as no request.
        return next != null && EnablePasswordActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
    }

    @Test
    public void homeKeyAsksAfterTheTimeout() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        // The one-minute option is stored as 60000 ms and labelled on the lock screen.
        timeout(lock, R.id.one_min);
        assertEquals(60000L, AppPrefs.getLockTime());
        assertEquals("1分钟后", text(lock, R.id.tvNeedPasswordTime));
        // Back within the minute: no password.
        assertNull(homeKeyAndBack());

        // This option is stored as 0 ms, after which the very next return asks.
        timeout(lock, R.id.minute_mode);
        assertEquals(0L, AppPrefs.getLockTime());
        // With 0 ms the return from the background asks at once, again in checking mode.
        Intent check = homeKeyAndBack();
        assertNotNull(check);
        assertTrue(check.getBooleanExtra("is_check_password", false));
    }

    @Test
    public void switchingOffClearsThePassword() throws Exception {
        PasswordLockActivity lock = enableLock("2580");
        ((SkinSwitch) lock.findViewById(R.id.switchEnablePassword)).setChecked(false);
        // Turning the switch off stores an empty password, clears the locked flag and hides the
        // edit group.
        assertEquals("", AppPrefs.getLockPassword());
        assertFalse(AppPrefs.isLocked());
        assertEquals(View.GONE, lock.findViewById(R.id.groupEditPassword).getVisibility());
        // With the lock off, a cold start goes on without the password screen.
        assertNull(restart());
    }

    @Test
    public void setupRefusesTwoDifferentEntries() throws Exception {
        // Same walk as enableLock, but with two different entries typed.
        PasswordLockActivity lock = lockSettings();
        lock.findViewById(R.id.tvEnablePassword).performClick();
        EnablePasswordActivity screen = SignedIn.open(shadowOf(lock).getNextStartedActivityForResult().intent, EnablePasswordActivity.class);
        type(screen, "1234");
        type(screen, "4321");
        // Unequal entries show the mismatch text and keep the screen open.
        assertEquals("两次密码输入不一致", text(screen, R.id.tvWrongTxt));
        assertFalse(screen.isFinishing());
        // Nothing is stored, so the lock stays off.
        assertEquals("", AppPrefs.getLockPassword());
        assertFalse(AppPrefs.isLocked());
    }

    /** Tasks dated now, made with the quick add screen's date picker. */
    private static void addTodayTasks(String... titles) {
        // One quick-add screen is opened and reused for every title.
        FastAddTaskActivity fast = SignedIn.open(new Intent(MyApplication.instance, FastAddTaskActivity.class), FastAddTaskActivity.class);
        for (String title : titles) {
            ((EditText) fast.findViewById(R.id.et_fast_add)).setText(title);
            // The date row opens a picker; confirming its default gives the task today's date.
            fast.findViewById(R.id.layout_add_date).performClick();
            SignedIn.idle();
            fast.findViewById(R.id.confirmView).performClick();
            SignedIn.idle();
            // The add icon saves the task and leaves the screen open for the next title.
            fast.findViewById(R.id.iv_fast_add_task).performClick();
            SignedIn.idle();
        }
    }

    private static ShadowAppWidgetManager widgets() {
        // The shadow keeps each widget's current views as providers update them.
        return shadowOf(AppWidgetManager.getInstance(MyApplication.instance));
    }

    /** The widget's view once its provider has drawn it from the database (on a worker thread). */
    private static View drawn(int widgetId, int viewId, int visibility) throws Exception {
        // Providers draw on a worker thread, so this polls until the given view reaches the
        // expected visibility; the view is read again afterwards because each update replaces it.
        assertTrue(SignedIn.waitFor(() -> widgets().getViewFor(widgetId).findViewById(viewId).getVisibility() == visibility));
        return widgets().getViewFor(widgetId);
    }

    @Test
    public void listWidgetShowsTodaysTasksAndOpensThem() throws Exception {
        user.home();
        // createWidget makes the provider and sends it an update, as placing the widget on a
        // launcher does.
        int id = widgets().createWidget(DeskTopWidgetOne.class, R.layout.widget_listview_layout);
        // With no tasks, the header is INVISIBLE and the empty container shows.
        View empty = drawn(id, R.id.layout_headertitle_container, View.INVISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_widget_empty_container).getVisibility());

        addTodayTasks("Buy milk", "Post the letter", "Book the dentist");
        // All three saved first, and the view taken from the refresh that counts them: one with two of them shows the list without its count.
        assertTrue(SignedIn.waitFor(() -> column("SELECT todo_id FROM todo WHERE title IN ('Buy milk', 'Post the letter', 'Book the dentist')").size() == 3));
        // The app asks its widgets to refresh when it goes to the background.
        MyApplication.instance.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("update_widget", "updateWidget"));
        // The expected header is the string formatted with 1, and the wait takes the view only
        // once it shows exactly that, not an earlier refresh.
        String header = MyApplication.instance.getString(R.string.widget_listview_headertitle, 1);
        assertTrue(SignedIn.waitFor(() -> header.equals(((TextView) widgets().getViewFor(id).findViewById(R.id.tv_widget_headertitle)).getText().toString())));
        View list = widgets().getViewFor(id);
        // Once tasks are listed, header and empty container swap visibility.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_headertitle_container).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewById(R.id.layout_widget_empty_container).getVisibility());

        // Its rows come from ListWidgetService, with the tasks the provider hands it.
        Intent rowsIntent = new Intent(MyApplication.instance, ListWidgetService.class).putExtra("param_datas", app.util.CommonUtils.mmkv.getString("save_widget_datas_json", ""));
        // The service gets the JSON the provider saved under save_widget_datas_json as
        // param_datas; its factory reads it in onCreate, so getCount is only valid afterwards.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(ListWidgetService.class, rowsIntent).create().get().onGetViewFactory(rowsIntent);
        rows.onCreate();
        // One row for each of the three tasks.
        assertEquals(3, rows.getCount());
        RemoteViews rowViews = rows.getViewAt(0);
        // Marked as a collection row, as the launcher's adapter marks it, so that its fill-in applies.
        ReflectionHelpers.callInstanceMethod(rowViews, "addFlags", ReflectionHelpers.ClassParameter.from(int.class,
                ReflectionHelpers.<Integer>getStaticField(RemoteViews.class, "FLAG_WIDGET_IS_COLLECTION_CHILD")));
        // Inflates the row locally, with no parent, so its views and tags can be read.
        View row = rowViews.apply(MyApplication.instance, null);
        String first = ((TextView) row.findViewById(R.id.list_item_content2)).getText().toString();
        // Row order is not checked, so the first row may be any of the three titles.
        assertTrue(first.equals("Buy milk") || first.equals("Post the letter") || first.equals("Book the dentist"));

        // A tap on a row: the launcher sends the list's template with the fill-in that the row's root holds.
        PendingIntent template = (PendingIntent) list.findViewById(R.id.listview_widget).getTag();
        // The fill-in response is kept on the row's root under the framework's internal
        // "fillInIntent" id, found by name.
        Object response = row.getTag(Resources.getSystem().getIdentifier("fillInIntent", "id", "android"));
        Intent open = new Intent(shadowOf(template).getSavedIntent());
        // With flags 0, fillIn only sets the fields that the template leaves unset, and adds the
        // row's extras, as the launcher does on a tap.
        open.fillIn(ReflectionHelpers.getField(response, "mFillIntent"), 0);
        assertEquals(TaskDetailActivity.class.getName(), open.getComponent().getClassName());
        TaskDetailActivity detail = SignedIn.open(open, TaskDetailActivity.class);
        // The detail screen shows the very task whose row was tapped.
        assertEquals(first, detail.originalTask.getTodoTitle());

        // The add button opens the new-task screen on the inbox.
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        list.findViewById(R.id.ib_widget_listview_add_task).performClick();
        Intent add = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(NewTaskDialogActivity.class.getName(), add.getComponent().getClassName());
        // The new-task screen gets the inbox as its listing, compared by id.
        assertEquals(AppPrefs.getInboxListingId(), ((GroupItem) add.getSerializableExtra("param_listing_data")).getId());
    }

    @Test
    public void signedOutWidgetShowsNoTasksAndAddOpensTheApp() throws Exception {
        addTodayTasks("Buy milk");
        // Tasks exist, but after logout the provider draws the empty state.
        AppPrefs.logout(MyApplication.instance);
        int id = widgets().createWidget(DeskTopWidgetOne.class, R.layout.widget_listview_layout);
        View view = drawn(id, R.id.layout_headertitle_container, View.INVISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_widget_empty_container).getVisibility());
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        view.findViewById(R.id.ib_widget_listview_add_task).performClick();
        // Signed out, the add button opens the welcome screen instead of the new-task screen.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(MyApplication.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inboxWidgetNearbyAndMarkOpenTheirScreens() throws Exception {
        user.home();
        // This provider draws an empty_view that turns INVISIBLE once it has drawn.
        int id = widgets().createWidget(DeskTopWidgetThree_.class, R.layout.widget_three_layout_);
        View view = drawn(id, R.id.empty_view, View.INVISIBLE);
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        view.findViewById(R.id.widget_three_nearby).performClick();
        assertEquals(NearbyActivity.class.getName(), shadowOf(MyApplication.instance).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.widget_three_task).performClick();
        Intent marked = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(FinishedActivity.class.getName(), marked.getComponent().getClassName());
        // 0 is the marked tasks, as home's marked entry opens them.
        assertEquals(0, marked.getIntExtra("param_type", 1));
    }

    /** Six tasks dated now, all marked, once the database holds them marked. */
    private static void addSixMarkedTasks() throws Exception {
        addTodayTasks("One", "Two", "Three", "Four", "Five", "Six");
        // The marks are set through DBUpdateTool rather than the UI, one task at a time.
        DBUpdateTool update = new DBUpdateTool(MyApplication.instance);
        for (String taskId : column("SELECT todo_id FROM todo")) {
            update.updateTaskIsMark(taskId, 1);
        }
        // Waits for all six marks in the database before any widget reads them.
        assertTrue(SignedIn.waitFor(() -> column("SELECT todo_id FROM todo WHERE is_mark = 1").size() == 6));
    }

    @Test
    public void markedWidgetShowsFiveAndCountsTheRest() throws Exception {
        addSixMarkedTasks();
        int id = widgets().createWidget(MiddleMarkedWidget.class, R.layout.widget_3);
        View view = drawn(id, R.id.empty_view, View.INVISIBLE);
        // The badge shows the count beyond five: 6 marked minus 5 shown gives "+1".
        assertEquals(View.VISIBLE, view.findViewById(R.id.badge).getVisibility());
        assertEquals("+1", ((TextView) view.findViewById(R.id.badge)).getText().toString());
    }

    @Test
    public void twoMarkedWidgetsBothCountTheRest() throws Exception {
        addSixMarkedTasks();
        // Two widgets placed at once are drawn in one pass.
        int[] ids = widgets().createWidgets(MiddleMarkedWidget.class, R.layout.widget_3, 2);
        for (int id : ids) {
            View view = drawn(id, R.id.empty_view, View.INVISIBLE);
            assertEquals(View.VISIBLE, view.findViewById(R.id.badge).getVisibility());
            assertEquals("+1", ((TextView) view.findViewById(R.id.badge)).getText().toString());
        }
    }

    @Test
    public void plannedWidgetsPlacedOneByOneAllRefresh() throws Exception {
        user.home();
        // Two widgets placed one after the other; each must reach 0, not only the latest.
        int first = widgets().createWidget(DeskTopWidgetTwo_.class, R.layout.widget_two_layout_);
        int second = widgets().createWidget(DeskTopWidgetTwo_.class, R.layout.widget_two_layout_);
        for (int id : new int[]{first, second}) {
            assertTrue(SignedIn.waitFor(() -> "0".equals(((TextView) widgets().getViewFor(id).findViewById(R.id.today_tv_task_count)).getText().toString())));
        }

        addTodayTasks("Buy milk");
        // The app asks its widgets to refresh when it goes to the background.
        MyApplication.instance.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra("update_widget", "updateWidget"));
        for (int id : new int[]{first, second}) {
            // After the refresh, each of the two shows the one new task.
            assertTrue(SignedIn.waitFor(() -> "1".equals(((TextView) widgets().getViewFor(id).findViewById(R.id.today_tv_task_count)).getText().toString())));
        }
    }

    @Test
    public void everyWidgetIsDeclaredWithItsProviderXml() throws Exception {
        PackageManager pm = MyApplication.instance.getPackageManager();
        // Every receiver of the app's package that handles the widget update action, with its
        // meta-data loaded.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(MyApplication.instance.getPackageName()), PackageManager.GET_META_DATA);
        Set<String> declared = new HashSet<>();
        for (ResolveInfo receiver : receivers) {
            // The provider meta-data points to the widget's XML resource.
            int xml = receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            XmlResourceParser parser = MyApplication.instance.getResources().getXml(xml);
            // Skips the document start and anything else before the first tag.
            while (parser.getEventType() != XmlResourceParser.START_TAG) {
                parser.next();
            }
            assertEquals("appwidget-provider", parser.getName());
            // getAttributeResourceValue falls back to 0 when initialLayout is missing.
            assertTrue(parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0) != 0);
            declared.add(receiver.activityInfo.name);
        }
        for (Class<?> provider : new Class<?>[]{DeskTopWidgetOne.class, DeskTopWidgetOne_.class, DeskTopWidgeTwo.class,
                DeskTopWidgetTwo_.class, DeskTopWidgeThree.class, DeskTopWidgetThree_.class,
                SmallMarkedWidget.class, MiddleMarkedWidget.class, LargeMarkedWidget.class}) {
            // Each listed provider class must be declared, with its name as the failure message.
            assertTrue(provider.getName(), declared.contains(provider.getName()));
        }
    }

    /** One column of a query on the app's own database. */
    private static List<String> column(String sql) {
        // An empty list when the query returns no rows.
        List<String> values = new ArrayList<>();
        // Raw SQL on the open helper of the app's Room database; the cursor is closed by
        // try-with-resources, and only column 0 of each row is read, as a string.
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    /**
     * The provider's task URI, used for insert, query and update alike.
     */
    private static final Uri TASKS = Uri.parse("content://com.rallarex.todolist.taskprovider/task");

    @Test
    public void anotherAppInsertsQueriesAndFinishesTasks() throws Exception {
        addTodayTasks("Made in the app");
        ContentResolver resolver = MyApplication.instance.getContentResolver();
        // The current time to the minute; ":00" is appended for the full create and update times.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        ContentValues values = new ContentValues();
        values.put("userId", AppPrefs.getUserId());
        values.put("todo_id", "from-another-app");
        values.put("title", "Made elsewhere");
        values.put("project_id", AppPrefs.getInboxListingId());
        values.put("belong_date", now);
        values.put("is_finish", 0);
        values.put("is_mark", 0);
        values.put("is_skip_holiday", 0);
        values.put("is_skip_weekend", 0);
        values.put("create_time", now + ":00");
        values.put("update_time", now + ":00");
        // A successful insert returns the same URI.
        assertEquals(TASKS, resolver.insert(TASKS, values));

        List<String> titles = new ArrayList<>();
        // The selection arguments carry the day's range, from the date part (substring 0 to 10) to
        // that day's 23:59, and the sort-order slot carries the user id.
        try (Cursor cursor = resolver.query(TASKS, null, null, new String[]{now.substring(0, 10), now.substring(0, 10) + " 23:59"}, AppPrefs.getUserId())) {
            while (cursor.moveToNext()) {
                titles.add(cursor.getString(cursor.getColumnIndex("title")));
            }
        }
        // Both tasks come back: the one made in the app and the one just inserted.
        assertTrue(titles.toString(), titles.contains("Made in the app") && titles.contains("Made elsewhere"));
        // The app itself reads the task that the other app wrote.
        assertEquals(List.of("0"), column("SELECT is_finish FROM todo WHERE title = 'Made elsewhere'"));

        ContentValues finish = new ContentValues();
        finish.put("userId", AppPrefs.getUserId());
        finish.put("todo_id", "from-another-app");
        finish.put("is_finish", 1);
        resolver.update(TASKS, finish, null, null);
        // The app's own table now shows the task finished.
        assertEquals(List.of("1"), column("SELECT is_finish FROM todo WHERE title = 'Made elsewhere'"));
    }

    @Test
    public void providerRefusesUnknownUserAndMissingRange() {
        ContentResolver resolver = MyApplication.instance.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("userId", "no-such-user");
        values.put("todo_id", "x");
        // An unknown user gets null from insert.
        assertNull(resolver.insert(TASKS, values));
        // A query for an unknown user returns null even with a full range.
        assertNull(resolver.query(TASKS, null, null, new String[]{"2026-01-01", "2026-12-31"}, "no-such-user"));
        // A range with a single bound returns null for a known user.
        assertNull(resolver.query(TASKS, null, null, new String[]{"2026-01-01"}, AppPrefs.getUserId()));
    }
}
