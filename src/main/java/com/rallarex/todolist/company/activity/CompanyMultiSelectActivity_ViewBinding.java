/*
 * Binds the activity's views and its bottom icon clicks, and undoes both on unbind. The
 * constructor looks up each required view in the source layout, stores it in the matching activity
 * field, and for the five bottom icons keeps the view and attaches a debouncing listener that
 * forwards the tap to onViewClicked. unbind must come after construction and only once; it nulls
 * the fields, then detaches the listeners.
 */
package com.rallarex.todolist.company.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class CompanyMultiSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; set to null by unbind, which is also how a second unbind is detected.
   */
  public CompanyMultiSelectActivity target;

  /**
   * Kept only so that unbind can detach the click listener from these views.
   */
  public View dateClickView;
  public View moveClickView;
  public View tagClickView;
  public View deleteClickView;
  public View actionClickView;

  @UiThread
  public CompanyMultiSelectActivity_ViewBinding(CompanyMultiSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes these lookups throw, naming the field in the message,
    // so a layout without these ids fails when the binding is constructed.
    target.multiSelectTitle = Utils.findRequiredViewAsType(source, R.id.multi_select_title, "field 'multiSelectTitle'", HomeTitleLayout.class);
    target.multiBgIv = Utils.findRequiredViewAsType(source, R.id.multi_bg_iv, "field 'multiBgIv'", ImageView.class);
    target.multiRecycler = Utils.findRequiredViewAsType(source, R.id.multi_recycler, "field 'multiRecycler'", RecyclerView.class);
    View view;
    // Each bottom icon is looked up once and used both for its field and for its click listener.
    view = Utils.findRequiredView(source, R.id.bottom_date_iv, "field 'bottomDateIv' and method 'onViewClicked'");
    target.bottomDateIv = Utils.castView(view, R.id.bottom_date_iv, "field 'bottomDateIv'", ImageView.class);
    dateClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled;
    // all five listeners route to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_move_iv, "field 'bottomMoveIv' and method 'onViewClicked'");
    target.bottomMoveIv = Utils.castView(view, R.id.bottom_move_iv, "field 'bottomMoveIv'", ImageView.class);
    moveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tag_iv, "field 'bottomTagIv' and method 'onViewClicked'");
    target.bottomTagIv = Utils.castView(view, R.id.bottom_tag_iv, "field 'bottomTagIv'", ImageView.class);
    tagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_del_iv, "field 'bottomDelIv' and method 'onViewClicked'");
    target.bottomDelIv = Utils.castView(view, R.id.bottom_del_iv, "field 'bottomDelIv'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_iv, "field 'bottomActionIv' and method 'onViewClicked'");
    target.bottomActionIv = Utils.castView(view, R.id.bottom_action_iv, "field 'bottomActionIv'", ImageView.class);
    actionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMultiSelectActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiSelectTitle = null;
    target.multiBgIv = null;
    target.multiRecycler = null;
    target.bottomDateIv = null;
    target.bottomMoveIv = null;
    target.bottomTagIv = null;
    target.bottomDelIv = null;
    target.bottomActionIv = null;

    // The listeners are detached so the views no longer call back into the activity after
    // unbinding.
    this.dateClickView.setOnClickListener(null);
    this.dateClickView = null;
    this.moveClickView.setOnClickListener(null);
    this.moveClickView = null;
    this.tagClickView.setOnClickListener(null);
    this.tagClickView = null;
    this.deleteClickView.setOnClickListener(null);
    this.deleteClickView = null;
    this.actionClickView.setOnClickListener(null);
    this.actionClickView = null;

    // The base class is unbound last, after this class has cleared its own references.
    super.unbind();
  }
}
