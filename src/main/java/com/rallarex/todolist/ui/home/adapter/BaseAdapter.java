/*
 * Generic RecyclerView adapter base that owns the item list, inflates rows and hands holder
 * creation and binding to createItemHolder and onBindItem in subclasses. Each bind first installs
 * a BaseAdapterClickListener that carries the position and then calls onBindItem, so a subclass
 * may replace that listener. After construction the items list is never null, and replaceItems
 * copies new contents into it and then refreshes every row.
 */
package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.BaseAdapterClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{
    public List<T> items;
    public final LayoutInflater inflater;
    public ItemEventListener<T> itemListener;
    public Context context;
    public SimpleDateFormat dateFormat;

    public BaseAdapter(Context context, List<T> initItems) {
        // A null list becomes a new empty ArrayList; a non-null list is kept by reference, so the
        // caller and the adapter share it.
        this.items = initItems == null ? new ArrayList<>() : initItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public View inflateItem(@LayoutRes int resource, ViewGroup parent) {
        return inflater.inflate(resource, parent, false);
    }


    public abstract VH createItemHolder(ViewGroup parent,int viewType);

    /**
     * 格式化时间戳
     * @param time 待格式化的时间戳
     * @param format 模板
     * @return 格式化后的时间字符串
     */
    public String formatDate(long time, String format) {
        // The formatter is reused while format stays the same, and rebuilt when format differs
        // from the pattern it was built with.
        if (dateFormat==null || !dateFormat.toPattern().equals(format)) dateFormat=new SimpleDateFormat(format, Locale.getDefault());
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted
        // directly.
        return dateFormat.format(Long.valueOf(time));
    }

    /**
     * 绑定条目view
     * @param holder ViewHolder
     * @param position adapter位置索引
     */
    public abstract void onBindItem(VH holder,int position);

    public void replaceItems(List<T> initItems) {
        // A different list is copied in after clearing; a null or empty argument just empties the
        // owned list.
        if (initItems != items) {
            items.clear();
            if (initItems != null && initItems.size() > 0) {
                items.addAll(initItems);
            }
        } else if (initItems != null && initItems.size() > 0) {
            // When the argument is the owned list itself, it is copied first, because clearing it
            // would also empty the source before addAll.
            List<T> copy = new ArrayList<>(initItems);
            items.clear();
            items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(new BaseAdapterClickListener(this,position));
        onBindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }



    public interface ItemEventListener<T> {
        void onItemClick(RecyclerView.Adapter<?> adapter, T item, int index);
    }

    public void setOnItemClickListener(ItemEventListener<T> listener) {
        this.itemListener = listener;
    }
}
