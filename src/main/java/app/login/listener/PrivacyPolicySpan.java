/*
 * A clickable text span on LoginActivity that, when tapped, opens the privacy terms page in a web
 * view through AppUtils.startWebView. The context is passed only to the base class, while the held
 * activity starts the web view.
 */
package app.login.listener;

import app.presenter.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallarex.todolist.ui.login.LoginActivity;

public class PrivacyPolicySpan extends LoginActivity.NoUnderlineClickableSpan {
    public final LoginActivity activity;

    public PrivacyPolicySpan(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppUtils.startWebView(activity, "隐私条款", "https://www.company.example/1TodoS-privacy.html");
    }
}
