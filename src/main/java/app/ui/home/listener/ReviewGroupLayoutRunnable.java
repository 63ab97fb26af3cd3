/*
 * Fits a review group row's title into the width left after the root's padding, the given offset,
 * the group icon, arrow, share icon and adapter.baseIndent, then makes the title a single
 * ellipsized line. It reads measured view widths, so it gives correct sizes only once those views
 * have been laid out.
 */
package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;

public final class ReviewGroupLayoutRunnable implements Runnable {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragGroupHolder holder;
    public final int offset;

    public ReviewGroupLayoutRunnable(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragGroupHolder holder, int offset) {
        this.adapter = adapter;
        this.holder = holder;
        this.offset = offset;
    }

    @Override
    public final void run() {
		ReviewListDragAdapter adapter = this.adapter;
		ReviewListDragAdapter.DragGroupHolder holder = this.holder;
		final int width = holder.groupRootLayout.getWidth() - holder.groupRootLayout.getPaddingStart() - holder.groupRootLayout.getPaddingEnd() - offset;
		// Each child's width counts its padding on top of getWidth.
		int iconLayoutWidth = holder.groupIconView.getWidth() + holder.groupIconView.getPaddingStart() + holder.groupIconView.getPaddingEnd();
		int merMoreWidth = holder.arrowView.getWidth() + holder.arrowView.getPaddingStart() + holder.arrowView.getPaddingEnd();
		int shareIconWidth = holder.sharedView.getWidth() + holder.sharedView.getPaddingStart() + holder.sharedView.getPaddingEnd();
		// Example: root 900 with no padding and offset 20, icon 50, arrow 40, share 40 and indent
		// 30 gives 880-50-40-40-30 = 720.
		int maxWidth = width - iconLayoutWidth - merMoreWidth - shareIconWidth - adapter.baseIndent;
		// A negative result hides the icon with GONE and gives its width back to the title, whose
		// maximum is never negative.
		if (maxWidth < 0) {
			holder.groupIconView.setVisibility(View.GONE);
			maxWidth += iconLayoutWidth;
		} else {
			holder.groupIconView.setVisibility(View.VISIBLE);
		}
		holder.groupTitleView.setMaxWidth(Math.max(maxWidth, 0));
		// Single-line mode with an END ellipsis cuts a title longer than maxWidth.
		holder.groupTitleView.setSingleLine(true);
		holder.groupTitleView.setEllipsize(TextUtils.TruncateAt.END);
	}
}
