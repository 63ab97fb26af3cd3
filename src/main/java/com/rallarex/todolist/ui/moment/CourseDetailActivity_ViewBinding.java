/*
 * Wires the course-detail layout into the activity's view fields and routes clicks on three of
 * those views to the activity's single onClick handler. The constructor looks up each required
 * view by id, failing with a descriptive message if one is missing or has the wrong type. It also
 * keeps its own references to the three clickable views. unbind is valid once after construction:
 * it nulls the activity's view fields, detaches the click listeners through the saved references,
 * and then lets the base binding release its own state.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CourseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null here is what marks the binding as already cleared.
   */
  public CourseDetailActivity target;

  /**
   * Saved apart from the activity's mImgBack field so unbind can detach the listener without going
   * through the activity.
   */
  public View imgBackView;

  public View imgShareView;

  public View txtGoBuyView;

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity activity, View source) {
    // The base binding is set up first, so its fields are bound before this subclass's own
    // lookups.
    super(activity, source);

    target = activity;

    activity.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    View view;
    // The untyped lookup is used here because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    activity.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // All three clickable views forward to the same activity.onClick, which must tell them apart
    // by the clicked view's id. The debouncing wrapper ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
    activity.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mImgTopHead = Utils.findRequiredViewAsType(source, R.id.img_top_head, "field 'mImgTopHead'", ImageView.class);
    activity.mImgBottomHead = Utils.findRequiredViewAsType(source, R.id.img_bottom_head, "field 'mImgBottomHead'", ImageView.class);
    activity.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    activity.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'mTxtSubTitle'", TextView.class);
    activity.mTxtTitleBottom = Utils.findRequiredViewAsType(source, R.id.txt_title_bottom, "field 'mTxtTitleBottom'", TextView.class);
    activity.mTxtSubTitleBottom = Utils.findRequiredViewAsType(source, R.id.txt_sub_title_bottom, "field 'mTxtSubTitleBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_go_buy, "field 'mTxtGoBuy' and method 'onClick'");
    activity.mTxtGoBuy = Utils.castView(view, R.id.txt_go_buy, "field 'mTxtGoBuy'", TextView.class);
    txtGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    activity.mLinearTB = Utils.findRequiredViewAsType(source, R.id.linear_tb, "field 'mLinearTB'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind call fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mImgTopHead = null;
    target.mImgBottomHead = null;
    target.mTxtTitle = null;
    target.mTxtSubTitle = null;
    target.mTxtTitleBottom = null;
    target.mTxtSubTitleBottom = null;
    target.mTxtGoBuy = null;
    target.mRecycler = null;
    target.mLinearTB = null;

    // Listeners are removed through the saved references, so the views stop holding a callback
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    txtGoBuyView.setOnClickListener(null);
    txtGoBuyView = null;

    // The base unbind runs last, after this subclass's fields and listeners are cleared.
    super.unbind();
  }
}
