/*
 * Connects MultiSelectActivity's annotated fields to views under the given root view and routes
 * clicks on the five bottom buttons to onViewClicked. The constructor looks up each required view,
 * casts it to its declared type and keeps the clickable ones in fields so that unbind can later
 * remove their listeners. unbind sets the activity's view fields to null, detaches the click
 * listeners and then calls the superclass unbind. A second call to unbind throws
 * IllegalStateException.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class MultiSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MultiSelectActivity target;

  public View bottomDateView;

  public View bottomMoveView;

  public View bottomTagView;

  public View bottomDelView;

  public View bottomActionView;

  @UiThread
  public MultiSelectActivity_ViewBinding(MultiSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.multiSelectTitle = Utils.findRequiredViewAsType(source, R.id.multi_select_title, "field 'multiSelectTitle'", HomeTitleLayout.class);
    target.multiBgIv = Utils.findRequiredViewAsType(source, R.id.multi_bg_iv, "field 'multiBgIv'", ImageView.class);
    target.multiRecycler = Utils.findRequiredViewAsType(source, R.id.multi_recycler, "field 'multiRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_date_iv, "field 'bottomDateIv' and method 'onViewClicked'");
    target.bottomDateIv = Utils.castView(view, R.id.bottom_date_iv, "field 'bottomDateIv'", ImageView.class);
    bottomDateView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_move_iv, "field 'bottomMoveIv' and method 'onViewClicked'");
    target.bottomMoveIv = Utils.castView(view, R.id.bottom_move_iv, "field 'bottomMoveIv'", ImageView.class);
    bottomMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tag_iv, "field 'bottomTagIv' and method 'onViewClicked'");
    target.bottomTagIv = Utils.castView(view, R.id.bottom_tag_iv, "field 'bottomTagIv'", ImageView.class);
    bottomTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_del_iv, "field 'bottomDelIv' and method 'onViewClicked'");
    target.bottomDelIv = Utils.castView(view, R.id.bottom_del_iv, "field 'bottomDelIv'", ImageView.class);
    bottomDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_action_iv, "field 'bottomActionIv' and method 'onViewClicked'");
    target.bottomActionIv = Utils.castView(view, R.id.bottom_action_iv, "field 'bottomActionIv'", ImageView.class);
    bottomActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultiSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind reaches the null check and
    // throws.
    this.target = null;

    target.multiSelectTitle = null;
    target.multiBgIv = null;
    target.multiRecycler = null;
    target.bottomDateIv = null;
    target.bottomMoveIv = null;
    target.bottomTagIv = null;
    target.bottomDelIv = null;
    target.bottomActionIv = null;

    // Removing the click listeners stops the kept views from referring to the activity after
    // unbinding.
    bottomDateView.setOnClickListener(null);
    bottomDateView = null;
    bottomMoveView.setOnClickListener(null);
    bottomMoveView = null;
    bottomTagView.setOnClickListener(null);
    bottomTagView = null;
    bottomDelView.setOnClickListener(null);
    bottomDelView = null;
    bottomActionView.setOnClickListener(null);
    bottomActionView = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
