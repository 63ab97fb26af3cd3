/*
 * Observer that, given the labels a task already has, links each chosen tag the task lacks to it
 * through the activity's addTool; tags already present are skipped, so confirming the same tag
 * twice writes no duplicate link.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskLabelData;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.model.TagModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LabelSyncObserver implements Observer {

    public final MultiSelectActivity activity;
    public final ArrayList tags;
    public final String taskId;

    public LabelSyncObserver(MultiSelectActivity activity, ArrayList tags, String taskId) {
        this.activity = activity;
        this.tags = tags;
        this.taskId = taskId;
    }

    @Override
    public final void onChanged(Object value) {
        List<TaskLabelData> existingLabels = (List<TaskLabelData>) value;
        Objects.requireNonNull(activity);
        // Each tag is checked against the whole existing list, so the work grows as tags times
        // labels; the delivered list must not be null.
        Iterator iterator = tags.iterator();
        while (iterator.hasNext()) {
            TagModel tag = (TagModel) iterator.next();
            LabelListModel label = tag.getModel();
            Iterator<TaskLabelData> labelIterator = existingLabels.iterator();
            boolean exists = false;
            while (true) {
                if (!labelIterator.hasNext()) {
                    break;
                } else if (!labelIterator.next().getLabelId().equals(label.getLabelId())) {
                    exists = false;
                } else {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                activity.addTool.addTaskLabel(taskId, tag.gettId());
            }
        }
    }
}
