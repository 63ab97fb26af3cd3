/*
 * Lists group items for selection. An item whose id is "0" gets a plain row, and every other item
 * gets a row with a checkbox and its content. getItemViewType and createItemHolder have to agree
 * on the mapping: id "0" is type 1 with PlainViewHolder, and any other id is type 0 with
 * GroupViewHolder. onBindItem depends on that mapping when it casts. Every row's click is handed
 * to SelectProClickListener together with this adapter and the holder.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.SelectProClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.GroupItem;

public class SelectProAdapter extends BaseAdapter<GroupItem, RecyclerView.ViewHolder> {

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int pos) {
        // The item is looked up by the holder's layout position rather than pos. Rows with id "0"
        // get no data bound.
        if (!items.get(holder.getLayoutPosition()).getId().equals("0")) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // The checkbox is not clickable, so a tap is not consumed by the box and reaches the
            // row's click listener. Its state is only set here from isCheck.
            groupHolder.checkBox.setClickable(false);
            groupHolder.checkBox.setChecked(items.get(holder.getLayoutPosition()).isCheck());
            groupHolder.contentText.setText(items.get(holder.getLayoutPosition()).getContent());
        }
        // The listener is set on every bind, which replaces the one left on a recycled holder.
        holder.itemView.setOnClickListener(new SelectProClickListener(this, holder));

    }


    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GroupViewHolder(inflateItem(R.layout.item_grout_manage, parent));
        } else {
            return new PlainViewHolder(inflateItem(R.layout.item, parent));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The id is compared as a string. Only the exact value "0" gives the plain type 1.
        if (items.get(position).getId().equals("0")) {
            return 1;
        } else {
            return 0;
        }
    }

    protected SelectProAdapter() {
        super(null, null);
    }

    public static class PlainViewHolder extends RecyclerView.ViewHolder {

        public PlainViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView alphaTextView = itemView.findViewById(R.id.text_alpha);
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView contentText;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox =  itemView.findViewById(R.id.checkBox);
            contentText =  itemView.findViewById(R.id.text_content);
        }
    }
}
