/*
 * Binds ForgetPwdActivity's six views to its fields, routes the clicks of four of them to
 * onViewClicked, and undoes this on unbind. Each clickable view is first looked up as a plain
 * View, then cast to its field type, and also kept in its own field here so that unbind can remove
 * its listener. The local view variable is reused for each clickable lookup, so every listener is
 * set right after its own lookup. unbind throws if called twice, nulls the six target fields and
 * the four kept views, and only then lets the base binding finish.
 */
package com.rallarex.todolist.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.LoginTitleLayout;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ForgetPwdActivity target;

  /**
   * One kept view per clickable id, each matching a case in onViewClicked's switch; unbind uses
   * them to detach the listeners.
   */
  public View findLoginPhonePrefixView;

  public View findSendVerifyView;

  public View findDelIvView;

  public View findShowPwdIvView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is absent or is not a LoginTitleLayout; the quoted string names the field
    // in that message.
    target.findPwdTitle = Utils.findRequiredViewAsType(source, R.id.find_pwd_title, "field 'findPwdTitle'", LoginTitleLayout.class);
    // The label names both the field and the method, because this view is bound to both.
    View view = Utils.findRequiredView(source, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix' and method 'onViewClicked'");
    target.findLoginPhonePrefix = Utils.castView(view, R.id.find_login_phone_prefix, "field 'findLoginPhonePrefix'", TextView.class);
    findLoginPhonePrefixView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input field gets no click handler; only its reference is stored.
    target.findEnterPhone = Utils.findRequiredViewAsType(source, R.id.find_enter_phone, "field 'findEnterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_send_verify, "field 'findSendVerify' and method 'onViewClicked'");
    target.findSendVerify = Utils.castView(view, R.id.find_send_verify, "field 'findSendVerify'", TextView.class);
    findSendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_del_iv, "field 'findDelIv' and method 'onViewClicked'");
    target.findDelIv = Utils.castView(view, R.id.find_del_iv, "field 'findDelIv'", ImageView.class);
    findDelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_show_pwd_iv, "field 'findShowPwdIv' and method 'onViewClicked'");
    target.findShowPwdIv = Utils.castView(view, R.id.find_show_pwd_iv, "field 'findShowPwdIv'", ImageView.class);
    findShowPwdIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findPwdTitle = null;
    target.findLoginPhonePrefix = null;
    target.findEnterPhone = null;
    target.findSendVerify = null;
    target.findDelIv = null;
    target.findShowPwdIv = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    findLoginPhonePrefixView.setOnClickListener(null);
    findLoginPhonePrefixView = null;
    findSendVerifyView.setOnClickListener(null);
    findSendVerifyView = null;
    findDelIvView.setOnClickListener(null);
    findDelIvView = null;
    findShowPwdIvView.setOnClickListener(null);
    findShowPwdIvView = null;

    super.unbind();
  }
}
