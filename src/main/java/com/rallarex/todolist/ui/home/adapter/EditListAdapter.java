package com.rallarex.todolist.ui.home.adapter;

import app.ui.home.listener.EditTextWatcher;

import android.text.Editable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;

public class EditListAdapter extends BaseQuickAdapter<TodoEntity, BaseViewHolder> {
    public TextChangeListener listener;


    public EditListAdapter() {
        super(R.layout.edit_task_item, null);
    }

    public interface TextChangeListener {
        void onTextChanged(Editable s, int pos);
    }
    @Override
    public void convert(BaseViewHolder helper, TodoEntity item) {

        EditText taskContent = helper.getView(R.id.edit_task_content);
        taskContent.setFocusable(true);
        taskContent.setFocusableInTouchMode(true);
        taskContent.requestFocus();
        // The earlier watcher is stored as a tag keyed by the view id; removing it before setText
        // keeps the new text from reaching the watcher made for the row's earlier item.
        Object oldWatcher = taskContent.getTag(R.id.edit_task_content);
        if (oldWatcher instanceof EditTextWatcher) {
            taskContent.removeTextChangedListener((EditTextWatcher) oldWatcher);
        }
        taskContent.setText(item.getTodoTitle());
        // The watcher is added only after setText, so putting the initial title in does not count
        // as an edit, and it is tagged so the next bind can find and remove it.
        EditTextWatcher watcher = new EditTextWatcher(this,helper);
        taskContent.addTextChangedListener(watcher);
        taskContent.setTag(R.id.edit_task_content, watcher);


    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }



}
