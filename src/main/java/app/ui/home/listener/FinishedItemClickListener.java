/*
 * Expands or collapses a finished card's children inside the adapter's flat items list. A card
 * whose status equals adapter.defaultStatus is treated as open, and the children that sit right
 * after it are cut out. Any other status inserts getModels() after the card. Each path updates the
 * status, notifies the exact range and rotates the arrow.
 */
package app.ui.home.listener;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

/**
 * @description 已完成卡片点击事件：展开/折叠
 */
public final class FinishedItemClickListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    public final FinishedAdapter.GroupHolder holder;

    public FinishedItemClickListener(FinishedAdapter adapter, FinishedAdapter.GroupHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(holder.getLayoutPosition()).getStatus() == adapter.defaultStatus) {
            ImageView arrowImg = holder.arrowIcon;
            FinishedModel finishedModel = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();
            if (finishedModel.getModels() != null && finishedModel.getModels().size() > 0) {
                // Example: a card at position 2 with 3 children gives finalSize 5, so subList(3,
                // 6) clears indices 3 to 5 and the removal is reported as 3 items starting at 3.
                int finalSize = finishedModel.getModels().size() + position;
                if (finalSize > position) {
                    adapter.items.subList(position + 1, finalSize + 1).clear();
                    // Status 0 sends the next tap to the expand branch unless defaultStatus is
                    // itself 0.
                    finishedModel.setStatus(0);
                    adapter.notifyItemRangeRemoved(position + 1, finalSize - position);
                    adapter.rotateArrow(arrowImg, 0);
                }
            }
        } else {
            ImageView arrowImg = holder.arrowIcon;
            FinishedModel finishedModel = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();
            if (finishedModel.getModels() != null && finishedModel.getModels().size() > 0) {
                adapter.items.addAll(position + 1, finishedModel.getModels());
                finishedModel.setStatus(adapter.defaultStatus);
                adapter.notifyItemRangeInserted(position + 1, finishedModel.getModels().size());
                adapter.rotateArrow(arrowImg, adapter.defaultStatus);
            }
        }
    }
}
