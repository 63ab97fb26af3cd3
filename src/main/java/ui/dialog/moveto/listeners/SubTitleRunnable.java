/*
 * Runnable that sets a sub row's title to one line, cut with a trailing ellipsis when the text is
 * too long.
 */
package ui.dialog.moveto.listeners;

import android.text.TextUtils;

import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class SubTitleRunnable implements Runnable {
    public final MoveToAdapter.DragSubHolder holder;
    public final int position;

    @Override
    public final void run() {
        int width = holder.itemLayout.getWidth() -
                position - holder.icon.getWidth();
        // Both calls are needed: single-line mode stops the wrapping and END ellipsize marks where
        // the text was cut.
        holder.title.setSingleLine(true);
        holder.title.setEllipsize(TextUtils.TruncateAt.END);
    }

    public SubTitleRunnable(MoveToAdapter.DragSubHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
