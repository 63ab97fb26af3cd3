package app.common;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Fetches four views from each holder by fixed resource IDs. It inflates the item layout
 * unattached, using the parent only for layout params.
 */
public class ItemViewProvider extends BaseLoadMoreView {
  @Override
  public View getLoadComplete(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297834);
  }

  @Override
  public View getLoadEndView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297835);
  }

  @Override
  public View getLoadFailView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297836);
  }

  @Override
  public View getLoadingView(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297837);
  }

  @Override
  public View getRootView(ViewGroup viewGroup) {
    return LayoutInflater.from(viewGroup.getContext()).inflate(2131493327, viewGroup, false);
  }
}
