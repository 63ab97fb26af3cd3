/*
 * Toggles the mark on an inbox card when tapped, but only if the click throttle allows it and the
 * adapter has swiping enabled.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

/**
 * @description inbox列表卡片点击事件
 */
public final class InboxItemClickListener implements View.OnClickListener{
    public final InboxAdapter adapter;
    public final InboxAdapter.ItemHolder holder;

    public InboxItemClickListener(InboxAdapter adapter, InboxAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // isClickAllowed is checked first, so it is still called when swiping is off.
        if(AppUtils.isClickAllowed() && adapter.swipeEnabled)
            adapter.toggleMark(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
    }
}
