/*
 * Looks up the tapped task in the adapter's items by the holder's position at click time, then
 * hands the model and that position to Level1TaskAllActivity.openTaskDetail.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class Level1TaskAllOpenClickListener implements View.OnClickListener {
    public final Level1TaskAllAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public Level1TaskAllOpenClickListener(Level1TaskAllAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // No isClickAllowed check is made here, so each quick repeated tap calls openTaskDetail
        // again.
        Level1TaskAllAdapter.TaskActionListener listener = adapter.actionListener;
        if (listener != null) {
            // The cast below needs the adapter's actionListener to be a Level1TaskAllActivity; any
            // other implementation throws ClassCastException.
            FinishedModel model = adapter.items.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            ((Level1TaskAllActivity) listener).openTaskDetail(model, layoutPosition);
        }
    }
}
