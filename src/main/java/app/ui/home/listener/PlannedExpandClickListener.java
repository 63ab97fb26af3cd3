/*
 * Expands or collapses a planned-list group header by adding its child models to, or removing them
 * from, the adapter's flat models list. A header whose status equals STATUS_OPEN is collapsed to
 * status 0; any other status is expanded to STATUS_OPEN. Each path posts the matching range
 * notification, turns the arrow and writes the static ArrangePagerFragment.showFinishedFirst,
 * which every instance shares.
 */
package app.ui.home.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class PlannedExpandClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final PlannedAdapter.GroupHolder groupHolder;

    public PlannedExpandClickListener(PlannedAdapter plannedAdapter, RecyclerView.ViewHolder viewHolder, PlannedAdapter.GroupHolder groupHolder) {
        this.adapter = plannedAdapter;
        this.holder = viewHolder;
        this.groupHolder = groupHolder;
    }

    @Override
    public final void onClick(View view) {
        PlannedAdapter plannedAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        PlannedAdapter.GroupHolder groupHolder = this.groupHolder;
        if (plannedAdapter.models.get(viewHolder.getLayoutPosition()).getStatus() == plannedAdapter.STATUS_OPEN) {
            ImageView imageView = groupHolder.ivArrow;
            PlannedModel plannedModel = plannedAdapter.models.get(viewHolder.getLayoutPosition());
            int layoutPosition = viewHolder.getLayoutPosition();
            // Null or empty datas leave the header and the list untouched.
            if (plannedModel.getDatas() != null && plannedModel.getDatas().size() > 0) {
                // For a header at 2 with 3 children, size is 5, so rows 3 to 5 are cleared and
                // notifyItemRangeRemoved(3, 3) is posted.
                int size = plannedModel.getDatas().size() + layoutPosition;
                if (size > layoutPosition) {
                    // Collapse clears the group's rows, from just after the header to its last child.
                    plannedAdapter.models.subList(layoutPosition + 1, size + 1).clear();
                    plannedModel.setStatus(0);
                    plannedAdapter.notifyItemRangeRemoved(layoutPosition + 1, size - layoutPosition);
                    plannedAdapter.rotateArrow(imageView, 0);
                    // Collapsing sets the shared flag to false; expanding below sets it to true.
                    ArrangePagerFragment.showFinishedFirst = false;
                    return;
                }
                return;
            }
            return;
        }
        ImageView imageView = groupHolder.ivArrow;
        PlannedModel plannedModel = plannedAdapter.models.get(viewHolder.getLayoutPosition());
        int layoutPosition = viewHolder.getLayoutPosition();
        if (plannedModel.getDatas() != null && plannedModel.getDatas().size() > 0) {
            int i = layoutPosition + 1;
            // Children go directly after the header; a header at 2 with 3 children fills rows 3 to
            // 5.
            plannedAdapter.models.addAll(i, plannedModel.getDatas());
            plannedModel.setStatus(plannedAdapter.STATUS_OPEN);
            plannedAdapter.notifyItemRangeInserted(i, plannedModel.getDatas().size());
            plannedAdapter.rotateArrow(imageView, plannedAdapter.STATUS_OPEN);
            ArrangePagerFragment.showFinishedFirst = true;
        }
    }
}
