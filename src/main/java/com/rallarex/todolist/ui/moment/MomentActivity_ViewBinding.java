/*
 * Connects the moment screen's layout to MomentActivity. The constructor looks up fourteen views
 * by id into the activity's fields. It also attaches a debounced click listener to seven views,
 * each forwarding to the activity's one onClick method. Two of the clickable views, my_course and
 * close, have no field on the activity and are referenced only by this binding. unbind is valid
 * once: it nulls the activity's fields, detaches all seven listeners through the saved references,
 * and then calls the base unbind.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CircularProgressView;
import com.rallarex.todolist.widget.alivideo.DragPlayView;

public class MomentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; nulling it is what makes a second unbind fail.
   */
  public MomentActivity target;

  /**
   * Saved references to the clickable views let unbind remove listeners without going through the
   * activity; for my_course and close they are the only references.
   */
  public View imgPlayStartView;

  public View imgPlayIconView;

  public View txtPlayTitleView;

  public View txtPlaySubTitleView;

  public View progressView;

  public View myCourseView;

  public View closeView;

  @UiThread
  public MomentActivity_ViewBinding(final MomentActivity activity, View source) {
    // The base binding runs before any of this screen's own lookups.
    super(activity, source);

    target = activity;

    activity.mImgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'mImgTopBg'", ImageView.class);
    activity.mImgShadowTop = Utils.findRequiredViewAsType(source, R.id.img_shadow_top, "field 'mImgShadowTop'", ImageView.class);
    View view;
    // The message names both the field and the method, so a missing view is reported together with
    // what needed it.
    view = Utils.findRequiredView(source, R.id.img_play_start, "field 'mImgPlayStart' and method 'onClick'");
    activity.mImgPlayStart = Utils.castView(view, R.id.img_play_start, "field 'mImgPlayStart'", ImageView.class);
    imgPlayStartView = view;
    // The activity's switch on view id decides what each click does; this listener only forwards
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_icon, "field 'mImgPlayIcon' and method 'onClick'");
    activity.mImgPlayIcon = Utils.castView(view, R.id.img_play_icon, "field 'mImgPlayIcon'", ImageView.class);
    imgPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mTxtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'mTxtTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_play_title, "field 'mTxtPlayTitle' and method 'onClick'");
    activity.mTxtPlayTitle = Utils.castView(view, R.id.txt_play_title, "field 'mTxtPlayTitle'", TextView.class);
    txtPlayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_play_sub_title, "field 'mTxtPlaySubTitle' and method 'onClick'");
    activity.mTxtPlaySubTitle = Utils.castView(view, R.id.txt_play_sub_title, "field 'mTxtPlaySubTitle'", TextView.class);
    txtPlaySubTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // progress shares the play/pause case with img_play_start in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.progress, "field 'mProgress' and method 'onClick'");
    activity.mProgress = Utils.castView(view, R.id.progress, "field 'mProgress'", CircularProgressView.class);
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.mRgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'mRgTop'", RadioGroup.class);
    activity.mRbTimeSchool = Utils.findRequiredViewAsType(source, R.id.rb_time_school, "field 'mRbTimeSchool'", RadioButton.class);
    activity.mRbTimeEmplate = Utils.findRequiredViewAsType(source, R.id.rb_time_emplate, "field 'mRbTimeEmplate'", RadioButton.class);
    activity.mGroupPlayBottom = Utils.findRequiredViewAsType(source, R.id.group_play_bottom, "field 'mGroupPlayBottom'", ConstraintLayout.class);
    activity.mDragPlay = Utils.findRequiredViewAsType(source, R.id.drag_play, "field 'mDragPlay'", DragPlayView.class);
    // Only the method is named because my_course has no field; its click opens MyCourseActivity.
    view = Utils.findRequiredView(source, R.id.my_course, "method 'onClick'");
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // close also has no field; its click posts progress, releases the player and hides the bottom
    // bar.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MomentActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTopBg = null;
    target.mImgShadowTop = null;
    target.mImgPlayStart = null;
    target.mImgPlayIcon = null;
    target.mTxtTop = null;
    target.mTxtPlayTitle = null;
    target.mTxtPlaySubTitle = null;
    target.mRecycler = null;
    target.mProgress = null;
    target.mRgTop = null;
    target.mRbTimeSchool = null;
    target.mRbTimeEmplate = null;
    target.mGroupPlayBottom = null;
    target.mDragPlay = null;

    // Each saved view has its listener detached and its reference dropped, so the binding holds
    // neither the views nor a callback into the activity.
    imgPlayStartView.setOnClickListener(null);
    imgPlayStartView = null;
    imgPlayIconView.setOnClickListener(null);
    imgPlayIconView = null;
    txtPlayTitleView.setOnClickListener(null);
    txtPlayTitleView = null;
    txtPlaySubTitleView.setOnClickListener(null);
    txtPlaySubTitleView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base unbind runs last, after this screen's fields and listeners are cleared.
    super.unbind();
  }
}
