package app.ui.home.listener;

import android.text.TextUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

import common.ui.LayoutHelper;

import java.util.Objects;

/**
 * Caps a group title's width from measured view widths. It gives useful values only after the
 * views have been laid out.
 */
public final class FinishedTextWidthTask implements Runnable {
    public final FinishedAdapter adapter;
    public final FinishedAdapter.GroupHolder holder;

    public FinishedTextWidthTask(FinishedAdapter finishedAdapter, FinishedAdapter.GroupHolder groupHolder) {
        this.adapter = finishedAdapter;
        this.holder = groupHolder;
    }

    @Override
    public final void run() {
        BaseAdapter baseAdapter = this.adapter;
        FinishedAdapter.GroupHolder groupHolder = this.holder;
        Objects.requireNonNull(baseAdapter);
        // The space left is the item width minus the content layout's width and both paddings. For
        // example, 1000 - (600 + 16 + 16) = 368, which is passed with group_item_date_margin.
        int dimensionDifference = LayoutHelper.dimensionDifference(baseAdapter.context, R.dimen.group_item_date_margin, groupHolder.itemView.getWidth() - ((groupHolder.contentLayout.getWidth() + groupHolder.contentLayout.getPaddingStart()) + groupHolder.contentLayout.getPaddingEnd()));
        groupHolder.titleView.setMaxWidth(dimensionDifference);
        // A single line with an end ellipsis cuts a long title at the cap.
        groupHolder.titleView.setSingleLine(true);
        groupHolder.titleView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
