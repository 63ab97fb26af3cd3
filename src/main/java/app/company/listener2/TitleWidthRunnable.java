/*
 * Runnable that caps a header row's title width to the space beside its arrow icon and makes the
 * title a single ellipsized line. It reads measured view widths, which are zero before layout, so
 * it must run after the header has been laid out.
 */
package app.company.listener2;

import android.text.TextUtils;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

public final class TitleWidthRunnable implements Runnable {
  public final CompanyLevel1TaskAllAdapter adapter;
  public final CompanyLevel1TaskAllAdapter.HeaderViewHolder holder;

  public TitleWidthRunnable(CompanyLevel1TaskAllAdapter adapter, CompanyLevel1TaskAllAdapter.HeaderViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void run() {
    BaseAdapter adapter = this.adapter;
    CompanyLevel1TaskAllAdapter.HeaderViewHolder holder = this.holder;

    // Limit the title to the row width left beside the icon
    int titleWidth = AppHelper.dimensionDifference(adapter.context, R.dimen.title_width_margin, holder.itemView.getWidth() - (holder.mIvArrow.getWidth() + holder.mIvArrow.getPaddingStart() + holder.mIvArrow.getPaddingEnd()));
    holder.mTvHeaderName.setMaxWidth(titleWidth);
    // With a single line and END ellipsizing, text wider than the maximum width is cut with a
    // trailing ellipsis instead of wrapping.
    holder.mTvHeaderName.setSingleLine(true);
    holder.mTvHeaderName.setEllipsize(TextUtils.TruncateAt.END);
  }
}
