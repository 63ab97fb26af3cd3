/*
 * Connects ReviewSettingActivity to its layout. The constructor looks up the three text views and
 * assigns them to the activity's fields. It also wires the back image and the rule and date
 * buttons to the activity's onClick through debouncing listeners. The three clickable views are
 * kept in fields so unbind can detach their listeners; after unbind the activity's view fields are
 * null.
 */
package com.rallarex.todolist.ui.review;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ReviewSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ReviewSettingActivity target;

  public View backView;

  public View ruleView;

  public View dateView;

  @UiThread
  public ReviewSettingActivity_ViewBinding(final ReviewSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in its message.
    target.mTxtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'mTxtRule'", TextView.class);
    target.mTxtNextTime = Utils.findRequiredViewAsType(source, R.id.txt_next_time, "field 'mTxtNextTime'", TextView.class);
    target.mTxtLastTime = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'mTxtLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date, "method 'onClick'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewSettingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtRule = null;
    target.mTxtNextTime = null;
    target.mTxtLastTime = null;

    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    dateView.setOnClickListener(null);
    dateView = null;

    super.unbind();
  }
}
