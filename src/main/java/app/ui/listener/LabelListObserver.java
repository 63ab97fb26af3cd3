/*
 * Refreshes a label screen when the label list changes. It finds the current label to update the
 * title, then rebuilds the header and sub-label rows at the top of finishedModels and redraws. The
 * matched label is removed from the incoming list, so only the other labels become sub-label rows.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.List;

public class LabelListObserver implements Observer {
    public final Level1TaskAllActivity activity;

    public LabelListObserver(Level1TaskAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object labels) {
        List list = (List) labels;
        for (int i = 0; i < list.size(); i++) {
            if (activity.labelModel.getLabelId().equals(((LabelListModel) list.get(i)).getLabelId())) {
                activity.labelModel = (LabelListModel) list.get(i);
                Level1TaskAllActivity current = activity;
                current.finishedTitle.setTitle(current.labelModel.getLabelName());
                list.remove(i);
            }
        }
        // Drops "-2" header and "-3" sub-label rows left by a previous emission. The i-- re-checks
        // the index that the removal shifted.
        for (int i = 0; i < activity.finishedModels.size(); i++) {
            FinishedModel model = activity.finishedModels.get(i);
            if (model.getTaskId().equals("-2") || model.getTaskId().equals("-3")) {
                activity.finishedModels.remove(model);
                i--;
            }
        }
        // The header goes in at index 0 only when at least one other label remains.
        if (list.size() > 0) {
            FinishedModel model = new FinishedModel("-2", "", "二级标签", 0, "", 0, null, false);
            activity.finishedModels.add(0, model);
        }
        // Inserting at index 1 in reverse order keeps the list order. For [A, B], B goes in first
        // and A then pushes it down, giving header, A, B.
        for (int i = list.size() - 1; i >= 0; i--) {
            LabelListModel model = (LabelListModel) list.get(i);
            FinishedModel subLabelRow = new FinishedModel("-3", "", activity.labelModel.getLabelName() + ":" + model.getLabelName(), 0, "",
                    0, null, false);
            subLabelRow.setLabelListModel(model);
            activity.finishedModels.add(1, subLabelRow);
        }
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Level1TaskAllActivity current = activity;
        current.updateEmptyView(current.finishedModels);
    }
}
