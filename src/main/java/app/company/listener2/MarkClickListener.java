/*
 * Handles a tap on a task's mark button by asking the hosting activity's presenter to mark the
 * task. The tap is acted on only when AppUtils.isClickAllowed() returns true, enabled was set at
 * construction and the adapter has a listener. That listener must be a
 * Level1LabelTaskListActivity, or the cast fails.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class MarkClickListener implements View.OnClickListener {
    public final CompanyLevel1TaskAllAdapter adapter;
    public final boolean enabled;
    public final RecyclerView.ViewHolder holder;

    public MarkClickListener(CompanyLevel1TaskAllAdapter adapter, boolean enabled, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.enabled = enabled;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CompanyLevel1TaskAllAdapter adapter = this.adapter;
        boolean enabled = this.enabled;
        RecyclerView.ViewHolder holder = this.holder;
        if (AppUtils.isClickAllowed() && enabled) {
            CompanyLevel1TaskAllAdapter.OnTaskActionListener listener = adapter.listener;
            if (listener != null) {
                FinishedModel model = adapter.items.get(holder.getLayoutPosition());
                int layoutPosition = holder.getLayoutPosition();
                Level1LabelTaskListActivity activity = (Level1LabelTaskListActivity) listener;
                // The tapped position is stored on the activity before the request is sent, and
                // the activity's isCompanyDetail flag is passed with the model.
                activity.clickedPosition = layoutPosition;
                activity.presenter.markTask(model, activity.isCompanyDetail);
            }
        }
    }
}
