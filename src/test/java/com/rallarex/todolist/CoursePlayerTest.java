/*
 * Robolectric tests that drive a signed-in user through the course screens: the purchased-course
 * list and its empty state, the lesson player reached through the small player on the moments
 * screen, the playlist, the playback controls, the speed list, fast taps on next, and a paid
 * lesson's purchase prompt. signIn creates the session, puts a paid course on the fake server and
 * clears the activity starts left from startup. Each test must put its own courses on the server
 * before it opens a screen that loads them. The detail field is filled by firstLesson or by the
 * test itself, and a later assertion reads it; stop ends the session after each test.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;



import com.google.gson.JsonParser;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.moment.AudioPlayerActivity;
import com.rallarex.todolist.ui.moment.CourseDetailActivity;
import com.rallarex.todolist.ui.moment.MomentActivity;
import com.rallarex.todolist.ui.moment.MyCourseActivity;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.SpeedView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The user's courses and the video lessons with their player controls. */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayerTest {

    /**
     * Session for the current test; its fake server decides which courses the screens load.
     */
    private SignedIn user;
    private HomeActivity home;
    /**
     * Set whenever a test opens the course screen, so later steps can still reach that screen
     * after the player has started on top of it.
     */
    private CourseDetailActivity detail;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800012001");
        // A paid course: never bought here.
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"C9\",\"title\":\"Paid focus\",\"type\":\"moment\","
                + "\"price\":\"19.9\",\"list\":[{\"id\":\"P1\",\"title\":\"Locked\",\"is_try\":0}]}").getAsJsonObject());
        home = user.home();
        // Drains every activity start left from reaching home, so each SignedIn.next in a test
        // sees only the starts that test causes.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
    }

    @After
    public void stop() {
        // Ends the session that signIn started; it runs after every test, even one that fails.
        user.stop();
    }

    /** A free video course of two lessons: the only kind that is ever "bought" here. */
    private void holdFreeVideoCourse() {
        // Priced at "0", unlike the paid C9 from signIn, so the my-courses list shows only this
        // course; both lessons carry a vid, so they play as video.
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"V1\",\"title\":\"Habits\",\"subtitle\":\"Two films\","
                + "\"type\":\"moment\",\"price\":\"0\",\"is_video\":1,\"list\":["
                + "{\"id\":\"L1\",\"order_num\":\"1\",\"title\":\"Start small\",\"content\":\"First steps\",\"is_video\":1,\"vid\":\"v-1\"},"
                + "{\"id\":\"L2\",\"order_num\":\"2\",\"title\":\"Keep going\",\"content\":\"Streaks\",\"is_video\":1,\"vid\":\"v-2\"}]}")
                .getAsJsonObject());
    }

    @Test
    public void myCoursesListWhatTheUserHoldsAndOpenOne() throws Exception {
        holdFreeVideoCourse();
        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        moments.findViewById(R.id.my_course).performClick();
        MyCourseActivity mine = SignedIn.next(moments, MyCourseActivity.class);
        // The result of waitFor is asserted, so a list that never loads fails the test instead of
        // passing on stale data.
        assertTrue(SignedIn.waitFor(() -> mine.momentAdapter.getData().size() == 1));
        assertEquals("Habits", mine.momentAdapter.getData().get(0).getTitle());
        // The first course row sits after any header views, so the adapter position is the header
        // count, not zero.
        CoursesTest.tapRow(mine.mRecycler, mine.momentAdapter.getHeaderLayoutCount());
        Intent detail = SignedIn.waitForNext(mine);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("V1", detail.getStringExtra("courseId"));
    }

    @Test
    public void myCoursesShowTheEmptyTipWhenNothingIsBought() throws Exception {
        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        moments.findViewById(R.id.my_course).performClick();
        MyCourseActivity mine = SignedIn.next(moments, MyCourseActivity.class);
        // Waits until the adapter reports an empty view and that view is attached to a parent,
        // because the tip text can only be checked once it is in the layout.
        assertTrue(SignedIn.waitFor(() -> mine.momentAdapter.hasEmptyView() && mine.emptyView.getParent() != null));
        assertEquals(0, mine.momentAdapter.getData().size());
        assertEquals("暂无购买，可在时间学院/时间模板购买",
                ((TextView) mine.emptyView.findViewById(butterknife.R.id.text)).getText().toString());
    }

    /**
     * The first lesson of the video course as a user reaches its full player: tapped on the course's
     * screen it plays in the lesson player; back on the moments screen the small player shows it, and
     * a finger on the small player, away from its close corner, opens the video screen.
     */
    private VideoPlayerActivity firstLesson(String courseId) throws Exception {
        // Opens the course screen straight from home with an intent that holds the id, bypassing
        // the course list.
        Intent open = new Intent(home, CourseDetailActivity.class).putExtra("courseId", courseId).putExtra("title", "Habits");
        detail = SignedIn.open(open, CourseDetailActivity.class);
        // Expects exactly two rows, so callers must pass a course with two lessons, such as V1 or
        // V2.
        assertTrue(SignedIn.waitFor(() -> detail.mAdapter.getData().size() == 2));
        CoursesTest.tapRow(detail.mRecycler, detail.mAdapter.getHeaderLayoutCount());
        AudioPlayerActivity lesson = SignedIn.next(detail, AudioPlayerActivity.class);
        // The lesson must reach state 3 before the user leaves; otherwise the small player on the
        // moments screen may have nothing to show.
        assertTrue(SignedIn.waitFor(() -> lesson.playerManager.playState == 3));

        home.findViewById(R.id.htilt_right_icon_one).performClick();
        MomentActivity moments = SignedIn.next(home, MomentActivity.class);
        assertEquals(View.VISIBLE, moments.mDragPlay.getVisibility());
        // Taps the render view rather than the whole small player, which keeps the touch away from
        // the close corner.
        SettingsTest.tap(moments.getWindow().getDecorView(), moments.mDragPlay.renderView);
        VideoPlayerActivity player = SignedIn.next(moments, VideoPlayerActivity.class);
        assertTrue(SignedIn.waitFor(() -> "Start small".equals(player.mTxtPlayTitle.getText().toString())));
        return player;
    }

    @Test
    public void aVideoLessonChosenFromTheListPlaysWithItsDescriptionAndThePlayerControls() throws Exception {
        // On Wi-Fi, as the player warns of the cost on any other network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Reports Wi-Fi before any player opens, so no warning about network cost blocks playback.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        holdFreeVideoCourse();
        VideoPlayerActivity player = firstLesson("V1");
        // The description fragment fills content asynchronously; the null check stops contains
        // from throwing before the text arrives.
        assertTrue(SignedIn.waitFor(() -> player.describeFragment.content != null
                && player.describeFragment.content.contains("First steps")));

        player.findViewById(R.id.playlist).performClick();
        SignedIn.idle();
        // The row must be laid out before findViewHolderForAdapterPosition can return it; for an
        // off-screen position RecyclerView returns null.
        player.playlistDialog.recyclerView.scrollToPosition(1);
        SignedIn.idle();
        player.playlistDialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(SignedIn.waitFor(() -> "Keep going".equals(player.mTxtPlayTitle.getText().toString())));
        assertEquals("L2", player.playerManager.currentCourse.getId());
        assertTrue(SignedIn.waitFor(() -> player.describeFragment.content.contains("Streaks")));
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 3));

        // The controls: pause, play again, and a seek where the bar is let go.
        ControlView controls = player.mPlayer.controlView;
        controls.playStateView.performClick();
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 4));
        assertEquals(ControlView.PlayState.NotPlaying, controls.playState);
        controls.playStateView.performClick();
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 3));
        SeekBar bar = controls.seekBar;
        // A SeekBar clamps progress to its max, so a max of 600000 ms must be set first for 120000
        // to hold.
        bar.setMax(600_000);
        bar.setProgress(120_000);
        // The seek is applied only when the finger lifts, so the test calls the stop-tracking
        // callback directly instead of simulating a drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(SignedIn.waitFor(() -> player.mPlayer.getCurrentPosition() >= 120_000));
        // The button beside play/pause goes 15 s back.
        ViewGroup bottomBar = (ViewGroup) controls.playStateView.getParent();
        // Takes the sibling right after play/pause in the same bar, without a view id.
        bottomBar.getChildAt(bottomBar.indexOfChild(controls.playStateView) + 1).performClick();
        assertTrue(SignedIn.waitFor(() -> player.mPlayer.getCurrentPosition() < 120_000));
        // Going back 15 s from 120000 gives 120000 - 15000 = 105000, so the position must land
        // between 105000 and 120000.
        assertTrue(player.mPlayer.getCurrentPosition() >= 105_000);
    }

    @Test
    public void aSpeedTappedInTheFullscreenSpeedListPlaysTheLessonAtThatSpeed() throws Exception {
        holdFreeVideoCourse();
        VideoPlayerActivity player = firstLesson("V1");
        assertTrue(SignedIn.waitFor(() -> player.playerManager.playState == 3));
        ControlView controls = player.mPlayer.controlView;
        // Switches to fullscreen first, since the test covers the speed list as it appears there.
        controls.screenModeView.performClick();
        controls.speedView.performClick();
        SignedIn.idle();
        SpeedView speeds = player.mPlayer.speedView;
        assertEquals(View.VISIBLE, speeds.contentView.getVisibility());
        // The first child of the list is the fastest entry, 2.0X.
        TextView twice = (TextView) speeds.contentView.getChildAt(0);
        assertEquals("2.0X", twice.getText().toString());
        twice.performClick();
        SignedIn.idle();
        // After the tap the list is hidden, not removed, hence INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, speeds.contentView.getVisibility());
        assertEquals("2.0X", controls.speedView.getText().toString());
        // Ten seconds of playing move the lesson on by twenty.
        long from = player.mPlayer.getCurrentPosition();
        // Moves the main looper clock forward ten seconds without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // At 2.0X, 10 s of clock gives about 20000 ms; the bound of 18000 leaves 2000 ms of slack
        // for start-up.
        assertTrue(player.mPlayer.getCurrentPosition() - from >= 18_000);
    }

    @Test
    public void twoQuickTapsOnNextPlayTheNextLessonAndLeaveTheOneAfterItNext() throws Exception {
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"V3\",\"title\":\"Habits\",\"type\":\"moment\","
                + "\"price\":\"0\",\"is_video\":1,\"list\":["
                + "{\"id\":\"N1\",\"order_num\":\"1\",\"title\":\"Start small\",\"is_video\":1,\"vid\":\"v-1\"},"
                + "{\"id\":\"N2\",\"order_num\":\"2\",\"title\":\"Keep going\",\"is_video\":1,\"vid\":\"v-2\"},"
                + "{\"id\":\"N3\",\"order_num\":\"3\",\"title\":\"Look back\",\"is_video\":1,\"vid\":\"v-3\"}]}")
                .getAsJsonObject());
        Intent open = new Intent(home, CourseDetailActivity.class).putExtra("courseId", "V3").putExtra("title", "Habits");
        detail = SignedIn.open(open, CourseDetailActivity.class);
        // Three lessons this time, so a skipped lesson would show up as "Look back" too early.
        assertTrue(SignedIn.waitFor(() -> detail.mAdapter.getData().size() == 3));
        CoursesTest.tapRow(detail.mRecycler, detail.mAdapter.getHeaderLayoutCount());
        AudioPlayerActivity lesson = SignedIn.next(detail, AudioPlayerActivity.class);
        assertTrue(SignedIn.waitFor(() -> "Start small".equals(lesson.mTxtPlayTitle.getText().toString())));

        // Two taps a frame apart (the click's debounce lets the second through), both before the
        // first answer comes back; then a second for both answers to land.
        lesson.findViewById(R.id.btn_next).performClick();
        // Runs exactly one queued main-looper task, the frame that separates the two taps, and
        // leaves the server answers unhandled.
        shadowOf(Looper.getMainLooper()).runOneTask();
        lesson.findViewById(R.id.btn_next).performClick();
        assertTrue(SignedIn.waitFor(() -> "Keep going".equals(lesson.mTxtPlayTitle.getText().toString())));
        // A one-second wall-clock pause; the result of waitFor is ignored because the wait is only
        // a delay for late answers.
        long settled = System.currentTimeMillis() + 1000;
        SignedIn.waitFor(() -> System.currentTimeMillis() > settled);
        // Still the second lesson after both answers have arrived, so two quick taps moved on by
        // one lesson, not two.
        assertEquals("Keep going", lesson.mTxtPlayTitle.getText().toString());

        // A third tap after things settle must reach the third lesson, which shows the earlier
        // taps left the order correct.
        lesson.findViewById(R.id.btn_next).performClick();
        assertTrue(SignedIn.waitFor(() -> "Look back".equals(lesson.mTxtPlayTitle.getText().toString())));
    }

    /**
     * NATIVE graphics makes Robolectric draw real pixels, which the colour check below reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaidLessonChosenInTheVideoListAsksForThePurchaseAndTheTrialPlaysOn() throws Exception {
        user.server.holdCourse(JsonParser.parseString("{\"id\":\"V2\",\"title\":\"Habits\",\"type\":\"moment\","
                + "\"price\":\"9.9\",\"is_video\":1,\"list\":["
                + "{\"id\":\"T1\",\"order_num\":\"1\",\"title\":\"Start small\",\"is_try\":1,\"is_video\":1,\"vid\":\"v-1\"},"
                + "{\"id\":\"T2\",\"order_num\":\"2\",\"title\":\"Keep going\",\"is_try\":0,\"is_video\":1,\"vid\":\"v-2\"}]}")
                .getAsJsonObject());
        VideoPlayerActivity player = firstLesson("V2");
        player.findViewById(R.id.playlist).performClick();
        SignedIn.idle();
        // The strip the list's divider leaves beside the numbers shows the rows' white, not black.
        View first = player.playlistDialog.recyclerView.getChildAt(0);
        // Samples x = 2, halfway down the first row: the strip beside the row numbers must be
        // white.
        assertEquals(Color.WHITE, SignedIn.pixel(player.playlistDialog.recyclerView, 2, first.getTop() + first.getHeight() / 2));
        player.playlistDialog.recyclerView.scrollToPosition(1);
        SignedIn.idle();
        player.playlistDialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        SignedIn.idle();
        // The purchase prompt opens on the course screen kept in detail, not on the player, and
        // the locked lesson T2 never replaces the trial T1 that is playing.
        assertTrue(detail.buyDialog.isShowing());
        assertEquals("T1", player.playerManager.currentCourse.getId());
        assertEquals("Start small", player.mTxtPlayTitle.getText().toString());
    }
}
