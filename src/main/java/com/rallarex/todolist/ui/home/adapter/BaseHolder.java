/*
 * Holder whose only constructor passes null to RecyclerView.ViewHolder as the item view.
 */
package com.rallarex.todolist.ui.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    protected BaseHolder() {
        super(null);
    }
}
