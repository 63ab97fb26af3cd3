/*
 * Caps the width of a group header's title in FinishedAdapter so it fits beside the arrow icon,
 * then forces one line ending in an ellipsis. It reads measured view widths, so it gives a useful
 * size only after the holder's views have been laid out.
 */
package app.ui.home.listener;

import android.text.TextUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

import app.ui.widget.AppHelper;

import java.util.Objects;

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
        // A null adapter throws NullPointerException before any view is touched.
        Objects.requireNonNull(baseAdapter);
        // The space left is the item width minus the arrow icon's width and both paddings. For
        // example, 1000 - (600 + 16 + 16) = 368, which is passed with group_item_date_margin.
        int dimensionDifference = AppHelper.dimensionDifference(baseAdapter.context, R.dimen.group_item_date_margin, groupHolder.itemView.getWidth() - ((groupHolder.arrowIcon.getWidth() + groupHolder.arrowIcon.getPaddingStart()) + groupHolder.arrowIcon.getPaddingEnd()));
        groupHolder.titleText.setMaxWidth(dimensionDifference);
        // Single line plus END truncation makes an over-long title end in an ellipsis instead of
        // wrapping.
        groupHolder.titleText.setSingleLine(true);
        groupHolder.titleText.setEllipsize(TextUtils.TruncateAt.END);
    }
}
