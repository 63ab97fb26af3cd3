/*
 * Connects SharedSettingActivity's view fields and click handling to the inflated layout, and
 * undoes that on unbind. The constructor looks up every view as required, casting those assigned
 * to fields. It gives the three mode tabs, the duration and permissions rows and the back and next
 * buttons a debouncing listener that forwards to the activity's onClick. Each clickable view is
 * also kept in its own field so unbind can detach its listener. unbind works once; a second call
 * finds target null and throws.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled in unbind; a null value marks the binding as already released.
   */
  public SharedSettingActivity target;

  public View view2131298501;

  public View view2131298507;

  public View view2131298502;

  public View view2131298495;

  public View view2131298901;

  public View view2131298503;

  public View view2131298496;

  @UiThread
  public SharedSettingActivity_ViewBinding(SharedSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtPermissions = Utils.findRequiredViewAsType(source, R.id.txt_permissions, "field 'mTxtPermissions'", TextView.class);
    target.mTxtSharedTime = Utils.findRequiredViewAsType(source, R.id.txt_shared_time, "field 'mTxtSharedTime'", TextView.class);
    // A view that both fills a field and takes clicks is found once, cast to the field's type and
    // kept for unbind before its listener is set.
    view = Utils.findRequiredView(source, R.id.txt_qr_code, "field 'mTxtQrCode' and method 'onClick'");
    target.mTxtQrCode = Utils.castView(view, R.id.txt_qr_code, "field 'mTxtQrCode'", TextView.class);
    view2131298501 = view;
    // The listener captures the constructor's target parameter, not the field, and the debouncing
    // base ignores a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'mTxtPhone' and method 'onClick'");
    target.mTxtPhone = Utils.castView(view, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_link, "field 'mTxtLink' and method 'onClick'");
    target.mTxtLink = Utils.castView(view, R.id.txt_link, "field 'mTxtLink'", TextView.class);
    view2131298502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchNeedAudit = Utils.findRequiredViewAsType(source, R.id.switch_need_audit, "field 'mSwitchNeedAudit'", Switch.class);
    view = Utils.findRequiredView(source, R.id.group_duration, "field 'mGroupDuration' and method 'onClick'");
    target.mGroupDuration = Utils.castView(view, R.id.group_duration, "field 'mGroupDuration'", LinearLayout.class);
    view2131298495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupApply = Utils.findRequiredViewAsType(source, R.id.group_apply, "field 'mGroupApply'", LinearLayout.class);
    // Back, next and the permissions row have no activity field; only the kept view and its
    // listener are needed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131298901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131298503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_permissions, "method 'onClick'");
    view2131298496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharedSettingActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPermissions = null;
    target.mTxtSharedTime = null;
    target.mTxtQrCode = null;
    target.mTxtPhone = null;
    target.mTxtLink = null;
    target.mSwitchNeedAudit = null;
    target.mGroupDuration = null;
    target.mGroupApply = null;

    // Removing each listener drops the view's reference to the captured activity; the kept view is
    // then released.
    view2131298501.setOnClickListener(null);
    view2131298501 = null;
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298502.setOnClickListener(null);
    view2131298502 = null;
    view2131298495.setOnClickListener(null);
    view2131298495 = null;
    view2131298901.setOnClickListener(null);
    view2131298901 = null;
    view2131298503.setOnClickListener(null);
    view2131298503 = null;
    view2131298496.setOnClickListener(null);
    view2131298496 = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
