/*
 * Writes each edit of a child task's title field straight into the adapter's item at the row's
 * current layout position. The list model therefore tracks typed text with no separate save step,
 * and the before and after callbacks do nothing.
 */
package app.ui.home.listener;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public class ChildTitleWatcher implements android.text.TextWatcher {
    public final ChildTaskAdapter adapter;
    public final ChildTaskAdapter.TaskViewHolder holder;

    public ChildTitleWatcher(ChildTaskAdapter adapter, ChildTaskAdapter.TaskViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
    }

    @Override
    public void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        // The index is looked up on each change rather than stored, so the text lands on whichever
        // item the reused holder is showing now.
        adapter.items.get(holder.getLayoutPosition()).setTodoTitle(charSequence.toString());
    }
}
