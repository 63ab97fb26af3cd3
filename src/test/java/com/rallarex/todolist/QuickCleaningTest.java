/*
 * Tests the quick-cleaning screen, which pages through the inbox's tasks one card at a time, along
 * with the VIP check that guards it and its editable quick actions. Each test signs in a new user,
 * optionally marks them paid on the server, then calls tapQuickCleaningInTheInbox, which adds two
 * inbox tasks, opens the inbox from home and returns whatever the quick-cleaning icon started.
 * State is checked on two sides: the database through task(), read on a worker thread, and the
 * screen through cardOnShow and withText. Paid tests must set the paid state before calling the
 * helper, because the helper's home visit is where the user is read again.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppPrefs;
import app.util.AppUtils;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.action.ActionActivity;
import com.rallarex.todolist.ui.action.EditActionActivity;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Quick cleaning: the inbox's tasks one card at a time, behind the VIP check of the list screen. */
@RunWith(RobolectricTestRunner.class)
public class QuickCleaningTest {

    /**
     * Signed in anew for every test and stopped after it.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // Each test gets its own mobile number's account.
        user = SignedIn.start("13800003040");
    }

    @After
    public void signOut() {
        user.stop();
    }

    /** Home, the inbox from its tile, and a tap on the inbox's quick-cleaning icon. */
    Intent tapQuickCleaningInTheInbox(boolean paid) throws Exception {
        // Opening home is what rereads the user, so a paid state set on the server just before
        // this call takes effect from here on.
        HomeActivity home = user.home();
        if (paid) {
            // The result is not asserted; the wait only gives the VIP state time to arrive before
            // the icon is tapped.
            SignedIn.waitFor(AppUtils::isVip);
        }
        // Two tasks dated today in the inbox listing, so the paid flow starts at a card counter of
        // "1/2".
        PlannedTest.addTask("q1", "Sort mail", AppPrefs.getInboxListingId(), LocalDate.now());
        PlannedTest.addTask("q2", "Pay bill", AppPrefs.getInboxListingId(), LocalDate.now());
        // Waits until both rows are written before the inbox is opened, so the inbox cannot load
        // with a task missing.
        SignedIn.waitFor(() -> task("q1") != null && task("q2") != null);
        RecycleBinTest.tapTile(home, "收件箱");
        // Home's tile tap only starts an intent; the inbox activity is created here from that
        // intent.
        InboxActivity inbox = SignedIn.open(SignedIn.waitForNext(home), InboxActivity.class);
        // Clears the last-click time so the app's tap throttle does not drop this tap when it
        // follows soon after the tile tap.
        AppUtils.lastClickTime = 0;
        inbox.findViewById(R.id.htilt_zero_icon).performClick();
        // Returns the intent instead of the activity, so callers can check whether it led to the
        // VIP offer or to quick cleaning.
        return SignedIn.waitForNext(inbox);
    }

    /** The task as the database holds it (read off the main thread, as Room wants). */
    static TodoEntity task(String id) {
        // A one-slot array because the lambda cannot assign a local variable; the row is copied
        // out of it after join.
        TodoEntity[] task = new TodoEntity[1];
        Thread read = new Thread(() -> task[0] = ToDoDataBase.getInstance().todoDao().selectTaskById(id));
        read.start();
        try {
            // join waits for the read, so the returned value is the row or null (no row), never an
            // unread slot.
            read.join();
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of returning a half-read result.
            throw new AssertionError(e);
        }
        return task[0];
    }

    @Test
    public void anUnpaidUserIsSentToTheVipOffer() throws Exception {
        Intent next = tapQuickCleaningInTheInbox(false);
        // Without payment the icon leads straight to the purchase screen, and no quick-cleaning
        // activity is started.
        assertEquals(BuyVIPActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    // Text takes its real height only with the native graphics, as on a phone.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaidUserCleansTheInboxCardByCard() throws Exception {
        // Paid through the billing stand-in's own call; home's resume reads the user again.
        user.server.setPaid(user.mobile, 1, LocalDate.now().plusYears(1).toString());
        // Which task comes first on the cards is not fixed, so later steps work out the order from
        // the title shown.
        Intent next = tapQuickCleaningInTheInbox(true);
        assertEquals(QuickCleaningActivity1.class.getName(), next.getComponent().getClassName());
        QuickCleaningActivity1 quick = SignedIn.open(next, QuickCleaningActivity1.class);
        ViewPager2 cards = quick.findViewById(R.id.quick_task_pager);
        // "1/2" means the first of two cards is laid out and showing its counter.
        SignedIn.waitFor(() -> PlannedTest.texts(cardOnShow(cards)).contains("1/2"));
        // The card on show reads its task's title whole.
        TextView title = cardOnShow(cards).findViewById(R.id.tv_pager_title);
        Rect shown = new Rect();
        // The visible rectangle must be exactly as tall as the view, which holds only if the title
        // is not clipped anywhere.
        assertTrue(title.getGlobalVisibleRect(shown) && shown.height() == title.getHeight() && title.getHeight() > 0);
        boolean mailFirst = "Sort mail".equals(title.getText().toString());
        // If the first card is "Sort mail", then q1 is finished first and "Pay bill" comes up
        // next; otherwise the reverse.
        String first = mailFirst ? "q1" : "q2";
        String second = mailFirst ? "Pay bill" : "Sort mail";

        // Done, tapped on the card: the task on show is finished and the other card comes up.
        SettingsTest.tap(quick.getWindow().getDecorView(), cardOnShow(cards).findViewById(R.id.iv_item_pager_finish));
        // Once one task is finished the counter drops to "1/1", because finished cards leave the
        // pager.
        SignedIn.waitFor(() -> PlannedTest.texts(cardOnShow(cards)).contains("1/1"));
        assertTrue(PlannedTest.texts(cardOnShow(cards)).toString(), PlannedTest.texts(cardOnShow(cards)).contains(second));
        // The database write happens after the screen changes, so it is waited on before it is
        // asserted.
        SignedIn.waitFor(() -> task(first).getIsFinish() == 1);
        assertEquals(1, task(first).getIsFinish());

        // Deleted after confirming: the inbox is clean.
        SettingsTest.tap(quick.getWindow().getDecorView(), cardOnShow(cards).findViewById(R.id.delete_tv));
        // Deleting asks for confirmation first; the task is removed only after this dialog's text
        // is tapped.
        assertEquals("删除", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        // The second task is the one being deleted: q2 when mail came first, q1 otherwise.
        SignedIn.waitFor(() -> task(mailFirst ? "q2" : "q1") == null);
        // With no tasks left, the pager is hidden and the clean-inbox layout is shown in its
        // place.
        assertEquals(View.GONE, cards.getVisibility());
        assertEquals(View.VISIBLE, quick.findViewById(R.id.quick_clean_layout).getVisibility());
        assertEquals(null, task(mailFirst ? "q2" : "q1"));
    }

    @Test
    public void aRepeatingTaskWhoseSeriesEndsTodayStaysFinished() throws Exception {
        user.server.setPaid(user.mobile, 1, LocalDate.now().plusYears(1).toString());
        // Daily, ending tonight, so today's occurrence is the last: made on another device, it
        // comes down with the pull that home starts.
        String today = LocalDate.now() + " 09:00";
        // Sent as though another device made it, so the task gets to the phone only through the
        // pull that home starts.
        user.post("todo/commit", "{\"uuid\":\"q3\",\"title\":\"Water ferns\",\"op_type\":\"add\",\"project_uuid\":\""
                + AppPrefs.getInboxListingId() + "\",\"belong_date\":\"" + today + "\",\"recurrence_rule\":\"FREQ=DAILY;INTERVAL=1\","
                + "\"recurrence_end_date\":\"" + LocalDate.now() + " 23:59\"}");
        user.home();
        // The recurrence end date being present shows the synced row is complete, not only that
        // the task exists.
        assertTrue(SignedIn.waitFor(() -> task("q3") != null && !task("q3").getRecurrenceEndDate().isEmpty()));
        QuickCleaningActivity1 quick = SignedIn.open(tapQuickCleaningInTheInbox(true), QuickCleaningActivity1.class);
        ViewPager2 cards = quick.findViewById(R.id.quick_task_pager);
        // Three cards: q1 and q2 from the helper, plus q3.
        SignedIn.waitFor(() -> PlannedTest.texts(cardOnShow(cards)).contains("1/3"));
        com.rallarex.todolist.ui.home.model.InboxItemModel ferns = null;
        // Card order is not fixed, so the adapter items are searched for q3's card.
        for (com.rallarex.todolist.ui.home.model.InboxItemModel item : quick.pagerAdapter.items) {
            if ("q3".equals(item.getTodoId())) {
                ferns = item;
            }
        }
        // Jumps straight to the ferns card; with no animation, the holder can be looked up after a
        // single idle.
        cards.setCurrentItem(quick.pagerAdapter.items.indexOf(ferns), false);
        SignedIn.idle();

        cardOnShow(cards).findViewById(R.id.iv_item_pager_finish).performClick();
        // Waits for quick.childTasks to be null before the database is read.
        SignedIn.waitFor(() -> quick.childTasks == null);
        // Ends on either result, finished in place or moved to another date, so the asserts below
        // report which one happened.
        SignedIn.waitFor(() -> task("q3").getIsFinish() == 1 || !today.equals(task("q3").getBelongDate()));
        assertEquals(1, task("q3").getIsFinish());
        assertEquals(today, task("q3").getBelongDate());
        // The card's task is left finished on its day, not reopened on the next.
        assertEquals(1, ferns.getIsFinish());
        assertEquals(today, ferns.getBelongDate());
    }

    /** The card on show: the pager lays out its neighbours too. */
    static View cardOnShow(ViewPager2 cards) {
        // The pager lays out its neighbours as well, so the holder is taken at the current
        // position, not from the first child.
        RecyclerView.ViewHolder card = ((RecyclerView) cards.getChildAt(0)).findViewHolderForAdapterPosition(cards.getCurrentItem());
        // Before layout there is no holder; the pager itself is returned so text searches simply
        // find nothing.
        return card == null ? cards : card.itemView;
    }

    /** The view showing a text, inside a view. */
    static View withText(View view, String text) {
        // Depth-first search in child order; the first exact match wins, and null means no view
        // under this one shows the text.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aQuickActionMadeInTheEditorIsAppliedToTheCardOnShow() throws Exception {
        user.server.setPaid(user.mobile, 1, LocalDate.now().plusYears(1).toString());
        QuickCleaningActivity1 quick = SignedIn.open(tapQuickCleaningInTheInbox(true), QuickCleaningActivity1.class);
        ViewPager2 cards = quick.findViewById(R.id.quick_task_pager);
        SignedIn.waitFor(() -> PlannedTest.texts(cardOnShow(cards)).contains("1/2"));
        String first = PlannedTest.texts(cardOnShow(cards)).contains("Sort mail") ? "q1" : "q2";

        // The quick actions' list, and a new action in the editor.
        quick.findViewById(R.id.iv_more).performClick();
        // Started for a result, and the intent is kept so that result can be handed back to quick
        // cleaning by hand further down.
        Intent toActions = shadowOf(quick).getNextStartedActivityForResult().intent;
        ActionActivity actions = SignedIn.open(toActions, ActionActivity.class);
        actions.findViewById(R.id.add_btn).performClick();
        EditActionActivity editor = SignedIn.open(shadowOf(actions).getNextStartedActivity(), EditActionActivity.class);

        // Saving with an empty title only shows a toast; the editor stays open.
        editor.findViewById(R.id.saveLayout).performClick();
        SignedIn.idle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.mEdtTitle)).setText("Finish it");
        // With a title but no operation switched on, saving is still refused.
        editor.findViewById(R.id.saveLayout).performClick();
        SignedIn.idle();
        assertEquals("请选择至少一项操作", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((Switch) editor.findViewById(R.id.mSwitchFinish)).setChecked(true);
        editor.findViewById(R.id.saveLayout).performClick();
        SignedIn.waitFor(editor::isFinishing);
        View actionList = actions.findViewById(R.id.mRecycler);
        // The new action shows up in the list only after the editor has finished and the list has
        // reloaded.
        SignedIn.waitFor(() -> PlannedTest.texts(actionList).contains("Finish it"));
        assertTrue(PlannedTest.texts(actionList).contains("Finish it"));

        // Back in quick cleaning, the action is offered and finishes the task on show.
        actions.onBackPressed();
        // Passes the action screen's result code back to quick cleaning, which is what makes it
        // reload the offered actions.
        shadowOf(quick).receiveResult(toActions, shadowOf(actions).getResultCode(), null);
        View offered = quick.findViewById(R.id.vp_action);
        SignedIn.waitFor(() -> withText(offered, "Finish it") != null);
                View action = withText(offered, "Finish it");
        // Walks up from the text to the row that is a direct child of the list, since that row is
        // what takes the click.
        while (!(action.getParent() instanceof RecyclerView)) {
            action = (View) action.getParent();
        }
        // The "Finish it" action has only its finish switch on, so it finishes the task on the
        // card being shown.
        action.performClick();
        SignedIn.waitFor(() -> task(first).getIsFinish() == 1);
        assertEquals(1, task(first).getIsFinish());
    }

    /** The titles of the quick actions, in the order the list shows them. */
    static java.util.List<String> actionTitles(ActionActivity actions) {
        // In adapter order, which is the order the rows appear on screen.
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.rallarex.todolist.model.action.ActionModel action : actions.adapter.getData()) {
            titles.add(action.getTitle());
        }
        return titles;
    }

    @Test
    public void aDraggedQuickActionKeepsItsNewPlace() throws Exception {
        user.server.setPaid(user.mobile, 1, LocalDate.now().plusYears(1).toString());
        QuickCleaningActivity1 quick = SignedIn.open(tapQuickCleaningInTheInbox(true), QuickCleaningActivity1.class);
        quick.findViewById(R.id.iv_more).performClick();
        ActionActivity actions = SignedIn.open(shadowOf(quick).getNextStartedActivityForResult().intent, ActionActivity.class);
        // Two actions that both finish a task, so the only difference between them is their place
        // in the list.
        for (String title : new String[] {"Finish it", "Finish now"}) {
            actions.findViewById(R.id.add_btn).performClick();
            EditActionActivity editor = SignedIn.open(shadowOf(actions).getNextStartedActivity(), EditActionActivity.class);
            ((EditText) editor.findViewById(R.id.mEdtTitle)).setText(title);
            ((Switch) editor.findViewById(R.id.mSwitchFinish)).setChecked(true);
            editor.findViewById(R.id.saveLayout).performClick();
            SignedIn.waitFor(editor::isFinishing);
        }
        RecyclerView list = actions.findViewById(R.id.mRecycler);
        SignedIn.waitFor(() -> actionTitles(actions).contains("Finish it") && actionTitles(actions).contains("Finish now"));
        // Lets the list lay out its rows so view holders exist at both positions.
        SignedIn.idle();
        java.util.List<String> before = actionTitles(actions);
        // The action with the larger index is the lower one; it is dragged onto the upper one's
        // place.
        String lower = before.indexOf("Finish it") > before.indexOf("Finish now") ? "Finish it" : "Finish now";
        String upper = lower.equals("Finish it") ? "Finish now" : "Finish it";
        int from = before.indexOf(lower);
        int to = before.indexOf(upper);

        // A long press and a drag of the lower one over the upper one, as ItemTouchHelper reports
        // them to the list's callback.
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        // The adapter's drag callback is driven by hand in the order ItemTouchHelper would call
        // it: select, move, then clear.
        com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback callBack = actions.adapter.getDraggableModule().getItemTouchHelperCallback();
        callBack.onSelectedChanged(dragged, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        callBack.onMoved(list, dragged, from, target, to, 0, 0);
        SignedIn.idle();
        // clearView ends the drag; the list is read only after this step.
        callBack.clearView(list, dragged);
        SignedIn.idle();
        // With [upper, lower] at 0 and 1, from is 1 and to is 0, so afterwards the lower title
        // should sit at index 0.
        assertEquals(to, actionTitles(actions).indexOf(lower));

        // Opened again, the list keeps the order the drag left.
        actions.onBackPressed();
        quick.findViewById(R.id.iv_more).performClick();
        ActionActivity again = SignedIn.open(shadowOf(quick).getNextStartedActivityForResult().intent, ActionActivity.class);
        // Waits for the reopened list to load every action before the order is compared.
        SignedIn.waitFor(() -> actionTitles(again).size() == before.size());
        // The former lower action must still come first, which shows the new order was kept and
        // not only shown on screen.
        assertTrue(actionTitles(again).toString(), actionTitles(again).indexOf(lower) < actionTitles(again).indexOf(upper));
    }
}
