/*
 * Binds each PopupModel of the home menu popup to an item_home_popup row, setting its icon, name
 * and a text colour. setSelectMode only stores the mode and index that convert reads, so rows
 * already on screen keep their colour until the adapter binds them again.
 */
package com.rallarex.todolist.widget.popup;

import app.util.CommonUtils;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.PopupModel;

import java.util.List;

/**
 * Rows of the home menu popup. In select mode the row whose sortType equals selectedIndex is
 * highlighted.
 */
public class PopupAdapter extends BaseQuickAdapter<PopupModel, BaseViewHolder> {
    public boolean selectMode;
    public int selectCount;
    public int selectedIndex;

    public PopupAdapter(List<PopupModel> list) {
        super(R.layout.item_home_popup, list);
    }

    public void setSelectMode(boolean selectMode, int selectCount, int selectedIndex) {
        this.selectMode = selectMode;
        this.selectCount = selectCount;
        this.selectedIndex = selectedIndex;
    }

    @Override public void convert(BaseViewHolder holder, PopupModel item) {
        holder.setImageResource(R.id.iv_icon, item.icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.name);
        // Rows with a negative sortType are never highlighted, even when selectedIndex is negative
        // too: with selectedIndex -1, a row of sortType -1 still gets the divider colour.
        if (selectMode && item.sortType >= 0 && item.sortType == selectedIndex) {
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(CommonUtils.getAltThemeResId()));
        } else {
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(R.color.homeDividerColor));
        }
    }
}
