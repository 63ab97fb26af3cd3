/*
 * Binds each string into the platform's simple_list_item_1 row and colors its text. The row whose
 * layout position equals selectedPosition gets the alternate theme color, and every other row gets
 * homeDividerColor.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.util.CommonUtils;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;

/**
 * Items of ListDialog, the one at selectedPosition highlighted.
 */
public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until this is set. Changing it does not rebind
     * rows, so callers must notify the adapter.
     */
    public int selectedPosition;

    public DialogListAdapter() {
        super(android.R.layout.simple_list_item_1, null);
    }

    @Override public void convert(@NonNull BaseViewHolder holder, String item) {
        TextView tv_name = holder.getView(android.R.id.text1);
        tv_name.setText(item);
        if (holder.getLayoutPosition() == selectedPosition) {
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(CommonUtils.getAltThemeResId()));
        } else {
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(R.color.homeDividerColor));
        }
    }
}
