/*
 * Connects a WithPermissionNewTaskActivity to its layout. The constructor looks up each required
 * view by id in source, stores typed references in the activity's fields, and gives click targets
 * a debouncing listener that forwards to the activity's single onViewClicked(View) method. Views
 * are bound in three ways: field only (such as titleLayout or the plain icons), field plus
 * listener, and listener only (the ll_* rows, add_child_task, select_upload_file,
 * selected_group_layout). Views in the last two groups are also kept in this object's View fields.
 * unbind may be called once; it clears the activity fields, then the listeners, then the base
 * class's bindings.
 */
package com.rallarex.todolist.ui.home.create;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.NewTitleLayout;
import com.rallarex.todolist.widget.ToMailEditText;

public class WithPermissionNewTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null; a null value marks the bindings as already cleared.
   */
  public WithPermissionNewTaskActivity target;

  /**
   * The 22 View fields below each keep one view that received a click listener, so unbind can
   * detach it. A field name does not always follow its id; for example, groupRowView holds
   * add_child_task and groupTrailingView holds select_upload_file.
   */
  public View taskCheckView;

  public View delDateView;

  public View delAlarmView;

  public View delRepeatView;

  public View delOverRepeatView;

  public View delTagView;

  public View selectLocationView;

  public View delLocationView;

  public View addOverRepeatView;

  public View selectDateView;

  public View selectAlarmView;

  public View selectRepeatView;

  public View selectOverRepeatView;

  public View tagLayoutView;

  public View addTagView;

  public View addDateView;

  public View addAlarmView;

  public View addRepeatView;

  public View addLocationView;

  public View groupRowView;

  public View groupTrailingView;

  public View selectGroupView;

  @UiThread
  public WithPermissionNewTaskActivity_ViewBinding(final WithPermissionNewTaskActivity target,
      View source) {
    // The base class binds its own views before any field of the activity is assigned here.
    super(target, source);

    this.target = target;

    View view;
    // Field-only bindings: findRequiredViewAsType throws IllegalStateException when the id is
    // absent or the view is not of the requested class, so removing or retyping one of these views
    // in the layout fails at bind time.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", NewTitleLayout.class);
    target.createNewScroll = Utils.findRequiredViewAsType(source, R.id.createnew_scroll, "field 'createNewScroll'", NestedScrollView.class);
    target.shotView = Utils.findRequiredViewAsType(source, R.id.cl_new_task, "field 'shotView'", ConstraintLayout.class);
    target.showShotIv = Utils.findRequiredViewAsType(source, R.id.img_shot, "field 'showShotIv'", ImageView.class);
    // The check box is fetched as a plain View and then cast, so one instance serves as both the
    // field and the listener's view.
    view = Utils.findRequiredView(source, R.id.task_check_box, "field 'newTaskCheck' and method 'onViewClicked'");
    target.newTaskCheck = Utils.castView(view, R.id.task_check_box, "field 'newTaskCheck'", CheckBox.class);
    taskCheckView = view;
    // For a CheckBox, the click toggles the checked state before the listener runs, so
    // onViewClicked sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same onViewClicked, so the activity has to
        // tell sources apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.el_new_task, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.et_task_remark, "field 'taskRemarkEt'", ToMailEditText.class);
    // The iv_del_* image views follow the same field-plus-listener pattern; the third argument
    // only names the binding in the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_del_date, "field 'delDateIv' and method 'onViewClicked'");
    target.delDateIv = Utils.castView(view, R.id.iv_del_date, "field 'delDateIv'", ImageView.class);
    delDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_alarm, "field 'delAlarmIv' and method 'onViewClicked'");
    target.delAlarmIv = Utils.castView(view, R.id.iv_del_alarm, "field 'delAlarmIv'", ImageView.class);
    delAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_repeat, "field 'delRepeatIv' and method 'onViewClicked'");
    target.delRepeatIv = Utils.castView(view, R.id.iv_del_repeat, "field 'delRepeatIv'", ImageView.class);
    delRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_over_repeat, "field 'delOverRepeatIv' and method 'onViewClicked'");
    target.delOverRepeatIv = Utils.castView(view, R.id.iv_del_over_repeat, "field 'delOverRepeatIv'", ImageView.class);
    delOverRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_tag, "field 'delTagIv' and method 'onViewClicked'");
    target.delTagIv = Utils.castView(view, R.id.iv_del_tag, "field 'delTagIv'", ImageView.class);
    delTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_select_location is a TextView target among image views; castView throws if the layout
    // gives it another type.
    view = Utils.findRequiredView(source, R.id.tv_select_location, "field 'tvSelectLocation' and method 'onViewClicked'");
    target.tvSelectLocation = Utils.castView(view, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_location, "field 'ivDelLocation' and method 'onViewClicked'");
    target.ivDelLocation = Utils.castView(view, R.id.iv_del_location, "field 'ivDelLocation'", ImageView.class);
    delLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id iv_add_overrepeat has no underscore between over and repeat, unlike
    // iv_del_over_repeat and tv_select_over_repeat; the lookup needs this exact spelling.
    view = Utils.findRequiredView(source, R.id.iv_add_overrepeat, "field 'ivAddOverRepeat' and method 'onViewClicked'");
    target.ivAddOverRepeat = Utils.castView(view, R.id.iv_add_overrepeat, "field 'ivAddOverRepeat'", ImageView.class);
    addOverRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four tv_select_* text views (date, alarm, repeat, over repeat) are both activity fields
    // and click targets.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'selectDateTv' and method 'onViewClicked'");
    target.selectDateTv = Utils.castView(view, R.id.tv_select_date, "field 'selectDateTv'", TextView.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_alarm, "field 'selectAlarmTv' and method 'onViewClicked'");
    target.selectAlarmTv = Utils.castView(view, R.id.tv_select_alarm, "field 'selectAlarmTv'", TextView.class);
    selectAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_repeat, "field 'selectRepeatTv' and method 'onViewClicked'");
    target.selectRepeatTv = Utils.castView(view, R.id.tv_select_repeat, "field 'selectRepeatTv'", TextView.class);
    selectRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_over_repeat, "field 'selectOverRepeatTv' and method 'onViewClicked'");
    target.selectOverRepeatTv = Utils.castView(view, R.id.tv_select_over_repeat, "field 'selectOverRepeatTv'", TextView.class);
    selectOverRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // For both RecyclerViews only the reference is stored; no click listener is set here.
    target.childTaskRecycler = Utils.findRequiredViewAsType(source, R.id.child_task_recycler, "field 'childTaskRecycler'", RecyclerView.class);
    target.taskUploadFileRecycler = Utils.findRequiredViewAsType(source, R.id.task_upload_file_recycler, "field 'taskUploadFileRecycler'", RecyclerView.class);
    // task_tag_layout is cast to MyFlowLayout, and its listener sits on the whole layout, so a tap
    // that no child consumes reaches onViewClicked with this layout's id.
    view = Utils.findRequiredView(source, R.id.task_tag_layout, "field 'taskTagLayout' and method 'onViewClicked'");
    target.taskTagLayout = Utils.castView(view, R.id.task_tag_layout, "field 'taskTagLayout'", MyFlowLayout.class);
    tagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From selected_icon_iv through iv_location only references are stored; these views get no
    // listener, and unbind only nulls them.
    target.selectedGroupIv = Utils.findRequiredViewAsType(source, R.id.selected_icon_iv, "field 'selectedGroupIv'", ImageView.class);
    target.selectedGroupTv = Utils.findRequiredViewAsType(source, R.id.selected_name_tv, "field 'selectedGroupTv'", TextView.class);
    // maskView is kept as a plain View, so view_mask may be any view type.
    target.maskView = Utils.findRequiredView(source, R.id.view_mask, "field 'maskView'");
    target.shotVisibleBg = Utils.findRequiredViewAsType(source, R.id.iv_shot_bg, "field 'shotVisibleBg'", ConstraintLayout.class);
    target.editorArea = Utils.findRequiredViewAsType(source, R.id.editor_area, "field 'editorArea'", LinearLayout.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.ivNoticeTime = Utils.findRequiredViewAsType(source, R.id.iv_notice_time, "field 'ivNoticeTime'", ImageView.class);
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
    target.ivOverRepeat = Utils.findRequiredViewAsType(source, R.id.iv_over_repeat, "field 'ivOverRepeat'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "field 'ivAddTag' and method 'onViewClicked'");
    target.ivAddTag = Utils.castView(view, R.id.iv_add_tag, "field 'ivAddTag'", ImageView.class);
    addTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_date, ll_alarm, ll_repeat and ll_location are listener-only: the activity has no field
    // for them, and this class's View fields are their only references.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    addDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm, "method 'onViewClicked'");
    addAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onViewClicked'");
    addRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    addLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_child_task, "method 'onViewClicked'");
    groupRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_upload_file, "method 'onViewClicked'");
    groupTrailingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If any lookup in this constructor throws, construction stops there, and the fields and
    // listeners set before it stay in place.
    view = Utils.findRequiredView(source, R.id.selected_group_layout, "method 'onViewClicked'");
    selectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithPermissionNewTaskActivity target = this.target;
    // A second call throws; clearing this.target first marks the bindings as released before
    // anything else is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 33 activity view fields in constructor order, releasing the activity's references
    // to the layout's views.
    target.titleLayout = null;
    target.createNewScroll = null;
    target.shotView = null;
    target.showShotIv = null;
    target.newTaskCheck = null;
    target.newTaskEt = null;
    target.taskRemarkEt = null;
    target.delDateIv = null;
    target.delAlarmIv = null;
    target.delRepeatIv = null;
    target.delOverRepeatIv = null;
    target.delTagIv = null;
    target.tvSelectLocation = null;
    target.ivDelLocation = null;
    target.ivAddOverRepeat = null;
    target.selectDateTv = null;
    target.selectAlarmTv = null;
    target.selectRepeatTv = null;
    target.selectOverRepeatTv = null;
    target.childTaskRecycler = null;
    target.taskUploadFileRecycler = null;
    target.taskTagLayout = null;
    target.selectedGroupIv = null;
    target.selectedGroupTv = null;
    target.maskView = null;
    target.shotVisibleBg = null;
    target.editorArea = null;
    target.ivDate = null;
    target.ivNoticeTime = null;
    target.ivRepeat = null;
    target.ivOverRepeat = null;
    target.ivLocation = null;
    target.ivAddTag = null;

    // Each listener captures target, so it is removed before the field is dropped; a view that
    // outlives the activity then no longer reaches it.
    taskCheckView.setOnClickListener(null);
    taskCheckView = null;
    delDateView.setOnClickListener(null);
    delDateView = null;
    delAlarmView.setOnClickListener(null);
    delAlarmView = null;
    delRepeatView.setOnClickListener(null);
    delRepeatView = null;
    delOverRepeatView.setOnClickListener(null);
    delOverRepeatView = null;
    delTagView.setOnClickListener(null);
    delTagView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
    delLocationView.setOnClickListener(null);
    delLocationView = null;
    addOverRepeatView.setOnClickListener(null);
    addOverRepeatView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    selectAlarmView.setOnClickListener(null);
    selectAlarmView = null;
    selectRepeatView.setOnClickListener(null);
    selectRepeatView = null;
    selectOverRepeatView.setOnClickListener(null);
    selectOverRepeatView = null;
    tagLayoutView.setOnClickListener(null);
    tagLayoutView = null;
    addTagView.setOnClickListener(null);
    addTagView = null;
    addDateView.setOnClickListener(null);
    addDateView = null;
    addAlarmView.setOnClickListener(null);
    addAlarmView = null;
    addRepeatView.setOnClickListener(null);
    addRepeatView = null;
    addLocationView.setOnClickListener(null);
    addLocationView = null;
    groupRowView.setOnClickListener(null);
    groupRowView = null;
    groupTrailingView.setOnClickListener(null);
    groupTrailingView = null;
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;

    // The base bindings are released last, after every binding of this class.
    super.unbind();
  }
}
