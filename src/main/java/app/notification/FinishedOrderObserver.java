/*
 * Text watcher on the quick-add input that keeps the add button's selected state in step with
 * whether the text is non-empty.
 */
package app.notification;

import app.ui.listener.BaseTextWatcher;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

public class FinishedOrderObserver extends BaseTextWatcher {
    public final FastAddTaskActivity activity;

    public FinishedOrderObserver(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every edit, including deleting back to empty, so clearing the text deselects the
     * button again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 如果编辑文本大于0
        if (s.length() > 0) {
            // 设置快速添加按钮选中
            activity.ivFastAddTask.setSelected(true);
        } else {
            activity.ivFastAddTask.setSelected(false);
        }
    }
}
