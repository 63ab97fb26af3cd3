/*
 * Label chip handler for the label task list. It forwards the tapped label to the adapter
 * listener's onLabelClick, and ignores the tap when the label list or the listener is null.
 */
package app.company.listener2;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.widget.MyFlowLayout;

import java.util.List;

public final class LabelFlowSelect implements MyFlowLayout.OnFlowItemClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final List labels;

  public LabelFlowSelect(CompanyLabelTaskAdapter adapter, List labels) {
    this.adapter = adapter;
    this.labels = labels;
  }

  @Override
  public final void onItemClick(LabelData labelData, final int index) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    List labels = this.labels;
    if((labels != null)) {
      if(adapter.listener != null) {
        // The label is fetched by index from the stored list and cast to PullTaskLabelModel; the
        // LabelData argument is not used.
        adapter.listener.onLabelClick((PullTaskLabelModel) labels.get(index));
      }
    }
  }
}
