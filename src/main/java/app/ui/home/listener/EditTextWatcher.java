package app.ui.home.listener;

import android.text.Editable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.ui.home.adapter.EditListAdapter;

import app.ui.listener.BaseTextWatcher;

/**
 * Reports each edit of a row's title to the adapter's listener with the row's current position.
 */
public final class EditTextWatcher extends BaseTextWatcher {
    public final EditListAdapter adapter;
    public final BaseViewHolder holder;

    public EditTextWatcher(EditListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (adapter.listener != null) {
            adapter.listener.onTextChanged(s, holder.getLayoutPosition());
        }
    }
}
