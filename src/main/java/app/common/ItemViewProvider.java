package app.common;

import a.b.a.a.a.p.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Fetches four views from each holder by fixed resource IDs. It inflates the item layout
 * unattached, using the parent only for layout params.
 */
public class ItemViewProvider extends a_2 {
  @Override
  public View b(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297834);
  }

  @Override
  public View c(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297835);
  }

  @Override
  public View d(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297836);
  }

  @Override
  public View e(BaseViewHolder baseViewHolder) {
    return baseViewHolder.findView(2131297837);
  }

  @Override
  public View f(ViewGroup viewGroup) {
    return LayoutInflater.from(viewGroup.getContext()).inflate(2131493327, viewGroup, false);
  }
}
