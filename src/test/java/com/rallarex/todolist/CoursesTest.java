package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.moment.AudioPlayerActivity;
import com.rallarex.todolist.ui.moment.CourseDetailActivity;
import com.rallarex.todolist.ui.moment.MomentActivity;
import com.rallarex.todolist.ui.moment.fragment.CommentFragment;
import android.widget.EditText;
import com.rallarex.todolist.ui.moment.TemplateDetailActivity;
import com.rallarex.todolist.db.ToDoDataBase;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Courses and moments: the lists and lessons the server holds, paid lessons behind their purchase. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * One signed-in session per test, created in signIn and closed in stop.
     */
    private SignedIn user;
    /**
     * Opened once per test, only after the server holds both courses and the flag is set.
     */
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        // Each test class signs in with a mobile number of its own.
        user = SignedIn.start("13800007010");
        // In C1's lesson list, is_try 1 marks E1 as the trial and 0 marks E2 as paid. The test on
        // the purchase path depends on that split, and the price "9.9" is what the buy button
        // shows.
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"C1\",\"title\":\"Focus\",\"subtitle\":\"Ten lessons\","
                + "\"type\":\"moment\",\"price\":\"9.9\",\"author\":\"Ann\",\"list\":["
                + "{\"id\":\"E1\",\"title\":\"Intro\",\"order_num\":\"1\",\"is_try\":1},"
                + "{\"id\":\"E2\",\"title\":\"Deep work\",\"order_num\":\"2\",\"is_try\":0}]}").getAsJsonObject());
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"T1\",\"title\":\"Week plan\",\"type\":\"template\","
                + "\"price\":\"0\",\"lists\":[{\"name\":\"Weekly review\",\"todos\":[\"Plan Monday\",\"Clear inbox\"]}]}")
                .getAsJsonObject());
        // Comments show where the server's pm_status switch is on (read with the user's info at home).
        user.server.setFlag(user.mobile, "pm_status", true);
        // Home is opened after the flag is set because it reads the flag along with the user's
        // info.
        home = user.home();
        // Drains any started-activity intents left by startup. Later calls to SignedIn.next and
        // getNextStartedActivity then see only the intents the test's own taps produce.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
    }

    @After
    public void stop() {
        user.stop();
    }

    /** Taps the row at this adapter position, scrolled into the screen's list. */
    static void tapRow(RecyclerView list, int position) {
        // Scrolling first makes the row get laid out. findViewHolderForAdapterPosition returns
        // null for a position that is not bound, and the click would then throw.
        list.scrollToPosition(position);
        SignedIn.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted before the caller inspects the result.
        SignedIn.idle();
    }

    @Test
    public void aCourseFromTheListPlaysItsTrialAndKeepsTheRestBehindThePurchase() throws Exception {
        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        // Nothing plays yet: neither the small player nor the playing bar shows.
        assertEquals(View.GONE, moments.mDragPlay.getVisibility());
        assertEquals(View.GONE, moments.mGroupPlayBottom.getVisibility());
        // A one-element array, because a lambda cannot assign a local int. The value stays -1
        // until a matching row is found.
        int[] row = {-1};
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < moments.listAdapter.getData().size(); i++) {
                CourseModel course = moments.listAdapter.getData().get(i);
                // Rows whose multi type is 1 are skipped even when titled Focus. The loop does not
                // break, so the last matching index wins.
                if ("Focus".equals(course.getTitle()) && course.getMultiType() != 1) {
                    row[0] = i;
                }
            }
            // Returns false until the server's course list has filled the adapter, and
            // SignedIn.waitFor keeps polling until then.
            return row[0] >= 0;
        }));
        tapRow(moments.mRecycler, row[0]);
        CourseDetailActivity detail = SignedIn.next(moments, CourseDetailActivity.class);
        // Both lessons of C1, E1 and E2, must be in the adapter before any row position is used.
        assertTrue(SignedIn.waitFor(() -> detail.mAdapter.getData().size() == 2));
        // The label is built from the held course's price "9.9".
        assertEquals("购买：¥9.9", detail.mTxtGoBuy.getText().toString());

        // The second lesson is paid: the purchase dialog, and the order the billing stand-in refuses.
        int header = detail.mAdapter.getHeaderLayoutCount();
        // header + 1 is E2, the lesson with is_try 0, so a tap on it shows the purchase dialog
        // instead of playing.
        tapRow(detail.mRecycler, header + 1);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertEquals(android.graphics.Color.WHITE, SignedIn.fill(buy)); // its words on white, not on the dimmed screen
        assertEquals("购买此课程，与大家一起学习吧", detail.buyDialog.titleView.getText().toString());
        // Placing the order fails. The buy button stays visible and no screen is started, as the
        // next two assertions check.
        buy.findViewById(R.id.buy_text_view).performClick();
        SignedIn.idle();
        assertEquals(View.VISIBLE, detail.mTxtGoBuy.getVisibility());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The first lesson is a trial: it opens the player with the course's lessons.
        tapRow(detail.mRecycler, header);
        Intent play = SignedIn.waitForNext(detail);
        assertEquals(AudioPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player is told which lesson to play by the audioId extra, which carries the lesson's
        // id.
        assertEquals("E1", play.getStringExtra("audioId"));
    }

    /** The titles of the local tasks in the local list of this name. */
    private static String localTasks(String listName) {
        // Titles are joined with commas. The first append adds an empty separator, so there is
        // never a leading comma.
        StringBuilder titles = new StringBuilder();
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT t.title FROM todo t JOIN project p ON t.project_id = p.id WHERE p.name = ? ORDER BY t.title",
                new Object[]{listName})) {
            while (c.moveToNext()) {
                titles.append(titles.length() == 0 ? "" : ",").append(c.getString(0));
            }
        }
        // Empty when the list or its tasks do not exist yet. The free-template test polls on
        // exactly that.
        return titles.toString();
    }

    /** The moments screen from home's icon, on the templates tab, with the row of this title. */
    private int templateRow(MomentActivity moments, String title) throws Exception {
        // Switches the moments list to templates. The adapter reloads, so the search below waits
        // for the new data.
        moments.findViewById(R.id.rb_time_table_mode).performClick();
        int[] row = {-1};
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < moments.listAdapter.getData().size(); i++) {
                // Unlike the course search, any row with the title matches here. The last match
                // wins.
                if (title.equals(moments.listAdapter.getData().get(i).getTitle())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }));
        return row[0];
    }

    @Test
    public void aFreeTemplateCreatesItsListInTheLocalDatabase() throws Exception {
        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        tapRow(moments.mRecycler, templateRow(moments, "Week plan"));
        TemplateDetailActivity template = SignedIn.next(moments, TemplateDetailActivity.class);
        // T1's price is "0", and its button reads 使用 instead of a price label.
        assertEquals("使用", template.mTxtGoBuy.getText().toString());
        template.mTxtGoBuy.performClick();
        // Waits until the template's tasks have been written locally before comparing the sorted
        // titles.
        assertTrue(SignedIn.waitFor(() -> !localTasks("Weekly review").isEmpty()));
        assertEquals("Clear inbox,Plan Monday", localTasks("Weekly review"));
    }

    /** The trial lesson of the held course, opened as the course's screen opens it. */
    private AudioPlayerActivity trialLesson() throws Exception {
        // Opens the course screen directly with the same courseId and title extras, without going
        // through the moments list.
        Intent open = new Intent(home, CourseDetailActivity.class).putExtra("courseId", "C1").putExtra("title", "Focus");
        CourseDetailActivity detail = SignedIn.open(open, CourseDetailActivity.class);
        assertTrue(SignedIn.waitFor(() -> detail.mAdapter.getData().size() == 2));
        // The first lesson row is E1, the trial, so the player starts on it.
        tapRow(detail.mRecycler, detail.mAdapter.getHeaderLayoutCount());
        AudioPlayerActivity player = SignedIn.next(detail, AudioPlayerActivity.class);
        // The player has loaded E1 once its title shows "Intro".
        assertTrue(SignedIn.waitFor(() -> "Intro".equals(player.mTxtPlayTitle.getText().toString())));
        return player;
    }

    @Test
    public void theTrialLessonPlaysAndPauses() throws Exception {
        AudioPlayerActivity player = trialLesson();
        // The assertions tie the states together: state 3 after opening, 4 after the first tap on
        // img_play_start, and 3 again after the second tap.
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 3));
        player.findViewById(R.id.img_play_start).performClick();
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 4));
        SignedIn.idle();
        player.findViewById(R.id.img_play_start).performClick();
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 3));

        // On the moments screen the playing lesson shows in the bar, whose 关闭 stops it.
        app.util.AppUtils.lastClickTime = 0; // the app takes one tap in 500 ms
        // The player is still running, so the moments screen opened next shows its bar.
        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        assertEquals(View.VISIBLE, moments.mGroupPlayBottom.getVisibility());
        assertEquals("Intro", moments.mTxtPlayTitle.getText().toString());
        // A tap on close in the bar. Afterwards the bar is gone and the player's state returns to
        // 0.
        SettingsTest.tap(moments.getWindow().getDecorView(), moments.findViewById(R.id.close));
        assertEquals(View.GONE, moments.mGroupPlayBottom.getVisibility());
        assertEquals(0, player.playerManager.playState);
    }

    @Test
    public void aCommentOnALessonIsListedUnderIt() throws Exception {
        AudioPlayerActivity player = trialLesson();
        // Present because pm_status was set on for this user in signIn.
        assertEquals(View.VISIBLE, player.findViewById(R.id.rb_comment).getVisibility());
        player.findViewById(R.id.rb_comment).performClick();
        SignedIn.idle();
        CommentFragment comments = player.commentFragment;
        // Opens sendDialog. The input is filled and sent through the dialog's own views.
        comments.getView().findViewById(R.id.comment_button).performClick();
        ((EditText) comments.sendDialog.findViewById(R.id.edt_input_comment)).setText("Clear and short");
        comments.sendDialog.findViewById(R.id.tv_comment_send).performClick();
        // The one comment comes back from the server and is listed in the fragment's adapter.
        assertTrue(SignedIn.waitFor(() -> comments.commentsAdapter.getData().size() == 1));
        assertEquals("Clear and short", comments.commentsAdapter.getData().get(0).getContent());
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to show the comment list under the player
    public void commentsBeyondTheFirstTenComeWithTheNextPage() throws Exception {
        // Posts twelve comments, "Note 1" to "Note 12", on lesson E1 of C1 before the player
        // opens. That is two more than the first page shows.
        for (int i = 1; i <= 12; i++) {
            user.post("momentint/comment_talk", "{\"talk_id\":\"E1\",\"course_id\":\"C1\",\"content\":\"Note " + i + "\"}");
        }
        AudioPlayerActivity player = trialLesson();
        player.findViewById(R.id.rb_comment).performClick();
        SignedIn.idle();
        CommentFragment comments = player.commentFragment;
        // The first page holds 10 of the 12 comments.
        assertTrue(SignedIn.waitFor(() -> comments.commentsAdapter.getData().size() == 10));
        // Scrolled to the end of the list, the next page loads.
        comments.mRecycler.scrollToPosition(comments.commentsAdapter.getItemCount() - 1);
        SignedIn.idle();
        // This wait's result is not asserted. The next line fails with the actual count if the
        // page never arrives.
        SignedIn.waitFor(() -> comments.commentsAdapter.getData().size() == 12);
        assertEquals(12, comments.commentsAdapter.getData().size());
        // "Note 1", posted first, sits at the last index, 11. The list runs from the newest
        // comment to the oldest.
        assertEquals("Note 1", comments.commentsAdapter.getData().get(11).getContent());
    }

    @Test
    public void shareOnALessonThatHasNotLoadedLeavesThePlayerOpen() throws Exception {
        // The paid lesson, which the server does not hand out: nothing is playing.
        Intent open = new Intent(home, AudioPlayerActivity.class).putExtra("courseId", "C1").putExtra("audioId", "E2");
        AudioPlayerActivity player = SignedIn.open(open, AudioPlayerActivity.class);
        assertNull(player.playerManager.currentCourse);
        player.findViewById(R.id.txt_play_share).performClick();
        SignedIn.idle();
        // The second choice of the share sheet. The sheet must close while the player stays open
        // even though currentCourse is null.
        player.chooseDialog.findViewById(R.id.txt_sheet_item2).performClick();
        SignedIn.idle();
        assertFalse(player.chooseDialog.isShowing());
        assertFalse(player.isFinishing());
    }

    @Test
    public void shareOnACourseThatHasNotLoadedLeavesTheCourseOpen() throws Exception {
        // A course the server does not know: its detail never loads.
        Intent open = new Intent(home, CourseDetailActivity.class).putExtra("courseId", "C404").putExtra("title", "Gone");
        CourseDetailActivity detail = SignedIn.open(open, CourseDetailActivity.class);
        assertNull(detail.courseDetail);
        detail.findViewById(R.id.img_share).performClick();
        SignedIn.idle();
        // The latest dialog is the share sheet that img_share opened, and its first choice is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sheet_item1).performClick();
        SignedIn.idle();
        assertFalse(detail.isFinishing());
    }
}
