/*
 * Reports a click on a row whose position was fixed when the listener was made, and falls back to
 * a null item when that position no longer fits the list.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

/**
 * @description recyclerView单item点击，越界时以 null 回调
 */
public final class BaseAdapterClickListener implements View.OnClickListener {
    public final BaseAdapter adapter;
    public final int position;

    public BaseAdapterClickListener(BaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            if(adapter.itemListener != null)
                adapter.itemListener.onItemClick(adapter, adapter.items.get(position), position);
        } catch (IndexOutOfBoundsException e) {
            if(adapter.itemListener != null)
                adapter.itemListener.onItemClick(adapter, null, position);
            e.printStackTrace();
        }
    }
}
