/*
 * Drives the app from its first screen for at most five screens against a local server started for
 * the run. Each step lets the main looper run, prints the visible texts and saves a PNG of the
 * activity, does the same for a dialog that is still showing and taps its agree button if it has
 * one, then builds the activity named by the next started intent. The loop ends early when no
 * explicit intent was started, and the server is stopped in a finally block however the run ends.
 */
package com.rallarex.todolist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallarex.todolist.ui.WelcomeActivity;

import devserver.TodoServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): does the host's part. It starts the server replacement, creates the
 * application, launches WelcomeActivity, accepts the privacy dialog, follows the screens the app
 * opens, prints the texts on each screen and saves a screenshot of each under target/screenshots.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SignedIn.callbacksOnMainThread();
        TodoServer server = new TodoServer().start();
        // Set before the first activity is built, so the server address is in place when the app
        // starts.
        System.setProperty("todo.server.url", server.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Stops after five screens, or as soon as the current screen started no activity with
            // an explicit component.
            for (int step = 0; activity != null && step < 5; step++) {
                idle();
                show(activity, step);
                // getLatestDialog can return a dialog from an earlier step, so it is only captured
                // while still showing.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    show(dialog.getWindow().getDecorView(), step + "-dialog", activity.getClass().getSimpleName() + " (dialog)");
                    View agree = dialog.findViewById(R.id.dialog_appused_agree);
                    // Dialogs without this agree button are captured but left open.
                    if (agree != null) {
                        agree.performClick();
                        idle();
                    }
                }
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    break;
                }
                // The next activity is built from the started intent itself, so its extras reach
                // the new screen.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void idle() {
        // Runs the main looper, including work posted up to two seconds ahead, so delayed
        // navigation has happened before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void show(Activity activity, int step) throws Exception {
        show(activity.getWindow().getDecorView(), String.valueOf(step), activity.getClass().getSimpleName());
    }

    private static void show(View root, String step, String title) throws Exception {
        System.out.println("== " + title);
        printTexts(root);
        // A view that has not been laid out reports zero size; 1080 by 1920 is used then, so the
        // bitmap can still be created.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Each run of characters other than letters and digits becomes one underscore: step
        // "0-dialog" with title "WelcomeActivity (dialog)" gives
        // 0-dialog-WelcomeActivity_dialog_.png.
        File file = new File(dir, step + "-" + title.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
