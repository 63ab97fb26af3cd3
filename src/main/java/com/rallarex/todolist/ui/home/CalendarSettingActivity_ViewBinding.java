/*
 * Binds CalendarSettingActivity's five @BindView fields from the root view and wires the two
 * tappable rows to its OnClick through DebouncingOnClickListener, which ignores a second click
 * that arrives before the first is handled. unbind reverses this: it nulls the fields, detaches
 * both click listeners and drops the row references.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.skin.SkinSwitch;

public class CalendarSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CalendarSettingActivity target;

  /**
   * Kept so unbind can remove the click listener from the show-calendar row.
   */
  public View view39;

  public View view7;

  @UiThread
  public CalendarSettingActivity_ViewBinding(final CalendarSettingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.skinSwitchShowCalendar = Utils.findRequiredViewAsType(source, R.id.skin_switch_show_calendar, "field 'skinSwitchShowCalendar'", SkinSwitch.class);
    target.skinSwitchMarked = Utils.findRequiredViewAsType(source, R.id.skin_switch_marked, "field 'skinSwitchMarked'", SkinSwitch.class);
    target.homeTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'homeTitleLayout'", HomeTitleLayout.class);
    // This text view is found by butterknife.R.id.text, not by an id from the app's own R class.
    target.tvShowCalendar = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'tvShowCalendar'", TextView.class);
    view39 = Utils.findRequiredView(source, R.id.ll_show_calendar, "method 'OnClick'");
    view39.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view7 = Utils.findRequiredView(source, R.id.ll_tab_item_title, "method 'OnClick'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarSettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.skinSwitchShowCalendar = null;
    target.skinSwitchMarked = null;
    target.homeTitleLayout = null;
    target.tvShowCalendar = null;

    // Clearing the listeners stops the rows from keeping a reference to the activity after unbind.
    view39.setOnClickListener(null);
    view39 = null;
    view7.setOnClickListener(null);
    view7 = null;

    super.unbind();
  }
}
