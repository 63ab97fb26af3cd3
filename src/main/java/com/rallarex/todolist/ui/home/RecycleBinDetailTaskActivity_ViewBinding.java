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
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;

/**
 * Binds the detail screen of a task in the recycle bin. Most views are stored in fields of the
 * target. Two further ids only get click handlers.
 */
public class RecycleBinDetailTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RecycleBinDetailTaskActivity target;

  public View viewRecover;

  public View viewCompletelyDelete;

  @UiThread
  public RecycleBinDetailTaskActivity_ViewBinding(final RecycleBinDetailTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    // These four results are discarded. The calls still check that each view exists with the
    // expected type and throw IllegalStateException otherwise. Removing them drops that check.
    Utils.findRequiredViewAsType(source, 2131298771, "field 'taskDetailLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131296753, "field 'mLinearShowOneChild'", LinearLayout.class);
        Utils.findRequiredViewAsType(source,2131297989,"field 'mImgonechiledcheck'",ImageView.class);
        Utils.findRequiredViewAsType(source,2131297990,"field 'mTxtonechiletitle'",TextView.class);
    target.mImgIsshowAllChild = Utils.findRequiredViewAsType(source, 2131296754, "field 'mImgIsshowAllChild'", ImageButton.class);
    target.taskDetailTitle = Utils.findRequiredViewAsType(source, 2131298772, "field 'taskDetailTitle'", HomeTitleLayout.class);
    target.newTaskCheck = Utils.findRequiredViewAsType(source, 2131296973, "field 'newTaskCheck'", ImageView.class);
    target.newTaskEt = Utils.findRequiredViewAsType(source, 2131297953, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, 2131298778, "field 'taskRemarkEt'", ToMailEditText.class);
    target.childRecycler = Utils.findRequiredViewAsType(source, 2131296745, "field 'childRecycler'", RecyclerView.class);
    target.addChildTv = Utils.findRequiredViewAsType(source, 2131296743, "field 'addChildTv'", TextView.class);
    target.groupAddChild = Utils.findRequiredViewAsType(source, 2131297117, "field 'groupAddChild'", Group.class);
    target.groupAddFile = Utils.findRequiredViewAsType(source, 2131297118, "field 'groupAddFile'", Group.class);
    target.detailListTv = Utils.findRequiredViewAsType(source, 2131296760, "field 'detailListTv'", TextView.class);
    // This view is checked but not stored, like the four above, so unbind has no field to clear
    // for it.
    Utils.findRequiredViewAsType(source, 2131296722, "field 'delListingIv'", ImageView.class);
    target.detailListIv = Utils.findRequiredViewAsType(source, 2131296759, "field 'detailListIv'", ImageView.class);
    target.tagDetailTv = Utils.findRequiredViewAsType(source, 2131296765, "field 'tagDetailTv'", TextView.class);
    target.detailTagIv = Utils.findRequiredViewAsType(source, 2131296766, "field 'detailTagIv'", ImageView.class);
    target.lineTagBottom = Utils.findRequiredView(source, 2131296756, "field 'lineTagBottom'");
    target.tagLayout = Utils.findRequiredViewAsType(source, 2131296767, "field 'tagLayout'", MyFlowLayout.class);
    target.delTagIv = Utils.findRequiredViewAsType(source, 2131296727, "field 'delTagIv'", ImageView.class);
    target.detailDateIv = Utils.findRequiredViewAsType(source, 2131296343, "field 'detailDateIv'", ImageView.class);
    target.detailDateTv = Utils.findRequiredViewAsType(source, 2131296752, "field 'detailDateTv'", TextView.class);
    target.delDateIv = Utils.findRequiredViewAsType(source, 2131296720, "field 'delDateIv'", ImageView.class);
    target.detailAlarmTv = Utils.findRequiredViewAsType(source, 2131296744, "field 'detailAlarmTv'", TextView.class);
    target.ivRepeat = Utils.findRequiredViewAsType(source, 2131297685, "field 'ivRepeat'", ImageView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, 2131296764, "field 'tvRepeat'", TextView.class);
    target.delRepeatIv = Utils.findRequiredViewAsType(source, 2131296726, "field 'delRepeatIv'", ImageView.class);
    target.ivOverRepeat = Utils.findRequiredViewAsType(source, 2131297680, "field 'ivOverRepeat'", ImageView.class);
    target.tvOverRepeat = Utils.findRequiredViewAsType(source, 2131296763, "field 'tvOverRepeat'", TextView.class);
    target.delOverRepeatIv = Utils.findRequiredViewAsType(source, 2131296724, "field 'delOverRepeatIv'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, 2131296761, "field 'ivLocation'", ImageView.class);
    target.detailLocationTv = Utils.findRequiredViewAsType(source, 2131296762, "field 'detailLocationTv'", TextView.class);
    target.ivDelLocation = Utils.findRequiredViewAsType(source, 2131296723, "field 'ivDelLocation'", ImageView.class);
    target.detailAlarmIv = Utils.findRequiredViewAsType(source, 2131296339, "field 'detailAlarmIv'", ImageView.class);
    target.delAlarmIv = Utils.findRequiredViewAsType(source, 2131296718, "field 'delAlarmIv'", ImageView.class);
    target.detailUploadRecycler = Utils.findRequiredViewAsType(source, 2131296768, "field 'detailUploadRecycler'", RecyclerView.class);
    target.mapIv = Utils.findRequiredViewAsType(source, 2131297861, "field 'mapIv'", ImageView.class);
    target.uploadFileTv = Utils.findRequiredViewAsType(source, 2131299224, "field 'uploadFileTv'", TextView.class);
    target.finishTimeTv = Utils.findRequiredViewAsType(source, 2131297061, "field 'finishTimeTv'", TextView.class);
    // These ids are the same as tvRecover and tvCompletelyDelete in the list screen binding. Here
    // they are bound only for clicks. Both go to onViewClicked, which receives the clicked view to
    // tell them apart.
    viewRecover = Utils.findRequiredView(source, 2131299140, "method 'onViewClicked'");
    viewRecover.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewCompletelyDelete = Utils.findRequiredView(source, 2131298982, "method 'onViewClicked'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields that were assigned are nulled. Views that were only checked need nothing
    // here.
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

    // Click listeners are detached before the references are dropped, so the views no longer call
    // into the activity.
    viewRecover.setOnClickListener(null);
    viewRecover = null;
    viewCompletelyDelete.setOnClickListener(null);
    viewCompletelyDelete = null;

    super.unbind();
  }
}
