/*
 * Connects the new-task screen's layout to NewTaskActivity's fields and click handling. The
 * constructor looks up each required view in source by resource id and assigns typed references
 * onto the activity. For the clickable views it also attaches a debouncing listener that forwards
 * every click to the activity's single onViewClicked method. It keeps those clickable views in its
 * own fields so that unbind can detach their listeners later. Binding must happen before the
 * activity reads its view fields, and unbind may run only once: it clears the activity's fields,
 * then the listeners, then the base-class bindings.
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

public class NewTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set to null in unbind, and that null value is what makes a
   * second unbind call fail instead of clearing the fields again.
   */
  public NewTaskActivity target;

  /**
   * Each View field below holds one view that received a click listener in the constructor. It is
   * kept only so that unbind can remove that listener, and it is null again after unbind.
   */
  public View newTaskCheckView;

  public View delDateIvView;

  public View delAlarmIvView;

  public View delRepeatIvView;

  public View delOverRepeatIvView;

  public View delTagIvView;

  public View tvSelectLocationView;

  public View ivDelLocationView;

  public View ivAddOverRepeatView;

  public View selectDateTvView;

  public View selectAlarmTvView;

  public View selectRepeatTvView;

  public View selectOverRepeatTvView;

  public View taskTagLayoutView;

  public View ivAddDateView;

  public View ivAddAlarmView;

  public View ivAddRepeatView;

  /**
   * The five fields ivAddFileView through myDayLayoutView hold views that get a listener but no
   * matching field on the activity, so this object keeps the only bound reference to them.
   */
  public View ivAddFileView;

  public View ivAddTagView;

  public View iconListIvView;

  public View selectedLayoutView;

  public View myDayLayoutView;

  /**
   * Runs on the UI thread, because it reads the view hierarchy and installs listeners. If any
   * listed id is missing from source, or a view there has the wrong type, the Butterknife
   * utilities throw and binding stops partway.
   */
  @UiThread
  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    // The base class binds its own views from the same source first, so the activity's inherited
    // fields are ready before the fields specific to this screen.
    super(target, source);

    this.target = target;

    // A single local holds each clickable view in turn. It is needed between the lookup, the cast,
    // the stored field and the listener attachment for that one id.
    View view;
    // findRequiredViewAsType finds the view and checks its type in one step. It is used for views
    // that only need a reference and no click handling. The quoted description appears in the
    // exception if the view is absent or of another type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", NewTitleLayout.class);
    target.createNewScroll = Utils.findRequiredViewAsType(source, R.id.create_new_scroll, "field 'createNewScroll'", NestedScrollView.class);
    target.shotView = Utils.findRequiredViewAsType(source, R.id.shot_view, "field 'shotView'", ConstraintLayout.class);
    target.showShotIv = Utils.findRequiredViewAsType(source, R.id.show_shot_iv, "field 'showShotIv'", ImageView.class);
    // For clickable views, lookup and cast are split. The untyped view is fetched first, with a
    // description naming both the field and the handler, so that the same instance can be cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.check, "field 'newTaskCheck' and method 'onViewClicked'");
    // castView checks that the found view is a CheckBox before the assignment. If it is not,
    // castView throws an exception that names the field and the id.
    target.newTaskCheck = Utils.castView(view, R.id.check, "field 'newTaskCheck'", CheckBox.class);
    // Keeping the view here, separate from target.newTaskCheck, lets unbind remove the listener
    // after the activity's field has already been nulled.
    newTaskCheckView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // passed on. A quick double tap therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click in this class calls the same method. onViewClicked must tell the
        // sources apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.new_task_et, "field 'newTaskEt'", ToMailEditText.class);
    target.taskRemarkEt = Utils.findRequiredViewAsType(source, R.id.task_remark_et, "field 'taskRemarkEt'", ToMailEditText.class);
    view = Utils.findRequiredView(source, R.id.del_date_iv, "field 'delDateIv' and method 'onViewClicked'");
    target.delDateIv = Utils.castView(view, R.id.del_date_iv, "field 'delDateIv'", ImageView.class);
    delDateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_alarm_iv, "field 'delAlarmIv' and method 'onViewClicked'");
    target.delAlarmIv = Utils.castView(view, R.id.del_alarm_iv, "field 'delAlarmIv'", ImageView.class);
    delAlarmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_repeat_iv, "field 'delRepeatIv' and method 'onViewClicked'");
    target.delRepeatIv = Utils.castView(view, R.id.del_repeat_iv, "field 'delRepeatIv'", ImageView.class);
    delRepeatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_overRepeat_iv, "field 'delOverRepeatIv' and method 'onViewClicked'");
    target.delOverRepeatIv = Utils.castView(view, R.id.del_overRepeat_iv, "field 'delOverRepeatIv'", ImageView.class);
    delOverRepeatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tag_iv, "field 'delTagIv' and method 'onViewClicked'");
    target.delTagIv = Utils.castView(view, R.id.del_tag_iv, "field 'delTagIv'", ImageView.class);
    delTagIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is filled from the ll_select_location id and cast to TextView. Binding succeeds
    // only if the view with that id in the layout really is a TextView.
    view = Utils.findRequiredView(source, R.id.ll_select_location, "field 'tvSelectLocation' and method 'onViewClicked'");
    target.tvSelectLocation = Utils.castView(view, R.id.ll_select_location, "field 'tvSelectLocation'", TextView.class);
    tvSelectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_location, "field 'ivDelLocation' and method 'onViewClicked'");
    target.ivDelLocation = Utils.castView(view, R.id.iv_del_location, "field 'ivDelLocation'", ImageView.class);
    ivDelLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_overRepeat, "field 'ivAddOverRepeat' and method 'onViewClicked'");
    target.ivAddOverRepeat = Utils.castView(view, R.id.iv_add_overRepeat, "field 'ivAddOverRepeat'", ImageView.class);
    ivAddOverRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_select_date_tv, "field 'selectDateTv' and method 'onViewClicked'");
    target.selectDateTv = Utils.castView(view, R.id.task_select_date_tv, "field 'selectDateTv'", TextView.class);
    selectDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_select_alarm_tv, "field 'selectAlarmTv' and method 'onViewClicked'");
    target.selectAlarmTv = Utils.castView(view, R.id.task_select_alarm_tv, "field 'selectAlarmTv'", TextView.class);
    selectAlarmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_select_repeat_tv, "field 'selectRepeatTv' and method 'onViewClicked'");
    target.selectRepeatTv = Utils.castView(view, R.id.task_select_repeat_tv, "field 'selectRepeatTv'", TextView.class);
    selectRepeatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_select_overRepeat_tv, "field 'selectOverRepeatTv' and method 'onViewClicked'");
    target.selectOverRepeatTv = Utils.castView(view, R.id.task_select_overRepeat_tv, "field 'selectOverRepeatTv'", TextView.class);
    selectOverRepeatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both recyclers are bound for reference only. Their items are supplied elsewhere, and no
    // click listener is attached to them here.
    target.childTaskRecycler = Utils.findRequiredViewAsType(source, R.id.child_task_recycler, "field 'childTaskRecycler'", RecyclerView.class);
    target.taskUploadFileRecycler = Utils.findRequiredViewAsType(source, R.id.task_upload_file_recycler, "field 'taskUploadFileRecycler'", RecyclerView.class);
    // A click on the tag flow layout as a whole goes to onViewClicked just like the buttons.
    // Clicks handled inside its child views are a separate matter.
    view = Utils.findRequiredView(source, R.id.task_tag_layout, "field 'taskTagLayout' and method 'onViewClicked'");
    target.taskTagLayout = Utils.castView(view, R.id.task_tag_layout, "field 'taskTagLayout'", MyFlowLayout.class);
    taskTagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectedGroupIv = Utils.findRequiredViewAsType(source, R.id.selected_group_iv, "field 'selectedGroupIv'", ImageView.class);
    target.selectedGroupTv = Utils.findRequiredViewAsType(source, R.id.selected_group_tv, "field 'selectedGroupTv'", TextView.class);
    // maskView is fetched as a plain View with no cast, so any view type at mask_view satisfies
    // the binding.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.shotVisibleBg = Utils.findRequiredViewAsType(source, R.id.shot_visible_bg, "field 'shotVisibleBg'", ConstraintLayout.class);
    target.editorArea = Utils.findRequiredViewAsType(source, R.id.ll_editor_area, "field 'editorArea'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_date, "field 'ivAddDate' and method 'onViewClicked'");
    target.ivAddDate = Utils.castView(view, R.id.iv_add_date, "field 'ivAddDate'", ImageView.class);
    ivAddDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_alarm, "field 'ivAddAlarm' and method 'onViewClicked'");
    target.ivAddAlarm = Utils.castView(view, R.id.iv_add_alarm, "field 'ivAddAlarm'", ImageView.class);
    ivAddAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_repeat, "field 'ivAddRepeat' and method 'onViewClicked'");
    target.ivAddRepeat = Utils.castView(view, R.id.iv_add_repeat, "field 'ivAddRepeat'", ImageView.class);
    ivAddRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for their clicks. The description names just the
    // method, and nothing is assigned on the activity. Their only reference is the View field of
    // this class.
    view = Utils.findRequiredView(source, R.id.addFile, "method 'onViewClicked'");
    ivAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The iv_add_tag view is kept in ivAddTagView only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "method 'onViewClicked'");
    ivAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with the add_task_iv id is stored in iconListIvView, and a click on it reaches
    // onViewClicked like every other bound click.
    view = Utils.findRequiredView(source, R.id.add_task_iv, "method 'onViewClicked'");
    iconListIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A tap anywhere on selected_group_layout reaches the handler. The selectedGroupIv and
    // selectedGroupTv views bound earlier have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.selected_group_layout, "method 'onViewClicked'");
    selectedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with the iv_add_location id is stored in myDayLayoutView, and that field is what
    // unbind later uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_add_location, "method 'onViewClicked'");
    myDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's views so the binding holds no references to them after the screen is
   * torn down. Calling it a second time throws IllegalStateException, because target is already
   * null by then.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the other fields are nulled.
    // A repeated call then meets the guard, while this call can still write through the local.
    NewTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field that the constructor assigned. After this, code in the activity
    // that reads these fields sees null rather than views that are no longer bound.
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
    target.ivLocation = null;
    target.ivAddDate = null;
    target.ivAddAlarm = null;
    target.ivAddRepeat = null;

    // Each clickable view has its listener removed before the reference is dropped. Otherwise the
    // view would keep a listener whose callback refers to the now-unbound activity.
    newTaskCheckView.setOnClickListener(null);
    newTaskCheckView = null;
    delDateIvView.setOnClickListener(null);
    delDateIvView = null;
    delAlarmIvView.setOnClickListener(null);
    delAlarmIvView = null;
    delRepeatIvView.setOnClickListener(null);
    delRepeatIvView = null;
    delOverRepeatIvView.setOnClickListener(null);
    delOverRepeatIvView = null;
    delTagIvView.setOnClickListener(null);
    delTagIvView = null;
    tvSelectLocationView.setOnClickListener(null);
    tvSelectLocationView = null;
    ivDelLocationView.setOnClickListener(null);
    ivDelLocationView = null;
    ivAddOverRepeatView.setOnClickListener(null);
    ivAddOverRepeatView = null;
    selectDateTvView.setOnClickListener(null);
    selectDateTvView = null;
    selectAlarmTvView.setOnClickListener(null);
    selectAlarmTvView = null;
    selectRepeatTvView.setOnClickListener(null);
    selectRepeatTvView = null;
    selectOverRepeatTvView.setOnClickListener(null);
    selectOverRepeatTvView = null;
    taskTagLayoutView.setOnClickListener(null);
    taskTagLayoutView = null;
    ivAddDateView.setOnClickListener(null);
    ivAddDateView = null;
    ivAddAlarmView.setOnClickListener(null);
    ivAddAlarmView = null;
    ivAddRepeatView.setOnClickListener(null);
    ivAddRepeatView = null;
    // The five listener-only views are released through this class's fields, because the activity
    // never held references to them.
    ivAddFileView.setOnClickListener(null);
    ivAddFileView = null;
    ivAddTagView.setOnClickListener(null);
    ivAddTagView = null;
    iconListIvView.setOnClickListener(null);
    iconListIvView = null;
    selectedLayoutView.setOnClickListener(null);
    selectedLayoutView = null;
    myDayLayoutView.setOnClickListener(null);
    myDayLayoutView = null;

    // The base class unbinds last, mirroring the constructor, where it bound first.
    super.unbind();
  }
}
