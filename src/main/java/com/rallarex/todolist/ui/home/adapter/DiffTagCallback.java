/*
 * DiffUtil callback that matches tags by tId, with two null ids counting as equal. Because
 * isSameContent returns false, every matched pair is reported as changed and rebound.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rallarex.todolist.ui.home.model.TagModel;

public class DiffTagCallback extends DiffUtil.ItemCallback<TagModel> {
    @Override
    public boolean areItemsTheSame(@NonNull TagModel oldItem, @NonNull TagModel newItem) {
        return TextUtils.equals(oldItem.gettId(),newItem.gettId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull TagModel oldItem, @NonNull TagModel newItem) {
        return isSameContent();
    }

    public boolean isSameContent() {
        return false;
    }
}
