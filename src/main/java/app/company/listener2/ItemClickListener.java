/*
 * Forwards a tap on a task row to the adapter's listener, passing the row's model and its current
 * layout position. Nothing happens when no listener is set, and a listener that isn't a
 * Level1LabelTaskListActivity fails the cast.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class ItemClickListener implements View.OnClickListener {
    public final CompanyLevel1TaskAllAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(CompanyLevel1TaskAllAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CompanyLevel1TaskAllAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        CompanyLevel1TaskAllAdapter.OnTaskActionListener listener = adapter.listener;
        if (listener != null) {
            // The layout position is read at click time, so after rows shift from expanding or
            // collapsing it still points at the tapped model.
            FinishedModel model = adapter.items.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            ((Level1LabelTaskListActivity) listener).onItemClick(model, layoutPosition);
        }
    }
}
