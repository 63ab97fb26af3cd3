/*
 * Connects PdfDownActivity's layout to its fields and its click handler. The constructor looks up
 * each required view by id and assigns it to the matching field, then attaches debouncing click
 * listeners to the share and back views that forward to onClick. unbind reverses this by nulling
 * the fields and detaching both listeners, and it throws if called a second time.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class PdfDownActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PdfDownActivity target;

  public View viewImgShare;

  public View viewBack;

  @UiThread
  public PdfDownActivity_ViewBinding(PdfDownActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", LinearLayout.class);
    View view;
    // One lookup serves both the mImgShare field and its click handler. The view is also kept in
    // viewImgShare so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLinearLoading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'mLinearLoading'", LinearLayout.class);
    target.mTxtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'mTxtLoading'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mTxtNum'", TextView.class);
    // The back view is not a field of the activity; it is kept here only so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PdfDownActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's download callbacks null-check mRecycler and mProgressBar, and those checks
    // depend on these assignments.
    target.mTopGroup = null;
    target.mImgShare = null;
    target.mRecycler = null;
    target.mLinearLoading = null;
    target.mTxtLoading = null;
    target.mProgressBar = null;
    target.mTxtNum = null;

    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
