/*
 * Binds the five @BindView fields of ShareTaskWithMeActivity to views found by id under the given
 * root and clears them on unbind. The constructor runs the base binding first, then looks up each
 * view. Unbind may run only once; it nulls the fields before unbinding the base.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class ShareTaskWithMeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ShareTaskWithMeActivity target;

  @UiThread
  public ShareTaskWithMeActivity_ViewBinding(ShareTaskWithMeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a layout change fails here rather than later.
    target.titleShareTask = Utils.findRequiredViewAsType(source, R.id.title_share_task, "field 'titleShareTask'", HomeTitleLayout.class);
    target.rvShareTask = Utils.findRequiredViewAsType(source, R.id.rv_share_task, "field 'rvShareTask'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mEmptyTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareTaskWithMeActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleShareTask = null;
    target.rvShareTask = null;
    target.refreshLayout = null;
    target.mEmptyImg = null;
    target.mEmptyTxt = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
