package app.ui.home.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;

/**
 * 布局计算器 — 根据可用宽度判断图标的可见性，并限制标题宽度。
 *
 * <p>逻辑：
 * 1. 获取行容器宽度 - 内边距，减去偏移量 offset
 * 2. 减去图标宽度 + 内边距
 * 3. 减去计数文字宽度 + 内边距，再减去 baseMargin
 * 4. 若剩余宽度 < 0 → 隐藏图标 (gone)，并归还其宽度；否则显示图标
 * 5. 设置标题最大宽度，单行省略
 */
public final class DragSubTextLayouter implements Runnable {

    public final WithPermissionShareWithMeAdapter adapter;
    public final WithPermissionShareWithMeAdapter.DragSubHolder holder;
    public final int offset;

    public DragSubTextLayouter(WithPermissionShareWithMeAdapter adapter,
                               WithPermissionShareWithMeAdapter.DragSubHolder holder,
                               int offset) {
        this.adapter = adapter;
        this.holder = holder;
        this.offset = offset;
    }

    /**
     * Reads measured widths, so it must run after the row is laid out; before layout every
     * getWidth() is 0. Example: row 432-16-16=400, offset 32 gives 368; icon 24+4+4=32; count
     * 20+2+2=24; minus baseMargin 10 leaves 302.
     */
    @Override
    public final void run() {
        // 1. 行容器宽度（减去 padding）
        int rowWidth = holder.itemLayout.getWidth();
        int rowRightEdge = rowWidth - holder.itemLayout.getPaddingStart();
        int paddedRowWidth = rowRightEdge - holder.itemLayout.getPaddingEnd();

        // 2. 减去偏移量 (offset)
        int remainingWidth = paddedRowWidth - offset;

        // 3. 减去图标宽度 + 内边距
        int iconWidth = holder.icon.getWidth();
        int iconRightEdge = iconWidth + holder.icon.getPaddingStart();
        int paddedIconWidth = iconRightEdge + holder.icon.getPaddingEnd();

        // 4. 减去计数文字宽度 + 内边距，再减去 baseMargin
        int countWidth = holder.taskCount.getWidth();
        int countRightEdge = countWidth + holder.taskCount.getPaddingStart();
        int paddedCountWidth = countRightEdge + holder.taskCount.getPaddingEnd();
        remainingWidth = (remainingWidth - paddedIconWidth - paddedCountWidth) - adapter.baseMargin;

        // 5. 剩余 <0 则隐藏图标
        if (remainingWidth < 0) {
            holder.icon.setVisibility(View.GONE);
            remainingWidth += paddedIconWidth;
        } else {
            holder.icon.setVisibility(View.VISIBLE);
        }

        // 6. 标题：最大宽度 + 单行 + 尾部省略
        holder.title.setMaxWidth(Math.max(remainingWidth, 0));
        holder.title.setSingleLine(true);
        holder.title.setEllipsize(TextUtils.TruncateAt.END);
    }
}
