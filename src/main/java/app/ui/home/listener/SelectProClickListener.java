/*
 * Makes a row in SelectProAdapter the single checked item when tapped; a row whose id is "0" does
 * not react.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.SelectProAdapter;

public final class SelectProClickListener implements View.OnClickListener {
    public final SelectProAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SelectProClickListener(SelectProAdapter selectProAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = selectProAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectProAdapter selectProAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (!selectProAdapter.items.get(viewHolder.getLayoutPosition()).getId().equals("0")) {
            // Every row is unchecked and rebound first, so at most one stays checked.
            for (int i = 0; i < selectProAdapter.items.size(); i++) {
                selectProAdapter.items.get(i).setCheck(false);
                selectProAdapter.notifyItemChanged(i);
            }
            // The tapped row was just unchecked, so toggling always leaves it checked, even if it
            // was checked before the tap.
            selectProAdapter.items.get(viewHolder.getLayoutPosition()).setCheck(!selectProAdapter.items.get(viewHolder.getLayoutPosition()).isCheck());
            ((SelectProAdapter.GroupViewHolder) viewHolder).checkBox.setChecked(selectProAdapter.items.get(viewHolder.getLayoutPosition()).isCheck());
        }
    }
}
