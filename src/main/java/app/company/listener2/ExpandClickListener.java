/*
 * Toggles a header row of the level-1 task list between showing and hiding its child tasks. On
 * click it reads the header's FinishedModel at the holder's current layout position and checks its
 * status. It then splices the model's child list into or out of the adapter's shared items list,
 * updates the header's status, notifies the adapter of the changed range and rotates the arrow. If
 * the header has a null or empty child list, nothing changes, not even the arrow.
 */
package app.company.listener2;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.List;

public final class ExpandClickListener implements View.OnClickListener {
    public final CompanyLevel1TaskAllAdapter adapter;
    public final CompanyLevel1TaskAllAdapter.HeaderViewHolder holder;

    public ExpandClickListener(CompanyLevel1TaskAllAdapter adapter, CompanyLevel1TaskAllAdapter.HeaderViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CompanyLevel1TaskAllAdapter adapter = this.adapter;
        CompanyLevel1TaskAllAdapter.HeaderViewHolder holder = this.holder;
        // Any status other than TYPE_UNUSED counts as collapsed.
        if (adapter.items.get(holder.getLayoutPosition()).getStatus() == adapter.TYPE_UNUSED) {
            // Expanded: remove the child rows below the header
            ImageView arrowView = holder.mIvArrow;
            FinishedModel model = adapter.items.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            if (model.getModels() != null && model.getModels().size() > 0) {
                // The removed range assumes the children still sit directly after the header, in
                // the count that getModels() now reports. Example: a header at 3 with 2 children
                // gives lastPosition 5, so positions 4 and 5 are cleared.
                int lastPosition = model.getModels().size() + layoutPosition;
                if (lastPosition > layoutPosition) {
                    List<FinishedModel> dataList = adapter.items;
                    int firstChildPosition = layoutPosition + 1;
                    // Clearing a subList view removes those elements from the backing items list,
                    // and the list must change before the adapter is notified.
                    dataList.subList(firstChildPosition, lastPosition + 1).clear();
                    // Status 0 marks the header as collapsed, so the next click takes the insert
                    // path.
                    model.setStatus(0);
                    adapter.notifyItemRangeRemoved(firstChildPosition, lastPosition - layoutPosition);
                    adapter.rotateArrow(arrowView, 0);
                }
            }
        } else {
            // Collapsed: insert the child rows below the header
            ImageView arrowView = holder.mIvArrow;
            FinishedModel model = adapter.items.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            if (model.getModels() != null && model.getModels().size() > 0) {
                List<FinishedModel> dataList = adapter.items;
                // The children go in right after the header. Example: a header at 3 with 2
                // children inserts at 4, and the notification covers positions 4 and 5.
                layoutPosition++;
                dataList.addAll(layoutPosition, model.getModels());
                model.setStatus(adapter.TYPE_UNUSED);
                adapter.notifyItemRangeInserted(layoutPosition, model.getModels().size());
                adapter.rotateArrow(arrowView, adapter.TYPE_UNUSED);
            }
        }
    }
}
