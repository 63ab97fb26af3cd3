/*
 * Runs when a QuickView animation ends. It sets the activity's moveEnabled flag back to true and
 * resets the animated view's background to the white color resource.
 */
package app.quick.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.widget.QuickView;

/**
 * 动画结束回调：标记已高亮并设置视图背景色
 *
 */
public final class HighlightCallback implements QuickView.OnAnimationEndListener {
    public final QuickCleaningActivity1 activity;
    public final View view;

    public HighlightCallback(QuickCleaningActivity1 activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd() {
        // Moving is re-enabled only once the animation has finished.
        activity.moveEnabled = true;
        int defaultColor = ContextCompat.getColor(activity, R.color.color_white);
        //更改背景色
        view.setBackgroundColor(defaultColor);
    }
}
