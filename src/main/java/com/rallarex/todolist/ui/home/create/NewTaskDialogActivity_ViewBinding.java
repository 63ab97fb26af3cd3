/*
 * Connects a NewTaskDialogActivity to the views of its layout. The constructor looks up each
 * required view by id in source and stores typed references in the activity's fields. Every click
 * target gets a debouncing listener that forwards the click to the activity's single onClick(View)
 * method. Click targets are also kept in this object's own View fields so that unbind can detach
 * their listeners later. unbind may be called only once, after construction; it clears the
 * activity's fields, then the listeners, then the base class's bindings.
 */
package com.rallarex.todolist.ui.home.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.ToMailEditText;

public class NewTaskDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity receiving the bindings; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public NewTaskDialogActivity target;

  /**
   * Each View field below holds one view that got a click listener, kept so unbind can remove it;
   * some of these views have no matching field on the activity.
   */
  public View addDateView;

  public View addAlarmView;

  public View addRepeatView;

  public View addOverRepeatView;

  public View saveTaskView;

  public View selectGroupView;

  public View createListView;

  public View contentView;

  public View tipView;

  @UiThread
  public NewTaskDialogActivity_ViewBinding(final NewTaskDialogActivity target, View source) {
    // The base class binds its own views first, so its part is complete before this class assigns
    // any activity field.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only labels the binding in that error.
    target.tvProSelectGroup = Utils.findRequiredViewAsType(source, R.id.tv_pro_select_group, "field 'tvProSelectGroup'", TextView.class);
    target.ivCreateListIcon = Utils.findRequiredViewAsType(source, R.id.iv_create_list_icon, "field 'ivCreateListIcon'", ImageView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_addDate, "field 'ivAddDate' and method 'onClick'");
    target.ivAddDate = Utils.castView(view, R.id.iv_addDate, "field 'ivAddDate'", ImageView.class);
    addDateView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. Every listener
    // here calls the same onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addAlarm, "field 'ivAddAlarm' and method 'onClick'");
    target.ivAddAlarm = Utils.castView(view, R.id.iv_addAlarm, "field 'ivAddAlarm'", ImageView.class);
    addAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addRepeat, "field 'ivAddRepeat' and method 'onClick'");
    target.ivAddRepeat = Utils.castView(view, R.id.iv_addRepeat, "field 'ivAddRepeat'", ImageView.class);
    addRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addOverRepeat, "field 'ivAddOverRepeat' and method 'onClick'");
    target.ivAddOverRepeat = Utils.castView(view, R.id.iv_addOverRepeat, "field 'ivAddOverRepeat'", ImageView.class);
    addOverRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.newTaskEt = Utils.findRequiredViewAsType(source, R.id.new_task_et, "field 'newTaskEt'", ToMailEditText.class);
    target.clContain = Utils.findRequiredView(source, R.id.cl_contain, "field 'clContain'");
    view = Utils.findRequiredView(source, R.id.iv_saveTask, "field 'ivSaveTask' and method 'onClick'");
    target.ivSaveTask = Utils.castView(view, R.id.iv_saveTask, "field 'ivSaveTask'", ImageView.class);
    saveTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // pro_group_picker is only a click target: the activity gets no field for it, and
    // selectGroupView is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.pro_group_picker, "method 'onClick'");
    selectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_createDate, "method 'onClick'");
    createListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // android.R.id.content is the platform's content root, so a tap that no child view consumes
    // reaches onClick with this id.
    view = Utils.findRequiredView(source, android.R.id.content, "method 'onClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // wrap_layout clicks also go to onClick; the reference is kept in tipView.
    view = Utils.findRequiredView(source, R.id.wrap_layout, "method 'onClick'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewTaskDialogActivity target = this.target;
    // A second unbind fails here instead of reaching the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the layout's views.
    target.tvProSelectGroup = null;
    target.ivCreateListIcon = null;
    target.ivAddDate = null;
    target.ivAddAlarm = null;
    target.ivAddRepeat = null;
    target.ivAddOverRepeat = null;
    target.newTaskEt = null;
    target.clContain = null;
    target.ivSaveTask = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity.
    addDateView.setOnClickListener(null);
    addDateView = null;
    addAlarmView.setOnClickListener(null);
    addAlarmView = null;
    addRepeatView.setOnClickListener(null);
    addRepeatView = null;
    addOverRepeatView.setOnClickListener(null);
    addOverRepeatView = null;
    saveTaskView.setOnClickListener(null);
    saveTaskView = null;
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;
    createListView.setOnClickListener(null);
    createListView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    tipView.setOnClickListener(null);
    tipView = null;

    // The base bindings are released last, reversing the construction order.
    super.unbind();
  }
}
