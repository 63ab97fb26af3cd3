package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * Handles a tap on a planned-task row.
 */
public final class PlannedPermissionClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedPermissionClickListener(PlannedAdapter plannedAdapter, PlannedAdapter.PlannedHolder plannedHolder) {
        this.adapter = plannedAdapter;
        this.holder = plannedHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            int layoutPosition = this.holder.getLayoutPosition();
            PlannedModel model = this.adapter.models.get(layoutPosition);
            // The click is dropped only when the model has no inner model and its permission is 1.
            // Anything else goes to plannedListener.onItemClick, when a listener is set.
            if ((model.getModel() != null || model.getPermission() != 1) && this.adapter.plannedListener != null) {
                this.adapter.plannedListener.onItemClick(model, layoutPosition);
            }
        }
    }
}
