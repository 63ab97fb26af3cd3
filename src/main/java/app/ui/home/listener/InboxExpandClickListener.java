/*
 * Expands or collapses an inbox group header by splicing its child models into or out of the
 * adapter's flat items list. Status 1 on the header means expanded; a tap then removes the rows
 * after it, otherwise it inserts the header's datas right after it. Each path updates the header's
 * status, posts the matching range notification, rotates the arrow and sets the adapter's
 * collapsed flag.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Objects;

public final class InboxExpandClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final String taskId;
    public final RecyclerView.ViewHolder holder;
    public final InboxAdapter.GroupHolder groupHolder;

    public InboxExpandClickListener(InboxAdapter inboxAdapter, String taskId, RecyclerView.ViewHolder viewHolder, InboxAdapter.GroupHolder groupHolder) {
        this.adapter = inboxAdapter;
        this.taskId = taskId;
        this.holder = viewHolder;
        this.groupHolder = groupHolder;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter inboxAdapter = this.adapter;
        String taskId = this.taskId;
        RecyclerView.ViewHolder viewHolder = this.holder;
        InboxAdapter.GroupHolder groupHolder = this.groupHolder;
        Objects.requireNonNull(inboxAdapter);
        // Rows with an empty or null taskId ignore the tap.
        if (!TextUtils.isEmpty(taskId)) {
            if (inboxAdapter.items.get(viewHolder.getLayoutPosition()).getStatus() == 1) {
                ImageView imageView = groupHolder.arrowView;
                InboxItemModel inboxItemModel = inboxAdapter.items.get(viewHolder.getLayoutPosition());
                int layoutPosition = viewHolder.getLayoutPosition();
                // A header with null or empty datas is left as is, its status unchanged.
                if (inboxItemModel.getDatas() != null && inboxItemModel.getDatas().size() > 0) {
                    int size = inboxItemModel.getDatas().size() + layoutPosition;
                    if (size > layoutPosition) {
                        // Relies on the rows after the header being exactly its datas. For a
                        // header at 3 with 2 children, size is 5 and subList(4, 6) clears rows 4
                        // and 5, reported as notifyItemRangeRemoved(4, 2).
                        inboxAdapter.items.subList(layoutPosition + 1, size + 1).clear();
                        inboxItemModel.setStatus(0);
                        inboxAdapter.notifyItemRangeRemoved(layoutPosition + 1, size - layoutPosition);
                        inboxAdapter.rotateArrow(imageView, 0);
                        // collapsed is set false here on collapse, and true on expand below.
                        inboxAdapter.collapsed = false;
                    }
                }
            } else {
                ImageView imageView = groupHolder.arrowView;
                InboxItemModel inboxItemModel = inboxAdapter.items.get(viewHolder.getLayoutPosition());
                int layoutPosition = viewHolder.getLayoutPosition();
                if (inboxItemModel.getDatas() != null && inboxItemModel.getDatas().size() > 0) {
                    int insertAt = layoutPosition + 1;
                    // For a header at 3 this inserts from row 4; notifyItemRangeInserted uses the
                    // same count as the list just inserted.
                    inboxAdapter.items.addAll(insertAt, inboxItemModel.getDatas());
                    inboxItemModel.setStatus(1);
                    inboxAdapter.notifyItemRangeInserted(insertAt, inboxItemModel.getDatas().size());
                    inboxAdapter.rotateArrow(imageView, 1);
                    inboxAdapter.collapsed = true;
                }
            }
        }
    }
}
