/*
 * Connects FastAddTaskActivity to its inflated layout in the Butter Knife manner. The constructor
 * looks up each view by id in source and stores it in the activity's public fields. It also gives
 * each of the 13 clickable views a debouncing listener that forwards to onViewClicked, and keeps a
 * reference to each of those views here. unbind undoes all of this exactly once: it nulls the
 * activity's fields, detaches every listener and then lets the base binding clear its own part.
 * The constructor must run before the activity touches its bound fields, and nothing may use them
 * after unbind.
 */
package com.rallarex.todolist.ui.moment.notification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

/**
 * Only the constructor and unbind do work. Every other member is a reference kept for unbind.
 */
public class FastAddTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity's fields. It becomes null on unbind, and that null is
     * how a second unbind is detected.
     */
    public FastAddTaskActivity target;

    /**
     * One reference per clickable view, held only so unbind can remove its listener. Several of
     * them, such as the close and confirm views, have no field in the activity.
     */
    public View viewFastAddCheck;
    public View viewFastAddTask;
    public View viewListGroup;
    public View viewAddDate;
    public View viewAddAlarm;
    public View viewAddRepeat;
    public View viewAddRepeatOver;
    public View viewDelRepeatOver;
    public View viewClose;
    public View viewConfirm;
    public View viewCloseAddDate;
    public View viewCloseAddAlarm;
    public View viewCloseAddRepeat;

    @UiThread
    public FastAddTaskActivity_ViewBinding(final FastAddTaskActivity target, View source) {
        // The base binding is built first with the same target and source.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // has another type. The quoted text names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_fast_add_check, "field 'ivFastAddCheck' and method 'onViewClicked'");
        target.ivFastAddCheck = Utils.castView(view, R.id.iv_fast_add_check, "field 'ivFastAddCheck'", ImageView.class);
        viewFastAddCheck = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled. This limits duplicate saves or dialogs from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are found and type-checked in one call and are not kept here.
        target.etFastAdd = Utils.findRequiredViewAsType(source, R.id.et_fast_add, "field 'etFastAdd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_fast_add_task, "field 'ivFastAddTask' and method 'onViewClicked'");
        target.ivFastAddTask = Utils.castView(view, R.id.iv_fast_add_task, "field 'ivFastAddTask'", ImageView.class);
        viewFastAddTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivListIcon = Utils.findRequiredViewAsType(source, R.id.iv_list_icon, "field 'ivListIcon'", ImageView.class);
        target.tvListName = Utils.findRequiredViewAsType(source, R.id.tv_list_name, "field 'tvListName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_list_group, "field 'layoutListGroup' and method 'onViewClicked'");
        // The list-group layout is type-checked but held only in a local, since the activity has
        // no field for it. Only its click reaches the activity.
        ConstraintLayout layoutListGroup = Utils.castView(view, R.id.layout_list_group, "field 'layoutListGroup'", ConstraintLayout.class);
        viewListGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_date, "field 'layoutAddDate' and method 'onViewClicked'");
        target.layoutAddDate = Utils.castView(view, R.id.layout_add_date, "field 'layoutAddDate'", ConstraintLayout.class);
        viewAddDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_alarm, "field 'layoutAddAlarm' and method 'onViewClicked'");
        target.layoutAddAlarm = Utils.castView(view, R.id.layout_add_alarm, "field 'layoutAddAlarm'", ConstraintLayout.class);
        viewAddAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_repeat, "field 'layoutAddRepeat' and method 'onViewClicked'");
        target.layoutAddRepeat = Utils.castView(view, R.id.layout_add_repeat, "field 'layoutAddRepeat'", ConstraintLayout.class);
        viewAddRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_repeat_over, "field 'layoutAddRepeatOver' and method 'onViewClicked'");
        target.layoutAddRepeatOver = Utils.castView(view, R.id.layout_add_repeat_over, "field 'layoutAddRepeatOver'", ConstraintLayout.class);
        viewAddRepeatOver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views are only written by the activity, so no listener is attached to them.
        target.tvAddDate = Utils.findRequiredViewAsType(source, R.id.tv_add_date, "field 'tvAddDate'", TextView.class);
        target.tvAddAlarm = Utils.findRequiredViewAsType(source, R.id.tv_add_alarm, "field 'tvAddAlarm'", TextView.class);
        target.tvAddRepeat = Utils.findRequiredViewAsType(source, R.id.tv_add_repeat, "field 'tvAddRepeat'", TextView.class);
        target.tvAddRepeatOver = Utils.findRequiredViewAsType(source, R.id.tv_add_repeat_over, "field 'tvAddRepeatOver'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del_repeat_over, "field 'ivDelRepeatOver' and method 'onViewClicked'");
        target.ivDelRepeatOver = Utils.castView(view, R.id.iv_del_repeat_over, "field 'ivDelRepeatOver'", ImageView.class);
        viewDelRepeatOver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each Group toggles the visibility of its date, alarm or repeat row as a unit.
        target.groupDate = Utils.findRequiredViewAsType(source, R.id.group_date, "field 'groupDate'", Group.class);
        target.groupAlarm = Utils.findRequiredViewAsType(source, R.id.group_alarm, "field 'groupAlarm'", Group.class);
        target.groupRepeat = Utils.findRequiredViewAsType(source, R.id.group_repeat, "field 'groupRepeat'", Group.class);
        // From here on the views carry only a click handler. The description names just the
        // method, and nothing is written to the activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_add_date, "method 'onViewClicked'");
        viewCloseAddDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_add_alarm, "method 'onViewClicked'");
        viewCloseAddAlarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_add_repeat, "method 'onViewClicked'");
        viewCloseAddRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and set to null before clearing, so a second unbind
        // throws instead of running twice.
        FastAddTaskActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's bound fields are null. Any later use of them, such as a call
        // into clearDate, would throw a NullPointerException.
        target.ivFastAddCheck = null;
        target.etFastAdd = null;
        target.ivFastAddTask = null;
        target.ivListIcon = null;
        target.tvListName = null;
        target.layoutAddDate = null;
        target.layoutAddAlarm = null;
        target.layoutAddRepeat = null;
        target.layoutAddRepeatOver = null;
        target.tvAddDate = null;
        target.tvAddAlarm = null;
        target.tvAddRepeat = null;
        target.tvAddRepeatOver = null;
        target.ivDelRepeatOver = null;
        target.groupDate = null;
        target.groupAlarm = null;
        target.groupRepeat = null;

        // Each listener is removed before its view reference is dropped, so a view that outlives
        // the binding no longer calls onViewClicked.
        this.viewFastAddCheck.setOnClickListener(null);
        this.viewFastAddCheck = null;
        this.viewFastAddTask.setOnClickListener(null);
        this.viewFastAddTask = null;
        this.viewListGroup.setOnClickListener(null);
        this.viewListGroup = null;
        this.viewAddDate.setOnClickListener(null);
        this.viewAddDate = null;
        this.viewAddAlarm.setOnClickListener(null);
        this.viewAddAlarm = null;
        this.viewAddRepeat.setOnClickListener(null);
        this.viewAddRepeat = null;
        this.viewAddRepeatOver.setOnClickListener(null);
        this.viewAddRepeatOver = null;
        this.viewDelRepeatOver.setOnClickListener(null);
        this.viewDelRepeatOver = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewConfirm.setOnClickListener(null);
        this.viewConfirm = null;
        this.viewCloseAddDate.setOnClickListener(null);
        this.viewCloseAddDate = null;
        this.viewCloseAddAlarm.setOnClickListener(null);
        this.viewCloseAddAlarm = null;
        this.viewCloseAddRepeat.setOnClickListener(null);
        this.viewCloseAddRepeat = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
