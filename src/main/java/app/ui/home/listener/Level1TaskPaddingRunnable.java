/*
 * Caps a header's title width to the space left beside its check icon and makes the title a single
 * line ending in an ellipsis. It reads measured widths, which View reports as 0 before layout, so
 * it gives a useful result only once the views have been laid out.
 */
package app.ui.home.listener;

import android.text.TextUtils;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;

/**
 * @description 根据 itemView 与 checkIcon 的宽度限制标题最大宽度，超出部分省略
 */
public final class Level1TaskPaddingRunnable implements Runnable{
    public final Level1TaskAllAdapter adapter;
    public final Level1TaskAllAdapter.HeaderViewHolder holder;

    public Level1TaskPaddingRunnable(Level1TaskAllAdapter adapter, Level1TaskAllAdapter.HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // 首先获取itemView的宽度
        // 然后checkIcon的宽度
        // 获取checkIcon的startPadding
        // 获取checkIcon的endPadding
        int start = holder.itemView.getWidth();
        int checkIconWidth = holder.checkIcon.getWidth();
        int startPadding = holder.checkIcon.getPaddingStart();
        int endPadding = holder.checkIcon.getPaddingEnd();
        // checkIconWidth + startPadding + endPadding 为标题左侧占用的宽度
        int paddingStart = checkIconWidth + startPadding + endPadding;

        // 剩余宽度经 dimen 换算后设置为标题最大宽度
        int maxPadding = start - paddingStart;
        int maxWidth = AppHelper.dimensionDifference(adapter.context, R.dimen.title_width_margin, maxPadding);
        holder.titleText.setMaxWidth(maxWidth);
        holder.titleText.setSingleLine(true);
        holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
    }
}
