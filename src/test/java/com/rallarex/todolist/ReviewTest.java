/*
 * Robolectric tests of the review flow, each run against a user whose session starts before and
 * stops after every test. Setup posts two lists, with one task each, straight to the server, so
 * the app gets them by sync rather than through its own screens. openListing goes from home's
 * review tile to the listing and waits for both rows. The tests tap real views, and they reset the
 * static last-click time before each tap. They poll with SignedIn.waitFor, because loading and
 * uploads finish off the main thread. Outcomes are checked on screen, in the server's pull
 * response and in the local database.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TitleInputDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.review.ReviewActivity;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.ui.review.ReviewSettingActivity;
import com.rallarex.todolist.widget.time.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** Review: the lists due for review, reviewing them one after the other, the next review date. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * Session handle made in signIn and released in signOut; the tests reach home, the server and
     * post through it.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // Every test signs in the same fixed account afresh.
        user = SignedIn.start("13800003030");
        // Two lists with a task each, made on another device: a new list is due for review.
        user.post("project/commit", "{\"uuid\":\"p1\",\"name\":\"Garden\",\"type\":\"2\",\"op_type\":\"add\"}");
        // Only p2 carries a review frequency, 3D, while p1 has none; the first test relies on this
        // to expect two different next dates.
        user.post("project/commit", "{\"uuid\":\"p2\",\"name\":\"Garage\",\"type\":\"2\",\"op_type\":\"add\",\"review_freq\":\"3D\",\"image_url\":\"ic_list_1\"}");
        // Each task names its list through project_uuid, so the review screen shows Cut grass
        // under Garden and Sort tools under Garage.
        user.post("todo/commit", "{\"uuid\":\"g1\",\"title\":\"Cut grass\",\"op_type\":\"add\",\"project_uuid\":\"p1\"}");
        user.post("todo/commit", "{\"uuid\":\"g2\",\"title\":\"Sort tools\",\"op_type\":\"add\",\"project_uuid\":\"p2\"}");
    }

    @After
    public void signOut() {
        // Runs after every test, whether it passed or failed, so the session never leaks into the
        // next one.
        user.stop();
    }

    /**
     * Opens the listing the way a user does. It taps home's 检视 tile, opens the activity that home
     * started, and returns only once the recycler has two children, one for each due list.
     */
    ReviewListingActivity openListing() throws Exception {
        HomeActivity home = user.home();
        RecycleBinTest.tapTile(home, "检视");
        ReviewListingActivity listing = SignedIn.open(SignedIn.waitForNext(home), ReviewListingActivity.class);
        RecyclerView rows = listing.findViewById(R.id.projRecycler);
        // Rows arrive after sync finishes in the background, so waiting for a count of 2 keeps the
        // tests from reading a half-filled list.
        SignedIn.waitFor(() -> rows.getChildCount() == 2);
        return listing;
    }

    /** A field of a list as the server holds it (the app uploads it). */
    String onServer(String id, String field) {
        // Pulls every list from the start (last_time 0) and searches both the projects and lists
        // arrays, whichever is present. An unknown id, an absent field or a non-array value gives
        // null.
        JsonObject values = RecycleBinTest.post(user, "project/pull_list_new", "{\"last_time\":\"0\"}").getAsJsonObject("values");
        for (String kind : List.of("projects", "lists")) {
            if (values.has(kind) && values.get(kind).isJsonArray()) {
                for (JsonElement list : values.getAsJsonArray(kind)) {
                    // The first entry with this uuid that also has the field wins.
                    if (list.getAsJsonObject().get("uuid").getAsString().equals(id) && list.getAsJsonObject().has(field)) {
                        return list.getAsJsonObject().get(field).getAsString();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void reviewingGoesThroughTheDueListsAndSetsTheirNextDates() throws Exception {
        ReviewListingActivity listing = openListing();
        RecyclerView rows = listing.findViewById(R.id.projRecycler);
        assertTrue(PlannedTest.texts(rows).containsAll(List.of("Garden", "Garage")));

        // Reset to 0 before each tap in these tests, so the last-click time stored by an earlier
        // tap does not carry over.
        app.util.AppUtils.lastClickTime = 0;
        RecycleBinTest.row(rows, "Garden").findViewById(R.id.menu_root_item_layout).performClick();
        // The row click starts ReviewActivity from the listing; the intent is taken from
        // Robolectric's started-activity queue, and SignedIn.open launches it.
        Intent open = shadowOf(listing).getNextStartedActivity();
        ReviewActivity review = SignedIn.open(open, ReviewActivity.class);
        View tasks = review.findViewById(R.id.rv_list);
        // Tasks load off the main thread. If the wait times out, the assert that follows fails
        // with the shown texts in its message.
        SignedIn.waitFor(() -> PlannedTest.texts(tasks).contains("Cut grass"));
        assertTrue(PlannedTest.texts(tasks).toString(), PlannedTest.texts(tasks).contains("Cut grass"));

        // Done with Garden (no frequency set: every week); the next due list comes up.
        app.util.AppUtils.lastClickTime = 0;
        // review_icon marks the current list reviewed; while another list is due, the same screen
        // switches to it instead of finishing.
        review.findViewById(R.id.review_icon).performClick();
        SignedIn.waitFor(() -> PlannedTest.texts(tasks).contains("Sort tools"));
        assertFalse(review.isFinishing());
        assertFalse(PlannedTest.texts(tasks).contains("Cut grass"));

        // Done with Garage (every 3 days): none is left, the screen closes.
        app.util.AppUtils.lastClickTime = 0;
        review.findViewById(R.id.review_icon).performClick();
        // With no due list left, the tap finishes the activity at once, so no wait is needed
        // before this check.
        assertTrue(review.isFinishing());
        // Expected dates, with today as d: Garage gets d plus 3 days from its 3D frequency, and
        // Garden gets d plus 7 days from the weekly default, both compared as ISO date strings.
        LocalDate today = LocalDate.now();
        // The upload of the last review is awaited here before both dates are read back from the
        // server.
        SignedIn.waitFor(() -> today.plusDays(3).toString().equals(onServer("p2", "next_review_date")));
        assertEquals(today.plusWeeks(1).toString(), onServer("p1", "next_review_date"));
        assertEquals(today.plusDays(3).toString(), onServer("p2", "next_review_date"));
        // The listing no longer shows them: nothing is due, its placeholder shows.
        View placeholder = listing.findViewById(R.id.proDefaultIv);
        // The listing is still alive under the finished review screen; it refreshes to its empty
        // state, with the placeholder visible and the recycler gone.
        SignedIn.waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void afterReviewMovesOnRenamingOffersTheNameOfTheListShown() throws Exception {
        ReviewListingActivity listing = openListing();
        RecyclerView rows = listing.findViewById(R.id.projRecycler);
        app.util.AppUtils.lastClickTime = 0;
        RecycleBinTest.row(rows, "Garden").findViewById(R.id.menu_root_item_layout).performClick();
        ReviewActivity review = SignedIn.open(shadowOf(listing).getNextStartedActivity(), ReviewActivity.class);
        View tasks = review.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> PlannedTest.texts(tasks).contains("Cut grass"));

        // Rename offers the list's name; left without renaming.
        TitleInputDialog rename = openRename(review);
        // input is the rename dialog's text field, prefilled with the name of the list on screen.
        assertEquals("Garden", rename.input.getText().toString());
        rename.dismiss();

        // Done with Garden; Garage comes up, and rename now offers its name.
        app.util.AppUtils.lastClickTime = 0;
        review.findViewById(R.id.review_icon).performClick();
        SignedIn.waitFor(() -> PlannedTest.texts(tasks).contains("Sort tools"));
        // A second rename dialog opened after moving on must offer Garage, so the prefill follows
        // the list now shown, not the one the screen was opened with.
        assertEquals("Garage", openRename(review).input.getText().toString());
    }

    /** The title's menu, its fourth row: rename. */
    static TitleInputDialog openRename(ReviewActivity review) {
        // Opens the title's operation popup, then idles the looper so its menu is laid out before
        // a row is read. After the row click it idles again and reads the dialog the activity just
        // stored in actionDialog.
        review.findViewById(R.id.htilt_right_icon_two).performClick();
        SignedIn.idle();
        RecyclerView menu = review.operationPopup.getContentView().findViewById(R.id.home_lv_pop_menu);
        // getChildAt counts laid-out children, so index 3 is the fourth menu row.
        menu.getChildAt(3).performClick();
        SignedIn.idle();
        return review.actionDialog;
    }

    /** A list's review frequency as the database holds it. */
    static String reviewFreq(String id) throws Exception {
        // A one-element array lets the worker thread's lambda hand back its result, since captured
        // locals must be effectively final.
        String[] freq = new String[1];
        Thread read = new Thread(() -> {
            try (Cursor row = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase()
                    .query("select review_freq from project where id = ?", new Object[] {id})) {
                // An unknown id yields no row and so null; try-with-resources closes the cursor
                // either way.
                freq[0] = row.moveToFirst() ? row.getString(0) : null;
            }
        });
        read.start();
        read.join();
        // Because of join, the worker has finished and its write to freq[0] is visible here.
        return freq[0];
    }

    @Test
    public void reviewSettingsFromTheListEditorChangeHowOftenItIsDue() throws Exception {
        ReviewListingActivity listing = openListing();
        RecyclerView rows = listing.findViewById(R.id.projRecycler);
        app.util.AppUtils.lastClickTime = 0;
        // flag3 on a listing row opens the list editor for a result.
        RecycleBinTest.row(rows, "Garden").findViewById(R.id.flag3).performClick();
        NewListActivity editor = SignedIn.open(shadowOf(listing).getNextStartedActivityForResult().intent, NewListActivity.class);
        // ll_review in the editor starts the review settings screen, also for a result.
        editor.findViewById(R.id.ll_review).performClick();
        Intent toSettings = shadowOf(editor).getNextStartedActivityForResult().intent;
        ReviewSettingActivity settings = SignedIn.open(toSettings, ReviewSettingActivity.class);
        // A list with no frequency shows its rule as 1周, one week.
        assertEquals("1周", ((TextView) settings.findViewById(R.id.txt_rule)).getText().toString());

        // The rule dialog opens on every week; a tap below the number wheel's centre takes 2, the
        // unit wheel stays on weeks.
        settings.findViewById(R.id.btn_rule).performClick();
        SignedIn.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView numbers = dialog.findViewById(R.id.wheelNumber);
        // One item height below the wheel's vertical centre lands on the item after the selected
        // one: with 1 selected, that is 2, at item index 1.
        float y = numbers.getHeight() / 2f + numbers.getItemHeight();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 20 ms apart, count as a tap, not a drag.
        numbers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        numbers.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, y, 0));
        // The wheel settles as the screen draws it.
        View sheet = (View) numbers.getParent();
        // Robolectric does not draw views by itself, so each poll draws the sheet into an ARGB
        // bitmap until the current item is index 1, the number 2.
        Canvas screen = new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888));
        SignedIn.waitFor(() -> {
            sheet.draw(screen);
            return numbers.getCurrentItem() == 1;
        });
        // btn_func confirms the dialog, and the settings screen's rule text changes to 2周.
        dialog.findViewById(R.id.btn_func).performClick();
        assertEquals("2周", ((TextView) settings.findViewById(R.id.txt_rule)).getText().toString());

        settings.findViewById(R.id.img_back).performClick();
        // Robolectric does not pass results between activities, so the settings screen's result
        // code and intent are handed to the editor by hand, as the answer to the exact intent it
        // started.
        shadowOf(editor).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        SignedIn.idle();
        // right_tv saves the list. The frequency is checked first in the local database as 2W,
        // then on the server after upload.
        editor.findViewById(R.id.right_tv).performClick();
        SignedIn.waitFor(() -> "2W".equals(reviewFreqQuietly("p1")));
        assertEquals("2W", reviewFreq("p1"));
        SignedIn.waitFor(() -> "2W".equals(onServer("p1", "review_freq")));
        assertEquals("2W", onServer("p1", "review_freq"));
    }

    /**
     * Lets reviewFreq be called inside a lambda without a checked exception, turning any failure
     * into an AssertionError.
     */
    static String reviewFreqQuietly(String id) {
        try {
            return reviewFreq(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
