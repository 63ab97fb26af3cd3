/*
 * Demonstrates drag-to-reorder in a two-column grid where some items fill a whole row and others
 * half a row. initView2 builds eight IndexedLabel items whose index serves as both span marker and
 * view type. It gives the grid a span lookup that reads that index and hands the list to
 * DragDemoAdapter, whose getMovementFlags sets the allowed drag directions once attachDragHelper
 * has hooked the adapter to the RecyclerView.
 */
package com.rallarex.todolist.ui.activity;

import app.listing.IndexedLabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.DragAdapter;

import java.util.ArrayList;

public class HomeDragDemoAct extends BaseActivity {
    @BindView(R.id.rvDrag)
    public RecyclerView rvDrag;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_drag_demo;
    }

    @Override
    public void initView2() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2); // 要移动的 item 若占了 2 格，必须要借助 GridLayoutManager 才行；否则，直接使用 LinearLayoutManager 即可。
        rvDrag.setLayoutManager(layoutManager);
        final ArrayList<IndexedLabel> items = new ArrayList<>();

        // Positions 1 to 4 get index 2 and positions 0, 5, 6 and 7 get index 1, so the grid shows
        // one full row, two rows of two half-width items, then three full rows.
        for (int i = 0; i < 8; i++) {
            if (i > 0 && i < 5) {
                items.add(new IndexedLabel(2, "SHORT ITEM")); // width = 1
            } else {
                items.add(new IndexedLabel(1, "LONG ITEM")); // width = 2
            }
        }

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Index 1 spans both columns; any other index takes one column.
                return items.get(position).index == 1 ? 2 : 1;
            }
        });

        DragAdapter<IndexedLabel, DragDemoAdapter.ItemViewHolder> adapter = new DragDemoAdapter(this, items);
        adapter.attachDragHelper(rvDrag);
        rvDrag.setAdapter(adapter);

    }

    public static class DragDemoAdapter extends DragAdapter<IndexedLabel, DragDemoAdapter.ItemViewHolder> {

        public DragDemoAdapter(Context context, ArrayList<IndexedLabel> items) {
            super(context, items);
        }

        /**
         * All three holder factories here inflate the same item layout, so the two view types
         * differ only in span, not in appearance.
         */
        public ItemViewHolder createItemHolder(ViewGroup parent) {
            return new ItemViewHolder(inflateItem(R.layout.item_drag_demo, parent));
        }

        @Override
        public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent);
        }

        @Override
        public void onBindItem(ItemViewHolder holder, int position) {
            IndexedLabel indexedLabel = items.get(position);
            // Only the label is shown; the index is never displayed.
            holder.title.setText(indexedLabel.label);

        }

        /**
         * @description: 定义 item view 以何种方向拖拽。
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView.ViewHolder viewHolder) {
            // All four directions are allowed, which a grid needs to move items across columns as
            // well as rows; passing 0 for swipe disables swiping.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
            final int swipeFlags = 0;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {

            public final TextView title;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_title);

            }
        }




        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_demo, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Using the index as view type keeps holders for full-width and half-width items in
            // separate recycling pools.
            return items.get(position).index;  // 以索引值为 itemType。
        }
    }

}
