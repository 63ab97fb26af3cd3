/*
 * Connects SharePosterActivity's fields to views found by id in the source view, and routes clicks
 * on the two section delete icons, the capture button and the reset button to the activity's
 * onClick through DebouncingOnClickListener. The four View fields keep the click sources so unbind
 * can detach their listeners; unbind clears every bound field and fails if called a second time.
 */
package com.rallarex.todolist.ui.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharePosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  public SharePosterActivity target;

  /**
   * Each of these four view fields is kept only so unbind can remove the click listener it was
   * given.
   */
  public View deleteRikeView;

  public View deleteFocusView;

  public View captureView;

  public View resetView;

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNScrollView = Utils.findRequiredViewAsType(source, R.id.n_scroll_view, "field 'mNScrollView'", NestedScrollView.class);
    View view;
    // The delete icons serve both as bound fields and as click sources, so they are found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.img_delete_rike, "field 'mImgDeleteRike' and method 'onClick'");
    target.mImgDeleteRike = Utils.castView(view, R.id.img_delete_rike, "field 'mImgDeleteRike'", ImageView.class);
    deleteRikeView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap on capture or delete runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_focus, "field 'mImgDeleteFocus' and method 'onClick'");
    target.mImgDeleteFocus = Utils.castView(view, R.id.img_delete_focus, "field 'mImgDeleteFocus'", ImageView.class);
    deleteFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtDataUpdateTime = Utils.findRequiredViewAsType(source, R.id.txt_data_update_time, "field 'mTxtDataUpdateTime'", TextView.class);
    target.mTxtTodyCNum = Utils.findRequiredViewAsType(source, R.id.txt_toy_c_num, "field 'mTxtTodyCNum'", TextView.class);
    target.mTxtTodyTNum = Utils.findRequiredViewAsType(source, R.id.txt_toy_t_num, "field 'mTxtTodyTNum'", TextView.class);
    target.mTxt7dyCNum = Utils.findRequiredViewAsType(source, R.id.txt_7dy_c_num, "field 'mTxt7dyCNum'", TextView.class);
    target.mTxt7dyTNum = Utils.findRequiredViewAsType(source, R.id.txt_7dy_t_num, "field 'mTxt7dyTNum'", TextView.class);
    target.mRecyclerWeek = Utils.findRequiredViewAsType(source, R.id.recycler_week, "field 'mRecyclerWeek'", RecyclerView.class);
    target.mTxtCtTitle = Utils.findRequiredViewAsType(source, R.id.txt_ct_title, "field 'mTxtCtTitle'", TextView.class);
    target.mTxtCtDay = Utils.findRequiredViewAsType(source, R.id.txt_ct_day, "field 'mTxtCtDay'", TextView.class);
    target.mTxtCtWeek = Utils.findRequiredViewAsType(source, R.id.txt_ct_week, "field 'mTxtCtWeek'", TextView.class);
    target.mTxtCtDate = Utils.findRequiredViewAsType(source, R.id.txt_ct_date, "field 'mTxtCtDate'", TextView.class);
    target.mRecycler1CT = Utils.findRequiredViewAsType(source, R.id.recycler_1_ct, "field 'mRecycler1CT'", RecyclerView.class);
    target.mRecyclerFocusWeek = Utils.findRequiredViewAsType(source, R.id.recycler_focus_week, "field 'mRecyclerFocusWeek'", RecyclerView.class);
    target.mRecyclerFocus = Utils.findRequiredViewAsType(source, R.id.recycler_focus, "field 'mRecyclerFocus'", RecyclerView.class);
    target.mGroupRike = Utils.findRequiredViewAsType(source, R.id.group_rike, "field 'mGroupRike'", Group.class);
    target.mGroupFocus = Utils.findRequiredViewAsType(source, R.id.group_focus, "field 'mGroupFocus'", Group.class);
    // Capture and reset have no field in the activity; only their listeners are wired and their
    // views kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_capture, "method 'onClick'");
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNScrollView = null;
    target.mImgDeleteRike = null;
    target.mImgDeleteFocus = null;
    target.mTxtUserName = null;
    target.mTxtDataUpdateTime = null;
    target.mTxtTodyCNum = null;
    target.mTxtTodyTNum = null;
    target.mTxt7dyCNum = null;
    target.mTxt7dyTNum = null;
    target.mRecyclerWeek = null;
    target.mTxtCtTitle = null;
    target.mTxtCtDay = null;
    target.mTxtCtWeek = null;
    target.mTxtCtDate = null;
    target.mRecycler1CT = null;
    target.mRecyclerFocusWeek = null;
    target.mRecyclerFocus = null;
    target.mGroupRike = null;
    target.mGroupFocus = null;

    deleteRikeView.setOnClickListener(null);
    deleteRikeView = null;
    deleteFocusView.setOnClickListener(null);
    deleteFocusView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    super.unbind();
  }
}
