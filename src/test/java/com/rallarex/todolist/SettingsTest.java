/*
 * Robolectric tests of the settings screens, each run with a freshly signed-in user. openSettings
 * reaches settings from home, and tapItem finds an item by title in any of its three grids.
 * Paid-only features are tested after the server marks the account paid and settings has read that
 * state back. Many checks follow one action into a second place: a preference, home's list, the
 * planned calendar, the server's stored settings, the database or an exported file. tap and tapAt
 * send real down and up touches through a root view wherever plain performClick would skip the
 * view's touch handling.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ConfirmDialog;
import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.model.ExportExcelBean;
import com.rallarex.todolist.model.ManualModel;
import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.WebViewActivity;
import com.rallarex.todolist.ui.activity.AiCreateTodoActivity;
import com.rallarex.todolist.ui.activity.AiCreateTodoFragment;
import com.rallarex.todolist.ui.activity.AiListingActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.setting.AboutActivity;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;
import com.rallarex.todolist.ui.setting.CompanyBuyActivity;
import com.rallarex.todolist.ui.setting.ExportExcelActivity;
import com.rallarex.todolist.ui.setting.ExportHistoryActivity;
import com.rallarex.todolist.ui.setting.InviteFriendActivity;
import com.rallarex.todolist.ui.setting.ManualActivity;
import com.rallarex.todolist.ui.setting.NoticeSettingActivity;
import com.rallarex.todolist.ui.setting.PersonalizationActivity;
import com.rallarex.todolist.ui.setting.PersonalizationSingleSelectedActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.SettingHomeShowActivity;
import com.rallarex.todolist.ui.setting.ThemeChangeActivity;
import com.rallarex.todolist.ui.setting.adapter.ExportHistoryAdapter;
import com.rallarex.todolist.ui.setting.adapter.SettingItemAdapter;
import com.rallarex.todolist.widget.FontSizeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import skin.support.SkinCompatManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Settings: appearance (skin, font size) behind its VIP check, home items, personalization; export; AI lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Session made in signIn and stopped after each test.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800006010");
    }

    @After
    public void stop() {
        user.stop();
    }

    /** Empties the queue of started screens. */
    private static void forgetStarted() {
        // getNextStartedActivity removes each intent it returns, so the loop ends when the
        // application-wide queue is empty, and a later openNext cannot pick up a stale intent.
        while (shadowOf(MyApplication.instance).getNextStartedActivity() != null) {
        }
    }

    /**
     * Drains stale intents, taps home's left title icon, and waits until the top grid has items so
     * tapItem can find them.
     */
    private SettingActivity openSettings() throws Exception {
        HomeActivity home = user.home();
        forgetStarted();
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = AccountTest.openNext(home, SettingActivity.class);
        SignedIn.waitFor(() -> settings.topAdapter.getData().size() > 0);
        return settings;
    }

    /** Taps the settings item with this title, in whichever of the three grids holds it. */
    static void tapItem(SettingActivity settings, String title) {
        app.util.AppUtils.lastClickTime = 0;
        // Searches the top, tool and service grids in that order and taps the first item with this
        // title. Its holder must be laid out, or assertNotNull fails with the title as its
        // message.
        for (RecyclerView grid : new RecyclerView[]{settings.mRecyclerTop, settings.mRecyclerTool, settings.mRecyclerService}) {
            SettingItemAdapter adapter = (SettingItemAdapter) grid.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (title.equals(((SettingItemModel) adapter.getData().get(i)).getItemTitle())) {
                    RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                    assertNotNull(title, holder);
                    holder.itemView.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("No settings item " + title);
    }

    @Test
    public void appearanceShowsTheOfferToAnUnpaidUser() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "外观");
        Intent offer = SignedIn.waitForNext(settings);
        assertEquals(BuyVIPActivity.class.getName(), offer.getComponent().getClassName());
        // The theme preference stays at its default, theme, because the offer screen opens in
        // place of appearance.
        assertEquals("theme", AppPrefs.getAppTheme());
    }

    private ThemeChangeActivity openAppearanceAsPaidUser() throws Exception {
        // Member state 1 with an end date far ahead keeps the membership active whenever the test
        // runs; it is set before settings opens.
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        SettingActivity settings = openSettings();
        // Settings asks the server for the user again as it comes up; the member state comes with it.
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getUserVipState() == 1));
        tapItem(settings, "外观");
        ThemeChangeActivity theme = AccountTest.openNext(settings, ThemeChangeActivity.class);
        return theme;
    }

    private static int headerColour(ThemeChangeActivity theme) {
        // Adapter position 0 is the header row and must read 纯色主题; its text colour follows the
        // active skin.
        TextView header = theme.mRecyclerTheme.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle);
        assertEquals("纯色主题", header.getText().toString());
        return header.getCurrentTextColor();
    }

    @Test
    public void chosenSkinRecoloursTheScreenAndIsKept() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        // #4A90E2 is the header colour under the default skin.
        assertEquals(Color.parseColor("#4A90E2"), headerColour(theme));
        // Position 2 is the first colour after the header and the default: "theme1".
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(2).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme1", AppPrefs.getAppTheme());
        assertEquals(Color.parseColor("#ADB8FD"), headerColour(theme));

        // The next start of home loads the kept skin.
        SkinCompatManager.getInstance().restoreDefaultTheme();
        user.home();
        assertEquals("theme1", SkinCompatManager.getInstance().getCurSkinName());
    }

    @Test
    public void defaultSkinRestoresTheColours() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        // Switches to theme2 at position 3 first, so that position 1 can be seen to restore the
        // defaults: preference theme, an empty skin name and the default header colour.
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(3).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme2", AppPrefs.getAppTheme());
        assertEquals(Color.parseColor("#FF87AB"), headerColour(theme));
        theme.mRecyclerTheme.findViewHolderForAdapterPosition(1).itemView.performClick();
        SignedIn.idle();
        assertEquals("theme", AppPrefs.getAppTheme());
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(Color.parseColor("#4A90E2"), headerColour(theme));
    }

    /** The fixed block (inbox, nearby, ...) at the top of home in list mode. */
    private static HomeDragAdapter.FixedHolder homeFixedBlock(HomeActivity home) {
        // Scans only laid-out children of home's list-fragment recycler. The fixed block must be
        // on screen, and without list mode there is no listFragment, so the first assert fails.
        assertNotNull(home.listFragment);
        RecyclerView list = home.listFragment.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof HomeDragAdapter.FixedHolder) {
                return (HomeDragAdapter.FixedHolder) holder;
            }
        }
        throw new AssertionError("No fixed block in the home list");
    }

    private SettingHomeShowActivity openHomeItems(SettingActivity settings) throws Exception {
        tapItem(settings, "首页视图");
        return AccountTest.openNext(settings, SettingHomeShowActivity.class);
    }

    @Test
    public void homeItemsTurnedOffAreHiddenOnHome() throws Exception {
        SettingHomeShowActivity items = openHomeItems(openSettings());
        // img_show_list switches home to list mode, stored as home show type 1, so home builds the
        // list fragment that holds the fixed block.
        items.findViewById(R.id.img_show_list).performClick();
        // Only nearby is turned off; clock-in must stay visible.
        items.mSwNearby.setChecked(false);
        SignedIn.idle();
        assertEquals(1, AppPrefs.getHomeShowType());

        HomeDragAdapter.FixedHolder block = homeFixedBlock(user.home());
        assertEquals(View.GONE, block.nearbyView.getVisibility());
        assertEquals(View.VISIBLE, block.clockInView.getVisibility());
    }

    @Test
    public void fontSizeIsUsedByTheHomeList() throws Exception {
        ThemeChangeActivity theme = openAppearanceAsPaidUser();
        // The size bar stands below the skins: a finger on its last step (超大), at the end of its track.
        theme.mRecyclerTheme.scrollToPosition(theme.mRecyclerTheme.getAdapter().getItemCount() - 1);
        SignedIn.idle();
        FontSizeSeekBar bar = theme.fontSizeSeekBar;
        assertTrue(bar.isShown());
        // The tap lands at the inner right edge of the track, just inside its right padding, which
        // picks the largest step.
        tapAt(theme.getWindow().getDecorView(), bar, bar.getWidth() - bar.getPaddingRight());
        SettingHomeShowActivity items = openHomeItems(openSettings());
        items.findViewById(R.id.img_show_list).performClick();
        SignedIn.idle();

        HomeActivity home = user.home();
        // The largest step is 21sp; it is converted with home's display metrics and compared
        // within 0.01 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, home.getResources().getDisplayMetrics());
        assertEquals(px, homeFixedBlock(home).inboxView.getTextSize(), 0.01f);
    }

    @Test
    public void fontSizeBarFindsEachStepBySize() throws Exception {
        FontSizeSeekBar bar = openAppearanceAsPaidUser().fontSizeSeekBar;
        // The home list's sizes for the steps 大 and 超大 (AppUtils.getFontSize).
        bar.setTextSize(bar.dpToPx(21));
        assertEquals(2, bar.getProgress());
        bar.setTextSize(bar.dpToPx(18));
        assertEquals(1, bar.getProgress());
    }

    private PersonalizationActivity openPersonalization() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "个性化设置");
        return AccountTest.openNext(settings, PersonalizationActivity.class);
    }

    @Test
    public void weekStartIsUsedByThePlannedCalendar() throws Exception {
        PersonalizationActivity personal = openPersonalization();
        // Sunday is the week start before any change.
        assertEquals(personal.getString(R.string.personalization_schedule_month_week_start_sunday),
                personal.tvMonthStartDay.getText().toString());
        personal.findViewById(R.id.rl_monthStart).performClick();
        SignedIn.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_monday)).setChecked(true);
        SignedIn.idle();
        assertFalse(dialog.isShowing());
        assertEquals(Calendar.MONDAY, AppPrefs.getWeekStartDay());
        assertEquals(personal.getString(R.string.personalization_schedule_month_week_start_monday),
                personal.tvMonthStartDay.getText().toString());

        // The planned view's calendar, opened as home's planned entry opens it, starts on Monday.
        HomeActivity home = user.home();
        forgetStarted();
        PlannedActivity.startPlanned(home, 0, 1, null);
        PlannedActivity planned = AccountTest.openNext(home, PlannedActivity.class);
        // The calendar's week start must be Calendar.MONDAY, matching the saved preference.
        assertEquals(Calendar.MONDAY, planned.arrangeFragment.calendarView.getWeekStart());
    }

    @Test
    public void completionSoundIsKeptAndSentToTheServer() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "个性化设置");
        // Built through a controller, unlike the other screens, so the test can later pause and
        // resume it to make it read its labels again.
        ActivityController<PersonalizationActivity> screen =
                Robolectric.buildActivity(PersonalizationActivity.class, SignedIn.waitForNext(settings)).setup();
        PersonalizationActivity personal = screen.get();
        personal.findViewById(R.id.rl_warning_tone).performClick();
        PersonalizationSingleSelectedActivity sounds = AccountTest.openNext(personal, PersonalizationSingleSelectedActivity.class);
        // Robolectric plays no sound: its media player is told the length of the one it will open.
        Uri dingDong = Uri.parse("android.resource://" + sounds.getPackageName() + "/raw/complete_dingdang");
        // The media info is keyed by a data source made from the same context and raw-resource URI
        // the screen plays, with a duration of 500 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sounds, dingDong), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The sounds: none, bubble, key, ding-dong, victory.
        sounds.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.root).performClick();
        SignedIn.idle();
        assertEquals("complete_dingdang", AppPrefs.getCompleteVoice());
        // Polls the server's user info until its settings hold the chosen key; a failed request or
        // a missing level counts as not yet.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                JsonObject held = serverSettings();
                return held.has("userCompleteVoiceKey")
                        && held.get("userCompleteVoiceKey").getAsString().equals("complete_dingdang");
            } catch (Exception e) {
                return false;
            }
        }));

        // Back on the personalization screen, the chosen sound is named.
        sounds.finish();
        // Pausing and resuming runs the screen's resume path again, so the sound's label can be
        // checked after returning.
        screen.pause().resume();
        assertEquals("叮当", personal.tvWarningTone.getText().toString());
    }

    private JsonObject serverSettings() throws Exception {
        // Reads values.userinfo.settings from the response; if any level is missing the call
        // throws, and the caller treats that as not yet.
        return user.post("user/userinfo", "{}").getAsJsonObject("values").getAsJsonObject("userinfo").getAsJsonObject("settings");
    }

    @Test
    public void exportShowsTheOfferToAnUnpaidUser() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "导出");
        Intent offer = SignedIn.waitForNext(settings);
        assertEquals(BuyVIPActivity.class.getName(), offer.getComponent().getClassName());
    }

    @Test
    public void exportAppearsInTheHistoryAndCanBeDeleted() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        // A task is added and uploaded first, so the export has a row to contain.
        HomeListsTest.addTaskFromHome(user.home(), "Water plants");
        assertTrue(SignedIn.waitForUploads());
        SettingActivity settings = openSettings();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getUserVipState() == 1));
        tapItem(settings, "导出");
        ExportExcelActivity export = AccountTest.openNext(settings, ExportExcelActivity.class);
        View history = export.findViewById(R.id.bt_select_export_history);
        // No export yet: the history button is off.
        assertTrue(SignedIn.waitFor(() -> !history.isEnabled()));
        export.findViewById(R.id.bt_export_excel).performClick();
        AccountTest.waitForToast("The export is ready in the list of exports");

        history.performClick();
        ExportHistoryActivity list = AccountTest.openNext(export, ExportHistoryActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        ExportHistoryAdapter adapter = (ExportHistoryAdapter) rows.getAdapter();
        assertTrue(SignedIn.waitFor(() -> adapter.getData().size() == 1));
        String url = ((ExportExcelBean) adapter.getData().get(0)).getUrl();
        // The file at the row's URL is read with a plain Java connection, as UTF-8 text.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String file = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // The CSV has the header title,list,date, and each row begins with its quoted title.
            assertTrue(file.contains("title,list,date"));
            // The default filter, all, holds the task.
            assertTrue(file, file.contains("\n\"Water plants\","));
        }

        // The row's copy button, tapped where it shows, puts the file's link on the clipboard.
        SignedIn.idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // A real down and up through the row reaches the copy button's own touch handling.
        tap(row, row.findViewById(R.id.bt_copy_url));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.tv_delete).performClick();
        SignedIn.idle();
        // dialog_del_tv confirms the delete; the server's export list must then become empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_del_tv).performClick();
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("tools/get_my_export_list", "{}").getAsJsonArray("values").size() == 0;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A finger's tap at the centre of a view shown inside root: down, then up, through root. */
    static void tap(View root, View target) {
        // Taps the horizontal centre of target.
        tapAt(root, target, target.getWidth() / 2f);
    }

    /** A finger's tap on a view shown inside root, x pixels from its left edge and halfway down. */
    static void tapAt(View root, View target, float left) {
        // Converts the target's window position into root's coordinates. For example, with the
        // target at (300, 800), root at (0, 100), left 40 and height 60, the tap lands at x 340, y
        // 730.
        assertTrue("no size", target.getWidth() > 0 && target.getHeight() > 0);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + left;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart, form a tap; idling afterwards lets any posted
        // click handlers run.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        SignedIn.idle();
    }

    private AiCreateTodoFragment openAiLists() throws Exception {
        HomeActivity home = user.home();
        forgetStarted();
        // The title's AI icon shows only when the server's pm_status flag is set, which the server
        // replacement leaves off; its click handler is what the icon calls.
        home.onLeft2IconClicked(home.findViewById(R.id.htilt_left2_icon));
        // Drains stale intents first, so the next intent is the AI screen that this call started.
        AiCreateTodoActivity ai = AccountTest.openNext(home, AiCreateTodoActivity.class);
        return ai.getTodoFragment();
    }

    @Test
    public void promptGivesAListThatIsAddedToTheDatabase() throws Exception {
        AiCreateTodoFragment prompt = openAiLists();
        View page = prompt.requireView();
        ((EditText) page.findViewById(R.id.ai_create_todo_edt)).setText("周末搬家：订车，打包书，退押金");
        page.findViewById(R.id.ai_create_todo_send).performClick();
        AiListingActivity listing = AccountTest.openNext(prompt.requireActivity(), AiListingActivity.class);
        assertEquals("周末搬家", ((EditText) listing.findViewById(R.id.ai_listing_title_edt)).getText().toString());
        assertEquals(3, listing.getAdapter().getData().size());
        // The second task is left out; 全选, tapped where it shows, takes it in again, and it is left out again.
        RecyclerView tasks = listing.findViewById(R.id.ai_listing_event_recycler);
        SignedIn.idle();
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(listing.getWindow().getDecorView(), listing.findViewById(R.id.ai_listing_all_choose));
        tasks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // ai_listing_add creates the list from the selected tasks and finishes the screen.
        listing.findViewById(R.id.ai_listing_add).performClick();
        assertTrue(SignedIn.waitFor(listing::isFinishing));

        List<String> titles = new ArrayList<>();
        // Reads tasks by their list's name, ordered by title, so the comparison does not depend on
        // insert order.
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT t.title FROM todo t JOIN project p ON p.id = t.project_id WHERE p.name = ? ORDER BY t.title",
                new Object[]{"周末搬家"})) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        assertEquals(List.of("订车", "退押金"), titles);
    }

    @Test
    public void anExamplePromptFillsTheInput() throws Exception {
        AiCreateTodoFragment prompt = openAiLists();
        View page = prompt.requireView();
        // Three example prompts arrive asynchronously; tapping the second copies its text into the
        // input unchanged.
        assertTrue(SignedIn.waitFor(() -> prompt.getProblemAdapter().getData().size() == 3));
        RecyclerView examples = page.findViewById(R.id.ai_create_todo_problem_recycler);
        examples.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("出差准备：订机票，订酒店，打印资料", ((EditText) page.findViewById(R.id.ai_create_todo_edt)).getText().toString());

        // 老师一对一, tapped where it shows at the foot of the screen, asks before it opens the teacher's page.
        AiCreateTodoActivity ai = (AiCreateTodoActivity) prompt.requireActivity();
        tap(ai.getWindow().getDecorView(), ai.findViewById(R.id.tv_one_to_one));
        Dialog asked = ShadowDialog.getLatestDialog();
        // The tap must show a ConfirmDialog before anything opens.
        assertTrue(asked instanceof ConfirmDialog && asked.isShowing());
        assertEquals("林知远老师帮您生成清单", ((TextView) asked.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void promptWithoutTasksShowsTheReason() throws Exception {
        AiCreateTodoFragment prompt = openAiLists();
        View page = prompt.requireView();
        ((EditText) page.findViewById(R.id.ai_create_todo_edt)).setText("搬家：");
        page.findViewById(R.id.ai_create_todo_send).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertNull(shadowOf(prompt.requireActivity()).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.ai_create_todo_edt)).setText("");
        page.findViewById(R.id.ai_create_todo_send).performClick();
        AccountTest.waitForToast("Missing content");
    }

    @Test
    public void manualAndAboutPagesOpenFromSettings() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "使用手册");
        ManualActivity manual = AccountTest.openNext(settings, ManualActivity.class);
        // Every section but the seventh (promotion, which this user's server does not turn on).
        assertEquals(manual.manualTitles.length - 1, manual.adapter.getData().size());
        assertFalse(manual.adapter.getData().stream().anyMatch(m -> ((ManualModel) m).getManualTitle().equals(manual.manualTitles[6])));

        tapItem(settings, "关于");
        AboutActivity about = AccountTest.openNext(settings, AboutActivity.class);
        // The version text starts with V.
        assertTrue(about.mTxtVison.getText().toString().startsWith("V"));
        about.findViewById(R.id.txtPrivacy).performClick();
        WebViewActivity page = AccountTest.openNext(about, WebViewActivity.class);
        // The privacy link loads a fixed HTTPS page into the activity's web view, read back
        // through Robolectric's WebView shadow.
        assertEquals("https://www.todo-app.example/privacy.html", shadowOf(page.mCWV).getLastLoadedUrl());
    }

    @Test
    public void inviteFriendsPageOpensOverHttps() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.group_invite_friend).performClick();
        InviteFriendActivity invite = AccountTest.openNext(settings, InviteFriendActivity.class);
        // The invite page loads over HTTPS with a share_token parameter in its fragment.
        assertTrue(shadowOf(invite.mCWV).getLastLoadedUrl().startsWith("https://h5.app.example/web/#/invite-friends-activity?share_token="));
    }

    @Test
    public void noticeStepOpensTheSystemNotificationSettings() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "提醒权限");
        NoticeSettingActivity notice = AccountTest.openNext(settings, NoticeSettingActivity.class);
        // Row 1 (after the header) is the first step, 开启消息通知.
        notice.mRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_next).performClick();
        Intent next = SignedIn.waitForNext(notice);
        assertNotNull(next);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }

    @Test
    public void companyBuyShowsTheSeatsPriceAndEndDate() throws Exception {
        SettingActivity settings = openSettings();
        tapItem(settings, "企业版购买");
        CompanyBuyActivity buy = AccountTest.openNext(settings, CompanyBuyActivity.class);
        // Ten seats for the first term (three years) at the server's placeholder fee, ending three years on.
        assertTrue(SignedIn.waitFor(() -> "3000".equals(buy.totalText.getText().toString())));
        // The end date is today plus three years as ISO text, and the seat count is 10.
        assertEquals(java.time.LocalDate.now().plusYears(3).toString(), buy.endDateText.getText().toString());
        assertEquals("10", buy.countText.getText().toString());
    }
}
