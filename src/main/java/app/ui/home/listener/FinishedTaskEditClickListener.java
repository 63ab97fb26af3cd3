/*
 * Shows a GroupListPresenter for one task row once the fast-click check passes. It reuses or
 * creates the activity's presenter, passes the task's listing id to setSearchKeyword, and attaches
 * a MoveTaskCallback holding the model and the row's position at tap time.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.ui.dialog.GroupListPresenter;
import app.ui.listener.MoveTaskCallback;
import app.util.AppUtils;

public final class FinishedTaskEditClickListener implements View.OnClickListener {
    public final Level1TaskAllAdapter adapter;
    public final FinishedModel model;
    public final RecyclerView.ViewHolder holder;
    public FinishedTaskEditClickListener(Level1TaskAllAdapter adapter, FinishedModel model, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        if (AppUtils.isClickAllowed()) {
            Level1TaskAllAdapter.TaskActionListener listener = adapter.actionListener;
            if (listener != null) {
                // The position is read when the click happens rather than at bind time, so it
                // matches the row even after earlier rows were inserted or removed.
                int layoutPosition = holder.getLayoutPosition();
                // Any TaskActionListener other than Level1TaskAllActivity throws
                // ClassCastException here.
                Level1TaskAllActivity activity = (Level1TaskAllActivity) listener;
                // The presenter is created once per activity and kept in pageTool; showAllRadio is
                // set only at that first creation, and later taps reuse the same instance.
                if (activity.pageTool == null) {
                    (activity.pageTool = new GroupListPresenter(activity)).showAllRadio = true;
                }
                activity.pageTool.setSearchKeyword(model.getModel().getListingId());
                GroupListPresenter dialog = activity.pageTool;
                // selectionListener is replaced on every tap, so the shared presenter reports the
                // choice for this row and not for a row tapped earlier.
                dialog.selectionListener = new MoveTaskCallback(activity, model, layoutPosition);
                dialog.show();
            }
        }
    }
}
