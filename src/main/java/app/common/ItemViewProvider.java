/*
 * Supplies the load-more footer for a list adapter: getRootView inflates a single footer row, and
 * each state getter finds its own child in that row by id, so the layout must contain all four
 * ids.
 */
package app.common;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

public class ItemViewProvider extends BaseLoadMoreView {
  @Override
  public View getLoadComplete(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(R.id.load_more_load_complete_view);
  }

  @Override
  public View getLoadEndView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(R.id.load_more_load_end_view);
  }

  @Override
  public View getLoadFailView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(R.id.load_more_load_fail_view);
  }

  @Override
  public View getLoadingView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(R.id.load_more_loading_view);
  }

  @Override
  public View getRootView(ViewGroup viewGroup) {
    // attachToRoot is false so the adapter adds the row itself, while passing the parent still
    // lets its layout params apply to the inflated view.
    return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_load_more, viewGroup, false);
  }
}
