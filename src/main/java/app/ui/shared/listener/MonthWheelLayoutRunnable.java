/*
 * Sets the height of bgWheel in MonthChooseActivity to one item height of the mWvTime wheel, using
 * the given layout params. As a Runnable it can be posted to run later.
 */
package app.ui.shared.listener;

import android.view.ViewGroup;

import com.rallarex.todolist.ui.shared.MonthChooseActivity;

public final class MonthWheelLayoutRunnable implements Runnable {

    public final MonthChooseActivity monthChooseActivity;
    public final ViewGroup.LayoutParams layoutParams;

    public MonthWheelLayoutRunnable(MonthChooseActivity monthChooseActivity, ViewGroup.LayoutParams layoutParams) {
        this.monthChooseActivity = monthChooseActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        // The float item height is truncated to an int, so 48.7 becomes 48.
        layoutParams.height = (int) monthChooseActivity.mWvTime.getItemHeight();
        monthChooseActivity.bgWheel.setLayoutParams(layoutParams);
    }

}
