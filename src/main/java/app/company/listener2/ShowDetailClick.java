/*
 * Row click handler for the level-1 task list. It shows a task's detail by calling the activity's
 * onItemClick with the row's item and layout position.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class ShowDetailClick implements View.OnClickListener {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final RecyclerView.ViewHolder viewHolder;

  public ShowDetailClick(CompanyLevel1TaskAllAdapter adapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLevel1TaskAllAdapter adapter = this.adapter;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    if(adapter.listener != null) {
      // The listener is cast to Level1LabelTaskListActivity to reach onItemClick. A null listener
      // makes the click a no-op.
      FinishedModel model = adapter.items.get(viewHolder.getLayoutPosition());
      int layoutPosition = viewHolder.getLayoutPosition();
      ((Level1LabelTaskListActivity) adapter.listener).onItemClick(model, layoutPosition);
    }
  }
}
