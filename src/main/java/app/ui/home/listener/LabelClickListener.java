package app.ui.home.listener;

import app.presenter.AppUtils;

import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.widget.MyFlowLayout;

/**
 * Opens a task list for a tapped label. The label's id, name, location and structured location are
 * copied into a new LabelListModel and passed to AppUtils.startTaskList with the activity and the
 * value 1.
 */
public final class LabelClickListener implements MyFlowLayout.OnFlowItemClickListener {
  public final Level1TaskAllAdapter adapter;

  public LabelClickListener(Level1TaskAllAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(LabelData labelData, int flowPosition) {
    Level1TaskAllAdapter.TaskActionListener listener = adapter.actionListener;
    if (listener != null) {
      // The action listener must be a Level1TaskAllActivity; any other implementation throws
      // ClassCastException here.
      Level1TaskAllActivity activity = (Level1TaskAllActivity) listener;
      LabelListModel model = new LabelListModel();
      model.setLabelId(labelData.getLabelId());
      model.setLabelName(labelData.getLabelName());
      model.setLocation(labelData.getLocation());
      model.setStructuredLocation(labelData.getStructuredLocation());
      AppUtils.startTaskList(activity, model, 1);
    }
  }
}
