/*
 * Detects the soft keyboard by comparing the window's visible frame height on each global layout
 * pass. The first pass records a baseline. After that, a drop of more than 200 px counts as the
 * keyboard opening and animates the task dialog's wrap_layout from clContain's height up by the
 * keyboard height. A rise of more than 200 px counts as it closing and posts the dialog's finish
 * runnable after 200 ms. The listener must be an ActivityKeyboardCallback because both branches
 * cast it, and attach is the way to build a watcher with its listener set.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.presenter.TaskEditPresenter;
import app.ui.create.callbacks.LinearLayoutHeightListener;
import app.ui.create.callbacks.NewTaskDialogFinishRunnable;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.create.ActivityKeyboardCallback;

public class SoftKeyboardWatcher {

    public View decorView;

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyboardWatcher(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    public SoftKeyboardWatcher(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visibleFrame = new Rect();
                        decorView.getWindowVisibleDisplayFrame(visibleFrame);
                        int height = visibleFrame.height();
                        // The first layout only stores the baseline height. A lastHeight of 0
                        // marks that no baseline exists yet.
                        if (lastHeight == 0) {
                            lastHeight = height;
                            return;
                        }
                        if (lastHeight == height) {
                            return;
                        }
                        // A visible height change above 200px means the keyboard was shown or hidden
                        if (lastHeight - height > 200) {
                            if (listener != null) {
                                // Example: a visible height going from 1800 to 1000 gives a
                                // keyboard height of 800.
                                int keyboardHeight = lastHeight - height;
                                ActivityKeyboardCallback callback = (ActivityKeyboardCallback) listener;
                                NewTaskDialogActivity taskActivity = callback.activity;
                                // Runs only while the activity has no animator and clContain
                                // exists. Nothing here resets animator, so the height animation
                                // plays once per activity.
                                if (taskActivity.animator == null && taskActivity.clContain != null) {
                                    LinearLayout layout = (LinearLayout) taskActivity.findViewById(R.id.wrap_layout);
                                    taskActivity.animator = ValueAnimator.ofInt(taskActivity.clContain.getHeight(),
                                            taskActivity.clContain.getHeight() + keyboardHeight);
                                    // Animated values go to a LinearLayoutHeightListener built for
                                    // wrap_layout.
                                    taskActivity.animator.addUpdateListener(new LinearLayoutHeightListener(layout));
                                    taskActivity.animator.setDuration(200L);
                                    taskActivity.animator.start();
                                    taskActivity.clContain.getX();
                                    taskActivity.clContain.getHeight();
                                }
                            }
                            lastHeight = height;
                        } else if (height - lastHeight > 200) {
                            if (listener != null) {
                                ActivityKeyboardCallback callback = (ActivityKeyboardCallback) listener;
                                NewTaskDialogActivity taskActivity = callback.activity;
                                // Skips the delayed finish while the presenter's isPending flag is
                                // set or the activity reports no window focus.
                                if (!((TaskEditPresenter) taskActivity.presenter).isPending && taskActivity.hasWindowFocus) {
                                    taskActivity.decorView.postDelayed(new NewTaskDialogFinishRunnable(callback), 200L);
                                }
                            }
                            lastHeight = height;
                        }
                    }
                }
        );
    }

    public interface OnSoftKeyBoardChangeListener {

    }

    /**
     * 0 until the first layout pass stores the visible height.
     */
    public int lastHeight;

    public OnSoftKeyBoardChangeListener listener;

    /**
     * attach sets this right after construction. The layout callback checks it for null before
     * casting.
     */
    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

}
