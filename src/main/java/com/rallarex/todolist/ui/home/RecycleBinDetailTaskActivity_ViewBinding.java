/*
 * Connects RecycleBinDetailTaskActivity's fields to the views of its task-detail layout and routes
 * taps on tv_recover and tv_completely_delete to its onViewClicked. The constructor assigns the
 * view fields and keeps the two clickable views itself, without assigning them to activity fields.
 * unbind nulls those fields, detaches both listeners and may run only once. Unlike the list
 * screen's binding, the clicks here go to text views rather than to their enclosing layouts.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;

public class RecycleBinDetailTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public RecycleBinDetailTaskActivity target;

  public View viewRecover;

  public View viewCompletelyDelete;

  @UiThread
  public RecycleBinDetailTaskActivity_ViewBinding(final RecycleBinDetailTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.detail_group_showonechild, "field 'mLinearShowOneChild'", LinearLayout.class);
        Utils.findRequiredViewAsType(source,R.id.mImgonechiledcheck,"field 'mImgonechiledcheck'",ImageView.class);
        Utils.findRequiredViewAsType(source,R.id.mTxtonechiletitle,"field 'mTxtonechiletitle'",TextView.class);
    // Each required lookup throws if its id is absent or its view has another class, naming the
    // quoted field. Changing an id or view type in the layout therefore means changing the
    // matching line here and the field's type in the activity.
    target.mImgIsshowAllChild = Utils.findRequiredViewAsType(source, R.id.detail_img_isshowallchild, "field 'mImgIsshowAllChild'", ImageButton.class);
    target.taskDetailTitle = Utils.findRequiredViewAsType(source, R.id.task_detail_title, "field 'taskDetailTitle'", HomeTitleLayout.class);
    target.newTaskCheck = Utils.findRequiredViewAsType(source, R.id.edit_task_check, "field 'newTaskCheck'", ImageView.class);
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.new_task_et, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.task_remark_et, "field 'taskRemarkEt'", ToMailEditText.class);
    target.childRecycler = Utils.findRequiredViewAsType(source, R.id.detail_child_recycler, "field 'childRecycler'", RecyclerView.class);
    target.addChildTv = Utils.findRequiredViewAsType(source, R.id.detail_add_child_tv, "field 'addChildTv'", TextView.class);
    // The add-child and add-file targets are constraint Group views, so their field types must
    // stay Group.
    target.groupAddChild = Utils.findRequiredViewAsType(source, R.id.group_add_child, "field 'groupAddChild'", Group.class);
    target.groupAddFile = Utils.findRequiredViewAsType(source, R.id.group_add_file, "field 'groupAddFile'", Group.class);
    target.detailListTv = Utils.findRequiredViewAsType(source, R.id.detail_list_tv, "field 'detailListTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.del_list_iv, "field 'delListingIv'", ImageView.class);
    target.detailListIv = Utils.findRequiredViewAsType(source, R.id.detail_list_icon_iv, "field 'detailListIv'", ImageView.class);
    // The tag row binds its text, icon, bottom divider, flow layout of tags and delete icon; the
    // divider is fetched with findRequiredView and kept as a plain View.
    target.tagDetailTv = Utils.findRequiredViewAsType(source, R.id.detail_tag_default_tv, "field 'tagDetailTv'", TextView.class);
    target.detailTagIv = Utils.findRequiredViewAsType(source, R.id.detail_tag_iv, "field 'detailTagIv'", ImageView.class);
    target.lineTagBottom = Utils.findRequiredView(source, R.id.detail_line2, "field 'lineTagBottom'");
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.detail_tag_layout, "field 'tagLayout'", MyFlowLayout.class);
    target.delTagIv = Utils.findRequiredViewAsType(source, R.id.del_tag_iv, "field 'delTagIv'", ImageView.class);
    // The date, alarm, repeat, end-of-repeat and location rows each bind an icon, a text and a
    // delete icon. The alarm row's icon and delete icon are bound further down, after the location
    // row.
    target.detailDateIv = Utils.findRequiredViewAsType(source, R.id.add_date_iv, "field 'detailDateIv'", ImageView.class);
    target.detailDateTv = Utils.findRequiredViewAsType(source, R.id.detail_date_tv, "field 'detailDateTv'", TextView.class);
    target.delDateIv = Utils.findRequiredViewAsType(source, R.id.del_date_iv, "field 'delDateIv'", ImageView.class);
    target.detailAlarmTv = Utils.findRequiredViewAsType(source, R.id.detail_alarm_tv, "field 'detailAlarmTv'", TextView.class);
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.detail_repeat_tv, "field 'tvRepeat'", TextView.class);
    target.delRepeatIv = Utils.findRequiredViewAsType(source, R.id.del_repeat_iv, "field 'delRepeatIv'", ImageView.class);
    target.ivOverRepeat = Utils.findRequiredViewAsType(source, R.id.iv_over_repeat, "field 'ivOverRepeat'", ImageView.class);
    target.tvOverRepeat = Utils.findRequiredViewAsType(source, R.id.detail_over_repeat_tv, "field 'tvOverRepeat'", TextView.class);
    target.delOverRepeatIv = Utils.findRequiredViewAsType(source, R.id.del_over_repeat_iv, "field 'delOverRepeatIv'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.detail_location_iv, "field 'ivLocation'", ImageView.class);
    target.detailLocationTv = Utils.findRequiredViewAsType(source, R.id.detail_location_tv, "field 'detailLocationTv'", TextView.class);
    target.ivDelLocation = Utils.findRequiredViewAsType(source, R.id.del_location_iv, "field 'ivDelLocation'", ImageView.class);
    target.detailAlarmIv = Utils.findRequiredViewAsType(source, R.id.add_alarm_iv, "field 'detailAlarmIv'", ImageView.class);
    target.delAlarmIv = Utils.findRequiredViewAsType(source, R.id.del_alarm_iv, "field 'delAlarmIv'", ImageView.class);
    // Upload list, map image, upload text and finish-time text, in that order.
    target.detailUploadRecycler = Utils.findRequiredViewAsType(source, R.id.detail_upload_recycler, "field 'detailUploadRecycler'", RecyclerView.class);
    target.mapIv = Utils.findRequiredViewAsType(source, R.id.map_iv, "field 'mapIv'", ImageView.class);
    target.uploadFileTv = Utils.findRequiredViewAsType(source, R.id.upload_file_tv, "field 'uploadFileTv'", TextView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finish_time_tv, "field 'finishTimeTv'", TextView.class);
    // Only this binding keeps tv_recover, so unbind can remove its listener. The click is
    // debounced, so rapid repeat taps are dropped.
    viewRecover = Utils.findRequiredView(source, R.id.tv_recover, "method 'onViewClicked'");
    viewRecover.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring for permanent delete; both views call the one onViewClicked with the tapped
    // view.
    viewCompletelyDelete = Utils.findRequiredView(source, R.id.tv_completely_delete, "method 'onViewClicked'");
    viewCompletelyDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecycleBinDetailTaskActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity holds no views after
    // unbinding; a field added to the constructor belongs in this list too.
    target.mImgIsshowAllChild = null;
    target.taskDetailTitle = null;
    target.newTaskCheck = null;
    target.newTaskEt = null;
    target.taskRemarkEt = null;
    target.childRecycler = null;
    target.addChildTv = null;
    target.groupAddChild = null;
    target.groupAddFile = null;
    target.detailListTv = null;
    target.detailListIv = null;
    target.tagDetailTv = null;
    target.detailTagIv = null;
    target.lineTagBottom = null;
    target.tagLayout = null;
    target.delTagIv = null;
    target.detailDateIv = null;
    target.detailDateTv = null;
    target.delDateIv = null;
    target.detailAlarmTv = null;
    target.ivRepeat = null;
    target.tvRepeat = null;
    target.delRepeatIv = null;
    target.ivOverRepeat = null;
    target.tvOverRepeat = null;
    target.delOverRepeatIv = null;
    target.ivLocation = null;
    target.detailLocationTv = null;
    target.ivDelLocation = null;
    target.detailAlarmIv = null;
    target.delAlarmIv = null;
    target.detailUploadRecycler = null;
    target.mapIv = null;
    target.uploadFileTv = null;
    target.finishTimeTv = null;

    // Detaching the listeners stops the kept views from calling into the activity.
    viewRecover.setOnClickListener(null);
    viewRecover = null;
    viewCompletelyDelete.setOnClickListener(null);
    viewCompletelyDelete = null;

    // The base binding is released last.
    super.unbind();
  }
}
