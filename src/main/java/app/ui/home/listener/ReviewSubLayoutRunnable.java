package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;

/**
 * Sizes a child row title to the space left beside its icon, task count and share view.
 */
public final class ReviewSubLayoutRunnable implements Runnable {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;
    public final int offset;

    public ReviewSubLayoutRunnable(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder, int offset) {
        this.adapter = adapter;
        this.holder = holder;
        this.offset = offset;
    }

    @Override
    public final void run() {
		ReviewListDragAdapter adapter = this.adapter;
		ReviewListDragAdapter.DragSubHolder holder = this.holder;
		final int width = holder.rootLayout.getWidth() - holder.rootLayout.getPaddingStart() - holder.rootLayout.getPaddingEnd() - offset;
		int textWidth = holder.iconView.getWidth() + holder.iconView.getPaddingStart() + holder.iconView.getPaddingEnd();
		int layoutWidth = holder.taskCountView.getWidth() + holder.taskCountView.getPaddingStart() + holder.taskCountView.getPaddingEnd();
		int merMoreWidth = holder.shareView.getWidth() +
				holder.shareView.getPaddingStart() + holder.shareView.getPaddingEnd();
		int shareLayoutWidth = holder.taskCountView.getWidth();
		// taskCountView is subtracted once, with padding. Example: root 1000, offset
		// 40, icon 60, count 80, share 48 and indent 32 give 960-60-80-48-32 = 740.
		int maxWidth = width - textWidth - layoutWidth - merMoreWidth - adapter.baseIndent;
		// A negative width hides the icon with GONE and gives its width back to the title, whose
		// maximum is never negative.
		if (maxWidth < 0) {
			holder.iconView.setVisibility(View.GONE);
			maxWidth += textWidth;
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		holder.titleView.setMaxWidth(Math.max(maxWidth, 0));
		holder.titleView.setSingleLine(true);
		holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
	}
}
