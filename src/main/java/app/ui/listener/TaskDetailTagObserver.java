/*
 * Keeps the task detail's tag row in step with the task's labels. A null list, or one in which
 * every label is unnamed, hides the delete icon and deselects the tag icon. Otherwise the delete
 * icon is shown only when canEditTask is true, and unless isSavedAndExiting is set, selectedTags
 * is rebuilt from the labels and the tag layout is redrawn.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskLabelData;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.model.TagModel;

import java.util.List;
import java.util.Objects;

/**
 * Lambda-equivalent Observer that updates the tag row UI when label data changes.
 */
public final class TaskDetailTagObserver implements Observer {
    private final TaskDetailActivity activity;

    public TaskDetailTagObserver(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        TaskDetailActivity detail = activity;
        List<TaskLabelData> labels = (List<TaskLabelData>) t;
        Objects.requireNonNull(detail);
        List<TaskLabelData> listData = labels;
        // A null emission gets the same icon state as an empty list.
        if (listData == null) {
            detail.delTagIv.setVisibility(View.GONE);
            detail.detailTagIv.setSelected(false);
            return;
        }
        // Drop labels without a name
        int temp = 0;
        // Unnamed labels are removed from the emitted list itself. temp-- cancels the following
        // temp++, so the element that shifts into the freed slot is checked next. For [a, "", b],
        // index 1 is removed and b, now at index 1, is then checked.
        while (temp < listData.size()) {
            TaskLabelData label = listData.get(temp);
            if (TextUtils.isEmpty(label.getLabelName())) {
                listData.remove(label);
                temp--;
            }
            temp++;
        }
        if (listData.size() > 0) {
            if (!detail.canEditTask) detail.delTagIv.setVisibility(View.GONE);
            else detail.delTagIv.setVisibility(View.VISIBLE);
            detail.detailTagIv.setSelected(true);
            // selectedTags is replaced rather than merged, so repeated emissions do not add
            // duplicate tags.
            if (detail.selectedTags.size() > 0) detail.selectedTags.clear();
            // While saving and exiting, only the icons are updated and the tag layout is left as
            // it is.
            if (!detail.isSavedAndExiting) {
                for (TaskLabelData label : listData) {
                    TagModel tagModel = new TagModel(label.getLabelId(), label.getTaskId(), label.getLabelName(), "", "", false);
                    detail.selectedTags.add(tagModel);
                }
                detail.tagLayout.clearViews();
                detail.showTags(detail.selectedTags);
                return;
            }
            return;
        }
        detail.delTagIv.setVisibility(View.GONE);
        detail.detailTagIv.setSelected(false);
    }
}
