/*
 * A clickable text span on LoginActivity that, when tapped, opens the user agreement page in a web
 * view through AppUtils.startWebView. The context is passed only to the base class, while the held
 * activity starts the web view.
 */
package app.login.listener;

import app.presenter.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.ui.login.LoginActivity;

public class UserAgreementSpan extends LoginActivity.NoUnderlineClickableSpan {
    public final LoginActivity activity;

    public UserAgreementSpan(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.startWebView(activity, "用户协议", "https://www.company.example/1TodoS-vip.html");
    }
}
