/*
 * Binds the login layout's views to LoginActivity. The constructor looks up each required view by
 * ID, stores four of them in the activity's fields, and attaches a debouncing click listener to
 * six, each forwarding to onViewClicked. The view references kept here exist so unbind can detach
 * those listeners. unbind clears the activity fields and the listeners, then hands off to the base
 * class, and it can run only once per binding.
 */
package com.rallarex.todolist.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public LoginActivity activity;

  /**
   * Each View field holds a clickable view so unbind can remove its listener.
   */
  public View viewSendPresent;

  public View viewLoginPhonePrefix;

  public View viewDeletePhoneNum;

  public View viewSendVerify;

  public View viewWxLogin;

  public View viewUsePwdLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    // The title view, and later the third-login view, are looked up only so binding fails early if
    // the layout lacks them; the result is not stored. The quoted strings name the field for the
    // error message.
    Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_present_tv, "field 'sendPresentTv' and method 'onViewClicked'");
    // The cast only checks the view's type; its result is dropped and only the listener is kept.
    Utils.castView(view, R.id.send_present_tv, "field 'sendPresentTv'", TextView.class);
    viewSendPresent = view;
    // Butter Knife's DebouncingOnClickListener suppresses clicks that arrive in quick succession,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields the activity reads are assigned directly on the target, which works because they are
    // public.
    target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enterPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_prefix, "field 'loginPhonePrefix' and method 'onViewClicked'");
    target.loginPhonePrefix = Utils.castView(view, R.id.login_phone_prefix, "field 'loginPhonePrefix'", TextView.class);
    viewLoginPhonePrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'sendVerifyTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.send_verify_tv, "field 'sendVerifyTv'", TextView.class);
    viewSendVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_pwd_login_tv, "field 'usePwdLoginTv' and method 'onViewClicked'");
    Utils.castView(view, R.id.use_pwd_login_tv, "field 'usePwdLoginTv'", TextView.class);
    viewUsePwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreeClauseTv = Utils.findRequiredViewAsType(source, R.id.agree_clause_tv, "field 'agreeClauseTv'", CheckBox.class);
    Utils.findRequiredViewAsType(source, R.id.third_login_tv, "field 'thirdLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_login_iv, "field 'wxLoginIv' and method 'onViewClicked'");
    Utils.castView(view, R.id.wx_login_iv, "field 'wxLoginIv'", ImageView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_phone_num, "field 'mImgDeletePhoneNum' and method 'onViewClicked'");
    target.mImgDeletePhoneNum = Utils.castView(view, R.id.img_delete_phone_num, "field 'mImgDeletePhoneNum'", ImageView.class);
    viewDeletePhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.activity;
    // A second unbind finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the activity's view fields drops its references to the views.
    target.enterPhone = null;
    target.loginPhonePrefix = null;
    target.agreeClauseTv = null;
    target.mImgDeletePhoneNum = null;

    // Removing each listener releases its capture of target, so the views no longer reach the
    // activity.
    viewSendPresent.setOnClickListener(null);
    viewSendPresent = null;
    viewLoginPhonePrefix.setOnClickListener(null);
    viewLoginPhonePrefix = null;
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewUsePwdLogin.setOnClickListener(null);
    viewUsePwdLogin = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewDeletePhoneNum.setOnClickListener(null);
    viewDeletePhoneNum = null;

    // Base cleanup runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
