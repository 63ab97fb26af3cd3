/*
 * Binds the views of the task detail screen to a TaskDetailActivity with ButterKnife and routes
 * their clicks to it. The constructor first lets the base binding run, then looks up each view by
 * resource ID inside source, checks its type, and stores it in the activity's fields. Clickable
 * views get a DebouncingOnClickListener that forwards to target.onViewClicked, and are also kept
 * in this class's own view fields. unbind undoes this in a fixed order: activity fields are
 * nulled, then listeners are detached from the kept views, and the base binding is cleared last. A
 * second call to unbind throws.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;

/**
 * Extends the base activity binding, so both bindings share one construct and unbind cycle. The
 * base class handles the views it binds, and this class adds the task detail views.
 */
public class TaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity from construction until unbind, and unbind also uses it as its "still
   * bound" flag. The listeners do not read this field; they capture the constructor parameter of
   * the same name.
   */
  public TaskDetailActivity target;

  /**
   * Each view field in this class keeps a view that got a click listener, so that unbind can
   * remove the listener later. The activity may not hold the same view, or may lose it when its
   * fields are nulled.
   */
  public View viewLinearShowOneChild;

  public View viewTxtOneChildTitle;

  public View viewImgIsShowAllChild;

  public View viewNewTaskCheck;

  public View viewDetailListTv;

  /**
   * The only click view from a find-then-cast pair whose result is not stored in the activity, so
   * this field is the sole reference the binding keeps to it.
   */
  public View viewDelListingIv;

  public View viewDelTagIv;

  public View viewDetailDateTv;

  public View viewDelDateIv;

  public View viewDetailLocationTv;

  public View viewIvDelLocation;

  public View viewDetailAlarmTv;

  public View viewDelAlarmIv;

  public View viewTvRepeat;

  public View viewUploadFileTv;

  public View viewDelRepeatIv;

  public View viewTvOverRepeat;

  public View viewDelOverRepeatIv;

  public View viewTxtTomatoNum;

  public View viewImgTomatoNumDelete;

  public View viewTxtTomatoSecond;

  public View viewMapIv;

  public View viewAddChildTv;

  public View viewAddCalendarLayout;

  /**
   * Set from tag_area, which the constructor hands to the activity without a cast, so any View
   * subclass in the layout is accepted.
   */
  public View viewTagArea;

  /**
   * Holds the view with ID layout_del, not a left-hand view as the name might suggest; the
   * activity has no field for it.
   */
  public View viewLinearLeft;

  /**
   * Holds the view with ID layout_share; like viewLinearLeft, it exists only to carry the click
   * listener.
   */
  public View viewLinearRight;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners. Any required
   * ID missing from source, or a view of the wrong type, makes the ButterKnife helpers throw
   * before the constructor finishes.
   */
  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    // Runs first so that the base binding's views are in place before this class adds its own, and
    // so the base class can clear them in its own unbind.
    super(target, source);

    // Stored before any listener is attached. unbind later reads this field to find the activity,
    // and treats a null value as already unbound.
    this.target = target;

    // Scratch reference used between each findRequiredView and the matching castView, then copied
    // into the listener field for that view.
    View view;
    // Looked up only to check that the view exists and has the expected type.
    Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", RelativeLayout.class);
    // Clickable views follow one pattern. findRequiredView uses a description naming both the
    // field and the method, so a missing ID reports both. castView then checks the type, and the
    // view gets stored in the activity and in this class.
    view = Utils.findRequiredView(source, R.id.detail_group_showonechild, "field 'mLinearShowOneChild' and method 'onViewClicked'");
    target.mLinearShowOneChild = Utils.castView(view, R.id.detail_group_showonechild, "field 'mLinearShowOneChild'", LinearLayout.class);
    viewLinearShowOneChild = view;
    // Each listener in the constructor calls the same onViewClicked, so the activity must tell the
    // sources apart by v.getId(). For example, a tap on del_date_iv reaches doClick, which calls
    // target.onViewClicked(v) with v.getId() equal to R.id.del_date_iv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // call. They get no field here because there is no listener to remove.
    target.mImgonechiledcheck = Utils.findRequiredViewAsType(source, R.id.img_onechiledcheck, "field 'mImgonechiledcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle' and method 'onViewClicked'");
    target.mTxtonechiletitle = Utils.castView(view, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle'", TextView.class);
    viewTxtOneChildTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_img_isshowallchild, "field 'mImgIsshowAllChild' and method 'onViewClicked'");
    target.mImgIsshowAllChild = Utils.castView(view, R.id.detail_img_isshowallchild, "field 'mImgIsshowAllChild'", ImageView.class);
    viewImgIsShowAllChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to the project's own HomeTitleLayout type, so the view in the layout must be that
    // class or a subclass of it, or the cast check fails.
    target.taskDetailTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_title, "field 'taskDetailTitle'", HomeTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_task_check, "field 'newTaskCheck' and method 'onViewClicked'");
    target.newTaskCheck = Utils.castView(view, R.id.edit_task_check, "field 'newTaskCheck'", ImageView.class);
    viewNewTaskCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title and remark inputs are both ToMailEditText. They are bound by different IDs,
    // new_task_et and task_remark_et.
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.new_task_et, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.task_remark_et, "field 'taskRemarkEt'", ToMailEditText.class);
    target.detailChildRecycler = Utils.findRequiredViewAsType(source, R.id.detail_child_recycler, "field 'detailChildRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_list_tv, "field 'detailListTv' and method 'onViewClicked'");
    target.detailListTv = Utils.castView(view, R.id.detail_list_tv, "field 'detailListTv'", TextView.class);
    viewDetailListTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description still mentions 'delListingIv', so any error about this ID names that field,
    // even though the activity never receives it.
    view = Utils.findRequiredView(source, R.id.del_list_iv, "field 'delListingIv' and method 'onViewClicked'");
    // Cast only to check the view type; the result is not kept.
    Utils.castView(view, R.id.del_list_iv, "field 'delListingIv'", ImageView.class);
    viewDelListingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, tag, date, location, alarm, repeat and tomato rows each pair a plain icon, bound
    // as a field only, with a clickable text or delete view. Both views in a pair must be present
    // in the layout.
    target.detailListIv = Utils.findRequiredViewAsType(source, R.id.detail_list_iv, "field 'detailListIv'", ImageView.class);
    target.tagDetailTv = Utils.findRequiredViewAsType(source, R.id.tag_detail_tv, "field 'tagDetailTv'", TextView.class);
    target.detailTagIv = Utils.findRequiredViewAsType(source, R.id.detail_tag_iv, "field 'detailTagIv'", ImageView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", MyFlowLayout.class);
    // The tag row's delete icon is both stored in the activity and clickable, unlike the list
    // row's delete icon above.
    view = Utils.findRequiredView(source, R.id.del_tag_iv, "field 'delTagIv' and method 'onViewClicked'");
    target.delTagIv = Utils.castView(view, R.id.del_tag_iv, "field 'delTagIv'", ImageView.class);
    viewDelTagIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailDateIv = Utils.findRequiredViewAsType(source, R.id.detail_date_iv, "field 'detailDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_date_tv, "field 'detailDateTv' and method 'onViewClicked'");
    target.detailDateTv = Utils.castView(view, R.id.detail_date_tv, "field 'detailDateTv'", TextView.class);
    viewDetailDateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_date_iv, "field 'delDateIv' and method 'onViewClicked'");
    target.delDateIv = Utils.castView(view, R.id.del_date_iv, "field 'delDateIv'", ImageView.class);
    viewDelDateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_location_tv, "field 'detailLocationTv' and method 'onViewClicked'");
    target.detailLocationTv = Utils.castView(view, R.id.detail_location_tv, "field 'detailLocationTv'", TextView.class);
    viewDetailLocationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID del_location_iv is stored in the field ivDelLocation. The field names in this binding
    // do not always follow the ID names.
    view = Utils.findRequiredView(source, R.id.del_location_iv, "field 'ivDelLocation' and method 'onViewClicked'");
    target.ivDelLocation = Utils.castView(view, R.id.del_location_iv, "field 'ivDelLocation'", ImageView.class);
    viewIvDelLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailAlarmIv = Utils.findRequiredViewAsType(source, R.id.detail_alarm_iv, "field 'detailAlarmIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_alarm_tv, "field 'detailAlarmTv' and method 'onViewClicked'");
    target.detailAlarmTv = Utils.castView(view, R.id.detail_alarm_tv, "field 'detailAlarmTv'", TextView.class);
    viewDetailAlarmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_alarm_iv, "field 'delAlarmIv' and method 'onViewClicked'");
    target.delAlarmIv = Utils.castView(view, R.id.del_alarm_iv, "field 'delAlarmIv'", ImageView.class);
    viewDelAlarmIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named for its type, but the ID detail_task_layout decides which view it gets.
    // The view in the layout must be a NestedScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.detail_task_layout, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_repeat_tv, "field 'tvRepeat' and method 'onViewClicked'");
    target.tvRepeat = Utils.castView(view, R.id.detail_repeat_tv, "field 'tvRepeat'", TextView.class);
    viewTvRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    // The upload text is clickable, while the upload recycler bound later is only stored. Any taps
    // on its items are handled apart from this binding.
    view = Utils.findRequiredView(source, R.id.upload_file_tv, "field 'uploadFileTv' and method 'onViewClicked'");
    target.uploadFileTv = Utils.castView(view, R.id.upload_file_tv, "field 'uploadFileTv'", TextView.class);
    viewUploadFileTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_repeat_iv, "field 'delRepeatIv' and method 'onViewClicked'");
    target.delRepeatIv = Utils.castView(view, R.id.del_repeat_iv, "field 'delRepeatIv'", ImageView.class);
    viewDelRepeatIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOverRepeat = Utils.findRequiredViewAsType(source, R.id.iv_over_repeat, "field 'ivOverRepeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_over_repeat_tv, "field 'tvOverRepeat' and method 'onViewClicked'");
    target.tvOverRepeat = Utils.castView(view, R.id.detail_over_repeat_tv, "field 'tvOverRepeat'", TextView.class);
    viewTvOverRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The end-of-repeat row has its own clickable text and delete icon, separate from the repeat
    // row bound just above.
    view = Utils.findRequiredView(source, R.id.del_over_repeat_iv, "field 'delOverRepeatIv' and method 'onViewClicked'");
    target.delOverRepeatIv = Utils.castView(view, R.id.del_over_repeat_iv, "field 'delOverRepeatIv'", ImageView.class);
    viewDelOverRepeatIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgTomatoNum = Utils.findRequiredViewAsType(source, R.id.img_tomatoNum, "field 'mImgTomatoNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_tomatoNum, "field 'mTxtTomatoNum' and method 'onViewClicked'");
    target.mTxtTomatoNum = Utils.castView(view, R.id.txt_tomatoNum, "field 'mTxtTomatoNum'", TextView.class);
    viewTxtTomatoNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete icon sits between the two tomato rows in binding order. The order only affects
    // which missing ID is reported first.
    view = Utils.findRequiredView(source, R.id.img_tomato_delete, "field 'mImgTomatoNumDelete' and method 'onViewClicked'");
    target.mImgTomatoNumDelete = Utils.castView(view, R.id.img_tomato_delete, "field 'mImgTomatoNumDelete'", ImageView.class);
    viewImgTomatoNumDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgTomatoSecond = Utils.findRequiredViewAsType(source, R.id.img_tomatoSecond, "field 'mImgTomatoSecond'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_tomatoSecond, "field 'mTxtTomatoSecond' and method 'onViewClicked'");
    target.mTxtTomatoSecond = Utils.castView(view, R.id.txt_tomatoSecond, "field 'mTxtTomatoSecond'", TextView.class);
    viewTxtTomatoSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailUploadRecycler = Utils.findRequiredViewAsType(source, R.id.detail_upload_recycler, "field 'detailUploadRecycler'", RecyclerView.class);
    // The map icon is clickable and stored, so the activity can change how it looks as well as
    // react to taps on it.
    view = Utils.findRequiredView(source, R.id.map_iv, "field 'mapIv' and method 'onViewClicked'");
    target.mapIv = Utils.castView(view, R.id.map_iv, "field 'mapIv'", ImageView.class);
    viewMapIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addChildTaskIv = Utils.findRequiredViewAsType(source, R.id.add_child_task_iv, "field 'addChildTaskIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_add_child_tv, "field 'addChildTv' and method 'onViewClicked'");
    target.addChildTv = Utils.castView(view, R.id.detail_add_child_tv, "field 'addChildTv'", TextView.class);
    viewAddChildTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID is spelled add_calender_layout while the field is addCalendarLayout. A change to
    // either name must keep the layout XML and this line in step.
    view = Utils.findRequiredView(source, R.id.add_calender_layout, "field 'addCalendarLayout' and method 'onViewClicked'");
    target.addCalendarLayout = Utils.castView(view, R.id.add_calender_layout, "field 'addCalendarLayout'", LinearLayout.class);
    viewAddCalendarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No castView here, because the activity field takes a plain View. A layout change from one
    // View subclass to another therefore cannot break this binding.
    view = Utils.findRequiredView(source, R.id.tag_area, "field 'tagArea' and method 'onViewClicked'");
    target.tagArea = view;
    viewTagArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom bar container and the finish time text are stored only. Their children layout_del
    // and layout_share are bound next as click-only views.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'finishTimeTv'", TextView.class);
    // Click-only binding. The description names just the method, and it appears in the error text
    // if layout_del is missing.
    viewLinearLeft = Utils.findRequiredView(source, R.id.layout_del, "method 'onViewClicked'");
    viewLinearLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern as layout_del. Losing this ID from the layout fails construction
    // with a message that names only the method.
    viewLinearRight = Utils.findRequiredView(source, R.id.layout_share, "method 'onViewClicked'");
    viewLinearRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once, on an instance whose constructor finished. Calling it again finds
   * this.target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity after this.target is set to null.
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a call to unbind that re-enters or repeats fails the check
    // above instead of nulling fields twice.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity
    // stops holding views from this layout. Views the activity never received, such as
    // del_list_iv, have nothing to null here.
    target.mLinearShowOneChild = null;
    target.mImgonechiledcheck = null;
    target.mTxtonechiletitle = null;
    target.mImgIsshowAllChild = null;
    target.taskDetailTitle = null;
    target.newTaskCheck = null;
    target.newTaskEt = null;
    target.taskRemarkEt = null;
    target.detailChildRecycler = null;
    target.detailListTv = null;
    target.detailListIv = null;
    target.tagDetailTv = null;
    target.detailTagIv = null;
    target.tagLayout = null;
    target.delTagIv = null;
    target.detailDateIv = null;
    target.detailDateTv = null;
    target.delDateIv = null;
    target.ivLocation = null;
    target.detailLocationTv = null;
    target.ivDelLocation = null;
    target.detailAlarmIv = null;
    target.detailAlarmTv = null;
    target.delAlarmIv = null;
    target.nestedScrollView = null;
    target.ivRepeat = null;
    target.tvRepeat = null;
    target.ivUpload = null;
    target.uploadFileTv = null;
    target.delRepeatIv = null;
    target.ivOverRepeat = null;
    target.tvOverRepeat = null;
    target.delOverRepeatIv = null;
    target.mImgTomatoNum = null;
    target.mTxtTomatoNum = null;
    target.mImgTomatoNumDelete = null;
    target.mImgTomatoSecond = null;
    target.mTxtTomatoSecond = null;
    target.detailUploadRecycler = null;
    target.mapIv = null;
    target.addChildTaskIv = null;
    target.addChildTv = null;
    target.addCalendarLayout = null;
    target.tagArea = null;
    target.layoutBottom = null;
    target.finishTimeTv = null;

    // Each listener captures the activity, so detaching it stops these views from keeping the
    // activity alive. Removing listeners also stops stray clicks from reaching onViewClicked after
    // unbind.
    viewLinearShowOneChild.setOnClickListener(null);
    viewLinearShowOneChild = null;
    viewTxtOneChildTitle.setOnClickListener(null);
    viewTxtOneChildTitle = null;
    viewImgIsShowAllChild.setOnClickListener(null);
    viewImgIsShowAllChild = null;
    viewNewTaskCheck.setOnClickListener(null);
    viewNewTaskCheck = null;
    viewDetailListTv.setOnClickListener(null);
    viewDetailListTv = null;
    viewDelListingIv.setOnClickListener(null);
    viewDelListingIv = null;
    viewDelTagIv.setOnClickListener(null);
    viewDelTagIv = null;
    viewDetailDateTv.setOnClickListener(null);
    viewDetailDateTv = null;
    viewDelDateIv.setOnClickListener(null);
    viewDelDateIv = null;
    viewDetailLocationTv.setOnClickListener(null);
    viewDetailLocationTv = null;
    viewIvDelLocation.setOnClickListener(null);
    viewIvDelLocation = null;
    viewDetailAlarmTv.setOnClickListener(null);
    viewDetailAlarmTv = null;
    viewDelAlarmIv.setOnClickListener(null);
    viewDelAlarmIv = null;
    viewTvRepeat.setOnClickListener(null);
    viewTvRepeat = null;
    viewUploadFileTv.setOnClickListener(null);
    viewUploadFileTv = null;
    viewDelRepeatIv.setOnClickListener(null);
    viewDelRepeatIv = null;
    viewTvOverRepeat.setOnClickListener(null);
    viewTvOverRepeat = null;
    viewDelOverRepeatIv.setOnClickListener(null);
    viewDelOverRepeatIv = null;
    viewTxtTomatoNum.setOnClickListener(null);
    viewTxtTomatoNum = null;
    viewImgTomatoNumDelete.setOnClickListener(null);
    viewImgTomatoNumDelete = null;
    viewTxtTomatoSecond.setOnClickListener(null);
    viewTxtTomatoSecond = null;
    viewMapIv.setOnClickListener(null);
    viewMapIv = null;
    viewAddChildTv.setOnClickListener(null);
    viewAddChildTv = null;
    viewAddCalendarLayout.setOnClickListener(null);
    viewAddCalendarLayout = null;
    // The tag area and the two click-only views are cleared the same way, through this class's own
    // fields, since the activity holds no field for layout_del or layout_share.
    viewTagArea.setOnClickListener(null);
    viewTagArea = null;
    viewLinearLeft.setOnClickListener(null);
    viewLinearLeft = null;
    viewLinearRight.setOnClickListener(null);
    viewLinearRight = null;

    // Runs last, mirroring construction where the base class bound first. That way the base
    // binding is only released once this class no longer uses the activity.
    super.unbind();
  }
}
