/*
 * Label chip handler for the level-1 task list. Tapping a chip in the flow layout launches the
 * level-2 label task list for the label at the tapped index.
 */
package app.company.listener2;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.widget.MyFlowLayout;

import java.util.List;

public final class LabelFlowOpenClick implements MyFlowLayout.OnFlowItemClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final List labels;

  public LabelFlowOpenClick(CompanyLevel1TaskAllAdapter adapter, List labels) {
    this.adapter = adapter;
    this.labels = labels;
  }

  @Override
  public final void onItemClick(LabelData labelData, final int index) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    List labels = this.labels;
    // A null label list or a missing listener makes the tap a no-op.
    if((labels != null)) {
      if(adapter.listener != null) {
        // The LabelData argument is ignored. The label is taken by index from the list given at
        // construction, whose elements must be PullTaskLabelModel.
        PullTaskLabelModel model = (PullTaskLabelModel) labels.get(index);
        // The listener, cast to Level1LabelTaskListActivity, serves as the launching activity.
        Level2LabelTaskListActivity.launch((Level1LabelTaskListActivity) adapter.listener, model);
      }
    }
  }
}
