/*
 * Swaps a child task row's trailing icons as the row's view gains or loses focus. The adapter's
 * editable flag is read on every call, so the result follows the adapter's current mode rather
 * than its mode when the listener was built.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

public class ChildFocusListener implements android.view.View.OnFocusChangeListener {
    public final ChildTaskAdapter adapter;
    public final ChildTaskAdapter.TaskViewHolder holder;

    public ChildFocusListener(ChildTaskAdapter adapter, ChildTaskAdapter.TaskViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        // In edit mode exactly one icon shows: focus shows delete and hides drag, and losing focus
        // does the reverse. Outside edit mode neither icon shows.
        if (adapter.editable) {
            holder.deleteIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            holder.dragIcon.setVisibility(!hasFocus ? View.VISIBLE : View.GONE);
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
            holder.dragIcon.setVisibility(View.GONE);
        }
    }
}
