/*
 * ButterKnife binding for CompanyFilterActivity. The constructor assigns the title, list and
 * add-button views to the activity by id. It also routes add-button clicks through a debouncing
 * listener to target.onClick. unbind reverses all of this and may run only once.
 */
package com.rallarex.todolist.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CompanyFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CompanyFilterActivity target;

  public View imgAddView;

  @UiThread
  public CompanyFilterActivity_ViewBinding(final CompanyFilterActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add button is both the mImgAdd field and the click source, so it is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.img_add, "field 'mImgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyFilterActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mImgAdd = null;

    // The listener is detached first, because it holds the activity through target.
    imgAddView.setOnClickListener(null);
    imgAddView = null;

    super.unbind();
  }
}
