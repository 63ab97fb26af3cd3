/*
 * Connects PersonalizationActivity to its inflated layout. The constructor looks up each required
 * view in the source view and stores it in the matching activity field. It also attaches a click
 * listener to each of the 13 tappable views listed in the activity's onClick annotation, and each
 * listener forwards to target.onClick. The clicked views are kept in the viewNNN fields so that
 * unbind can remove their listeners, clear the activity's view fields and then call the superclass
 * unbind, in that order.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.skin.SkinSwitch;

public class PersonalizationActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    public PersonalizationActivity target;

    /**
     * Holds the rl_next_repeat_rule row. Each viewNNN field below likewise keeps exactly one
     * clicked view, assigned in the constructor.
     */
    public View view2131299101;

    /**
     * Holds the rl_ring row.
     */
    public View view2131299325;

    /**
     * Holds the rl_touch row.
     */
    public View view2131299331;

    /**
     * Holds the rl_warning_tone row.
     */
    public View view2131299332;

    public View view2131299324;

    public View view2131299312;

    public View view2131299315;

    public View view2131299313;

    public View view2131299320;

    public View view2131299070;

    /**
     * Holds tv_autoaddnotifyopen_select. This view and rl_autoaddnotifyopen (the next field) reach
     * the same branch of onClick.
     */
    public View view2131298962;

    public View view2131298960;

    public View view2131299314;

    @UiThread
    public PersonalizationActivity_ViewBinding(PersonalizationActivity target, View source) {
        // The superclass is given the same target and source before any field here is filled.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id in source, checks the view's type and names the
        // field in its error message. A layout without the id, or with a view of another class,
        // fails here instead of later.
        target.homeTitleLayout = Utils.findRequiredViewAsType(source,
                R.id.home_title_layout, "field 'homeTitleLayout'", HomeTitleLayout.class);
        target.tvPersonalizationRemind = Utils.findRequiredViewAsType(source,
                R.id.tv_personalization_remind, "field 'tvPersonalizationRemind'", TextView.class);
        view = Utils.findRequiredViewAsType(source,
                R.id.tv_personalization_finish, "field 'tvPersonalizationFinish'", TextView.class);
        target.tvRing = Utils.findRequiredViewAsType(source, R.id.tv_ring, "field 'tvRing'", TextView.class);
        target.tvWarningTone = Utils.findRequiredViewAsType(source, R.id.tv_warning_tone,
                "field 'tvWarningTone'", TextView.class);
        target.tvNextRepeatRule = Utils.findRequiredViewAsType(source, R.id.tv_next_repeat_rule,
                "field 'tvNextRepeatRule'", TextView.class);
        target.switchTouch = Utils.findRequiredViewAsType(source,
                R.id.switch_touch, "field 'switchTouch'", SkinSwitch.class);
        target.switchDateTime = Utils.findRequiredViewAsType(source,
                R.id.switch_date_time, "field 'switchDateTime'", SkinSwitch.class);
        target.switchCopy = Utils.findRequiredViewAsType(source, R.id.switch_copy, "field 'switchCopy'", SkinSwitch.class);
        target.switchEventNotify = Utils.findRequiredViewAsType(source,
                R.id.switch_event_notify, "field 'switchEventNotify'", SkinSwitch.class);
        target.switchMNNotify = Utils.findRequiredViewAsType(source,
                R.id.switch_mn_notify, "field 'switchMNNotify'", SkinSwitch.class);

        target.switchRecentTodo = Utils.findRequiredViewAsType(source,
                R.id.switch_recent_todo, "field 'switchRecentTodo'", SkinSwitch.class);

        target.tvMonthStartDay = Utils.findRequiredViewAsType(source,
                R.id.tv_monthstart_day, "field 'tvMonthStartDay'", TextView.class);
        target.tvAutoAddNotifyopen = Utils.findRequiredViewAsType(source,
                R.id.tv_autoaddnotifyopen, "field 'tvAutoAddNotifyopen'", TextView.class);
        target.switchVibrateNotify = Utils.findRequiredViewAsType(source,
                R.id.switch_vibrate_notify, "field 'switchVibrateNotify'", SkinSwitch.class);

        // The local variable view is reused for each lookup, and the result is copied into its own
        // field right away so the listener can be removed later.
        view = Utils.findRequiredView(source,
                R.id.rl_ring, "method 'onClick'");
        view2131299325 = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first click has
        // finished being handled. This keeps a fast double tap from, for example, starting the
        // sub-screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row shares the activity's single onClick, which uses the view id to choose
                // an action.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_warning_tone, "method 'onClick'");
        view2131299332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_touch, "method 'onClick'");
        view2131299331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recent_todo, "method 'onClick'");
        view2131299324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_date_time, "method 'onClick'");
        view2131299312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_copy, "method 'onClick'");
        view2131299315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_repeat_rule, "method 'onClick'");
        view2131299101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_event_notify, "method 'onClick'");
        view2131299313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mn_notify, "method 'onClick'");
        view2131299320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_monthStart, "method 'onClick'");
        view2131299070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // This label and the row below it get separate listeners but lead to the same dialog.
        view = Utils.findRequiredView(source, R.id.tv_autoaddnotifyopen_select, "method 'onClick'");
        view2131298962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_autoaddnotifyopen, "method 'onClick'");
        view2131298960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vibrate_notify, "method 'onClick'");
        view2131299314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PersonalizationActivity target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so the activity is released even while the
        // remaining fields are being reset.
        this.target = null;

        // Only the fields this class assigned are set to null, so the activity no longer refers to
        // its views after it is destroyed.
        target.homeTitleLayout = null;
        target.tvPersonalizationRemind = null;
        target.tvRing = null;
        target.tvWarningTone = null;
        target.tvNextRepeatRule = null;
        target.switchTouch = null;
        target.switchDateTime = null;
        target.switchCopy = null;
        target.switchEventNotify = null;
        target.switchMNNotify = null;
        target.switchRecentTodo = null;
        target.tvMonthStartDay = null;
        target.tvAutoAddNotifyopen = null;
        target.switchVibrateNotify = null;
        // Each listener is removed before its field is cleared. A listener left in place would
        // still hold target, and through it the activity.
        view2131299325.setOnClickListener(null);
        view2131299325 = null;
        view2131299332.setOnClickListener(null);
        view2131299332 = null;
        view2131299331.setOnClickListener(null);
        view2131299331 = null;
        view2131299324.setOnClickListener(null);
        view2131299324 = null;
        view2131299312.setOnClickListener(null);
        view2131299312 = null;
        view2131299315.setOnClickListener(null);
        view2131299315 = null;
        view2131299101.setOnClickListener(null);
        view2131299101 = null;
        view2131299313.setOnClickListener(null);
        view2131299313 = null;
        view2131299320.setOnClickListener(null);
        view2131299320 = null;

        view2131299070.setOnClickListener(null);
        view2131299070 = null;


        view2131298962.setOnClickListener(null);
        view2131298962 = null;
        view2131298960.setOnClickListener(null);
        view2131298960 = null;
        view2131299314.setOnClickListener(null);
        view2131299314 = null;

        // The superclass unbind runs last, after this class's own fields are released.
        super.unbind();
    }
}
