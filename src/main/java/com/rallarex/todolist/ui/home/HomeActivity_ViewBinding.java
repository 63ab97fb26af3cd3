/*
 * Binds HomeActivity's views in Butterknife style. The constructor finds the required title,
 * background images, refresh layout and voice view in source and assigns them to the activity's
 * fields. Four images (folder, task, listing and grid task) are each stored in a field here and
 * given a debouncing click listener that calls the same onViewClicked, which tells them apart by
 * view id. unbind nulls every field on the activity, detaches the four listeners and then defers
 * to the base unbind.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeActivity target;

  /**
   * These four hold the clickable views so that unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  public View folderView;

  public View taskView;

  public View listingView;

  public View gridTaskView;

  /**
   * Each lookup fails at bind time if its id is missing from source. The description string names
   * the field, and the method where one applies, so the failure says what was expected.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mHomeTitle = Utils.findRequiredViewAsType(source, R.id.home_titlelayout, "field 'mHomeTitle'", HomeTitleLayout.class);
    target.mImgBottomBg = Utils.findRequiredViewAsType(source, R.id.img_bottombg, "field 'mImgBottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_folder, "field 'folderIv' and method 'onViewClicked'");
    target.folderIv = Utils.castView(view, R.id.iv_folder, "field 'folderIv'", ImageView.class);
    folderView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so onViewClicked sees one call per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'taskIv' and method 'onViewClicked'");
    target.taskIv = Utils.castView(view, R.id.iv_task, "field 'taskIv'", ImageView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    view = Utils.findRequiredView(source, R.id.iv_listing, "field 'listingIv' and method 'onViewClicked'");
    target.listingIv = Utils.castView(view, R.id.iv_listing, "field 'listingIv'", ImageView.class);
    listingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gridtask, "field 'gridTaskLayout' and method 'onViewClicked'");
    target.gridTaskLayout = Utils.castView(view, R.id.iv_gridtask, "field 'gridTaskLayout'", ImageView.class);
    gridTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgBottom = Utils.findRequiredViewAsType(source, R.id.mImg_bom, "field 'mImgBottom'", ImageView.class);
  }

  /**
   * target is nulled before anything else, so a repeated unbind throws instead of running twice.
   * Detaching the four listeners stops the views from holding on to the activity, and super.unbind
   * runs last.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTitle = null;
    target.mImgBottomBg = null;
    target.folderIv = null;
    target.homeRefresh = null;
    target.taskIv = null;
    target.voiceInputView = null;
    target.listingIv = null;
    target.gridTaskLayout = null;
    target.mImgBottom = null;

    folderView.setOnClickListener(null);
    folderView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    listingView.setOnClickListener(null);
    listingView = null;
    gridTaskView.setOnClickListener(null);
    gridTaskView = null;

    super.unbind();
  }
}
