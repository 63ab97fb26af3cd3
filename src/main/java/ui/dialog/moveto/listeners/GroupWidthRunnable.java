package ui.dialog.moveto.listeners;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

/**
 * Posted runnable that caps the title width after layout, once the row and its icons have real
 * widths.
 */
public final class GroupWidthRunnable implements Runnable {
    public final MoveToAdapter adapter;
    public final MoveToAdapter.DragGroupHolder groupHolder;
    public final int position;

    @Override
    public final void run() {
        // Space left for the title once the other row elements are laid out
        int maxWidth = groupHolder.itemLayout.getWidth() - position - groupHolder.icon.getWidth() -
                groupHolder.arrow.getWidth() - groupHolder.extraIcon.getWidth() - adapter.baseMargin;
        // When no room is left, the icon is hidden with GONE and its width goes back to the
        // title, whose maximum is never negative.
        if (maxWidth < 0) {
            groupHolder.icon.setVisibility(View.GONE);
            maxWidth += groupHolder.icon.getWidth();
        } else {
            groupHolder.icon.setVisibility(View.VISIBLE);
        }
        groupHolder.title.setMaxWidth(Math.max(maxWidth, 0));
        groupHolder.title.setSingleLine(true);
        groupHolder.title.setEllipsize(TextUtils.TruncateAt.END);
    }

    public GroupWidthRunnable(MoveToAdapter adapter, MoveToAdapter.DragGroupHolder holder, int position) {
        this.adapter = adapter;
        this.groupHolder = holder;
        this.position = position;
    }
}
