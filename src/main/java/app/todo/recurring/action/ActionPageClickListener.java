/*
 * Forwards a click on a child view in a list of ActionModel items to the chooser listener held by
 * a SelectActionPageAdapter. The clicked item comes from the adapter passed to the callback, while
 * the listener comes from the stored adapter; when no listener is set, nothing happens.
 */
package app.todo.recurring.action;

import app.ui.adapter.listener.OnItemChildClickListener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.quick.adapter.SelectActionPageAdapter;

public class ActionPageClickListener implements OnItemChildClickListener {
    public final SelectActionPageAdapter adapter;

    public ActionPageClickListener(SelectActionPageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemChildClick(
            @NonNull BaseQuickAdapter<?, ?> adapter,
            @NonNull View _view,
            int _position
    ) {
        ActionModel clickedItem = (ActionModel) adapter.getData().get(_position);
        SelectActionPageAdapter.OnChooseListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onChoose(clickedItem);
        }
    }
}
