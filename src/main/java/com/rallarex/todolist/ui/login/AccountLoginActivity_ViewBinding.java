/*
 * Binds AccountLoginActivity's views for ButterKnife. The constructor looks up each view by id in
 * the source view, casts it to its expected type and writes it into the activity's public fields;
 * the five clickable views also get a debouncing click listener that forwards to onViewClicked,
 * and a reference to each is kept here. unbind reverses this: it clears the activity fields,
 * removes every listener and drops the kept references, then lets the base class finish. It can
 * run only once per binding.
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

public class AccountLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AccountLoginActivity target;

    public View loginPhonePreView;
    public View deleteIvView;
    public View showPwdIvView;
    public View forgetPwdTvView;
    public View accLoginTvView;

    @UiThread
    public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.accLoginTitle = Utils.findRequiredViewAsType(source, R.id.acc_login_title, "field 'accLoginTitle'", LoginTitleLayout.class);
        // ButterKnife's findRequiredView throws if the id is absent from the layout; the
        // description string names the field and method so that error says what was being bound.
        view = Utils.findRequiredView(source, R.id.login_phone_pre, "field 'loginPhonePre' and method 'onViewClicked'");
        target.loginPhonePre = Utils.castView(view, R.id.login_phone_pre, "field 'loginPhonePre'", TextView.class);
        loginPhonePreView = view;
        // Every listener forwards the clicked view itself, so onViewClicked tells the buttons
        // apart by view id; the debouncing base class collapses rapid repeat taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two input fields get no click listener; only their references are written to the
        // activity.
        target.enterPhone = Utils.findRequiredViewAsType(source, R.id.enter_phone, "field 'enterPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        deleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.enterPwdEt = Utils.findRequiredViewAsType(source, R.id.enter_pwd_et, "field 'enterPwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_pwd_iv, "field 'showPwdIv' and method 'onViewClicked'");
        target.showPwdIv = Utils.castView(view, R.id.show_pwd_iv, "field 'showPwdIv'", ImageView.class);
        showPwdIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
        // This cast only checks that the view is a TextView; the activity has no field for it, so
        // only the listener's view reference is kept.
        Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
        forgetPwdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.acc_login_tv, "field 'accLoginTv' and method 'onViewClicked'");
        // Same as the forgot-password view: type-checked, not stored on the activity, and wired
        // only through the kept listener reference.
        Utils.castView(view, R.id.acc_login_tv, "field 'accLoginTv'", TextView.class);
        accLoginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        // A second call finds target already null and throws, so bindings are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the activity is no longer referenced even if a later
        // step throws.
        this.target = null;

        target.accLoginTitle = null;
        target.loginPhonePre = null;
        target.enterPhone = null;
        target.deleteIv = null;
        target.enterPwdEt = null;
        target.showPwdIv = null;

        // The listeners hold the activity through target, so removing them lets the activity be
        // collected after it is destroyed.
        loginPhonePreView.setOnClickListener(null);
        loginPhonePreView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        showPwdIvView.setOnClickListener(null);
        showPwdIvView = null;
        forgetPwdTvView.setOnClickListener(null);
        forgetPwdTvView = null;
        accLoginTvView.setOnClickListener(null);
        accLoginTvView = null;

        // Runs last, after this class's own fields are cleared, so the base class releases
        // whatever it bound itself.
        super.unbind();
    }
}
