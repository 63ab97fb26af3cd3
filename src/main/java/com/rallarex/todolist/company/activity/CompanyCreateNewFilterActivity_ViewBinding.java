/*
 * ButterKnife binding for CompanyCreateNewFilterActivity. The constructor looks up each required
 * view by id in source and writes it into the activity's fields. Three views get click listeners
 * that forward to target.onClick: the rule label, tv_cancel and the second title-bar action. Those
 * views are kept in fields so that unbind can detach their listeners and then clear every
 * reference it set.
 */
package com.rallarex.todolist.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.NewTitleLayout;

public class CompanyCreateNewFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  public CompanyCreateNewFilterActivity target;

  public View currentRuleView;

  public View cancelView;

  public View titleRightTwoView;

  @UiThread
  public CompanyCreateNewFilterActivity_ViewBinding(final CompanyCreateNewFilterActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.newTitleLayout = Utils.findRequiredViewAsType(source, R.id.newTitleLayout, "field 'newTitleLayout'", NewTitleLayout.class);
    // This view is both a bound field and a click source, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_current_rule, "field 'tvCurrentRule' and method 'onClick'");
    target.tvCurrentRule = Utils.castView(view, R.id.tv_current_rule, "field 'tvCurrentRule'", TextView.class);
    currentRuleView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled, so a double tap does not open two popups or two criteria screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEnterFilterName = Utils.findRequiredViewAsType(source, R.id.et_enter_filter_name, "field 'etEnterFilterName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_cancel and text_title_right_two have no field on the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_title_right_two, "method 'onClick'");
    titleRightTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCreateNewFilterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTitleLayout = null;
    target.tvCurrentRule = null;
    target.etEnterFilterName = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so it is removed before the view references are
    // dropped.
    currentRuleView.setOnClickListener(null);
    currentRuleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    titleRightTwoView.setOnClickListener(null);
    titleRightTwoView = null;

    super.unbind();
  }
}
