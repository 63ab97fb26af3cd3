/*
 * Connects the task-detail activity to the views of its inflated layout and routes their clicks
 * back to it, using ButterKnife's binding helpers. The constructor looks up each required view by
 * resource id, stores the typed reference in a field of the activity, and, for clickable views,
 * attaches a debounced listener that calls the activity's single onViewClicked(View) handler.
 * Every view that gets a listener is also kept in one of this binding's own view* fields so that
 * unbind() can detach it later. unbind() is the counterpart: it clears the activity's view fields,
 * removes each listener, and then lets the base binding release its own bindings.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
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
 * Holds the binding state for one WithPermissionTaskDetailActivity instance; the base class binds
 * whatever the parent activity type declares, and this subclass adds the fields specific to the
 * task-detail screen.
 */
public class WithPermissionTaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(), so it doubles as the marker that tells unbind()
   * whether the bindings are still live.
   */
  public WithPermissionTaskDetailActivity target;

  /**
   * Each view* field keeps the raw View that received a click listener, and only so that unbind()
   * can call setOnClickListener(null) on exactly those views; views bound without a listener have
   * no such field.
   */
  public View viewLinearShowOneChild;

  public View viewTxtOneChildTitle;

  public View viewImgIsShowAllChild;

  public View viewNewTaskCheck;

  public View viewAddChildTv;

  public View viewDetailListTv;

  public View viewDelListingIv;

  public View viewDelTagIv;

  public View viewDetailDateTv;

  public View viewDelDateIv;

  public View viewDetailAlarmTv;

  public View viewTvRepeat;

  public View viewDelRepeatIv;

  public View viewTvOverRepeat;

  public View viewDelOverRepeatIv;

  public View viewDetailLocationTv;

  public View viewIvDelLocation;

  public View viewDelAlarmIv;

  public View viewMapIv;

  public View viewUploadFileTv;

  public View viewTvAddCalendar;

  public View viewTvShare;

  public View viewLayoutAddCalendar;

  public View viewLayoutEdit;

  public View viewLayoutDel;

  public View viewLayoutShare;

  /**
   * Holds the view found under R.id.tag_area; the activity gets no field for it, so this reference
   * is the only handle unbind() has to remove its listener.
   */
  public View viewTaskDetailMask;

  /**
   * Must run on the UI thread, because it reads the view hierarchy and attaches listeners; every
   * lookup below throws an IllegalStateException if the id is absent or the view has the wrong
   * class, so a layout change surfaces at bind time instead of later as a null pointer.
   */
  @UiThread
  public WithPermissionTaskDetailActivity_ViewBinding(final WithPermissionTaskDetailActivity target,
      View source) {
    // The base binding goes first so the fields declared by the parent activity type are bound
    // before this subclass's fields.
    super(target, source);

    // Stored for unbind(), which needs the same activity instance after construction has returned.
    this.target = target;

    // Reused for each clickable view: it receives the plain View from findRequiredView, is cast
    // into the typed activity field, and is then kept in a view* field and given a listener.
    View view;
    // Looked up only so a missing view fails fast; the activity keeps no reference to it.
    LinearLayout taskDetailLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", LinearLayout.class);
    // Clickable views take two steps, findRequiredView and then castView, because the listener and
    // the view* field need the untyped View while the activity field needs the typed one; the
    // description string appears only in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.mLinearShowOneChild, "field 'mLinearShowOneChild' and method 'onViewClicked'");
    target.mLinearShowOneChild = Utils.castView(view, R.id.mLinearShowOneChild, "field 'mLinearShowOneChild'", LinearLayout.class);
    viewLinearShowOneChild = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a rapid double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onViewClicked and passes
        // the clicked View, which is the only thing that tells the handler which control was
        // tapped.
        target.onViewClicked(v);
      }
    });
    // Views that only display state are bound in one step with findRequiredViewAsType and get
    // neither a listener nor a view* field.
    target.mImgonechiledcheck = Utils.findRequiredViewAsType(source, R.id.mImgonechiledcheck, "field 'mImgonechiledcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle' and method 'onViewClicked'");
    target.mTxtonechiletitle = Utils.castView(view, R.id.mTxtonechiletitle, "field 'mTxtonechiletitle'", TextView.class);
    viewTxtOneChildTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImgIsshowAllChild, "field 'mImgIsshowAllChild' and method 'onViewClicked'");
    target.mImgIsshowAllChild = Utils.castView(view, R.id.mImgIsshowAllChild, "field 'mImgIsshowAllChild'", ImageButton.class);
    viewImgIsShowAllChild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // HomeTitleLayout is a custom widget, so this class check only passes if the layout declares
    // that exact class or a subclass of it.
    target.taskDetailTitle = Utils.findRequiredViewAsType(source, R.id.taskDetailTitle, "field 'taskDetailTitle'", HomeTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.newTaskCheck, "field 'newTaskCheck' and method 'onViewClicked'");
    target.newTaskCheck = Utils.castView(view, R.id.newTaskCheck, "field 'newTaskCheck'", ImageView.class);
    viewNewTaskCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both text inputs are bound as ToMailEditText; a layout that declares a plain EditText here
    // would fail the type check at bind time.
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.newTaskEt, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.taskRemarkEt, "field 'taskRemarkEt'", ToMailEditText.class);
    target.childRecycler = Utils.findRequiredViewAsType(source, R.id.childRecycler, "field 'childRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addChildTv, "field 'addChildTv' and method 'onViewClicked'");
    target.addChildTv = Utils.castView(view, R.id.addChildTv, "field 'addChildTv'", TextView.class);
    viewAddChildTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both constraint-layout Group references are bound without listeners; a Group only controls
    // the visibility of the views it references.
    target.groupAddChild = Utils.findRequiredViewAsType(source, R.id.groupAddChild, "field 'groupAddChild'", Group.class);
    target.groupAddFile = Utils.findRequiredViewAsType(source, R.id.groupAddFile, "field 'groupAddFile'", Group.class);
    view = Utils.findRequiredView(source, R.id.detailListTv, "field 'detailListTv' and method 'onViewClicked'");
    target.detailListTv = Utils.castView(view, R.id.detailListTv, "field 'detailListTv'", TextView.class);
    viewDetailListTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id here is del_list_iv while the description names 'delListingIv', so a lookup failure
    // reports that description; the cast result stays local and only viewDelListingIv keeps the
    // view for unbind().
    view = Utils.findRequiredView(source, R.id.del_list_iv, "field 'delListingIv' and method 'onViewClicked'");
    ImageView delListingIv = Utils.castView(view, R.id.del_list_iv, "field 'delListingIv'", ImageView.class);
    viewDelListingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailListIv = Utils.findRequiredViewAsType(source, R.id.detailListIv, "field 'detailListIv'", ImageView.class);
    target.tagDetailTv = Utils.findRequiredViewAsType(source, R.id.tagDetailTv, "field 'tagDetailTv'", TextView.class);
    target.detailTagIv = Utils.findRequiredViewAsType(source, R.id.detailTagIv, "field 'detailTagIv'", ImageView.class);
    // findRequiredView without a type returns a plain View, which is enough for a divider whose
    // field is declared as View.
    target.lineTagBottom = Utils.findRequiredView(source, R.id.lineTagBottom, "field 'lineTagBottom'");
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", MyFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.delTagIv, "field 'delTagIv' and method 'onViewClicked'");
    target.delTagIv = Utils.castView(view, R.id.delTagIv, "field 'delTagIv'", ImageView.class);
    viewDelTagIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date, alarm, repeat, over-repeat and location rows below follow the same pattern: an
    // icon bound without a listener, a clickable text, and a clickable delete icon, each clickable
    // one also stored in its own view* field.
    target.detailDateIv = Utils.findRequiredViewAsType(source, R.id.detailDateIv, "field 'detailDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detailDateTv, "field 'detailDateTv' and method 'onViewClicked'");
    target.detailDateTv = Utils.castView(view, R.id.detailDateTv, "field 'detailDateTv'", TextView.class);
    viewDetailDateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delDateIv, "field 'delDateIv' and method 'onViewClicked'");
    target.delDateIv = Utils.castView(view, R.id.delDateIv, "field 'delDateIv'", ImageView.class);
    viewDelDateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailAlarmTv, "field 'detailAlarmTv' and method 'onViewClicked'");
    target.detailAlarmTv = Utils.castView(view, R.id.detailAlarmTv, "field 'detailAlarmTv'", TextView.class);
    viewDetailAlarmTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRepeat = Utils.findRequiredViewAsType(source, R.id.ivRepeat, "field 'ivRepeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRepeat, "field 'tvRepeat' and method 'onViewClicked'");
    target.tvRepeat = Utils.castView(view, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    viewTvRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delRepeatIv, "field 'delRepeatIv' and method 'onViewClicked'");
    target.delRepeatIv = Utils.castView(view, R.id.delRepeatIv, "field 'delRepeatIv'", ImageView.class);
    viewDelRepeatIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOverRepeat = Utils.findRequiredViewAsType(source, R.id.ivOverRepeat, "field 'ivOverRepeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvOverRepeat, "field 'tvOverRepeat' and method 'onViewClicked'");
    target.tvOverRepeat = Utils.castView(view, R.id.tvOverRepeat, "field 'tvOverRepeat'", TextView.class);
    viewTvOverRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delOverRepeatIv, "field 'delOverRepeatIv' and method 'onViewClicked'");
    target.delOverRepeatIv = Utils.castView(view, R.id.delOverRepeatIv, "field 'delOverRepeatIv'", ImageView.class);
    viewDelOverRepeatIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detailLocationTv, "field 'detailLocationTv' and method 'onViewClicked'");
    target.detailLocationTv = Utils.castView(view, R.id.detailLocationTv, "field 'detailLocationTv'", TextView.class);
    viewDetailLocationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelLocation, "field 'ivDelLocation' and method 'onViewClicked'");
    target.ivDelLocation = Utils.castView(view, R.id.ivDelLocation, "field 'ivDelLocation'", ImageView.class);
    viewIvDelLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailAlarmIv = Utils.findRequiredViewAsType(source, R.id.detailAlarmIv, "field 'detailAlarmIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delAlarmIv, "field 'delAlarmIv' and method 'onViewClicked'");
    target.delAlarmIv = Utils.castView(view, R.id.delAlarmIv, "field 'delAlarmIv'", ImageView.class);
    viewDelAlarmIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The upload list is bound only as a RecyclerView here; its adapter and layout manager have to
    // be set by the activity after binding.
    target.detailUploadRecycler = Utils.findRequiredViewAsType(source, R.id.detailUploadRecycler, "field 'detailUploadRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mapIv, "field 'mapIv' and method 'onViewClicked'");
    target.mapIv = Utils.castView(view, R.id.mapIv, "field 'mapIv'", ImageView.class);
    viewMapIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadFileTv, "field 'uploadFileTv' and method 'onViewClicked'");
    target.uploadFileTv = Utils.castView(view, R.id.uploadFileTv, "field 'uploadFileTv'", TextView.class);
    viewUploadFileTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCalendar, "field 'tvAddCalendar' and method 'onViewClicked'");
    target.tvAddCalendar = Utils.castView(view, R.id.tvAddCalendar, "field 'tvAddCalendar'", TextView.class);
    viewTvAddCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The vertical dividers verLine1, verLine2 and noPerLineVer are bound as plain Views with no
    // type check and no listener.
    target.verLine1 = Utils.findRequiredView(source, R.id.verLine1, "field 'verLine1'");
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.verLine2 = Utils.findRequiredView(source, R.id.verLine2, "field 'verLine2'");
    // tvEdit gets no listener of its own; taps in that area reach onViewClicked through
    // layoutEdit, which is bound with one below.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddCalendar, "field 'layoutAddCalendar' and method 'onViewClicked'");
    target.layoutAddCalendar = Utils.castView(view, R.id.layoutAddCalendar, "field 'layoutAddCalendar'", LinearLayout.class);
    viewLayoutAddCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noPerLineVer = Utils.findRequiredView(source, R.id.noPerLineVer, "field 'noPerLineVer'");
    view = Utils.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit' and method 'onViewClicked'");
    target.layoutEdit = Utils.castView(view, R.id.layoutEdit, "field 'layoutEdit'", LinearLayout.class);
    viewLayoutEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDel, "field 'layoutDel' and method 'onViewClicked'");
    target.layoutDel = Utils.castView(view, R.id.layoutDel, "field 'layoutDel'", LinearLayout.class);
    viewLayoutDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound from R.id.no_per_layout_share; the typed result stays local and the view reaches
    // unbind() only through viewLayoutShare.
    view = Utils.findRequiredView(source, R.id.no_per_layout_share, "field 'layoutShare' and method 'onViewClicked'");
    LinearLayout layoutShare = Utils.castView(view, R.id.no_per_layout_share, "field 'layoutShare'", LinearLayout.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.finishTimeTv = Utils.findRequiredViewAsType(source, R.id.finishTimeTv, "field 'finishTimeTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The description names only a method, so this view is given a listener but no field on the
    // activity, and viewTaskDetailMask is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.tag_area, "method 'onViewClicked'");
    viewTaskDetailMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up; after it returns the activity holds no view
   * references from this binding and none of the bound views calls back into it.
   */
  @Override
  public void unbind() {
    WithPermissionTaskDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() can be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so an exception thrown later in this method
    // still leaves the binding marked as cleared.
    this.target = null;

    // Clearing the activity's fields stops it from keeping the view tree reachable after the views
    // are no longer in use; the list covers the fields assigned to target in the constructor.
    target.mLinearShowOneChild = null;
    target.mImgonechiledcheck = null;
    target.mTxtonechiletitle = null;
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
    target.tvAddCalendar = null;
    target.verLine1 = null;
    target.tvShare = null;
    target.verLine2 = null;
    target.tvEdit = null;
    target.layoutAddCalendar = null;
    target.noPerLineVer = null;
    target.layoutEdit = null;
    target.layoutDel = null;
    target.finishTimeTv = null;
    target.nestedScrollView = null;

    // Each listener captures the final target, so a view that kept its listener would keep the
    // activity reachable and could still call onViewClicked after unbind; setting the listener to
    // null removes that path, and the view* field is then cleared.
    viewLinearShowOneChild.setOnClickListener(null);
    viewLinearShowOneChild = null;
    viewTxtOneChildTitle.setOnClickListener(null);
    viewTxtOneChildTitle = null;
    viewImgIsShowAllChild.setOnClickListener(null);
    viewImgIsShowAllChild = null;
    viewNewTaskCheck.setOnClickListener(null);
    viewNewTaskCheck = null;
    viewAddChildTv.setOnClickListener(null);
    viewAddChildTv = null;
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
    viewDetailAlarmTv.setOnClickListener(null);
    viewDetailAlarmTv = null;
    viewTvRepeat.setOnClickListener(null);
    viewTvRepeat = null;
    viewDelRepeatIv.setOnClickListener(null);
    viewDelRepeatIv = null;
    viewTvOverRepeat.setOnClickListener(null);
    viewTvOverRepeat = null;
    viewDelOverRepeatIv.setOnClickListener(null);
    viewDelOverRepeatIv = null;
    viewDetailLocationTv.setOnClickListener(null);
    viewDetailLocationTv = null;
    viewIvDelLocation.setOnClickListener(null);
    viewIvDelLocation = null;
    viewDelAlarmIv.setOnClickListener(null);
    viewDelAlarmIv = null;
    viewMapIv.setOnClickListener(null);
    viewMapIv = null;
    viewUploadFileTv.setOnClickListener(null);
    viewUploadFileTv = null;
    viewTvAddCalendar.setOnClickListener(null);
    viewTvAddCalendar = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLayoutAddCalendar.setOnClickListener(null);
    viewLayoutAddCalendar = null;
    viewLayoutEdit.setOnClickListener(null);
    viewLayoutEdit = null;
    viewLayoutDel.setOnClickListener(null);
    viewLayoutDel = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewTaskDetailMask.setOnClickListener(null);
    viewTaskDetailMask = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners, which reverses the order used in the constructor.
    super.unbind();
  }
}
