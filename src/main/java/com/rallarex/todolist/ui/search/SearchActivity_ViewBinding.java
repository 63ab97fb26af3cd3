/*
 * Binds SearchActivity's search box, clear icon, tab layout and recycler to the activity's fields.
 * Clicks on the clear icon and the back button go to the activity's onClick through debouncing
 * listeners. The clear icon is both a field and a click target, so it is found once and then cast.
 * unbind clears the four fields and detaches both listeners, and can succeed only once.
 */
package com.rallarex.todolist.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SearchActivity target;

  public View emptyView;

  public View backView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_empty, "field 'mImgEmpty' and method 'onClick'");
    // castView throws if the view found for img_empty is not an ImageView, naming the field in its
    // message.
    target.mImgEmpty = Utils.castView(view, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mImgEmpty = null;
    target.mTab = null;
    target.mRecycler = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
