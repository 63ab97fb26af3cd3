/*
 * Wires EnterVerifyActivity's views to its fields and its resend click, and undoes that wiring on
 * unbind. The constructor looks up each view by id in source, casts it to the field's type and
 * stores it on the target. The resend view also gets a click listener that calls
 * target.onViewClicked, and it is kept in resendVerifyView so that unbind can detach it. unbind
 * nulls every field it filled and then hands over to the base binding.
 */
package com.rallarex.todolist.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.LoginTitleLayout;
import com.rallarex.todolist.widget.VerifyCodeLayout;

public class EnterVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  public EnterVerifyActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this same view.
   */
  public View resendVerifyView;

  @UiThread
  public EnterVerifyActivity_ViewBinding(final EnterVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source; the quoted text names the
    // field in that error.
    target.loginTitleLayout = Utils.findRequiredViewAsType(source, R.id.login_title_layout, "field 'loginTitleLayout'", LoginTitleLayout.class);
    target.sendPhoneTv = Utils.findRequiredViewAsType(source, R.id.send_phone_tv, "field 'sendPhoneTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.resend_verify, "field 'resendVerify' and method 'onViewClicked'");
    target.resendVerify = Utils.castView(view, R.id.resend_verify, "field 'resendVerify'", TextView.class);
    resendVerifyView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // sends a single resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.verify_code_layout, "field 'verifyCodeLayout'", VerifyCodeLayout.class);
  }

  @Override
  public void unbind() {
    EnterVerifyActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTitleLayout = null;
    target.sendPhoneTv = null;
    target.resendVerify = null;
    target.verifyCodeLayout = null;

    resendVerifyView.setOnClickListener(null);
    resendVerifyView = null;

    // Parent cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
