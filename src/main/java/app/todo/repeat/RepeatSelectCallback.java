/*
 * Receives the custom repeat rule chosen in RepeatDialog. The rule and both modes go to
 * finishWithResult first. The last entry of repeatList is then marked selected and given the
 * description from describeRecurrenceRule, and only that row is refreshed, provided an adapter
 * exists.
 */
package app.todo.repeat;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.ui.dialog.RepeatDialog;

import com.rallarex.todolist.model.TaskRepeatModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

public final class RepeatSelectCallback implements RepeatDialog.RepeatSelectListener {
    public final SelectRepeatActivity activity;

    public RepeatSelectCallback(SelectRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRepeatSelected(String repeatRule, int repeatMode, int endMode) {
        activity.finishWithResult(repeatRule, repeatMode, endMode);

        // 更新列表中最后一项的选中状态和描述
        TaskRepeatModel lastItem = (TaskRepeatModel) AppHelper.listItemFromEnd(activity.repeatList, 1);
        lastItem.setSelected(true);
        String repeatDesc = CommonUtils.describeRecurrenceRule(repeatRule);
        ((TaskRepeatModel) AppHelper.listItemFromEnd(activity.repeatList, 1)).setRepeatRuleDesc(repeatDesc);

        if (activity.repeatAdapter != null) {
            // The row index, size minus one, is the same last entry updated above.
            activity.repeatAdapter.notifyItemChanged(activity.repeatList.size() - 1);

        }
    }
}
